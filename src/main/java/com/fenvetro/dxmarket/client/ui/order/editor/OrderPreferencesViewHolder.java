/*
 * Hosts the order-type-specific section of the order editor and relays every change reported by
 * the editor model to it. The constructor registers one listener on the model kept in
 * OrderEditorDataHolder and creates a vendor-supplied holder for common preferences. It then
 * builds the type-specific child, which inflates a layout into the orderPreferences container and
 * creates the matching view holder from the order type code. An InvalidateEvent tears that child
 * down and builds a fresh one from the model's current order data. Editor responses go to the
 * common holder, and the optional issue button fires IssueOrderEvent only while the order data is
 * valid.
 */
package com.fenvetro.dxmarket.client.ui.order.editor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.fenvetro.dxmarket.api.ErrorTO;
import com.fenvetro.dxmarket.api.editor.OrderEditorResponse;
import com.fenvetro.dxmarket.client.model.order.OrderData;
import com.fenvetro.dxmarket.client.model.order.OrderEditorModel;
import com.fenvetro.dxmarket.client.model.order.base.AbstractOrder;
import com.fenvetro.dxmarket.client.model.order.base.AttachedOrder;
import com.fenvetro.dxmarket.client.model.order.base.AttachedStopOrder;
import com.fenvetro.dxmarket.client.model.order.base.PriceOrder;
import com.fenvetro.dxmarket.client.model.order.base.ProtectedOrder;
import com.fenvetro.dxmarket.client.model.order.base.StopOrder;
import com.fenvetro.dxmarket.client.model.order.base.listeners.OrderEditorListener;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.CloseFragmentEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.DefaultUIEventProcessor;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmarket.client.ui.generic.event.common.InvalidateEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.common.InvalidateOptionsMenuEvent;
import com.fenvetro.dxmarket.client.ui.order.editor.event.IssueOrderEvent;
import com.fenvetro.dxmarket.client.ui.order.editor.event.OrderEditorValidationErrorEvent;
import com.fenvetro.dxmarket.client.util.BaseDataHolderHelper;
import com.fenvetro.dxmarket.client.util.TextUtils;
import com.fenvetro.dxmarket.client.util.Utils;
import com.fenvetro.dxmarket.library.R;

public class OrderPreferencesViewHolder extends GenericViewHolder<OrderEditorResponse> {

    private LayoutInflater inflater;
    /**
     * Child holder for the current order type; it is replaced on each InvalidateEvent, and it is
     * null for a type code with no matching holder.
     */
    private GenericOrderViewHolder<?> requestViewHolder;
    private ViewGroup container;
    private View orderEditorParentView;
    /**
     * Vendor-created holder for the inputs shared across order types; it receives every editor
     * response.
     */
    private GenericViewHolder<?> commonPreferences;
    /**
     * Set only when the layout contains R.id.issue_order; its enabled state follows the model's
     * validity.
     */
    private Button submitTabletButton;

    /**
     * On InvalidateEvent this refreshes the options menu, detaches and cleans up the current
     * child, and then builds a new one for whatever order data the model now holds. It returns
     * false, so onEvent still forwards the same event onward after the rebuild.
     */
    private UIEventProcessor processor = new DefaultUIEventProcessor() {

        @Override
        public boolean process(InvalidateEvent event) {
            getPerformer().fireEvent(new InvalidateOptionsMenuEvent(OrderPreferencesViewHolder.this, false));
            requestViewHolder.getPerformer().removeAllListeners();
            requestViewHolder.cleanUp();
            requestViewHolder = null;
            checkRequestViewHolder();
            return false;
        }
    };

    /**
     * One listener instance is registered on the model; each callback reaches whichever child is
     * current at call time.
     */
    private final OrderEditorListenerImpl orderEditorListenerWrapper = new OrderEditorListenerImpl();

