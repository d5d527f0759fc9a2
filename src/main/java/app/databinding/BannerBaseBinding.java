/*
 * Holds the five views of a banner layout as public final fields, so code using the banner through
 * this type gets them without a lookup. Subclasses find the views and pass them in once, and the
 * fields can't be reassigned afterwards.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BannerBaseBinding extends ViewDataBinding {

    protected BannerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull LinearLayout banner, @NonNull ImageView bannerClose
        , @NonNull FrameLayout bannerContainer, @NonNull ImageView bannerIcon
        , @NonNull TextView bannerText) {
        super(_bindingComponent, _root, _localFieldCount);

        this.banner = banner;
        this.bannerClose = bannerClose;
        this.bannerContainer = bannerContainer;
        this.bannerIcon = bannerIcon;
        this.bannerText = bannerText;
    }

    @NonNull
    public final LinearLayout banner;
    @NonNull
    public final ImageView bannerClose;
    @NonNull
    public final FrameLayout bannerContainer;
    @NonNull
    public final ImageView bannerIcon;
    @NonNull
    public final TextView bannerText;
}
