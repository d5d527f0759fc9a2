/*
 * Binds a PncOrder (a parent price order plus two child price orders, #1 and #2) to three
 * sub-layouts. Each sub-layout repeats the same widgets: checkbox, price field, buy/sell toggle
 * and order-type spinner. User input goes straight from listeners into whichever order
 * getCurrentOrder() returns at event time. setDataFromObject pushes order state back into the
 * widgets, detaching the price watchers while it writes. Spinner adapters are built lazily by
 * factories and kept in fields that TypeItemSelectedListener reads, selected by the PARENT, FIRST
 * and SECOND keys.
 */
package com.fenvetro.dxmarket.client.ui.order.editor;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;

import com.fenvetro.dxmarket.client.model.order.OrderDataFactory;
import com.fenvetro.dxmarket.client.model.order.OrderEditorModel;
import com.fenvetro.dxmarket.client.model.order.base.PncOrder;
import com.fenvetro.dxmarket.client.model.order.base.PriceOrder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.misc.SimpleTextWatcher;
import com.fenvetro.dxmarket.client.ui.misc.spinner.AbstractSpinnerViewPagerAdapter;
import com.fenvetro.dxmarket.client.ui.misc.spinner.OnPageChangeListenerImpl;
import com.fenvetro.dxmarket.client.ui.misc.spinner.SlidingSpinner;
import com.fenvetro.dxmarket.client.ui.order.editor.base.OrderTypeSpinnerItem;
import com.fenvetro.dxmarket.library.R;

public class PncOrderViewHolder extends GenericOrderViewHolder<PncOrder> {

    protected CheckBox ocoCheckbox;
    protected EditText parentPriceEdit;
    protected EditText secondPriceEdit;
    protected EditText firstPriceEdit;
    /**
     * Created in the constructor but attached only inside setDataFromObject, so price edits reach
     * the order only after the first bind.
     */
    private TextWatcher parentWatcher;
    private TextWatcher firstWatcher;
    private TextWatcher secondWatcher;
    protected ImageButton parentToggleBuySell;
    protected ImageButton secondToggleBuySell;
    protected ImageButton firstToggleBuySell;
    private SlidingSpinner parentOrderType;
    private CheckBox firstCheckBox;
    private CheckBox secondCheckBox;
    private SlidingSpinner firstSpinner;
    private SlidingSpinner secondSpinner;
    /**
     * Assigned as a side effect when a spinner asks its factory for an adapter;
     * TypeItemSelectedListener reads these to turn a page position into an order type.
     */
    protected AbstractSpinnerViewPagerAdapter<OrderTypeSpinnerItem> parentAdapter;
    protected AbstractSpinnerViewPagerAdapter<OrderTypeSpinnerItem> firstAdapter;
    protected AbstractSpinnerViewPagerAdapter<OrderTypeSpinnerItem> secondAdapter;

    private final OrderDataFactory orderFactory = getParamHolder().getOrderFactory();

    /**
     * Keys handed to TypeItemSelectedListener so that one listener class can tell which of the
     * three sub-orders a spinner belongs to.
     */
    private static final int PARENT = 0;
    private static final int FIRST = 1;
    private static final int SECOND = 2;

