/*
 * Edits an OcoOrder as two sub-order panels: oco_sub_1 for getFirstOrder and oco_sub_2 for
 * getSecondOrder, on top of the inherited quantity handling. Each panel has a buy/sell toggle that
 * flips its sub-order's direction, a price field with its own watcher bound to that sub-order, a
 * text label, and a sliding spinner whose page selection sets the sub-order's type. The spinner
 * adapters are created lazily by factories and stored in fields that TypeItemSelectedListener
 * reads, so the listener relies on each spinner having called its factory before any page is
 * selected. setDataFromObject copies both prices in with the watchers detached, then shows any
 * price errors.
 */
package com.fenvetro.dxmarket.client.ui.order.editor;

import android.content.Context;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;

import com.fenvetro.dxmarket.client.model.order.OrderEditorModel;
import com.fenvetro.dxmarket.client.model.order.base.OcoOrder;
import com.fenvetro.dxmarket.client.model.order.base.PriceOrder;
import com.fenvetro.dxmarket.client.model.order.base.ProtectedOrder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.misc.spinner.AbstractSpinnerViewPagerAdapter;
import com.fenvetro.dxmarket.client.ui.misc.spinner.OnPageChangeListenerImpl;
import com.fenvetro.dxmarket.client.ui.misc.spinner.SlidingSpinner;
import com.fenvetro.dxmarket.client.ui.order.editor.base.OrderTypeSpinnerItem;
import com.fenvetro.dxmarket.library.R;

public class OcoOrderViewHolder extends GenericOrderViewHolder<OcoOrder> {

    protected EditText firstPriceEdit;

    private TextWatcher firstWatcher;

    protected EditText secondPriceEdit;

    private TextWatcher secondWatcher;

    protected ImageButton firstBuySell;

    protected ImageButton secondBuySell;

    private SlidingSpinner firstSpinner;

    private SlidingSpinner secondSpinner;

    private AbstractSpinnerViewPagerAdapter<OrderTypeSpinnerItem> firstAdapter;

    private AbstractSpinnerViewPagerAdapter<OrderTypeSpinnerItem> secondAdapter;

