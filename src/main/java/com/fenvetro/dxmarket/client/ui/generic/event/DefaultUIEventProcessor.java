/*
 * Gives every UI event type its own process overload, and every overload hands the event to one
 * fallback, processDefault, which reports it as not handled. The right overload is reached because
 * each event's processBy calls processor.process(this), so the static type of this picks which
 * overload runs. A subclass overrides just the overloads it cares about and leaves the rest to the
 * fallback. It can also override processDefault to treat all other types alike, as
 * SiblingUIEventProcessor does by passing the event on to a parent processor. The boolean returned
 * comes back out of the event's processBy, with true meaning handled.
 */
package com.fenvetro.dxmarket.client.ui.generic.event;

import com.fenvetro.dxmarket.client.ui.account.AccountsPage;
import com.fenvetro.dxmarket.client.ui.account.event.OpenAccountListEvent;
import com.fenvetro.dxmarket.client.ui.dashboard.drawer.event.LoginRequestedEvent;
import com.fenvetro.dxmarket.client.ui.dashboard.drawer.event.LogoutRequestedEvent;
import com.fenvetro.dxmarket.client.ui.dashboard.drawer.event.ServerChangeRequestedEvent;
import com.fenvetro.dxmarket.client.ui.generic.activity.event.RegisterBackPressListenerEvent;
import com.fenvetro.dxmarket.client.ui.generic.activity.event.UnregisterBackPressListenerEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.common.ActionBarHideEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.common.ActionBarShowEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.common.ContextMenuRegistrationRequestEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.common.CustomActionBarViewRequest;
import com.fenvetro.dxmarket.client.ui.generic.event.common.DataHolderChangedEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.common.DataHolderRequest;
import com.fenvetro.dxmarket.client.ui.generic.event.common.HideIndicationEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.common.InvalidateEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.common.InvalidateOptionsMenuEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.common.OpenURLEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.common.ShowIndicationEvent;
import com.fenvetro.dxmarket.client.ui.generic.navigation.event.NavigationListClickedEvent;
import com.fenvetro.dxmarket.client.ui.news.NewsListView;
import com.fenvetro.dxmarket.client.ui.order.OrdersPage;
import com.fenvetro.dxmarket.client.ui.order.StartTradeEvent;
import com.fenvetro.dxmarket.client.ui.order.editor.event.IssueOrderEvent;
import com.fenvetro.dxmarket.client.ui.order.editor.event.OrderEditorFinishEvent;
import com.fenvetro.dxmarket.client.ui.order.editor.event.OrderEditorValidationErrorEvent;
import com.fenvetro.dxmarket.client.ui.order.editor.event.TradeCompleteEvent;
import com.fenvetro.dxmarket.client.ui.order.event.AttachOrderEvent;
import com.fenvetro.dxmarket.client.ui.order.event.CancelOrderEvent;
import com.fenvetro.dxmarket.client.ui.order.event.EditOrderEvent;
import com.fenvetro.dxmarket.client.ui.position.PositionListView;
import com.fenvetro.dxmarket.client.ui.position.details.event.PositionCloseRequestedEvent;
import com.fenvetro.dxmarket.client.ui.position.details.event.PositionProtectEvent;
import com.fenvetro.dxmarket.client.ui.quote.QuotesPage;
import com.fenvetro.dxmarket.client.ui.quote.details.event.ChartViewDataSourceRequestEvent;
import com.fenvetro.dxmarket.client.ui.quote.details.event.ConfirmChartOrderEditEvent;
import com.fenvetro.dxmarket.client.ui.quote.details.event.OpenSetupDialogEvent;
import com.fenvetro.dxmarket.client.ui.quote.event.ApplyInstrumentListChangesEvent;
import com.fenvetro.dxmarket.client.ui.quote.event.OpenPositionDetailsEvent;
import com.fenvetro.dxmarket.client.ui.quote.event.OpenQuotesDetailsEvent;
import com.fenvetro.dxmarket.client.ui.quote.event.OpenQuotesEvent;
import com.fenvetro.dxmarket.client.ui.quote.event.RemoveInstrumentEvent;
import com.fenvetro.dxmarket.client.ui.quote.event.StartEditInstrumentsEvent;
import com.fenvetro.dxmarket.client.ui.quote.event.StartManageInstrumentsEvent;
import com.fenvetro.dxmarket.client.ui.quote.indicator.IndicatorsListView;
import com.fenvetro.dxmarket.client.ui.quote.indicator.event.RemoveIndicatorEvent;
import com.fenvetro.dxmarket.client.ui.quote.minichart.MiniChartPage;
import com.fenvetro.dxmarket.client.ui.quote.search.event.ExpandAlreadyInListEvent;
import com.fenvetro.dxmarket.client.ui.quote.search.event.InstrumentListClickedEvent;
import com.fenvetro.dxmarket.client.ui.quote.search.event.TextInputChangedEvent;
import com.fenvetro.dxmarket.client.uitablet.generic.event.CloseFullscreenWidgetEvent;
import com.fenvetro.dxmarket.client.uitablet.generic.event.InvalidateWidgetActionBar;
import com.fenvetro.dxmarket.client.uitablet.generic.event.ShowFullscreenWidgetEvent;
import com.fenvetro.dxmarket.client.uitablet.generic.event.StateSaveRequest;
import com.fenvetro.dxmarket.client.uitablet.layout.event.TabletEditModeListenEvent;
import com.fenvetro.dxmarket.client.uitablet.positions.PositionTabletListView;

