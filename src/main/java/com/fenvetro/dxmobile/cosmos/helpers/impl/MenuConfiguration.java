/*
 * Builds side-menu NavigationItems and shows the in-app legal documents popup. Each item carries a
 * Runnable that runs when the item is used: some items send an event through a UIEventListener or
 * UIEventPerformer, others start an ACTION_VIEW intent on a link from the localization service.
 * The internal legal documents item instead inflates a layout, fills its link rows and shows it
 * through the vendor message displayer. Links and user data are looked up when the Runnable runs,
 * not when the item is built. The three withdrawal entries use the same ".withdrawal" string that
 * getAutomaticWithdrawalItem gives its expandable parent.
 */
package com.fenvetro.dxmobile.cosmos.helpers.impl;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventPerformer;
import com.fenvetro.dxmarket.client.ui.generic.navigation.NavigationItem;
import com.fenvetro.dxmarket.client.util.Utils;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.alerts.InstrumentAlertsFragment;
import com.fenvetro.dxmobile.cosmos.events.OpenFragmentEvent;
import com.fenvetro.dxmobile.cosmos.events.OpenUrlEvent;
import com.fenvetro.dxmobile.cosmos.ui.generic.navigation.ExpandableNavigationItem;
import com.fenvetro.dxmobile.cosmos.withdrawal.events.OpenMakeWithdrawalEvent;
import com.fenvetro.dxmobile.cosmos.withdrawal.events.OpenManageWithdrawalEvent;
import com.fenvetro.dxmobile.cosmos.withdrawal.events.OpenWithdrawalHistoryEvent;
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO;

import app.resources.LayoutIds;
import app.resources.StringResourceIds;
import app.resources.ViewIds;

public class MenuConfiguration {

    /**
     * The lambda captures app and context, so the popup is built from scratch on every selection
     * and uses the context passed in when the item was created.
     */
    public NavigationItem getInternalLegalDocumentsNavigationItem(final CosmosApplication app, final Context context) {
        return new NavigationItem(null, 0, StringResourceIds.legal_documents_popup_title,
                null, -1, -1, ".support", () -> buildInternalLegalDocuments(app, context));

    }

    /**
     * Shares the title and ".support" string with the internal variant but opens the legal
     * documents link through an OpenUrlEvent instead of a popup.
     */
    public NavigationItem getExternalLegalDocumentsNavigationItem(final CosmosApplication application,
                                                                  final UIEventListener uiEventListener) {
        return new NavigationItem(null, 0, StringResourceIds.legal_documents_popup_title,
                null, -1, -1, ".support", new Runnable() {
            @Override
            public void run() {
                // Inside the anonymous Runnable, this refers to the Runnable itself, so that
                // instance is the event's source.
                uiEventListener.onEvent(new OpenUrlEvent(this,
                        application.getLocalizationService().getLegalDocumentsLink()));
            }
        });
    }

    /**
     * The text is built by the localization service from the key, title resource and link, then
     * parsed as HTML. LinkMovementMethod is what makes the links in the TextView respond to taps.
     */
    private void initItemLink(View view, int item, int title, String link, String key, CosmosApplication application) {
        TextView linkView = (TextView) view.findViewById(item);
        String termsAndConditionsUrl = application.getLocalizationService().getLegalDocumentsPopupText(key, title, link);
        linkView.setText(Utils.fromHtml(termsAndConditionsUrl));
        linkView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * GONE removes the row from the layout entirely; a hidden row's text is never filled, so its
     * link is not read into the view.
     */
    private void switchItemLinkVisibility(View view, int item, int title, String link, boolean isSwitchedOn, String key, CosmosApplication application) {

        if (isSwitchedOn) {
            view.findViewById(item).setVisibility(View.VISIBLE);
            initItemLink(view, item, title, link, key, application);
        } else {
            view.findViewById(item).setVisibility(View.GONE);
        }

    }

    /**
     * The layout is inflated with a null parent because it is handed to the message displayer as
     * its content view.
     */
    public void buildInternalLegalDocuments(CosmosApplication application, Context context) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(LayoutIds.legal_documents_popup, null);
        initItemLink(view, ViewIds.legal_documents_risk_disclosure_statement, StringResourceIds.legal_documents_popup_risk_disclosure_statement,
                application.getLinksProvider().getRiskDisclosureStatement(), "legal_documents_popup_risk_disclosure_statement", application);
        // The flags name hidden state, so they are negated: flag enabled means the row is removed,
        // and flag absent or off shows it.
        boolean showConflictPolicy = !application.getProperties().isFeatureEnabled("support.legal_documents.conflict_of_interests_policy.hidden");
        switchItemLinkVisibility(view, ViewIds.legal_documents_interest_conflict_policy, StringResourceIds.legal_documents_popup_interest_conflict_policy,
                application.getLinksProvider().getConflictInterestPolicy(), showConflictPolicy, "legal_documents_popup_interest_conflict_policy", application);
        initItemLink(view, ViewIds.legal_documents_privacy_policy_statement, StringResourceIds.legal_documents_popup_privacy_policy_statement,
                application.getLinksProvider().getPrivacyPolicyStatement(), "legal_documents_popup_privacy_policy_statement", application);
        // Title and key come from the brand resource provider, so a brand subclass can change the
        // terms-and-conditions label without touching this method.
        initItemLink(view, ViewIds.legal_documents_terms_conditions, application.getBrandResourceProvider().getTermsConditionsLinkText(),
                application.getLinksProvider().getTermsAndConditions(), application.getBrandResourceProvider().getTermsConditionsLinkStringKey(), application);
        // Same inverted flag handling as the conflict-of-interests row, applied to the bonus terms
        // row.
        boolean showBonusTerms = !application.getProperties().isFeatureEnabled("support.legal_documents.bonus_terms_and_conditions.hidden");

        switchItemLinkVisibility(view, ViewIds.legal_documents_terms_conditions_bonus, StringResourceIds.legal_documents_popup_terms_conditions_bonus,
                application.getLinksProvider().getBonusTermsAndConditions(), showBonusTerms,
                "legal_documents_popup_terms_conditions_bonus", application);

        // The popup gets the title, an OK button label and the filled view as its body; the
        // remaining slots are left null.
        application.getVendorFactory().newDefaultMessageDisplayer(context).showMessage(
                context.getString(StringResourceIds.legal_documents_popup_title),
                null,
                context.getString(StringResourceIds.ok),
                null,
                null,
                null,
                view,
                true);
    }

