/*
 * Abstract base that holds the commentary list view and the CommentaryViewModel; subclasses
 * implement setCommentary and the binding pass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ua.gartevan.cosmos.ui.feeds.commentary.CommentaryViewModel;

public abstract class CommentaryBinding extends ViewDataBinding {
    public final RecyclerView list;
    protected CommentaryViewModel mCommentary;

    protected CommentaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView list) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
    }

    /**
     * FeedCommentaryBinding implements this by storing the model and requesting a rebind.
     */
    public abstract void setCommentary(CommentaryViewModel commentary);
}
