/*
 * Supplies the risk-warning texts for new users. It mirrors LoginRiskWarningResources with the
 * same branching and the same HTML handling of the description, but reads the new-user
 * localization keys. The caller picks one of the two implementations to switch the wording between
 * sign-up and login.
 */
package com.fenvetro.dxmobile.cosmos.ui.risk.warning;

import android.text.Spanned;

import com.fenvetro.dxmarket.client.util.Utils;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.ui.risk.warning.interfaces.RiskWarningResources;

public class SignUpRiskWarningResources implements RiskWarningResources {

    private CosmosApplication app;

    public SignUpRiskWarningResources(CosmosApplication app) {
        this.app = app;
    }

    @Override
    public Spanned getRiskWarningDesc(boolean isHighScore, String warning) {
        // When isHighScore is false the medium-score key is used, so no third score level is
        // possible here.
        if (isHighScore)
            return Utils.fromHtml(app.getLocalizationService().getFormattedTextForKey("spanish_regulation_high_score_new_user_text", warning));
        else
            return Utils.fromHtml(app.getLocalizationService().getFormattedTextForKey("spanish_regulation_medium_score_new_user_text", warning));
    }

    @Override
    public String getRiskWarningRequirements(boolean isHighScore) {
        // Confirmation header for new users. Its key matches the statement key below plus a header
        // suffix.
        if (isHighScore)
            return app.getLocalizationService().getTextForKey("spanish_regulation_high_score_new_user_confirmation_header");
        else
            return app.getLocalizationService().getTextForKey("spanish_regulation_medium_score_new_user_confirmation_header");
    }

    @Override
    public String getRiskWarningTypeStatement(boolean isHighScore) {
        if (isHighScore)
            return app.getLocalizationService().getTextForKey("spanish_regulation_high_score_new_user_confirmation");
        else
            return app.getLocalizationService().getTextForKey("spanish_regulation_medium_score_new_user_confirmation");
    }
}
