/*
 * Lets one warning screen show either the new-user or the existing-user wording, depending on the
 * implementation passed in.
 */
package com.fenvetro.dxmobile.cosmos.ui.risk.warning.interfaces;

import android.text.Spanned;

public interface RiskWarningResources {
    Spanned getRiskWarningDesc(boolean isHighScore, String warning);

    String getRiskWarningRequirements(boolean isHighScore);

    String getRiskWarningTypeStatement(boolean isHighScore);
}