    public PncOrderViewHolder(Context ctx, View view, UIEventListener eventListener) {
        super(ctx, view, eventListener);

        ocoCheckbox = view.findViewById(R.id.oco_checkbox);

        // initialize parent order
        View sub = view.findViewById(R.id.sub_parent);
        // The parent's checkbox only serves as a label: its button is drawn transparent and its
        // left padding is zeroed so the text lines up, and no change listener is attached to it.
        CheckBox checkBox = sub.findViewById(R.id.subOrderCheckBox);
        checkBox.setButtonDrawable(R.drawable.transparent);
        checkBox.setPadding(0,
                checkBox.getPaddingTop(),
                checkBox.getPaddingRight(),
                checkBox.getPaddingBottom());
        checkBox.setText(getContext().getString(R.string.order_parent_text));
        parentPriceEdit = sub.findViewById(R.id.subOrderPrice);
        parentOrderType = (SlidingSpinner) sub.findViewById(R.id.sub_order_spinner);

        // initialize order #2
        sub = view.findViewById(R.id.sub_2);
        secondPriceEdit = sub.findViewById(R.id.subOrderPrice);
        secondSpinner = (SlidingSpinner) sub.findViewById(R.id.sub_order_spinner);
        secondCheckBox = sub.findViewById(R.id.subOrderCheckBox);
        // Unlike the parent's, the child checkboxes are live and drive setSecondEnabled and
        // setFirstEnabled below.
        secondCheckBox.setText("#2");

        // initialize order #1
        sub = view.findViewById(R.id.sub_1);
        firstPriceEdit = sub.findViewById(R.id.subOrderPrice);
        firstSpinner = (SlidingSpinner) sub.findViewById(R.id.sub_order_spinner);
        firstCheckBox = sub.findViewById(R.id.subOrderCheckBox);
        firstCheckBox.setText("#1");

        final OrderEditorModel params = getParamHolder().getModel();

        final PncOrder order = getCurrentOrder();
        // Widgets are filled before any listener is registered, so these setChecked and setText
        // calls do not write back into the order.
        ocoCheckbox.setChecked(order.isChildrenOco());
        firstCheckBox.setChecked(order.isFirstEnabled());
        secondCheckBox.setChecked(order.isSecondEnabled());
        firstPriceEdit.setText(order.getFirstOrder().getPriceString());
        secondPriceEdit.setText(order.getSecondOrder().getPriceString());
        parentPriceEdit.setText(order.getParentOrder().getPriceString());
        // The parent price is editable only while the parent order type is non-zero.
        // setDataFromObject and the parent spinner listener apply the same rule.
        parentPriceEdit.setEnabled(order.getParentOrder().getOrderType() != 0);


        // Listeners call getCurrentOrder() when the event fires rather than capturing the local
        // order, so they act on whichever order is bound at that moment.
        ocoCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                getCurrentOrder().setChildrenOco(isChecked);
            }
        });

        // The lookup is scoped to each container because all three sub-layouts reuse the same
        // child IDs.
        parentToggleBuySell = (ImageButton) view.findViewById(R.id.sub_parent).findViewById(R.id.subOrderToggleBuySell);
        parentToggleBuySell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PriceOrder parentOrder = getCurrentOrder().getParentOrder();
                // Only the model flag flips here; the toggle's selected state is redrawn from
                // isBuy() in setDataFromObject.
                parentOrder.setBuy(!parentOrder.isBuy());
            }
        });

        parentOrderType.setAdapterFactory(new SlidingSpinner.SpinnerAdapterFactory<OrderTypeSpinnerItem>() {
            @Override
            public AbstractSpinnerViewPagerAdapter<OrderTypeSpinnerItem> newAdapter(Context ctx) {
                // The parent list and the two child lists are built from different orderDataTypes
                // arguments, so the parent can offer a different set of types.
                return parentAdapter = new SubOrderChoiceAdapterImpl(ctx, params.getOrderFactory().orderDataTypes(3), PARENT);
            }
        });
        parentOrderType.setOnPageChangeListener(new TypeItemSelectedListener(parentOrderType, PARENT));

        secondToggleBuySell = (ImageButton) view.findViewById(R.id.sub_2).findViewById(R.id.subOrderToggleBuySell);
        secondToggleBuySell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PriceOrder childOrder = getCurrentOrder().getSecondOrder();
                childOrder.setBuy(!childOrder.isBuy());
            }
        });
        secondSpinner.setAdapterFactory(new SlidingSpinner.SpinnerAdapterFactory<OrderTypeSpinnerItem>() {
            @Override
            public AbstractSpinnerViewPagerAdapter<OrderTypeSpinnerItem> newAdapter(Context ctx) {
                return secondAdapter = new SubOrderChoiceAdapterImpl(ctx, params.getOrderFactory().orderDataTypes(4), SECOND);
            }
        });
        secondSpinner.setOnPageChangeListener(new TypeItemSelectedListener(secondSpinner, SECOND));

        secondCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                getCurrentOrder().setSecondEnabled(isChecked);
            }
        });

        firstToggleBuySell = (ImageButton) view.findViewById(R.id.sub_1).findViewById(R.id.subOrderToggleBuySell);
        firstToggleBuySell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PriceOrder childOrder = getCurrentOrder().getFirstOrder();
                childOrder.setBuy(!childOrder.isBuy());
            }
        });
        firstSpinner.setAdapterFactory(new SlidingSpinner.SpinnerAdapterFactory<OrderTypeSpinnerItem>() {
            @Override
            public AbstractSpinnerViewPagerAdapter<OrderTypeSpinnerItem> newAdapter(Context ctx) {
                return firstAdapter = new SubOrderChoiceAdapterImpl(ctx, params.getOrderFactory().orderDataTypes(4), FIRST);
            }
        });
        firstSpinner.setOnPageChangeListener(new TypeItemSelectedListener(firstSpinner, FIRST));

        firstCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                getCurrentOrder().setFirstEnabled(isChecked);
            }
        });

        // Each watcher copies the raw text into its order and immediately shows the order's
        // resulting price error on the same field.
        parentWatcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable text) {
                PriceOrder order = getCurrentOrder().getParentOrder();
                order.setPrice(text.toString());
                setError(parentPriceEdit, order.getPriceError());
            }
        };
        firstWatcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable text) {
                PriceOrder order = getCurrentOrder().getFirstOrder();
                order.setPrice(text.toString());
                setError(firstPriceEdit, order.getPriceError());
            }
        };
        secondWatcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable text) {
                PriceOrder order = getCurrentOrder().getSecondOrder();
                order.setPrice(text.toString());
                setError(secondPriceEdit, order.getPriceError());
            }
        };
    }

    @Override
    public void setDataFromObject(PncOrder object) {
        super.setDataFromObject(object);

        // Watchers are detached before the fields are rewritten, so updateValueInField does not
        // feed back into setPrice. Removing them first also stops repeated binds from registering
        // the same watcher twice, which TextView would otherwise allow.
        parentPriceEdit.removeTextChangedListener(parentWatcher);
        firstPriceEdit.removeTextChangedListener(firstWatcher);
        secondPriceEdit.removeTextChangedListener(secondWatcher);

        ocoCheckbox.setChecked(object.isChildrenOco());

        firstCheckBox.setChecked(object.isFirstEnabled());
        secondCheckBox.setChecked(object.isSecondEnabled());
        PriceOrder parentOrder = object.getParentOrder();
        PriceOrder firstOrder = object.getFirstOrder();
        PriceOrder secondOrder = object.getSecondOrder();
        // A selected toggle means the order is a buy.
        parentToggleBuySell.setSelected(parentOrder.isBuy());
        firstToggleBuySell.setSelected(firstOrder.isBuy());
        secondToggleBuySell.setSelected(secondOrder.isBuy());

        GenericOrderViewHolder.updateValueInField(parentPriceEdit, parentOrder.getPriceString());
        GenericOrderViewHolder.updateValueInField(firstPriceEdit, firstOrder.getPriceString());
        GenericOrderViewHolder.updateValueInField(secondPriceEdit, secondOrder.getPriceString());

        // A price string of exactly "N/A" disables its field. The parent field additionally needs
        // a non-zero order type, so "1.2345" with type 0 stays disabled.
        parentPriceEdit.setEnabled(!object.getParentOrder().getPriceString().equals("N/A") && object.getParentOrder().getOrderType() != 0);
        firstPriceEdit.setEnabled(!object.getFirstOrder().getPriceString().equals("N/A"));
        secondPriceEdit.setEnabled(!object.getSecondOrder().getPriceString().equals("N/A"));

        parentPriceEdit.addTextChangedListener(parentWatcher);
        firstPriceEdit.addTextChangedListener(firstWatcher);
        secondPriceEdit.addTextChangedListener(secondWatcher);

        // Errors are applied last, from the model's current state, so any stale error from the
        // previous order is replaced.
        setError(parentPriceEdit, parentOrder.getPriceError());
        setError(firstPriceEdit, firstOrder.getPriceError());
        setError(secondPriceEdit, secondOrder.getPriceError());
    }

    /**
     * Price warnings are not shown by this holder.
     */
    @Override
    public void priceWarningChanged(PriceOrder o) {
        // nothing here
    }

    /**
     * Maps a spinner page change to the matching setter on the current order. It depends on the
     * spinner having already built its adapter through the factory, because the adapter fields are
     * only set there.
     */
    private class TypeItemSelectedListener extends OnPageChangeListenerImpl {

        private final int which;

        TypeItemSelectedListener(SlidingSpinner pager, int which) {
            super(pager);
            this.which = which;
        }

        @Override
        protected void onPageSelectedImpl(int position) {
            switch (which) {
                case PARENT:
                    // Example: selecting a page whose item type is 0 stores 0 as the parent type
                    // and disables the parent price field; any other type re-enables it.
                    int parentOrderType = parentAdapter.getValue(position).getOrderType();
                    getCurrentOrder().setParentOrderType(parentOrderType);
                    parentPriceEdit.setEnabled(parentOrderType != 0);
                    break;
                case FIRST:
                    // Child type changes leave the price fields' enabled state untouched until the
                    // next setDataFromObject.
                    getCurrentOrder().setFirstOrderType(firstAdapter.getValue(position).getOrderType());
                    break;
                case SECOND:
                    getCurrentOrder().setSecondOrderType(secondAdapter.getValue(position).getOrderType());
                    break;
            }
        }
    }
}
