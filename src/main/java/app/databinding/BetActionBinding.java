/*
 * Binds a BetItem's three-value triple onto three text views inside a frame layout, on top of the
 * view fields kept by BetDetailsBinding. The constructor locates nine views through mapBindings,
 * clears their tags and calls invalidateAll so the first frame binds. setItem or setVariable
 * stores the item and sets a dirty bit. requestRebind then schedules executeBindings, which
 * snapshots and clears the bits under the lock, reads item.values and writes the three strings.
 */
package app.databinding;

import android.view.View;

public class BetActionBinding extends BetDetailsBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the bindings array. Slots 4 to 8 are found by id; slots 0 to 3
     * have no id entry here.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(app.resources.ViewIds.left_action, 4);
        sViewsWithIds.put(app.resources.ViewIds.right_action, 5);
        sViewsWithIds.put(app.resources.ViewIds.foreground, 6);
        sViewsWithIds.put(app.resources.ViewIds.first_guideline, 7);
        sViewsWithIds.put(app.resources.ViewIds.second_guideline, 8);
    }
    private final android.widget.FrameLayout root;

    public BetActionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills nine slots, one more than the largest slot index 8 used below. A
        // smaller count would leave the guideline at slot 8 outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private BetActionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are observed, so onFieldChange always returns false and only
        // setItem or invalidateAll trigger a rebind.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.TextView) bindings[3]
            );
        this.root = (android.widget.FrameLayout) bindings[0];
        // Clearing the tag removes the marker mapBindings used to find the view, and the root is
        // held locally because it is not among the views passed to the superclass.
        this.root.setTag(null);
        this.pl.setTag(null);
        this.position.setTag(null);
        this.usedMargin.setTag(null);
        // Attaches this binding to the root view, so the binding can be looked up again from that
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x2 marks a full refresh, and executeBindings
                // treats it like the item bit 0x1 through its 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any dirty bit means pending work; with no included layouts there is nothing else to
            // check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.item is accepted; any other id returns false and leaves the binding untouched. A
        // variable of another type fails the cast to BetItem.
        if (app.resources.BR.item == variableId) {
            setItem((ua.gartevan.cosmos.ui.bet.adapter.BetItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(ua.gartevan.cosmos.ui.bet.adapter.BetItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // ORed under the lock shared with executeBindings, so a pending full refresh (0x2) is
            // kept alongside the item bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(app.resources.BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        kotlin.Triple<java.lang.String, java.lang.String, java.lang.String> itemValues = null;
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means a setItem arriving mid-bind sets a
            // fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemValuesFirst = null;
        java.lang.String itemValuesThird = null;
        java.lang.String itemValuesSecond = null;
        ua.gartevan.cosmos.ui.bet.adapter.BetItem item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {
                // The item must be a BetItem.Item because of the cast below. A null item, or an
                // item whose values are null, leaves all three strings null, and those nulls are
                // then written to the views.
                if (item != null) {
                    // read item.values
                    itemValues = ((ua.gartevan.cosmos.ui.bet.adapter.BetItem.Item) item).getValues();
                }

                if (itemValues != null) {
                    // read item.values.getFirst()
                    itemValuesFirst = itemValues.getFirst();
                    // read item.values.getThird()
                    itemValuesThird = itemValues.getThird();
                    // read item.values.getSecond()
                    itemValuesSecond = itemValues.getSecond();
                }
        }
        // Same 0x3 mask as the read block, so reading and writing always happen in the same pass.
        if ((dirtyFlags & 0x3L) != 0) {

            // Triple order to views: first goes to position, second to pl and third to usedMargin.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pl, itemValuesSecond);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.position, itemValuesFirst);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.usedMargin, itemValuesThird);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
