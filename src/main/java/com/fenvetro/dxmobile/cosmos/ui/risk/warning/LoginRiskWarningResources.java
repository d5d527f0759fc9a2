/*
 * Supplies the risk-warning texts for existing users. Each method chooses a localization key by
 * whether the score is high and fetches the text from the application's localization service. The
 * description is formatted with the warning string and parsed from HTML into a Spanned. The other
 * two methods return plain text. SignUpRiskWarningResources follows the same shape but uses
 * new-user keys.
 */
package com.fenvetro.dxmobile.cosmos.ui.risk.warning;

import android.text.Spanned;

import com.fenvetro.dxmarket.client.util.Utils;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.ui.risk.warning.interfaces.RiskWarningResources;

public class LoginRiskWarningResources implements RiskWarningResources {

    private CosmosApplication app;

    public LoginRiskWarningResources(CosmosApplication app) {
        this.app = app;
    }

    @Override
    public Spanned getRiskWarningDesc(boolean isHighScore, String warning) {
        // There are only two branches, so any score that is not high gets the medium-score
        // wording.
        if (isHighScore)
            return Utils.fromHtml(app.getLocalizationService().getFormattedTextForKey("spanish_regulation_high_score_existing_text", warning));
        else
            return Utils.fromHtml(app.getLocalizationService().getFormattedTextForKey("spanish_regulation_medium_score_existing_text", warning));
    }

    @Override
    public String getRiskWarningRequirements(boolean isHighScore) {
        // Returns the header text that sits above the confirmation statement, for the score level
        // given.
        if (isHighScore)
            return app.getLocalizationService().getTextForKey("spanish_regulation_high_score_existing_user_confirmation_header");
        else
            return app.getLocalizationService().getTextForKey("spanish_regulation_medium_score_existing_user_confirmation_header");
    }

    @Override
    public String getRiskWarningTypeStatement(boolean isHighScore) {
        if (isHighScore)
            return app.getLocalizationService().getTextForKey("spanish_regulation_high_score_existing_user_confirmation");
        else
            return app.getLocalizationService().getTextForKey("spanish_regulation_medium_score_existing_user_confirmation");
    }
}
