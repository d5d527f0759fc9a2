/*
 * Short sign-up form that also adds the promo code field once the parent has set up its own edit
 * fields.
 */
package com.fenvetro.dxmobile.cosmos.ui.signup.shorts;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;

public class FinqShortSignUpViewHolder extends ShortSignUpViewHolder {

    public FinqShortSignUpViewHolder(Context context, View layout, UIEventListener listener) {
        super(context, layout, listener);
    }

    @Override
    protected void initContentEditFields(Context context) {
        super.initContentEditFields(context);
        initPromoCode();
    }
}