    public OcoOrderViewHolder(final Context context, View view, UIEventListener uiEventListener) {
        super(context, view, uiEventListener);
        // Captured for the adapter factories below, which read the order factory from it only when
        // a spinner builds its adapter.
        final OrderEditorModel params = getParamHolder().getModel();
        View subOrderContainer = view.findViewById(R.id.oco_sub_2);
        secondBuySell = (ImageButton) subOrderContainer.findViewById(R.id.subOrderToggleBuySell);
        secondBuySell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sub-order is looked up on every click, so the toggle acts on whichever
                // OcoOrder is current at that moment.
                PriceOrder priceOrder = getCurrentOrder().getSecondOrder();
                priceOrder.setBuy(!priceOrder.isBuy());
            }
        });

        secondPriceEdit = (EditText) subOrderContainer.findViewById(R.id.subOrderPrice);

        CheckBox subOrderCheckBox = (CheckBox) subOrderContainer.findViewById(R.id.subOrderCheckBox);
        // The checkbox serves only as a label: its box image is replaced by a transparent drawable
        // and its left padding is set to zero, leaving just the text.
        subOrderCheckBox.setButtonDrawable(R.drawable.transparent);
        subOrderCheckBox.setPadding(0, subOrderCheckBox.getPaddingTop(), subOrderCheckBox.getPaddingRight(), subOrderCheckBox.getPaddingBottom());
        subOrderCheckBox.setText(getContext().getString(R.string.order_order2));

        secondSpinner = (SlidingSpinner) subOrderContainer.findViewById(R.id.sub_order_spinner);
        secondSpinner.setAdapterFactory(new SlidingSpinner.SpinnerAdapterFactory<OrderTypeSpinnerItem>() {
            @Override
            public AbstractSpinnerViewPagerAdapter<OrderTypeSpinnerItem> newAdapter(Context context) {
                // The list holds the types the order factory returns for 4, and the spinner starts
                // on the entry whose value is 2. The adapter is also stored in secondAdapter for
                // TypeItemSelectedListener.
                return secondAdapter = new SubOrderChoiceAdapterImpl(context, params.getOrderFactory().orderDataTypes(4), 2);
            }
        });
        secondSpinner.setOnPageChangeListener(new TypeItemSelectedListener(secondSpinner, false));

        // The same local now points at the first panel, which is set up in the same way but starts
        // on type value 1.
        subOrderContainer = view.findViewById(R.id.oco_sub_1);
        firstBuySell = (ImageButton) subOrderContainer.findViewById(R.id.subOrderToggleBuySell);
        firstBuySell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PriceOrder priceOrder = getCurrentOrder().getFirstOrder();
                priceOrder.setBuy(!priceOrder.isBuy());
            }
        });

        firstPriceEdit = (EditText) subOrderContainer.findViewById(R.id.subOrderPrice);
        subOrderCheckBox = (CheckBox) subOrderContainer.findViewById(R.id.subOrderCheckBox);
        subOrderCheckBox.setButtonDrawable(R.drawable.transparent);
        subOrderCheckBox.setPadding(0, subOrderCheckBox.getPaddingTop(), subOrderCheckBox.getPaddingRight(), subOrderCheckBox.getPaddingBottom());
        subOrderCheckBox.setText(getContext().getString(R.string.order_order1));

        firstSpinner = (SlidingSpinner) subOrderContainer.findViewById(R.id.sub_order_spinner);
        firstSpinner.setAdapterFactory(new SlidingSpinner.SpinnerAdapterFactory<OrderTypeSpinnerItem>() {
            @Override
            public AbstractSpinnerViewPagerAdapter<OrderTypeSpinnerItem> newAdapter(Context context) {
                return firstAdapter = new SubOrderChoiceAdapterImpl(context, params.getOrderFactory().orderDataTypes(4), 1);
            }
        });

        firstSpinner.setOnPageChangeListener(new TypeItemSelectedListener(firstSpinner, true));

        // The watchers are only built here; setDataFromObject attaches them after writing the
        // current prices.
        firstWatcher = new PriceOrderValueWatcher<ProtectedOrder>(firstPriceEdit, getErrorHandler()) {
            @Override
            protected ProtectedOrder order() {
                return getCurrentOrder().getFirstOrder();
            }
        };

        secondWatcher = new PriceOrderValueWatcher<ProtectedOrder>(secondPriceEdit, getErrorHandler()) {
            @Override
            protected ProtectedOrder order() {
                return getCurrentOrder().getSecondOrder();
            }
        };
    }

    @Override
    public void setDataFromObject(OcoOrder order) {
        super.setDataFromObject(order);
        // Detaching first keeps these writes from being handled by the watchers as edits.
        // updateValueInField fills non-empty fields and only sets hints on empty ones.
        firstPriceEdit.removeTextChangedListener(firstWatcher);
        secondPriceEdit.removeTextChangedListener(secondWatcher);
        updateValueInField(firstPriceEdit, order.getFirstOrder().getPriceString());
        updateValueInField(secondPriceEdit, order.getSecondOrder().getPriceString());
        firstPriceEdit.addTextChangedListener(firstWatcher);
        secondPriceEdit.addTextChangedListener(secondWatcher);
        // Errors for both sub-orders are applied after the watchers are back, whatever the fields
        // contain.
        setError(firstPriceEdit, order.getFirstOrder().getPriceError());
        setError(secondPriceEdit, order.getSecondOrder().getPriceError());
    }

    @Override
    public void priceWarningChanged(PriceOrder priceOrder) {
    }

    /**
     * Maps a spinner page to a sub-order type. The first flag chooses which adapter is read and
     * whether setFirstOrderType or setSecondOrderType receives the type.
     */
    private class TypeItemSelectedListener extends OnPageChangeListenerImpl {
        private final boolean first;

        TypeItemSelectedListener(SlidingSpinner spinner, boolean first) {
            super(spinner);
            this.first=first;
        }

        @Override
        protected void onPageSelectedImpl(int position) {
            if (first) {
                int orderType = firstAdapter.getValue(position).getOrderType();
                getCurrentOrder().setFirstOrderType(orderType);
            } else {
                int orderType = secondAdapter.getValue(position).getOrderType();
                getCurrentOrder().setSecondOrderType(orderType);
            }
        }
    }
}
