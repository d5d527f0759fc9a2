/*
 * Gives a do-nothing body for every RegistrationModel callback, so a screen extends this class and
 * overrides only the callbacks it needs. The visibility callbacks that RegistrationModel invokes
 * come from its notifyListeners, with the new visibility, and only when a setter flipped it. The
 * value callbacks for CFD frequency, CFD volume and the two details texts fire on each matching
 * setter call with the value just stored, even when that value has not changed.
 */
package com.fenvetro.dxmobile.markets.model.registration;

import com.fenvetro.dxmobile.markets.api.signup.MarketsTradingFrequencyEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTradingVolumeEnum;

/**
 * Told by a RegistrationModel when an answer changes which dependent questions are asked. Every
 * callback does nothing here; a screen overrides the ones it shows.
 */
public class EmptyRegistrationModelListener {

    /**
     * May receive null, because the model passes the setter argument through unchanged.
     */
    public void cfdTradingFrequencyChanged(MarketsTradingFrequencyEnum frequency) {
    }

    public void cfdTradingFrequencyVisibilityChanged(boolean visible) {
    }

    public void cfdTradingVolumeChanged(MarketsTradingVolumeEnum volume) {
    }

    public void cfdTradingVolumeVisibilityChanged(boolean visible) {
    }

    public void fieldOfEducationDetailsVisibilityChanged(boolean visible) {
    }

    public void fieldOfEducationVisibilityChanged(boolean visible) {
    }

    public void forexTradingFrequencyChanged(MarketsTradingFrequencyEnum frequency) {
    }

    public void forexTradingFrequencyVisibilityChanged(boolean visible) {
    }

    public void forexTradingVolumeChanged(MarketsTradingVolumeEnum volume) {
    }

    public void forexTradingVolumeVisibilityChanged(boolean visible) {
    }

    public void incomeSourceDetailsVisibilityChanged(boolean visible) {
    }

    public void incomeSourceVisibilityChanged(boolean visible) {
    }

    public void industryDetailsVisibilityChanged(boolean visible) {
    }

    public void industryVisibilityChanged(boolean visible) {
    }

    public void natureOfTransactionsDetailsChanged(String details) {
    }

    public void natureOfTransactionsDetailsVisibilityChanged(boolean visible) {
    }

    public void reasonOfRegistrationDetailsChanged(String details) {
    }

    public void reasonOfRegistrationDetailsVisibilityChanged(boolean visible) {
    }
}
