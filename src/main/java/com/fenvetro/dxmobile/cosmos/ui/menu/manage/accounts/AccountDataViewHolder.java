/*
 * Binds one account's figures in an expandable list: profit/loss, equity, free margin, used
 * margin, margin level and available for withdrawal. Each figure has a label, a formatted value
 * and a help icon. The constructor only looks up the views; onBind runs on every bind, sets the
 * click handlers, resolves labels through the localization service with Android string resources
 * as fallbacks, and formats values from the account transfer object. Tapping a help icon shows a
 * localized message through a message displayer created from the vendor factory at click time.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvetro.dxmarket.api.manageaccounts.ManageAccountsTO;
import com.fenvetro.dxmarket.api.manageaccounts.TradingAccountTypeEnum;
import com.fenvetro.dxmarket.client.util.ValueFormatUtils;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.util.CosmosUtils;

import app.resources.ViewIds;
import app.resources.StringResourceIds;
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;

public class AccountDataViewHolder extends ChildViewHolder {

    /**
     * Help icons; initClickListeners gives each one a handler that shows an explanatory message.
     */
    private ImageView ma_qm_pl;
    private ImageView ma_qm_equity;
    private ImageView ma_qm_free_margin;
    private ImageView ma_qm_used_margin;
    private ImageView ma_qm_margin_level;
    private ImageView ma_qm_available_for_withdrawal;

    /**
     * Caption views whose text onBind resolves from localization keys.
     */
    private TextView tv_ma_pl;
    private TextView tv_ma_equity;
    private TextView tv_ma_free_margin;
    private TextView tv_ma_used_margin;
    private TextView tv_ma_margin_level;
    private TextView tv_ma_av_f_withdrawal;

    /**
     * Value views filled from the ManageAccountsTO in onBind.
     */
    private TextView tv_ma_pl_value;
    private TextView tv_ma_equity_value;
    private TextView tv_ma_free_margin_value;
    private TextView tv_ma_used_margin_value;
    private TextView tv_ma_margin_level_value;
    private TextView tv_ma_av_f_withdrawal_value;

    /**
     * Only resolves views. Text and handlers wait for onBind because the same holder can be bound
     * to different accounts.
     */
    public AccountDataViewHolder(View itemView) {
        super(itemView);

        ma_qm_pl = itemView.findViewById(ViewIds.ma_qm_pl);
        ma_qm_equity = itemView.findViewById(ViewIds.ma_qm_equity);
        ma_qm_free_margin = itemView.findViewById(ViewIds.ma_qm_free_margin);
        ma_qm_used_margin = itemView.findViewById(ViewIds.ma_qm_used_margin);
        ma_qm_margin_level = itemView.findViewById(ViewIds.ma_qm_margin_level);
        ma_qm_available_for_withdrawal = itemView.findViewById(ViewIds.ma_qm_av_f_withdrawal);

        tv_ma_pl = itemView.findViewById(ViewIds.tv_ma_pl);
        tv_ma_equity = itemView.findViewById(ViewIds.tv_ma_equity);
        tv_ma_free_margin = itemView.findViewById(ViewIds.tv_ma_free_margin);
        tv_ma_used_margin = itemView.findViewById(ViewIds.tv_ma_used_margin);
        tv_ma_margin_level = itemView.findViewById(ViewIds.tv_ma_margin_level);
        tv_ma_av_f_withdrawal = itemView.findViewById(ViewIds.tv_ma_av_f_withdrawal);

        tv_ma_pl_value = itemView.findViewById(ViewIds.tv_ma_pl_value);
        tv_ma_equity_value = itemView.findViewById(ViewIds.tv_ma_equity_value);
        tv_ma_free_margin_value = itemView.findViewById(ViewIds.tv_ma_free_margin_value);
        tv_ma_used_margin_value = itemView.findViewById(ViewIds.tv_ma_used_margin_value);
        tv_ma_margin_level_value = itemView.findViewById(ViewIds.tv_ma_margin_level_value);
        tv_ma_av_f_withdrawal_value = itemView.findViewById(ViewIds.tv_ma_av_f_withdrawal_value);
    }

    /**
     * Each lambda captures the CosmosApplication passed in, and the next bind replaces the
     * handlers with ones using the newer app reference. All six handlers share the context taken
     * from ma_qm_pl.
     */
    private void initClickListeners(CosmosApplication cosmosApplication) {
        final Context context = ma_qm_pl.getContext();
        ma_qm_pl.setOnClickListener(v -> {
            String message;
            // The gross/net setting is checked when the icon is tapped, not when the row is bound.
            // Both branches fall back to the same ma_pl_hint string resource when the key has no
            // localized text.
            if (cosmosApplication.getProperties().isGrossNetPnLEnabled(cosmosApplication)) {
                message = cosmosApplication.getLocalizationService().getTextWithDefault("net_pnl_tooltip_text",
                        context.getString(StringResourceIds.ma_pl_hint));
            } else {
                message = cosmosApplication.getLocalizationService().getTextWithDefault("ma_pl_hint",
                        context.getString(StringResourceIds.ma_pl_hint));
            }
            cosmosApplication.getVendorFactory().newDefaultMessageDisplayer(context).showMessage(message);
        });
        ma_qm_equity.setOnClickListener(v -> cosmosApplication.getVendorFactory().newDefaultMessageDisplayer(context)
                .showMessage(cosmosApplication.getLocalizationService().getTextWithDefault("ma_equity_hint",
                        context.getString(StringResourceIds.ma_equity_hint))));
        ma_qm_free_margin.setOnClickListener(v -> cosmosApplication.getVendorFactory().newDefaultMessageDisplayer(context)
                .showMessage(cosmosApplication.getLocalizationService().getTextWithDefault("ma_free_margin_hint",
                        context.getString(StringResourceIds.ma_free_margin_hint))));
        ma_qm_used_margin.setOnClickListener(v -> cosmosApplication.getVendorFactory().newDefaultMessageDisplayer(context)
                .showMessage(cosmosApplication.getLocalizationService().getTextWithDefault("ma_used_margin_hint",
                        context.getString(StringResourceIds.ma_used_margin_hint))));
        // This hint is a formatted text with two arguments: the margin alert level 2 and the
        // liquidation level, each rounded to a percent by CosmosUtils. Both are read from the
        // current account at tap time, so the message reflects the account at that moment.
        ma_qm_margin_level.setOnClickListener(v -> cosmosApplication.getVendorFactory().newDefaultMessageDisplayer(context)
                .showMessage(cosmosApplication.getLocalizationService()
                        .getFormattedTextWithDefaultForKey("ma_margin_level_hint", new String[] {
                                        CosmosUtils.getRoundedPercentValue(cosmosApplication.getAccount().getMarginAlertLevel2Value()),
                                        CosmosUtils.getRoundedPercentValue(cosmosApplication.getAccount().getLiquidationLevelValue())},
                                context.getString(StringResourceIds.ma_margin_lvl_hint))));
        ma_qm_available_for_withdrawal.setOnClickListener(v -> cosmosApplication.getVendorFactory()
                .newDefaultMessageDisplayer(context).showMessage(cosmosApplication.getLocalizationService()
                        .getTextWithDefault("ma_available_for_withdrawal_hint",
                                context.getString(StringResourceIds.ma_available_for_withdrawal_hint))));
    }

    public void onBind(CosmosApplication app, ManageAccountsTO manageAccountsTO) {
        initClickListeners(app);
        String pl;
        // With gross/net P/L enabled, the caption uses net_pnl_tooltip_title with no default. The
        // other captions all fall back to a string resource.
        if (app.getProperties().isGrossNetPnLEnabled(app)) {
            pl = app.getLocalizationService()
                    .getTextForKey("net_pnl_tooltip_title");
        } else {
            pl = app.getLocalizationService().getTextWithDefault("ma_pl", tv_ma_pl.getContext()
                    .getString(StringResourceIds.ma_pl));
        }
        tv_ma_pl.setText(pl);
        tv_ma_equity.setText(app.getLocalizationService().getTextWithDefault("ma_equity", tv_ma_equity.getContext()
                .getString(StringResourceIds.ma_equity)));
        tv_ma_free_margin.setText(app.getLocalizationService().getTextWithDefault("ma_free_margin",
                tv_ma_pl.getContext().getString(StringResourceIds.ma_free_margin)));
        tv_ma_used_margin.setText(app.getLocalizationService().getTextWithDefault("ma_used_margin",
                tv_ma_used_margin.getContext().getString(StringResourceIds.ma_used_margin)));
        tv_ma_margin_level.setText(app.getLocalizationService().getTextWithDefault("ma_margin_level",
                tv_ma_margin_level.getContext().getString(StringResourceIds.ma_margin_level)));
        tv_ma_av_f_withdrawal.setText(app.getLocalizationService().getTextWithDefault("ma_available_for_withdrawal",
                tv_ma_av_f_withdrawal.getContext().getString(StringResourceIds.ma_available_for_withdrawal)));
        // All currency values share the account's format pattern and the separator chosen for the
        // app.
        tv_ma_pl_value.setText(ValueFormatUtils.formatCurrency(manageAccountsTO.getProfitLoss(),
                manageAccountsTO.getCurrencyFormatPattern(), ValueFormatUtils.separator(app)));
        tv_ma_equity_value.setText(ValueFormatUtils.formatCurrency(manageAccountsTO.getEquity(),
                manageAccountsTO.getCurrencyFormatPattern(), ValueFormatUtils.separator(app)));
        tv_ma_free_margin_value.setText(ValueFormatUtils.formatCurrency(manageAccountsTO.getFreeMargin(),
                manageAccountsTO.getCurrencyFormatPattern(), ValueFormatUtils.separator(app)));
        tv_ma_used_margin_value.setText(ValueFormatUtils.formatCurrency(manageAccountsTO.getUsedMargin(),
                manageAccountsTO.getCurrencyFormatPattern(), ValueFormatUtils.separator(app)));
        // Margin level comes from a long via formatLongAsDouble and gets a literal percent sign
        // appended, instead of going through the currency pattern.
        tv_ma_margin_level_value.setText(ValueFormatUtils.formatLongAsDouble(manageAccountsTO.getMarginLevel(),
                0) + "%");
        // Only a REAL trading account shows an amount; any other type, such as DEMO, shows the
        // literal text N/A.
        tv_ma_av_f_withdrawal_value.setText(manageAccountsTO.getTradingAccountType() == TradingAccountTypeEnum.REAL
                ? ValueFormatUtils.formatCurrency(manageAccountsTO.getAvailableForWithdrawal(),
                manageAccountsTO.getCurrencyFormatPattern(), ValueFormatUtils.separator(app))
                : "N/A");
    }
}
