/*
 * Fills a bet list header row from a BetItem.Header. setItem stores the header and sets dirty bit
 * 0x1, and invalidateAll sets 0x2 for a full rebind. The next pass reads the header's label-key
 * triple and passes the first, second and third keys to setLocalizedText on the matching labels.
 * The setters and the pass share the flag word under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.BR;
import app.resources.ViewIds;
import ua.gartevan.cosmos.ui.bet.adapter.BetItem;
import ua.gartevan.cosmos.utils.ViewUtilsKt;

/**
 * Binds a BetItem.Header's label keys to three localized text views.
 */
public class BetListItemHeaderBindingImpl extends BetListItemHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array: the two guidelines are found by id into slots
     * 4 and 5. Slots 0 to 3 hold the root layout and the first, second and third labels.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.first_guideline, 4);
        sViewsWithIds.put(ViewIds.second_guideline, 5);
    }

    public BetListItemHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BetListItemHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no local observables. The item is read once per pass and its fields are not
        // watched, so a change inside an item needs setItem again.
        super(bindingComponent, root, 0
                , (Guideline) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (Guideline) bindings[5]
                , (TextView) bindings[3]
        );
        // Clears the tags that mapBindings read to locate these views.
        this.secondLabel.setTag(null);
        this.firstLabel.setTag(null);
        this.layout.setTag(null);
        this.thirdLabel.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with the full-rebind bit alone and schedules the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending item bit is dropped, but the 0x3 masks in
                // the pass still include this bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any variable id other than item, so the caller learns this layout does not
     * declare it; a value of the wrong type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((BetItem.Header) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The header is stored before bit 0x1 is set, so the pass that follows sees it. A null header
     * is accepted and leads to null being passed for all three labels.
     */
    public void setItem(BetItem.Header Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags in one locked step, so a setter that runs during the pass
        // leaves its bit for the next pass instead of having it cleared by this one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemLabelKeysThird = null;
        kotlin.Triple<java.lang.String,java.lang.String,java.lang.String> itemLabelKeys = null;
        java.lang.String itemLabelKeysSecond = null;
        BetItem.Header item = this.mItem;
        java.lang.String itemLabelKeysFirst = null;

        if ((dirtyFlags & 0x3L) != 0) {

                    // read item.labelKeys
                    itemLabelKeys = ((item != null) ? item.getLabelKeys() : null);

                // A null header or a null triple leaves all three keys null, and they are still
                // applied below.
                if((itemLabelKeys) != (null)) {
                    itemLabelKeysFirst = (itemLabelKeys).getFirst();
                    itemLabelKeysSecond = (itemLabelKeys).getSecond();
                    itemLabelKeysThird = (itemLabelKeys).getThird();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ViewUtilsKt.setLocalizedText(this.secondLabel, itemLabelKeysSecond);
            ViewUtilsKt.setLocalizedText(this.firstLabel, itemLabelKeysFirst);
            ViewUtilsKt.setLocalizedText(this.thirdLabel, itemLabelKeysThird);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
