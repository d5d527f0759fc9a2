/*
 * Binds a BetItem.Aggregation row through a dirty-bit scheme. setItem stores the item and sets bit
 * 0x1, invalidateAll sets 0x2, and both ask the runtime for a rebind instead of touching views.
 * The later executeBindings takes and clears the flags under the lock. When either bit is set, it
 * reads the instrument name and the labelKeys and values Triples, pushes the texts to the views,
 * and shows or hides the third row.
 */
package app.databinding;

import android.view.View;

import ua.gartevan.cosmos.ui.bet.adapter.BetItem;
import ua.gartevan.cosmos.utils.ViewUtilsKt;

/**
 * Binds a BetItem.Aggregation: the instrument name, the localized labels of its labelKeys and its
 * three values. The third label and value are hidden when the third label key is null.
 */
public class BetItemBindingImpl extends BetListItemAggregationBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by id go to slots 8 and 9. Slots 0 to 7 come from binding tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(app.resources.ViewIds.expand_collapse_icon, 8);
        sViewsWithIds.put(app.resources.R.id.bet_container, 9);
    }

    public BetItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The bindings array has 10 slots: slots 0 to 7 come from tagged views and slots 8 and 9
        // come from the id lookups above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private BetItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the superclass constructor's parameter order, not the order of the
        // slots. The local field count is 0 because nothing is observed.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // The binding tags served only to locate views in mapBindings, so they are cleared once
        // mapping is done. setRootTag then ties the root view to this binding.
        this.firstLabel.setTag(null);
        this.instrumentName.setTag(null);
        this.netAmount.setTag(null);
        this.requiredMargin.setTag(null);
        this.rootLayout.setTag(null);
        this.secondLabel.setTag(null);
        this.thirdLabel.setTag(null);
        this.thirdValue.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: 0x2 falls within the 0x3 mask that executeBindings
                // tests, so it forces a full pass.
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (app.resources.BR.item == variableId) {
            // A value that is not a BetItem.Aggregation throws ClassCastException. Any other
            // variable id returns false.
            setItem((BetItem.Aggregation) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(BetItem.Aggregation Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(app.resources.BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so field changes never trigger a rebind. Changing an item's
        // contents needs setItem again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags together means a setItem that arrives during binding sets
        // fresh bits and triggers a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemInstrumentDisplayName = null;
        kotlin.Triple<java.lang.String, java.lang.String, java.lang.String> itemLabelKeys = null;
        kotlin.Triple<java.lang.String, java.lang.String, java.lang.String> itemValues = null;
        java.lang.String itemLabelKeysFirst = null;
        java.lang.String itemLabelKeysSecond = null;
        java.lang.String itemLabelKeysThird = null;
        java.lang.String itemValuesFirst = null;
        java.lang.String itemValuesSecond = null;
        java.lang.String itemValuesThird = null;
        BetItem.Aggregation item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null item, or a null Triple, leaves the matching locals null, and those nulls
                // are passed to the setters.
                if (item != null) {
                    itemInstrumentDisplayName = item.getInstrumentDisplayName();
                    itemLabelKeys = item.getLabelKeys();
                    itemValues = item.getValues();
                }
                if (itemLabelKeys != null) {
                    itemLabelKeysFirst = itemLabelKeys.getFirst();
                    itemLabelKeysSecond = itemLabelKeys.getSecond();
                    itemLabelKeysThird = itemLabelKeys.getThird();
                }
                if (itemValues != null) {
                    itemValuesFirst = itemValues.getFirst();
                    itemValuesSecond = itemValues.getSecond();
                    itemValuesThird = itemValues.getThird();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Visibility depends on the third label key, not on the value. For example, keys ("a",
            // "b", null) with values ("1", "2", "3") hide both the third label and the third value
            // with GONE, which frees their space.
            int thirdVisibility = itemLabelKeysThird != null ? View.VISIBLE : View.GONE;

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.instrumentName, itemInstrumentDisplayName);
            ViewUtilsKt.setLocalizedText(this.firstLabel, itemLabelKeysFirst);
            ViewUtilsKt.setLocalizedText(this.secondLabel, itemLabelKeysSecond);
            ViewUtilsKt.setLocalizedText(this.thirdLabel, itemLabelKeysThird);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.netAmount, itemValuesFirst);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.requiredMargin, itemValuesSecond);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdValue, itemValuesThird);
            this.thirdLabel.setVisibility(thirdVisibility);
            this.thirdValue.setVisibility(thirdVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
