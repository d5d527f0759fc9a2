/*
 * Shows the registration-completed page, which reports the leverage set on the server, shows bonus
 * headers and links, and has a button that leads on to deposit. The holder starts inactive and is
 * switched by setDataFromObject, which follows the SignUpLeverageDataHolder flag for a server-side
 * leverage update. A call while inactive with the flag set inflates the layout, wires the button,
 * sets the links, adds this holder as a data holder listener and updates the activity title. While
 * active, leverage responses fill the leverage text and pick the high or medium description, and
 * user info fills the bonus headers.
 */
package com.fenvetro.dxmobile.cosmos.ui.signup.congratulations;

import android.content.Context;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvetro.dxmarket.api.account.settings.LeverageResponseTO;
import com.fenvetro.dxmarket.client.ui.generic.SimpleViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.CloseFragmentEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.util.Utils;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.common.deposit.DepositRequestedEvent;
import com.fenvetro.dxmobile.cosmos.common.entity.BonusType;
import com.fenvetro.dxmobile.cosmos.common.util.BonusUtils;
import com.fenvetro.dxmobile.cosmos.ui.leverage.LeverageUtils;
import com.fenvetro.dxmobile.cosmos.ui.sms.event.UpdateActivityTitleEvent;
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse;

import app.resources.ViewIds;
import app.resources.LayoutIds;
import app.resources.StringResourceIds;

import ua.gartevan.cosmos.utils.DataHolderProvider;

public class SignUpLeverageDonePageViewHolder extends SimpleViewHolder {

    private Context context;

    private LinearLayout containerLayout;

    /**
     * The description, header and leverage-text views are null until doActiveViewHolder inflates
     * the layout; the update methods that use them are only reached while active.
     */
    private View high_user_description_view;
    private TextView award_high_header;
    private TextView leverage_high_set_to_txt;
    private View award_medium_user_container;
    private TextView award_medium_header;
    private TextView leverage_medium_set_to_txt;
    private ImageView leverage_applied_icon;
    private View medium_user_description_view;
    private View medium_user_safecap_description_view;
    private Button sign_up_leverage_done_button;
    private LinearLayout sign_up_leverage_done_btn_container;

    /**
     * Tracks whether the leverage layout is inflated and updates are applied; setDataFromObject
     * keeps it in step with the data holder flag.
     */
    private boolean isActive = false;

    public SignUpLeverageDonePageViewHolder(Context context,
                                            View container,
                                            UIEventListener uiEventListener) {
        super(context, container, uiEventListener);
        this.context = context;

        // Only the container and the footer button are looked up here; the rest of the page is
        // inflated on activation.
        containerLayout = (LinearLayout) container.findViewById(ViewIds.complete_registration_leverage_container);

        sign_up_leverage_done_button = (Button) container.findViewById(ViewIds.sign_up_leverage_done_button);
        sign_up_leverage_done_btn_container = (LinearLayout) container.findViewById(ViewIds.sign_up_leverage_done_btn_container);
    }


    private void initClickableTextViews() {
        // Links come from the first source available. With the new risk-warning feature on and a
        // non-empty medium-score leverage text, that text goes into the safecap links view.
        // Otherwise a non-empty account-settings leverage text goes into the regular links view,
        // and failing that LeverageUtils builds the default links there.
        if (getApp().getProperties().isFeatureEnabled("full-registration.risk-warning.new.enabled") &&
                !TextUtils.isEmpty(getApp().getLocalizationService().getMediumScoreScreenLeverageText())) {
            String linksText = getApp().getLocalizationService().getMediumScoreScreenLeverageText();
            ((TextView) containerLayout.findViewById(ViewIds.registration_safecap_leverage_links)).setText(Utils.fromHtml(linksText));
            ((TextView) containerLayout.findViewById(ViewIds.registration_safecap_leverage_links)).setMovementMethod(LinkMovementMethod.getInstance());
        } else if (!TextUtils.isEmpty(getApp().getLocalizationService().getAccountSettingsLeverageDescriptionText())) {
            String linksText = getApp().getLocalizationService().getAccountSettingsLeverageDescriptionText();
            ((TextView) containerLayout.findViewById(ViewIds.registration_leverage_links)).setText(Utils.fromHtml(linksText));
            ((TextView) containerLayout.findViewById(ViewIds.registration_leverage_links)).setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            LeverageUtils.initLeverageLinks((TextView) containerLayout.findViewById(ViewIds.registration_leverage_links), getContext(), getApp().getLinksProvider());
        }
    }


