/*
 * Abstract binding for a feed row: an arrow icon plus text views for publish date, source and
 * title, with no bound variables. The static inflate methods inflate the feed_item_layout layout
 * through the data binding library and cast the result to this type. The three-argument form
 * supplies the default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.LayoutIds;

public abstract class FeedItemBinding extends ViewDataBinding {
    public final ImageView arrowIcon;

    public final TextView publishDate;

    public final TextView sourceText;

    public final TextView titleText;

    protected FeedItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView arrowIcon, TextView publishDate, TextView sourceText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrowIcon = arrowIcon;
        this.publishDate = publishDate;
        this.sourceText = sourceText;
        this.titleText = titleText;
    }

    /**
     * Prefer this overload; the four-argument one is deprecated and only adds an explicit
     * component.
     */
    public static FeedItemBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FeedItemBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        return (FeedItemBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.feed_item_layout, root, attachToRoot, component);
    }
}
