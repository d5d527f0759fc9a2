/*
 * Reacts to the outcome of a login attempt. Update data that is an AuthActionWithResult reaches
 * setDataFromObject, which visits it and acts only on a failed login result. A demo-login error is
 * retried as a real-account login by firing a new event. Three other error codes get their own
 * handling: one adjusts the error before the generic message, two show a dedicated dialog and stop
 * there. Every remaining failure shows the error and records a failed login in analytics.
 */
package com.fenvetro.dxmobile.cosmos.ui.auth;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.fenvetro.dxmarket.api.ErrorTO;
import com.fenvetro.dxmarket.api.authentication.AuthActionVisitorAdapter;
import com.fenvetro.dxmarket.api.authentication.AuthResultTO;
import com.fenvetro.dxmarket.api.authentication.CredentialsTO;
import com.fenvetro.dxmarket.client.application.auth.AuthActionWithResult;
import com.fenvetro.dxmarket.client.ui.dashboard.drawer.event.LoginRequestedEvent;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.api.authentication.AccountTypeEnum;
import com.fenvetro.dxmobile.cosmos.api.authentication.CosmosCredentialsTO;

import app.resources.StringResourceIds;

public class CosmosAuthViewHolder extends GenericViewHolder<AuthActionWithResult> {

    public CosmosAuthViewHolder(Context context, View view,
                                UIEventListener eventListener) {
        super(context, view, eventListener);
    }

    @Override
    protected CosmosApplication getApp() {
        // Relies on the running application being a CosmosApplication, which gives access to the
        // vendor factory, links and localization services used below.
        return (CosmosApplication) super.getApp();
    }

    @Override
    protected AuthActionWithResult getObjectFromUpdate(Object data) {
        // Other update types map to null, so only auth results reach setDataFromObject.
        if (data instanceof AuthActionWithResult) {
            return (AuthActionWithResult) data;
        }
        return null;
    }

    @Override
    public void setDataFromObject(AuthActionWithResult authAction) {
        // Only the login-with-result callback is overridden; other action kinds go to the
        // adapter's own methods.
        authAction.visit(new AuthActionVisitorAdapter() {
            @Override
            public void processLoginWithResult(CredentialsTO credentials, AuthResultTO authResult) {
                // Successful logins need nothing here; a failed result is expected to carry data
                // with an error.
                if (!authResult.isSuccessful()) {
                    String errorCode = authResult.getData().getError().getErrorCode();
                    // The retry resends the same login and password with the account type forced
                    // to REAL_ACCOUNT, fired as a LoginRequestedEvent through the performer
                    // instead of showing an error.
                    if ("error_mt4_demo_login".equals(errorCode)) {
                        // retry the login as a real account
                        CosmosCredentialsTO cosmosCredentials = new CosmosCredentialsTO();
                        cosmosCredentials.setLogin(credentials.getLogin());
                        cosmosCredentials.setPassword(credentials.getPassword());
                        cosmosCredentials.setAccountType(AccountTypeEnum.REAL_ACCOUNT);

                        getPerformer().fireEvent(new LoginRequestedEvent(CosmosAuthViewHolder.this,
                                cosmosCredentials, false));
                    } else {
                        // The error is cloned so that setting its parameter below changes the
                        // copy, not the ErrorTO inside authResult.
                        ErrorTO error = (ErrorTO) authResult.getData().getError().clone();
                        // An ineligible country is tracked and the support email is stored as the
                        // error parameter; no return follows, so this case still reaches the
                        // generic message and failed-login tracking at the end.
                        if (error.getErrorCode().equals("error_invalid_country")) {
                            getApp().getVendorFactory().getAnalyticsManager().trackEventsHubEvent(
                                    StringResourceIds.onBoardFlow_category,
                                    StringResourceIds.leadForm_subCategory,
                                    StringResourceIds.action_display_ineligible_country,
                                    null);
                            String support = getApp().getLinksProvider().getSupportEmail();

                            error.setParameter(support);
                        }
                        // Share-dealing-only accounts get a dialog that cannot be cancelled or
                        // closed by touching outside; Proceed opens the error's parameter as a URI
                        // with ACTION_VIEW, Cancel dismisses.
                        if (error.getErrorCode().equals("error.trader.share_dealing.only")) {
                            getApp().getVendorFactory().newDefaultMessageDisplayer(getContext())
                                    .getDialogBuilder()
                                    .setMessage(getApp().getLocalizationService().getTextForKey("mobile_warning_dma_only"))
                                    .setPositiveButtonMessage(getApp().getLocalizationService().getTextForKey("proceed"))
                                    .setPositiveButtonClickHandler((dialog, which) -> {
                                        String href = error.getParameter();
                                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(href));
                                        getContext().startActivity(intent);
                                    })
                                    .setNegativeButtonMessage(getApp().getLocalizationService().getTextForKey("cancel"))
                                    .setNegativeButtonClickHandler((dialog, which) -> dialog.dismiss())
                                    .setHideTouchOutside(false)
                                    .setCancelable(false)
                                    .build()
                                    .show();
                            // Returning skips the generic message and trackLoginFailed for this
                            // case.
                            return;
                        }
                        // Same dialog pattern with a single OK button that only dismisses.
                        if (error.getErrorCode().equals("error.trader.investment_strategy_builder.only")) {
                            getApp().getVendorFactory().newDefaultMessageDisplayer(getContext())
                                    .getDialogBuilder()
                                    .setMessage(getApp().getLocalizationService().getTextForKey("mobile_warning_isb_only"))
                                    .setPositiveButtonMessage(getApp().getLocalizationService().getTextForKey("ok"))
                                    .setPositiveButtonClickHandler((dialog, which) -> {
                                        dialog.dismiss();
                                    })
                                    .setHideTouchOutside(false)
                                    .setCancelable(false)
                                    .build()
                                    .show();
                            // As above, the generic message and failure tracking are skipped.
                            return;
                        }
                        // Reached for every other failure, including the invalid-country case with
                        // its support-email parameter.
                        getApp().getVendorFactory().newDefaultMessageDisplayer(getContext()).showMessage(error);
                        getApp().getVendorFactory().getAnalyticsManager().trackLoginFailed();
                    }
                }
            }
        });
    }
}