    private boolean isEligibleForBonus(UserInfoResponse userInfo) {
        // Both conditions are needed, the same rule the high-score congratulations holder uses for
        // its bonus message.
        return BonusUtils.isBonusActive(userInfo.getBonusMap().getBonusConfiguration(), BonusType.FULL_REGISTRATION_BONUS) &&
                userInfo.isRegistrationBonusTermsConditionsAgreed();
    }

    /**
     * True shows the high description; false shows either the safecap description with the applied
     * icon hidden, when the new risk-warning feature is on, or the older medium description.
     */
    private void setActiveHighLevelDescription(boolean isHighLevelDescriptionActive) {
        if (isHighLevelDescriptionActive) {
            high_user_description_view.setVisibility(View.VISIBLE);
            medium_user_description_view.setVisibility(View.GONE);
        } else {
            high_user_description_view.setVisibility(View.GONE);
            if (getApp().getProperties().isFeatureEnabled("full-registration.risk-warning.new.enabled")) {
                leverage_applied_icon.setVisibility(View.GONE);
                medium_user_safecap_description_view.setVisibility(View.VISIBLE);
            } else {
                medium_user_description_view.setVisibility(View.VISIBLE);
            }
        }
    }


    private void updateDescriptions(UserInfoResponse userInfo) {
        // When eligible, one formatted header text goes into both the high and the medium header,
        // and the medium award container is shown; otherwise both header areas are hidden.
        if (isEligibleForBonus(userInfo)) {
            long bonusAmount = BonusUtils.getBonusAmount(userInfo.getBonusMap().getBonusConfiguration(), BonusType.FULL_REGISTRATION_BONUS);
            String text = getContext().getString(StringResourceIds.registration_leverage_header, getApp().getAccount().formatCurrency(bonusAmount));
            award_high_header.setText(text);
            award_high_header.setVisibility(View.VISIBLE);
            award_medium_user_container.setVisibility(View.VISIBLE);
            award_medium_header.setText(text);
        } else {
            award_high_header.setVisibility(View.GONE);
            award_medium_user_container.setVisibility(View.GONE);
        }
    }


    private void updateLeverageBody (LeverageResponseTO leverageResponse) {
        // Both lines show the same server leverage value from the data holder, whichever
        // description ends up visible.
        leverage_high_set_to_txt.setText(getContext().getString(StringResourceIds.registration_leverage_set_to,
                getDataHolder().getServerLeverageValue()));
        leverage_medium_set_to_txt.setText(getContext().getString(StringResourceIds.registration_leverage_set_to,
                getDataHolder().getServerLeverageValue()));


        // A list with zero or one leverage choice selects the medium description and two or more
        // select the high one; for example, a list of three shows the high description.
        if (leverageResponse.getLeverageList().size() <= 1) {
            setActiveHighLevelDescription(false);
        } else {
            setActiveHighLevelDescription(true);
        }
    }