    public OrderPreferencesViewHolder(Context context, View root, UIEventListener listener) {
        super(context, root, listener);

        orderEditorParentView = root;
        inflater = LayoutInflater.from(context);

        container = (ViewGroup) root.findViewById(R.id.orderPreferences);

        // With no model there is nothing to edit, so the fragment is asked to close and the rest
        // of setup is skipped, leaving both child holders null.
        OrderEditorModel model = getParamsHolder().getModel();
        if (model == null) {
            getPerformer().fireEvent(new CloseFragmentEvent(this, true));
            return;
        }

        // The listener is registered before the children exist, which is why each callback checks
        // requestViewHolder for null.
        model.setOrderEditorListener(orderEditorListenerWrapper);

        commonPreferences = getApp().getVendorFactory().newCommonOrderDataViewHolder(getContext(), root, this);
        checkRequestViewHolder();

        // When the layout has the issue button, a click re-reads the model from the data holder
        // and fires IssueOrderEvent only if the order data is valid; otherwise the click does
        // nothing.
        View stub = root.findViewById(R.id.issue_order);
        if (stub != null) {
            submitTabletButton = (Button) stub;
            submitTabletButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (BaseDataHolderHelper.getOrderEditorDataHolder(getApp()).getModel().isOrderDataValid()) {
                        getPerformer().fireEvent(new IssueOrderEvent(OrderPreferencesViewHolder.this));
                    }
                }
            });
        } else {
            submitTabletButton = null;
        }
    }

    /**
     * The order type is read from AbstractOrder, so any other OrderData class raises
     * IllegalStateException naming that class.
     */
    private AbstractOrder checkOrder(OrderData data) {
        if (!(data instanceof AbstractOrder)) {
            throw new IllegalStateException("Order type " + data.getClass().getName() + " is not supported by this ViewHolder!");
        } else {
            return (AbstractOrder) data;
        }
    }

    /**
     * Builds a child only when none exists, so repeated calls from setDataFromObject do not
     * rebuild it; after InvalidateEvent clears it, the next call rebuilds from the model's current
     * data.
     */
    private void checkRequestViewHolder() {
        if (requestViewHolder == null) {
            requestViewHolder = getRequestViewHolder(getParamsHolder().getModel().getOrderData());
        }
    }

    private OrderEditorDataHolder getParamsHolder() {
        return BaseDataHolderHelper.getOrderEditorDataHolder(getApp());
    }

    /**
     * Inflates the layout for the type into the container and creates its holder. With the default
     * rebuildViewsOnInvalidate returning true, the container is emptied and refilled every time; a
     * subclass returning false keeps existing views and fills only an empty container. The holder
     * is given the editor root view rather than the container.
     */
    private GenericOrderViewHolder<?> getRequestViewHolder(OrderData data) {
        int orderType = checkOrder(data).getOrderType();

        if (rebuildViewsOnInvalidate() || container.getChildCount() == 0) {
            container.removeAllViews();
            // A resource id of 0 removes any background from the container.
            container.setBackgroundResource(0);
            container.addView(getViewByOrderCustom(orderType, inflater));
        }

        return getViewHolderByOrderCustom(orderType, getContext(), orderEditorParentView);
    }

    /**
     * Subclasses may override this to keep inflated views across invalidations.
     */
    protected boolean rebuildViewsOnInvalidate() {
        return true;
    }

    /**
     * Joins the container id, then the current child's ids, then the common holder's ids.
     */
    @Override
    public int[] getContentIds() {
        return Utils.concat(Utils.concat(new int[]{ R.id.orderPreferences }, requestViewHolder.getContentIds()), commonPreferences.getContentIds());
    }

    /**
     * Maps the order type code to a layout: 0 market, 1 limit, 2 stop, 5 take profit, 6 stop loss;
     * any other code yields null. It must stay in step with getViewHolderByOrderCustom, since both
     * choose from the same code.
     */
    protected View getViewByOrderCustom(int orderType, LayoutInflater inflater) {
        switch (orderType) {
            case 1:
                return inflater.inflate(R.layout.limit_order_layout, null);
            case 2:
                return inflater.inflate(R.layout.stop_order_layout, null);
            case 5:
                return inflater.inflate(R.layout.take_profit_layout, null);
            case 6:
                return inflater.inflate(R.layout.stop_loss_layout, null);
            case 0:
                return inflater.inflate(R.layout.market_order_layout, null);
            default:
                return null;
        }
    }

    /**
     * Creates the holder that matches the layout chosen for the same code, for example 5 gives
     * TakeProfitOrderViewHolder; unknown codes give null.
     */
    protected GenericOrderViewHolder<?> getViewHolderByOrderCustom(int orderType, Context context, View view) {
        switch (orderType) {
            case 1:
                return new LimitOrderViewHolder(getContext(), view, this);
            case 2:
                return new StopOrderViewHolder(getContext(), view, this);
            case 5:
                return new TakeProfitOrderViewHolder(getContext(), view, this);
            case 6:
                return new StopLossOrderViewHolder(getContext(), view, this);
            case 0:
                return new MarketOrderViewHolder(getContext(), view, this);
            default:
                return null;
        }
    }

    /**
     * Whatever the processor reports as unprocessed, InvalidateEvent included, is forwarded
     * through the performer.
     */
    @Override
    public boolean onEvent(UIEvent event) {
        boolean processed = event.processBy(processor);
        return processed ? processed : getPerformer().forwardEvent(this, event);
    }

    /**
     * Only OrderEditorResponse updates are accepted; others give null, which setDataFromObject
     * ignores by returning early.
     */
    @Override
    protected OrderEditorResponse getObjectFromUpdate(Object update) {
        if (update instanceof OrderEditorResponse) {
            OrderEditorResponse response = (OrderEditorResponse) update;
            return response;
        } else {
            return null;
        }
    }

    /**
     * Makes sure a child exists before passing the response to the common holder; the child gets
     * model changes through the listener, not through responses.
     */
    @Override
    public void setDataFromObject(OrderEditorResponse item) {
        if (item == null) {
            return;
        }

        checkRequestViewHolder();

        commonPreferences.setDataFromUpdate(item);
    }

    /**
     * Forwards each model callback to the current child, skipping it while requestViewHolder is
     * null.
     */
    private class OrderEditorListenerImpl implements OrderEditorListener {
        @Override
        public void validityStateChanged(OrderEditorModel model) {
            // Validity goes to the child, to the common holder if it implements ValidityListener,
            // to the options menu, and to the issue button's enabled state.
            if (requestViewHolder != null) {
                requestViewHolder.validityStateChanged(model);
            }

            if (commonPreferences instanceof ValidityListener) {
                ((ValidityListener) commonPreferences).validityChanged(model);
            }

            getPerformer().fireEvent(new InvalidateOptionsMenuEvent(OrderPreferencesViewHolder.this, false));
            if (submitTabletButton != null) {
                submitTabletButton.setEnabled(model.isOrderDataValid());
            }
        }

        @Override
        public void firstUpdate(OrderEditorModel model) {
            if (requestViewHolder != null) {
                requestViewHolder.firstUpdate(model);
            }
        }

        /**
         * Global validation errors skip the child and go out as an event to listeners of this
         * holder.
         */
        @Override
        public void onGlobalValidationError(ErrorTO errorTO) {
            getPerformer().fireEvent(new OrderEditorValidationErrorEvent(OrderPreferencesViewHolder.this, errorTO));
        }

        @Override
        public void quantityChanged(AbstractOrder order) {
            // Only the first quantity reported is stored as the original quantity; later changes
            // leave it alone because the stored string is no longer empty. For example, if 1000
            // arrives and then 2000, the holder keeps 1000.
            if (TextUtils.isEmpty(getParamsHolder().getOriginalQuantity())) {
                getParamsHolder().setOriginalQuantity(order.getQuantityString());
            }
            if (requestViewHolder != null) {
                requestViewHolder.quantityChanged(order);
            }
        }

        @Override
        public void quantityParamsChanged(AbstractOrder order) {
            if (requestViewHolder != null) {
                requestViewHolder.quantityParamsChanged(order);
            }
        }

        @Override
        public void quantityErrorChanged(AbstractOrder order) {
            if (requestViewHolder != null) {
                requestViewHolder.quantityErrorChanged(order);
            }
        }

        @Override
        public void priceChanged(PriceOrder order) {
            if (requestViewHolder != null) {
                requestViewHolder.priceChanged(order);
            }
        }

        @Override
        public void priceErrorChanged(PriceOrder order) {
            if (requestViewHolder != null) {
                requestViewHolder.priceErrorChanged(order);
            }
        }

        @Override
        public void priceWarningChanged(PriceOrder order) {
            if (requestViewHolder != null) {
                requestViewHolder.priceWarningChanged(order);
            }
        }

        @Override
        public void directionChanged(PriceOrder order) {
            if (requestViewHolder != null) {
                requestViewHolder.directionChanged(order);
            }
        }

        @Override
        public void purchasedSecuritiesChanged(PriceOrder order) {
            if (requestViewHolder != null) {
                requestViewHolder.purchasedSecuritiesChanged(order);
            }
        }

        @Override
        public void takeProfitStatusChanged(ProtectedOrder order) {
            if (requestViewHolder != null) {
                requestViewHolder.takeProfitStatusChanged(order);
            }
        }

        @Override
        public void stopLossStatusChanged(ProtectedOrder order) {
            if (requestViewHolder != null) {
                requestViewHolder.stopLossStatusChanged(order);
            }
        }

        @Override
        public void insuranceDataChanged(ProtectedOrder order) {
            if (requestViewHolder != null) {
                requestViewHolder.insuranceDataChanged(order);
            }
        }

        @Override
        public void masterValueUpdated(AttachedOrder order) {
            if (requestViewHolder != null) {
                requestViewHolder.masterValueUpdated(order);
            }
        }

        @Override
        public void trailValueChanged(StopOrder order) {
            if (requestViewHolder != null) {
                requestViewHolder.trailValueChanged(order);
            }
        }

        @Override
        public void trailValueErrorChanged(StopOrder order) {
            if (requestViewHolder != null) {
                requestViewHolder.trailValueErrorChanged(order);
            }
        }

        @Override
        public void attachOffsetChanged(AttachedOrder order) {
            if (requestViewHolder != null) {
                requestViewHolder.attachOffsetChanged(order);
            }
        }

        @Override
        public void attachTrailModeChanged(AttachedStopOrder order) {
            if (requestViewHolder != null) {
                requestViewHolder.attachTrailModeChanged(order);
            }
        }

        @Override
        public void attachOffsetErrorChanged(AttachedOrder order) {
            if (requestViewHolder != null) {
                requestViewHolder.attachOffsetErrorChanged(order);
            }
        }

        @Override
        public void marginChanged(PriceOrder order) {
            if (requestViewHolder != null) {
                requestViewHolder.marginChanged(order);
            }
        }

        @Override
        public void plChanged(AttachedOrder order) {
            if (requestViewHolder != null) {
                requestViewHolder.plChanged(order);
            }
        }

        @Override
        public void plErrorChanged(AttachedOrder order) {
            if (requestViewHolder != null) {
                requestViewHolder.plErrorChanged(order);
            }
        }
    }

}
