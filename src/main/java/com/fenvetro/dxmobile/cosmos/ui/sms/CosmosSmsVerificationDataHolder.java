/*
 * Plain mutable holder for the phone verification screen. Each setter stores its value as given,
 * with no checks, and each getter returns it unchanged.
 */
package com.fenvetro.dxmobile.cosmos.ui.sms;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.conf.data.DataHolder;

/**
 * State of the phone verification screen: the number being verified, the code the user typed,
 * and whether the special offers follow a successful verification.
 */
public class CosmosSmsVerificationDataHolder extends DataHolder {

    /**
     * Starts as an empty string rather than null, so getPhone returns a string before any setPhone
     * call; setPhone can still store null.
     */
    private String phone = "";
    /**
     * Stays 0 until setCountryCode is called.
     */
    private int countryCode;
    /**
     * Also starts empty, not null.
     */
    private String bonusCode = "";
    /**
     * False by default, so the offers follow verification only after a caller sets this flag.
     */
    private boolean showBonusOffersAfterPhoneVerification;

    public CosmosSmsVerificationDataHolder(DXMarketApplication app) {
        super(app);
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(int countryCode) {
        this.countryCode = countryCode;
    }

    public String getBonusCode() {
        return bonusCode;
    }

    public void setBonusCode(String bonusCode) {
        this.bonusCode = bonusCode;
    }

    public boolean isShowBonusOffersAfterPhoneVerification() {
        return showBonusOffersAfterPhoneVerification;
    }

    public void setShowBonusOffersAfterPhoneVerification(boolean showBonusOffersAfterPhoneVerification) {
        this.showBonusOffersAfterPhoneVerification = showBonusOffersAfterPhoneVerification;
    }
}