   public void doActiveViewHolder() {
        isActive = true;
       // Clears the container before adding the freshly inflated layout, so a repeated activation
       // replaces the page rather than stacking it.
       containerLayout.removeAllViews();

       // Inflated with no parent, so the root's XML layout params are not applied; the view is
       // added to containerLayout explicitly below.
       View root = LayoutInflater.from(context).inflate(LayoutIds.sign_up_leverage_done_layout, null);

       high_user_description_view = root.findViewById(ViewIds.high_user_description);
       award_high_header = (TextView) root.findViewById(ViewIds.award_high_header);
       leverage_high_set_to_txt = (TextView) root.findViewById(ViewIds.leverege_high_set_to_txt);
       award_medium_user_container = root.findViewById(ViewIds.award_medium_user_container);
       medium_user_description_view = root.findViewById(ViewIds.medium_user_description);
       medium_user_safecap_description_view = root.findViewById(ViewIds.medium_user_safecap_description);
       award_medium_header = (TextView) root.findViewById(ViewIds.award_medium_header);
       leverage_medium_set_to_txt = (TextView) root.findViewById(ViewIds.leverege_medium_set_to_txt);
       leverage_applied_icon = (ImageView) root.findViewById(ViewIds.leverage_applied_icon);

        containerLayout.addView(root);

        sign_up_leverage_done_btn_container.setVisibility(View.VISIBLE);
        // The button reads confirm when the new risk-warning feature is on and done otherwise.
        sign_up_leverage_done_button.setText(getApp().getProperties().isFeatureEnabled("full-registration.risk-warning.new.enabled")
                ? StringResourceIds.confirm
                : StringResourceIds.done);
       sign_up_leverage_done_button.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // Clicks do nothing until the data holder reports the leverage update on the
               // server.
               if (getDataHolder().isLeverageUpdatedOnServer()) {
                   if (getApp().getProperties().isFeatureEnabled("full-registration.risk-warning.new.enabled")) {
                       // With the new feature on, the risk acceptance is recorded on the
                       // registration model before the screen closes.
                       DataHolderProvider.FACTORY
                               .getFullSignUpDataHolder2(getApp())
                               .getRegistrationModel()
                               .setRiskAccepted(true);
                   }
                   onEvent(new CloseFragmentEvent(SignUpLeverageDonePageViewHolder.this, true)); // close this screen
                   onEvent(new DepositRequestedEvent(this));
               }
           }

       });
       initClickableTextViews();

       // This holder is added as a listener of the data holder on every call to
       // doActiveViewHolder.
       getDataHolder().addListener(this);

       getPerformer().fireEvent(new UpdateActivityTitleEvent(this,
               context.getString(StringResourceIds.registration_completed)));

    }
    public void doInActiveViewHolder() {
        // Deactivation only clears the flag; the inflated views and button stay as they are, and
        // object updates are ignored until reactivation.
        isActive = false;
    }


    public SignUpLeverageDataHolder getDataHolder() {
        return getDataHolder(SignUpLeverageDataHolder.class);
    }

    @Override
    public void setDataFromObject(final Object object) {
        // Activation or deactivation is decided first from the data holder flag, and on
        // deactivation the object is dropped. For example, an inactive holder that sees the flag
        // set activates and then applies this same object.
        if (!isActive && getDataHolder().isLeverageUpdatedOnServer()){
            doActiveViewHolder();
        } else if (isActive && !getDataHolder().isLeverageUpdatedOnServer()) {
            doInActiveViewHolder();
            return;
        }

        // Each object type is applied only while active: a leverage response updates the leverage
        // text and description, user info updates the bonus headers, and any other object is
        // ignored.
        if (object instanceof LeverageResponseTO && isActive) {
            updateLeverageBody((LeverageResponseTO) object);
        } else if (object instanceof UserInfoResponse && isActive) {
            updateDescriptions((UserInfoResponse) object);
        }
    }

    @Override
    protected CosmosApplication getApp() {
        return (CosmosApplication) super.getApp();
    }

    @Override
    protected LeverageResponseTO getObjectFromUpdate(Object object) {
        // Only leverage responses are extracted from updates; anything else yields null.
        return object instanceof LeverageResponseTO
                ? (LeverageResponseTO) object : null;
    }
}