/**
 * Class to extend to introduce default processing:
 * every event is passed to {@link #processDefault(UIEvent)}, which returns false unless overridden.
 */
public abstract class DefaultUIEventProcessor implements UIEventProcessor{

    /**
     * Every overload below has the same one-line body, so the result for any type no subclass
     * handles comes only from processDefault. Changing that one method changes the default for all
     * event types at once.
     */
    @Override
    public boolean process(InvalidateEvent event) {
        return processDefault(event);
    }

    /**
     * The body sits on the declaration line but works like the others: a full-screen widget
     * request counts as unhandled unless a subclass overrides this overload or processDefault.
     */
    @Override
    public boolean process(ShowFullscreenWidgetEvent event) {return processDefault(event);    }

    /**
     * A subclass that starts trading on this event must override this exact overload; overriding a
     * similar one such as the IssueOrderEvent overload does not catch it, because the overloads
     * are chosen by exact static type.
     */
    @Override
    public boolean process(StartTradeEvent event) {
        return processDefault(event);
    }

    /**
     * Nested event types are separate classes even when their names look alike, for example
     * QuotesPage.QuotesListClickedEvent and MiniChartPage.MiniChartQuotesListClickedEvent. So a
     * subclass must override each list-click overload it wants on its own.
     */
    @Override
    public boolean process(QuotesPage.QuotesListClickedEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(IssueOrderEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(RemoveInstrumentEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(ContextMenuRegistrationRequestEvent event) {
        return processDefault(event);
    }

    /**
     * Login, logout and server-change requests each have their own overload, so a drawer handler
     * needs all three overridden to react to every drawer action.
     */
    @Override
    public boolean process(LoginRequestedEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(LogoutRequestedEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(ServerChangeRequestedEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(TradeCompleteEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(OpenQuotesDetailsEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(OpenQuotesEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(CancelOrderEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(StartEditInstrumentsEvent event) {
        return processDefault(event);
    }

    /**
     * PositionListView.PositionListViewClickedEvent and
     * PositionTabletListView.PositionListClickedEvent are different types, handled by different
     * overloads.
     */
    @Override
    public boolean process(PositionListView.PositionListViewClickedEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(StartManageInstrumentsEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(MiniChartPage.MiniChartQuotesListClickedEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(NewsListView.NewsListViewClickedEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(PositionCloseRequestedEvent event) {
        return processDefault(event);
    }

    /**
     * CloseFragmentEvent carries the clear-stack flag, the strict-source flag, a fragment tag and
     * an action code, and this default reads none of them. A subclass that really closes fragments
     * overrides this overload to use them.
     */
    @Override
    public boolean process(CloseFragmentEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(InvalidateOptionsMenuEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(PositionTabletListView.PositionListClickedEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(OrdersPage.OrderListClickedEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(AccountsPage.AccountListClickedEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(TextInputChangedEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(ApplyInstrumentListChangesEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(PositionProtectEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(EditOrderEvent event) {
        return processDefault(event);
    }

    /**
     * Show and hide indication are separate overloads. Overriding only one leaves the other
     * returning the default, so the two are usually overridden together.
     */
    @Override
    public boolean process(ShowIndicationEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(HideIndicationEvent event) {
        return processDefault(event);
    }

    /**
     * Requests go through the same fallback as events. The parameter is named request here, but
     * processDefault gets it as a plain UIEvent just like the rest.
     */
    @Override
    public boolean process(DataHolderRequest request) {
        return processDefault(request);
    }

    /**
     * The parameter is named bar, but it is an InvalidateWidgetActionBar event handled the same
     * way as every other type.
     */
    @Override
    public boolean process(InvalidateWidgetActionBar bar) {
        return processDefault(bar);
    }

    @Override
    public boolean process(DataHolderChangedEvent event) {
        return processDefault(event);
    }

    /**
     * When this state-save request is not handled, it only gets false back, and nothing is saved
     * by this class.
     */
    @Override
    public boolean process(StateSaveRequest request) {
        return processDefault(request);
    }

    @Override
    public boolean process(CloseFullscreenWidgetEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(InstrumentListClickedEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(ExpandAlreadyInListEvent event) {
        return processDefault(event);
    }

    /**
     * Hide and show of the action bar are separate overloads, like the indication pair above, and
     * each falls back on its own when not overridden.
     */
    @Override
    public boolean process(ActionBarHideEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(ActionBarShowEvent event) {
        return processDefault(event);
    }

    /**
     * Registering and unregistering back-press listeners arrive through two different overloads. A
     * subclass that keeps a list of listeners should override both, so that any listener it adds
     * can also be removed.
     */
    @Override
    public boolean process(RegisterBackPressListenerEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(ChartViewDataSourceRequestEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(TabletEditModeListenEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(OpenSetupDialogEvent event) {
        return processDefault(event);
    }

    /**
     * Chart-related events, namely the data-source request, the setup dialog and order-edit
     * confirmation, each default to false, so a chart container must override the ones it answers.
     */
    @Override
    public boolean process(ConfirmChartOrderEditEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(OpenAccountListEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(RemoveIndicatorEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(IndicatorsListView.IndicatorListItemClickedEvent event) {
        return processDefault(event);
    }

    /**
     * Validation errors and finish from the order editor come as two types, and each needs its own
     * override to be acted on.
     */
    @Override
    public boolean process(OrderEditorValidationErrorEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(OrderEditorFinishEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(NavigationListClickedEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(UnregisterBackPressListenerEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(AttachOrderEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(OpenPositionDetailsEvent event) {
        return processDefault(event);
    }

    /**
     * Opening a URL is not done here. The event is only reported as unhandled until some subclass
     * takes it over.
     */
    @Override
    public boolean process(OpenURLEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(CustomActionBarViewRequest request) {
        return processDefault(request);
    }

    /**
     * DepositSuccessfulEvent and PositionsTakeTourEvent are used without an import because they
     * belong to this same package.
     */
    @Override
    public boolean process(DepositSuccessfulEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(PositionsTakeTourEvent event) {
        // This is the last overload and follows the same pattern. Any event type added to the
        // processor interface gets a matching delegation here, so that subclasses go on compiling
        // without having to handle it.
        return processDefault(event);
    }

    /**
     * Default method for all types of events.
     * Override to apply extra processing. By default, returns false.
     * @param event event to proceed
     * @return true if this event has been processed, otherwise - false
     */
    protected boolean processDefault(UIEvent event) {
        // Returning false for every type makes a bare subclass a processor that handles nothing.
        // SiblingUIEventProcessor replaces this with forwarding to its parent.
        return false;
    }
}
