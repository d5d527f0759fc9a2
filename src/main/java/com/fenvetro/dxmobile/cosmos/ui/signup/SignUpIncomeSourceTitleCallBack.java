/*
 * Supplies display titles for the multi-select income-source popup: each item is a localization
 * key, getTitle turns it into text through the holder's localization service, and getTitleId
 * returns 0.
 */
package com.fenvetro.dxmobile.cosmos.ui.signup;

import com.fenvetro.dxmobile.cosmos.common.util.MarketsTextFieldUtils;

class SignUpIncomeSourceTitleCallBack implements MarketsTextFieldUtils.MultiSelectStringPopupCallBack<String> {

    final SignUpProfessionalInfoViewHolder holder;

    SignUpIncomeSourceTitleCallBack(SignUpProfessionalInfoViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public int getTitleId(String data) {
        return 0;
    }

    @Override
    public String getTitle(String data) {
        return holder.getApp().getLocalizationService().getTextForKey(data);
    }
}
