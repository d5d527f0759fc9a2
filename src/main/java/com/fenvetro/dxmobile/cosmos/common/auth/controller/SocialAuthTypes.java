/*
 * Maps between social network types and the Smart Lock account-type identifier strings, picks a
 * display name for a saved credential, and decides whether a social credential may be saved. A
 * network other than Facebook or Apple is treated as Google by the name, type and string mappings,
 * but is allowed by isSocialAllowedSmartLock.
 */
package com.fenvetro.dxmobile.cosmos.common.auth.controller;

import android.text.TextUtils;

import com.fenvetro.dxmobile.cosmos.api.authentication.social.SocialCredentialsTO;
import com.fenvetro.dxmobile.markets.api.authentication.social.SocialNetworkTypeEnum;

public class SocialAuthTypes {

    /**
     * The account-type identifiers that Smart Lock stores; getAccountTypes requests all three, and
     * getSocialAccountType(String) reads them back.
     */
    private static final String GOOGLE = "https://accounts.google.com";
    private static final String FACEBOOK = "https://www.facebook.com";
    private static final String APPLE = "https://apple.com";

    /**
     * A non-empty given name wins. Otherwise the name is a provider prefix plus the login; for
     * example, an empty name with Apple and login x gives "Apple x". An undefined type gets the
     * "Google" prefix.
     */
    static String getAccountName(String accountName, SocialCredentialsTO socialCredentialsTO) {
        SocialNetworkTypeEnum accountType = getSocialAccountType(socialCredentialsTO);
        if (!TextUtils.isEmpty(accountName)) {
            return accountName;
        } else if (SocialNetworkTypeEnum.FACEBOOK.equals(accountType)){
            return "Facebook " + socialCredentialsTO.getLogin();
        } else if (SocialNetworkTypeEnum.APPLE.equals(accountType)){
            return "Apple " + socialCredentialsTO.getLogin();
        } else {
            return "Google " + socialCredentialsTO.getLogin();
        }
    }

    public static String getAccountType(SocialCredentialsTO socialCredentialsTO) {
        SocialNetworkTypeEnum accountType = getSocialAccountType(socialCredentialsTO);
        if (SocialNetworkTypeEnum.FACEBOOK.equals(accountType)){
            return FACEBOOK;
        } else if (SocialNetworkTypeEnum.APPLE.equals(accountType)) {
            return APPLE;
        } else {
            return GOOGLE;
        }
    }

    /**
     * Any network type other than the three listed becomes UNDEFINED.
     */
    private static SocialNetworkTypeEnum getSocialAccountType(SocialCredentialsTO socialCredentialsTO) {
        SocialNetworkTypeEnum networkType = SocialNetworkTypeEnum.UNDEFINED;
        if (socialCredentialsTO.getSocialNetworkType().equals(SocialNetworkTypeEnum.FACEBOOK)) {
            networkType = SocialNetworkTypeEnum.FACEBOOK;
        } else if (socialCredentialsTO.getSocialNetworkType().equals(SocialNetworkTypeEnum.GOOGLE)) {
            networkType = SocialNetworkTypeEnum.GOOGLE;
        } else if (socialCredentialsTO.getSocialNetworkType().equals(SocialNetworkTypeEnum.APPLE)) {
            networkType = SocialNetworkTypeEnum.APPLE;
        }
        return networkType;
    }

    /**
     * Only Facebook and Apple are refused; Google and undefined types may be saved.
     */
    static boolean  isSocialAllowedSmartLock(SocialCredentialsTO socialCredentialsTO) {
        return !SocialNetworkTypeEnum.FACEBOOK.equals(getSocialAccountType(socialCredentialsTO)) &&
                !SocialNetworkTypeEnum.APPLE.equals(getSocialAccountType(socialCredentialsTO));
    }

    /**
     * Matches exactly and is case-sensitive; any other string, including an unknown identifier,
     * maps to GOOGLE.
     */
    static SocialNetworkTypeEnum getSocialAccountType(String socialCredentialsTO) {
        if (socialCredentialsTO.equals(FACEBOOK)){
            return SocialNetworkTypeEnum.FACEBOOK;
        } else if (socialCredentialsTO.equals(APPLE)) {
            return SocialNetworkTypeEnum.APPLE;
        } else {
            return SocialNetworkTypeEnum.GOOGLE;
        }
    }

    /**
     * Returns a new array on each call, in the order Google, Facebook, Apple.
     */
    static String[] getAccountTypes() {
        return new String[]{GOOGLE, FACEBOOK, APPLE};
    }
}
