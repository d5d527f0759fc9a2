/*
 * Adapts the price order view for attached orders: it hides the side and type rows and swaps in
 * the attached order background. It also wires the optional offset field to a watcher that writes
 * typed text into the current order. Model callbacks refresh the offset text, its error and the
 * two lock icons, but only when they concern the order this holder currently shows.
 */
package com.fenvetro.dxmarket.client.ui.order.editor;

import android.content.Context;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.fenvetro.dxmarket.client.model.order.OrderEditorModel;
import com.fenvetro.dxmarket.client.model.order.base.AttachedOrder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.library.R;

public abstract class AttachedOrderViewHolder<OT extends AttachedOrder> extends PriceOrderViewHolder<OT> {

    private final EditText offset;
    private TextWatcher offsetWatcher;

    private final ImageView priceLock;
    private final ImageView offsetLock;

    protected AttachedOrderViewHolder(Context context, View root, UIEventListener eventListener) {
        super(context, root, eventListener);
        root.findViewById(R.id.order_entry_side_type_header).setVisibility(View.GONE);
        root.findViewById(R.id.order_entry_side_type_content).setVisibility(View.GONE);
        root.findViewById(R.id.orderPreferences).setBackgroundResource(R.drawable.attach_order_background);
        offset = (EditText) root.findViewById(R.id.orderOffset);
        // The offset field may be missing from the layout; without it no offset watcher is
        // created.
        if (offset != null) {
            offsetWatcher = new AttachOrderOffsetValueWatcher(offset, getErrorHandler()) {

                @Override
                protected AttachedOrder order() {
                    return (AttachedOrder) getCurrentOrder();
                }
            };
            offset.addTextChangedListener(offsetWatcher);
        }

        priceLock = (ImageView) root.findViewById(R.id.price_lock);
        offsetLock = (ImageView) root.findViewById(R.id.offset_lock);
    }

    @Override
    public void attachOffsetChanged(AttachedOrder order) {
        super.attachOffsetChanged(order);
        if (order == getCurrentOrder()) {
            updateValue(offset, order.getOffsetString(), true, offsetWatcher);
        }
    }

    @Override
    public void attachOffsetErrorChanged(AttachedOrder order) {
        super.attachOffsetErrorChanged(order);
        if (order == getCurrentOrder()) {
            setError(offset, order.getOffsetErrorString());
        }
    }

    @Override
    public void firstUpdate(OrderEditorModel source) {
        super.firstUpdate(source);
        // After the superclass's first update, the offset text and lock icons are pushed once so
        // they match the order before any change callback arrives.
        attachOffsetChanged(getCurrentOrder());
        masterValueUpdated(getCurrentOrder());
    }

    @Override
    public void masterValueUpdated(AttachedOrder order) {
        super.masterValueUpdated(order);
        // Layouts without lock icons skip the icon update but still run the superclass logic
        // above.
        if (priceLock == null || offsetLock == null) {
            return;
        }
        if (order == getCurrentOrder()) {
            // A master value of 2 shows the price as locked and the offset as unlocked; any other
            // value shows the reverse.
            boolean priceLocked = order.getMasterValue() == 2;
            priceLock.setImageResource(priceLocked ? R.drawable.ic_lock_field : R.drawable.ic_unlock_field);
            offsetLock.setImageResource(priceLocked ? R.drawable.ic_unlock_field : R.drawable.ic_lock_field);
        }
    }

}
