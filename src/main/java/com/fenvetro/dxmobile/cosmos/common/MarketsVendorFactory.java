/*
 * Supplies the deposit and withdrawal navigation entries, each a NavigationItem whose Runnable
 * records an analytics event and then shows a dialog. The deposit dialog shows text built from
 * both brand forms of the links provider, with web addresses made clickable. The withdrawal dialog
 * shows the support email and offers to open an email chooser addressed to it. If no app can take
 * the email, a short message is shown instead.
 */
package com.fenvetro.dxmobile.cosmos.common;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.SpannableString;
import android.text.util.Linkify;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.customization.VendorFactoryBase;
import com.fenvetro.dxmarket.client.ui.generic.action.AndroidActionData;
import com.fenvetro.dxmarket.client.ui.generic.navigation.NavigationItem;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.resources.StringResourceIds;

public abstract class MarketsVendorFactory extends VendorFactoryBase {
    public MarketsVendorFactory(DXMarketApplication application) {
        super(application);
    }

    @Override
    public NavigationItem newDepositNavigationItem(final Context context) {
        // Unlike the withdrawal entry this item carries a null id string; nothing happens until
        // the item's Runnable is invoked.
        return new NavigationItem(null, 0,
                context.getString(StringResourceIds.deposit), -1, new Runnable() {
            @Override
            public void run() {
                application.getVendorFactory().getAnalyticsManager().trackDeposit();
                // Both brand values are formatted into the text, then Linkify turns any web URLs
                // in it into clickable spans, so the message is a SpannableString rather than a
                // plain string.
                SpannableString s = new SpannableString(context.getString(StringResourceIds.deposit_dialog_text,
                        application.getLinksProvider().getHttpBrand(), application.getLinksProvider().getNoHttpBrand()));
                Linkify.addLinks(s, Linkify.WEB_URLS);
                // The OK button has a null listener, so pressing it only dismisses the dialog.
                new MaterialAlertDialogBuilder(context).setTitle(StringResourceIds.deposit_dialog_title)
                        .setMessage(s)
                        .setPositiveButton(StringResourceIds.ok, null).show();
            }
        });
    }

    @Override
    public NavigationItem newWithdrawalNavigationItem(final Context context) {
        return new NavigationItem(".withdrawal_withdraw", 0,
                context.getString(StringResourceIds.withdrawal_menu_item), -1, new Runnable() {
            @Override
            public void run() {
                application.getVendorFactory().getAnalyticsManager().trackWithdrawal();
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
                // Assumes the application is a CosmosApplication; any other type throws
                // ClassCastException when the item runs. The address is final so the click
                // listener below can use it.
                final String email = ((CosmosApplication) application).getLocalizationService().getSupportEmail();

                builder.setTitle(StringResourceIds.withdrawal_dialog_title)
                        .setMessage(context.getString(StringResourceIds.withdrawal_dialog_text, email))
                        .setPositiveButton(StringResourceIds.withdrawal_dialog_ok, new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent feedbackIntent = new Intent(Intent.ACTION_SEND);

                                // The message/rfc822 type targets apps that handle email, and
                                // EXTRA_EMAIL takes an array of recipients, here only the support
                                // address.
                                feedbackIntent.setType("message/rfc822");
                                feedbackIntent.putExtra(
                                        Intent.EXTRA_EMAIL,
                                        new String[]{email});

                                // If no activity can take the chooser intent,
                                // ActivityNotFoundException is caught and the no_email_app text is
                                // shown through the application's default message displayer
                                // instead of crashing.
                                try {
                                    context.startActivity(Intent.createChooser(
                                            feedbackIntent, context.getString(
                                                    StringResourceIds.send_email_chooser_title)));
                                } catch (ActivityNotFoundException ex) {
                                    AndroidActionData.getApp(context).getVendorFactory().newDefaultMessageDisplayer(context)
                                            .showMessage(StringResourceIds.no_email_app);
                                }
                            }
                        }).setNegativeButton(StringResourceIds.cancel_small, null).show();
            }
        });
    }
}