    /**
     * The first argument ".withdrawal" matches the string the three withdrawal items below pass.
     */
    public NavigationItem getAutomaticWithdrawalItem(final Context context) {
        return new ExpandableNavigationItem(".withdrawal", 0, context.getString(StringResourceIds.withdrawal_menu_item));
    }

    /**
     * Opening is left to whoever handles OpenManageWithdrawalEvent; the item itself only fires the
     * event.
     */
    public NavigationItem getManageWithdrawalNavigationItem(final UIEventPerformer uiEventPerformer) {
        return new NavigationItem("", 0, StringResourceIds.withdrawal_menu_item_manage,
                null, 0, 0, ".withdrawal", new Runnable() {
            @Override
            public void run() {
                uiEventPerformer.fireEvent(new OpenManageWithdrawalEvent(this));
            }
        });
    }

    /**
     * Fires OpenWithdrawalHistoryEvent through the performer; the Runnable instance is the event
     * source.
     */
    public NavigationItem getWithdrawalHistoryNavigationItem(final UIEventPerformer uiEventPerformer) {
        return new NavigationItem("", 0, StringResourceIds.withdrawal_menu_item_history,
                null, 0, 0, ".withdrawal", new Runnable() {
            @Override
            public void run() {
                uiEventPerformer.fireEvent(new OpenWithdrawalHistoryEvent(this));
            }
        });
    }

    /**
     * Fires OpenMakeWithdrawalEvent through the performer, in the same way as the other withdrawal
     * entries.
     */
    public NavigationItem getMakeWithdrawalNavigationItem(final UIEventPerformer uiEventPerformer) {
        return new NavigationItem("", 0, StringResourceIds.withdrawal_menu_item_withdraw,
                null, 0, 0, ".withdrawal", new Runnable() {
            @Override
            public void run() {
                uiEventPerformer.fireEvent(new OpenMakeWithdrawalEvent(this));
            }
        });
    }

    /**
     * Uses a shorter NavigationItem constructor than the other items. A new
     * InstrumentAlertsFragment is created on each selection and handed over inside an
     * OpenFragmentEvent.
     */
    public NavigationItem getPriceAlertNavigationItem(final UIEventListener uiEventListener) {
        return new NavigationItem(null, 0, StringResourceIds.dashboard_alerts,
                -1, new Runnable() {
            @Override
            public void run() {
                uiEventListener.onEvent(new OpenFragmentEvent(this)
                        .setFragment(new InstrumentAlertsFragment())
                );
            }
        });
    }

    /**
     * The caller's key is passed where other items pass ".support" or ".withdrawal".
     */
    public NavigationItem getFaqNavigationItem(final Context context, final CosmosApplication app, String key) {
        return new NavigationItem(".faq", 0, StringResourceIds.faq,
                null, -1, -1, key, new Runnable() {
            @Override
            public void run() {
                // The FAQ link is parsed at tap time and opened by whichever app handles
                // ACTION_VIEW.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(app.getLocalizationService().getFAQLink()));
                context.startActivity(intent);
            }
        });
    }

    /**
     * The caller's key is passed where other items pass a fixed string.
     */
    public NavigationItem getContactUsNavigationItem(final Context context, final CosmosApplication app, String key) {
        return new NavigationItem(null, 0, StringResourceIds.contact_us_menu_item_title,
                null, -1, -1, key, new Runnable() {
            @Override
            public void run() {
                // The link depends on the current user's isFirstDeposit value, read from the
                // registry at tap time, so it follows the user's state at that moment rather than
                // when the menu was built.
                Uri contactUs = Uri.parse(app.getLocalizationService()
                        .getLinkContactUs(UserInfoLO.getInstance(app.getRegistry())
                                .getUserInfo().isFirstDeposit()));
                Intent intent = new Intent(Intent.ACTION_VIEW, contactUs);
                context.startActivity(intent);
            }
        });
    }


    /**
     * A null is passed where other items pass a key string.
     */
    public NavigationItem getTradingAnnouncementItem(final Context context, final CosmosApplication app) {
        return new NavigationItem(".trading_announcements", 0, StringResourceIds.trading_announcement,
                null, -1, -1, null, new Runnable() {
            @Override
            public void run() {
                // The trading announcement link is read from the localization service on each tap
                // and opened with ACTION_VIEW.
                context.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(app.getLocalizationService().getLinkTradingAnnouncement())));
            }
        });
    }

}
