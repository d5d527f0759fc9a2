/*
 * Keeps the state for a one-screen sign-up form. The constructor sets the language from the device
 * locale, sets SHORT mode and sets step 0. Screen items are never built, and the holder reports a
 * single view. Validation containers are grouped per step id in insertion order. validate() checks
 * only the group for the current step. It records the first failing BaseFieldValueContainer and
 * fires "SCROLL" for it. requestLogin() reports success through dataChanged keys, and the social
 * key is used whenever credentials have been stored.
 */
package com.fenvetro.dxmobile.cosmos.ui.signup.shorts;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmobile.cosmos.api.authentication.social.SocialCredentialsTO;
import com.fenvetro.dxmobile.cosmos.common.auth.validation.BaseFieldValueContainer;
import com.fenvetro.dxmobile.cosmos.common.util.Languages;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpDataHolder;
import com.fenvetro.dxmobile.markets.api.signup.MarketsSignUpModeEnum;
import com.fenvetro.dxmobile.markets.model.validation.FieldValueContainer;

import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Extended data holder of value affords to standard sign up logic
 */
public class ShortSignUpDataHolder extends SignUpDataHolder {

    public static final String SUCCESS_SIGN_UP = ".success_sign_up";
    public static final String SUCCESS_SOCIAL_SIGN_UP = ".success_social_sign_up";

    private SocialCredentialsTO socialCredentials = null;

    public ShortSignUpDataHolder(DXMarketApplication application) {
        super(application);
        // The language is looked up in Languages.LANGUAGES_LIST at the position that
        // Languages.getPosition gives for Locale.getDefault().
        signUpTO.setLanguage(Languages.LANGUAGES_LIST.get(Languages.getPosition(Locale.getDefault())));
        signUpTO.setMode(MarketsSignUpModeEnum.SHORT);
        // validate() reads validationContainers.get(signUpStep), so every field must be registered
        // under step id 0 to be checked.
        signUpStep = 0;
    }

    @Override
    public void initScreenItems() {
        // overrides to prevent init steps.
    }

    @Override
    public void addValidationListener(int stepId, FieldValueContainer fieldValueContainer) {
        // A missing group gets a new LinkedHashSet, which keeps insertion order and ignores a
        // container that is already present. The put stores the new set.
        Set<FieldValueContainer> stepFields = validationContainers.get(stepId);
        if (stepFields == null) {
            stepFields = new LinkedHashSet<>();
        }
        stepFields.add(fieldValueContainer);
        validationContainers.put(stepId, stepFields);
    }

    public SocialCredentialsTO getSocialCredentials() {
        return socialCredentials;
    }

    @Override
    public void removeValidationListener(int stepId, FieldValueContainer fieldValueContainer) {
        // When the step has no group yet, an empty set is created and stored, so the step gets an
        // entry even though nothing was removed.
        Set<FieldValueContainer> stepFields = validationContainers.get(stepId);
        if (stepFields == null) {
            stepFields = new LinkedHashSet<>();
        }
        stepFields.remove(fieldValueContainer);
        validationContainers.put(stepId, stepFields);
    }

    public void requestLogin() {
        // Stored social credentials take priority over the mode. Without them, only SHORT mode
        // fires SUCCESS_SIGN_UP, and any other mode fires nothing.
        if (socialCredentials != null) {
            dataChanged(SUCCESS_SOCIAL_SIGN_UP);
        } else if (signUpTO.getMode() == MarketsSignUpModeEnum.SHORT) {
            dataChanged(SUCCESS_SIGN_UP);
        }
    }

    public void setSocialCredentials(SocialCredentialsTO socialCredentials) {
        this.socialCredentials = socialCredentials;
    }

    @Override
    public Boolean validate() {
        // This is cleared on each call so it points only at a failure from this run.
        firstErrorContainer = null;
        boolean result = true;
        Set<FieldValueContainer> stepFields = validationContainers.get(signUpStep);
        if (stepFields != null) {
            for (FieldValueContainer validationContainer : stepFields) {
                // Validation does not stop at the first failure, so every container's validate()
                // runs, and the result is false if any of them fails.
                boolean valid = validationContainer.validate();
                result &= valid;
                // "SCROLL" fires at most once per call, for the first failing container that is a
                // BaseFieldValueContainer. Failures of other container types only change the
                // result.
                if (!valid && firstErrorContainer == null
                        && validationContainer instanceof BaseFieldValueContainer) {
                    firstErrorContainer = (BaseFieldValueContainer) validationContainer;
                    dataChanged(this, "SCROLL");
                }
            }
        }
        // If the current step has no registered fields, the result is true.
        return result;
    }

    @Override
    public int getViewsCount() {
        // The whole short form is one page.
        return 1;
    }
}
