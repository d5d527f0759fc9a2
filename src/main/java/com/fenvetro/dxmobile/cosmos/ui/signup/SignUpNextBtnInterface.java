package com.fenvetro.dxmobile.cosmos.ui.signup;

import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.event.UIEventPerformer;

/**
 * Behaviour of the next/finish button of a sign-up flow: what a click does, its title, and the
 * flow's data holder.
 */
public interface SignUpNextBtnInterface {

    void addNextButtonListener(View btnNext);

    SignUpDataHolder getDataHolder();

    void setUIEventPerformer(UIEventPerformer performer);

    String getFooterButtonTitle();
}
