/*
 * Concrete binding for the account info row. It keeps a small dirty mask, and when executeBindings
 * runs it copies the item's label and value strings into the two text views. setItem sets bit 0x1
 * and requests a rebind, while invalidateAll resets the mask to 0x2 to force a full pass. The
 * constructor maps four views from the root, clears their tags and calls invalidateAll, so the
 * first executeBindings writes the text even before any item is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.resources.BR;
import app.resources.ViewIds;
import ua.gartevan.cosmos.ui.custom.expandabletoolbar.accountinfo.AccountInfoItem;

public class AccountInfoItemBindingImpl extends AccountInfoItemBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the hint icon is found by view ID, into slot 3. mapBindings fills slots 0 to 2 from
        // the layout's own markers, and the constructor clears the tags of those three views.
        sViewsWithIds.put(ViewIds.hint_icon, 3);
    }

    /**
     * Bits: 0x1 means the item changed and 0x2 means full invalidation. The constructor's
     * invalidateAll overwrites the -1 start with 0x2.
     */
    private long dirtyFlags = -1;

    public AccountInfoItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The mask is read and cleared under the lock. A setItem racing with this pass either
        // lands before the read and is included, or sets its bit afterwards and triggers another
        // pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AccountInfoItem item = this.item;
        String value = null;
        String label = null;
        // Mask 0x3 covers both the item bit and the invalidation bit. For example, right after
        // construction the mask is 0x2, and 0x2 & 0x3 is nonzero, so both texts are set, to null
        // if there is no item yet.
        if ((dirtyFlags & 0x3) != 0) {
            if (item != null) {
                value = item.getValue();
                label = item.getLabel();
            }
        }
        if ((dirtyFlags & 0x3) != 0) {
            // The label goes to the label view and the value to the value view.
            TextViewBindingAdapter.setText(this.label, label);
            TextViewBindingAdapter.setText(this.value, value);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Any ID other than BR.item returns false and leaves the binding unchanged.
        if (BR.item == variableId) {
            setItem((AccountInfoItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(AccountInfoItem item) {
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        // Observers of this binding are told that BR.item changed, and requestRebind then
        // schedules executeBindings to pick up bit 0x1.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    /**
     * Slot layout: 0 is the root container, 1 is label, 2 is value and 3 is the hint
     * icon. The slots are passed in the abstract constructor's parameter order.
     */
    private AccountInfoItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (TextView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[2]
            );
        this.label.setTag(null);
        this.container.setTag(null);
        this.value.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The local field count passed to super is 0, so no observable is ever registered and there is
     * nothing to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
