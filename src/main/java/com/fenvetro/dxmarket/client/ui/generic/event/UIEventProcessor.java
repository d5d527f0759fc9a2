/*
 * Declares one process overload per UI event type, so that events reach a processor by double
 * dispatch: an event's processBy calls processor.process(this), and the compile-time type of this
 * picks the matching overload below, as ActionBarShowEvent does. The boolean an overload returns
 * is what that event's processBy hands back to its own caller. All overloads are abstract, so
 * every implementing class must handle every event type listed here. Adding an event type means
 * adding an overload here and in each implementation; otherwise the event's process(this) has no
 * exact overload to bind to.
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

/**Event processors can receive UI events.
 *
 */
public interface UIEventProcessor {

    /**
     * Overloads are chosen at compile time from the static argument type, so a caller holding only
     * an AbstractUIEvent reference must go through the event's processBy rather than call process
     * directly.
     */
    boolean process(AccountsPage.AccountListClickedEvent uiEvent);

    boolean process(OpenAccountListEvent uiEvent);

    boolean process(LoginRequestedEvent uiEvent);

    boolean process(LogoutRequestedEvent logoutRequestedEvent);

    boolean process(ServerChangeRequestedEvent uievent);

    boolean process(RegisterBackPressListenerEvent event);

    boolean process(UnregisterBackPressListenerEvent event);

    /**
     * CloseFragmentEvent, DepositSuccessfulEvent and PositionsTakeTourEvent need no import because
     * they belong to this same package.
     */
    boolean process(CloseFragmentEvent closeDialogEvent);

    boolean process(DepositSuccessfulEvent depositSuccessfulEvent);

    boolean process(PositionsTakeTourEvent positionsTakeTourEvent);

    /**
     * The overloads from here to OpenURLEvent and ShowIndicationEvent cover the event types in the
     * common subpackage. ActionBarShowEvent, for one, carries the background drawable id the
     * processor should apply.
     */
    boolean process(ActionBarHideEvent uiEvent);

    boolean process(ActionBarShowEvent uiEvent);

    boolean process(ContextMenuRegistrationRequestEvent uiEvent);

    boolean process(CustomActionBarViewRequest uiEvent);

    boolean process(DataHolderChangedEvent uiEvent);

    /**
     * DataHolderRequest and DataHolderChangedEvent are separate overloads, so a processor can
     * answer a request and react to a change notice differently.
     */
    boolean process(DataHolderRequest uiEvent);

    boolean process(HideIndicationEvent uiEvent);

    boolean process(InvalidateEvent uiEvent);

    boolean process(InvalidateOptionsMenuEvent uiEvent);

    boolean process(OpenURLEvent uiEvent);

    boolean process(ShowIndicationEvent uiEvent);

    /**
     * NavigationListClickedEvent comes from the generic navigation package. The overloads after it
     * group event types by the UI area that declares them: news, orders, positions, quotes.
     */
    boolean process(NavigationListClickedEvent uiEvent);

    /**
     * Several overloads take event classes nested inside a page or view class, such as
     * NewsListView.NewsListViewClickedEvent. That nesting is part of the type name the overload
     * matches.
     */
    boolean process(NewsListView.NewsListViewClickedEvent uiEvent);

    boolean process(OrdersPage.OrderListClickedEvent uiEvent);

    boolean process(StartTradeEvent uiEvent);

    boolean process(IssueOrderEvent uiEvent);

    boolean process(OrderEditorFinishEvent uiEvent);

    boolean process(OrderEditorValidationErrorEvent uiEvent);

    boolean process(TradeCompleteEvent uiEvent);

    boolean process(AttachOrderEvent uiEvent);

    boolean process(CancelOrderEvent uiEvent);

    boolean process(EditOrderEvent uiEvent);

    /**
     * PositionListView.PositionListViewClickedEvent and the tablet
     * PositionTabletListView.PositionListClickedEvent at the end of this list are distinct types.
     * Each therefore needs its own overload even though both concern position lists.
     */
    boolean process(PositionListView.PositionListViewClickedEvent uiEvent);

    boolean process(PositionCloseRequestedEvent positionCloseRequestedEvent);

    boolean process(PositionProtectEvent positionProtectEvent);

    boolean process(QuotesPage.QuotesListClickedEvent uiEvent);

    boolean process(ChartViewDataSourceRequestEvent uiEvent);

    boolean process(ConfirmChartOrderEditEvent uiEvent);

    boolean process(OpenSetupDialogEvent openSetupDialogEvent);

    boolean process(ApplyInstrumentListChangesEvent applyChangesEvent);

    boolean process(OpenPositionDetailsEvent event);

    boolean process(OpenQuotesDetailsEvent openQuotesDetailsEvent);

    boolean process(OpenQuotesEvent openQuotesEvent);

    boolean process(RemoveInstrumentEvent removeInstrumentEvent);

    boolean process(StartEditInstrumentsEvent startEditInstrumentsEvent);

    boolean process(StartManageInstrumentsEvent startManageInstrumentsEvent);

    boolean process(IndicatorsListView.IndicatorListItemClickedEvent itemClickedEvent);

    boolean process(RemoveIndicatorEvent itemClickedEvent);

    /**
     * MiniChartPage.MiniChartQuotesListClickedEvent is a type distinct from
     * QuotesPage.QuotesListClickedEvent, so each dispatches to its own overload.
     */
    boolean process(MiniChartPage.MiniChartQuotesListClickedEvent itemClickedEvent);

    boolean process(ExpandAlreadyInListEvent expandAlreadyInListEvent);

    boolean process(InstrumentListClickedEvent uiEvent);

    boolean process(TextInputChangedEvent textInputChangedEvent);

    /**
     * The overloads from here to the end take event types from the uitablet packages.
     */
    boolean process(CloseFullscreenWidgetEvent closeFullscreenWidgetEvent);

    boolean process(InvalidateWidgetActionBar invalidateWidgetActionBar);

    boolean process(ShowFullscreenWidgetEvent showFullscreenWidgetEvent);

    boolean process(StateSaveRequest stateSaveRequest);

    boolean process(TabletEditModeListenEvent tabletEditModeListenEvent);

    boolean process(PositionTabletListView.PositionListClickedEvent uiEvent);

}
