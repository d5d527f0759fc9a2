/*
 * Binding for the feed row that only holds view references. Four views are found by ID into slots
 * 1 to 4, and the root layout fills slot 0, for five slots in all. No variables are bound, so
 * executeBindings merely clears the dirty mask, which invalidateAll sets to 0x1 from the
 * constructor onward.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.ViewIds;

public class FeedItemBindingImpl extends FeedItemBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.feed_item_publish_date_tv, 1);
        sViewsWithIds.put(ViewIds.feed_item_source_tv, 2);
        sViewsWithIds.put(ViewIds.feed_item_title_tv, 3);
        sViewsWithIds.put(ViewIds.feed_item_arrow_iv, 4);
    }

    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1;

    public FeedItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        return;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    private FeedItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the abstract constructor's order: arrow (4), date (1), source (2),
        // title (3). Swapping the image slot with a text slot would fail a cast, while swapping
        // two text slots would silently exchange the views.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setRootTag records this binding on the root view so it can be retrieved from that view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
