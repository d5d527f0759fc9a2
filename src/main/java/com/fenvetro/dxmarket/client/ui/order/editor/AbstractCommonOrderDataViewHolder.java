/*
 * Drives the order type spinner shared by the order editor screens. The constructor fills the
 * spinner from the model's order factory, picking a type set by whether the editor context is a
 * replace, protection or attach. It then selects the model's current order type. Choosing an item
 * asks the model to change type and, when it does, posts an invalidate event. The spinner stays
 * hidden until setDataFromObject receives validation details, which getObjectFromUpdate pulls out
 * of an OrderEditorResponse.
 */
package com.fenvetro.dxmarket.client.ui.order.editor;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.fenvetro.dxmarket.api.editor.OrderEditorResponse;
import com.fenvetro.dxmarket.api.editor.OrderValidationDetailsTO;
import com.fenvetro.dxmarket.client.model.order.OrderEditorModel;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.event.common.InvalidateEvent;
import com.fenvetro.dxmarket.client.ui.misc.PopupListAdapter;
import com.fenvetro.dxmarket.client.ui.order.editor.base.OrderTypeSpinnerItem;
import com.fenvetro.dxmarket.client.util.BaseDataHolderHelper;
import com.fenvetro.dxmarket.library.R;

import java.util.Arrays;
import java.util.List;

public abstract class AbstractCommonOrderDataViewHolder extends GenericViewHolder<OrderValidationDetailsTO> {

    private final Spinner orderTypeSpinner;
    private final OrderTypeAdapter typeAdapter;

    private final InvalidateRunnable invalidateRunnable = new InvalidateRunnable();

    public AbstractCommonOrderDataViewHolder(Context context, View root, UIEventListener eventListener) {
        super(context, root, eventListener);

        orderTypeSpinner = (Spinner) root.findViewById(R.id.order_type_spinner);
        orderTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                OrderTypeSpinnerItem item = typeAdapter.getItem(position);
                OrderEditorModel model = getModel();
                // changeOrderType reports whether the type was changed. Only then is the
                // invalidate runnable posted, so the event fires after this selection callback
                // returns rather than inside it.
                if (model.changeOrderType(item.getOrderType())) {
                    view.post(invalidateRunnable);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        typeAdapter = new OrderTypeAdapter(context, items());
        orderTypeSpinner.setAdapter(typeAdapter);
        // This works because OrderTypeAdapter reports each item's order type as its id.
        orderTypeSpinner.setSelection(getCurrentOrderTypePos());
        // stays invisible until validation details arrive in setDataFromObject
        orderTypeSpinner.setVisibility(View.INVISIBLE);


    }

    /**
     * Chooses the argument for orderDataTypes: 1 for a replace context, 2 for protection or
     * attach, and 0 otherwise. Replace is checked first, so a context that is both replace and
     * attach gets 1.
     */
    private List<OrderTypeSpinnerItem> items() {
        int replace = 0;
        if (getModel().getContext().isReplace()) {
            replace = 1;
        } else if (getModel().getContext().isProtection() || getModel().getContext().isAttach()) {
            replace = 2;
        }
        return Arrays.asList(
                OrderTypeSpinnerItem.newOrderTypes(getModel().getOrderFactory().orderDataTypes(replace), getContext(), getApp().getVendorFactory()
                        .getOrderTypeNameProvider()));
    }

    private int start() {
        OrderEditorModel currentModel = getModel();
        for (int i = 0; i < typeAdapter.getCount(); i++) {
            if (typeAdapter.getItem(i).getOrderType() == currentModel.getOrderData().getOrderType()) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Returns the index whose item id equals the model's current order type. When no item matches
     * it returns 0, so the first type is selected by default.
     */
    protected int getCurrentOrderTypePos() {
        for (int i = 0; i < typeAdapter.getCount(); i++) {
            if (typeAdapter.getItemId(i) == getModel().getOrderData().getOrderType()) {
                return i;
            }
        }
        return 0;
    }

    /**
     * The model is read from the application's order editor data holder on every call; nothing is
     * cached in this holder.
     */
    protected OrderEditorModel getModel() {
        return BaseDataHolderHelper.getOrderEditorDataHolder(getApp()).getModel();
    }

    protected Spinner getOrderTypeSpinner() {
        return orderTypeSpinner;
    }

    @Override
    protected OrderValidationDetailsTO getObjectFromUpdate(Object update) {
        if (update instanceof OrderEditorResponse) {
            ValidationDetailsExtractor extractor = new ValidationDetailsExtractor();
            ((OrderEditorResponse) update).visitWith(extractor);
            return extractor.getDetails();
        }
        return super.getObjectFromUpdate(update);
    }

    @Override
    public void setDataFromObject(OrderValidationDetailsTO object) {
        // The spinner becomes visible on the first details and is enabled only when the details
        // say the order type may be edited.
        orderTypeSpinner.setVisibility(View.VISIBLE);
        orderTypeSpinner.setEnabled(object.isOrderTypeEditable());
    }

    public static class OrderTypeAdapter extends PopupListAdapter<OrderTypeSpinnerItem> {

        public OrderTypeAdapter(Context context, List<OrderTypeSpinnerItem> objects) {
            super(context, objects);
        }

        @Override
        protected String getItemTitle(OrderTypeSpinnerItem item) {
            return item.getTitle();
        }

        @Override
        public long getItemId(int position) {
            OrderTypeSpinnerItem item = getItem(position);
            return item.getOrderType();
        }
    }

    /**
     * A single shared instance, so every post from the selection listener fires the same
     * invalidate event with this holder as its source.
     */
    private class InvalidateRunnable implements Runnable {

        @Override
        public void run() {
            getPerformer().fireEvent(new InvalidateEvent(AbstractCommonOrderDataViewHolder.this));
        }
    }

}
