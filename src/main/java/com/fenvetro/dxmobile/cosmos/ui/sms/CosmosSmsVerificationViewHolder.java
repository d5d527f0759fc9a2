/*
 * Binds the SMS verification layout and keeps the shared CosmosSmsVerificationDataHolder in step
 * with what the user types. Text watchers copy the country code, phone and code into the data
 * holder and re-check the full number with libphonenumber to turn the send-code buttons and submit
 * on or off. The buttons fire SendPhoneVerificationEvent or ValidateBonusCodeEvent using the data
 * holder's values, not the field text. When the SMS verification bonus is active, the terms
 * checkbox is shown and must be ticked before submit and code entry are enabled; otherwise
 * not-eligible texts are shown and the checkbox is hidden.
 */
package com.fenvetro.dxmobile.cosmos.ui.sms;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.ui.generic.SimpleViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.misc.SimpleTextWatcher;
import com.fenvetro.dxmarket.client.util.Utils;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.common.entity.BonusType;
import com.fenvetro.dxmobile.cosmos.common.util.BonusUtils;
import com.fenvetro.dxmobile.cosmos.ui.sms.event.SendPhoneVerificationEvent;
import com.fenvetro.dxmobile.cosmos.ui.sms.event.ValidateBonusCodeEvent;
import com.fenvetro.dxmobile.cosmos.util.CosmosUtils;
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse;
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

import app.resources.ColorResources;
import app.resources.ViewIds;
import app.resources.StringResourceIds;

public class CosmosSmsVerificationViewHolder
        extends SimpleViewHolder
        implements DXMarketApplication.KeyboardListener {

    private final Button submitButton;
    private final TextView phoneTitle;
    private final EditText phoneView;
    private final EditText countryCodeView;
    private final EditText bonusCodeView;
    private final Button requestCallButton;
    private final Button sendSmsCodeButton;
    private final LinearLayout checkBoxTermsAndCoLayout;
    private final CheckBox verificationCheckbox;
    private final View footerContainer;
    private final TextView digitsTitleId;
    /**
     * Starts true and turns false when the country-code text fails to parse as an int; while
     * false, checkNumber returns false without parsing the phone.
     */
    private boolean countryCodeValid = true;

    public CosmosSmsVerificationViewHolder(Context context, View view, UIEventListener eventListener) {
        super(context, view, eventListener);

        footerContainer = view.findViewById(ViewIds.sms_verification_footer_container);
        submitButton = (Button) view.findViewById(ViewIds.sms_verification_submit_button);
        sendSmsCodeButton = (Button) view.findViewById(ViewIds.sms_verification_send_code_via_sms_button);
        requestCallButton = (Button) view.findViewById(ViewIds.sms_verification_send_code_via_call_button);
        phoneTitle = (TextView) view.findViewById(ViewIds.sms_verification_title);
        countryCodeView = (EditText) view.findViewById(ViewIds.sms_verification_country_code);
        phoneView = (EditText) view.findViewById(ViewIds.sms_verification_phone);
        bonusCodeView = (EditText) view.findViewById(ViewIds.sms_verification_code_input);
        digitsTitleId = (TextView) view.findViewById(ViewIds.sms_verification_digits_title_id);
        verificationCheckbox = (CheckBox) view.findViewById(ViewIds.sms_verification_checkbox);
        checkBoxTermsAndCoLayout = (LinearLayout) view.findViewById(ViewIds.sms_verification_checkbox_container);
        TextView checkboxTitle = (TextView) view.findViewById(ViewIds.sms_verification_checkbox_title);
        // The title is HTML from the localization service, and LinkMovementMethod lets any links
        // in it respond to taps.
        checkboxTitle.setText(Utils.fromHtml(getApp().getLocalizationService().getSmsVerificationCheckboxTitle()));
        checkboxTitle.setMovementMethod(LinkMovementMethod.getInstance());

        UserInfoLO.getInstance(getApp().getRegistry()).getUserInfo();
        // If the bonus is inactive, the not-eligible texts replace the layout's texts for the
        // title, the digits label and the code hint.
        if (!isSMSVerificationBonusRequired()) {
            digitsTitleId.setText(StringResourceIds.sms_verification_digits_not_eligible_title);
            phoneTitle.setText(StringResourceIds.sms_verification_phone_not_eligible_title);
            bonusCodeView.setHint(StringResourceIds.sms_verification_hint_digits_not_eligible);
        }


        // The IME send action acts like tapping submit, which reuses the submit listener's
        // empty-code check and event firing.
        bonusCodeView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    getApp().hideKeyboard(bonusCodeView);
                    submitButton.performClick();
                    return true;
                }
                return false;
            }
        });
        final CosmosSmsVerificationDataHolder dataHolder =
                getDataHolder(CosmosSmsVerificationDataHolder.class);
        // Registers this holder with the same data holder instance that the watchers and buttons
        // below read and write.
        dataHolder.addListener(this);

        countryCodeView.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The validated text must parse as an int; otherwise the country code is marked
                // invalid and the buttons are turned off, and the data holder keeps its previous
                // country code.
                try {
                    int countryCode = Integer.parseInt(
                            CosmosUtils.validateCountryCodeField(countryCodeView, s.toString()));
                    dataHolder.setCountryCode(countryCode);
                    countryCodeValid = true;
                    // The buttons are re-evaluated against the whole number; for example, country
                    // code 44 with phone 2071234567 is checked as +442071234567.
                    setBonusCodeButtonActive(checkNumber());
                } catch (NumberFormatException e) {
                    countryCodeValid = false;
                    setBonusCodeButtonActive(false);
                }
            }
        });
        phoneView.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The raw phone text is stored on every change, even while the number is still
                // invalid; only the button state reflects validity.
                dataHolder.setPhone(s.toString());
                setBonusCodeButtonActive(checkNumber());
            }
        });
        bonusCodeView.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The code is stored without checks here; emptiness is checked only when submit is
                // tapped.
                dataHolder.setBonusCode(s.toString());
            }
        });
        // Uses the data holder's phone and country code with viaCall false, so the controller
        // sends the code by SMS.
        sendSmsCodeButton.setOnClickListener(v -> getPerformer()
                .fireEvent(new SendPhoneVerificationEvent(CosmosSmsVerificationViewHolder.this,
                        dataHolder.getPhone(),
                        dataHolder.getCountryCode(),
                        false)));
        // Same as the SMS button but with viaCall true; this button is hidden at the end of the
        // constructor.
        requestCallButton.setOnClickListener(v -> getPerformer()
                .fireEvent(new SendPhoneVerificationEvent(CosmosSmsVerificationViewHolder.this,
                        dataHolder.getPhone(),
                        dataHolder.getCountryCode(),
                        true)));
        // Ticking the box passes isChecked straight to setSubmitActive, which still requires a
        // valid number before enabling submit.
        verificationCheckbox.setOnCheckedChangeListener((buttonView, isChecked) -> setSubmitActive(isChecked));
        submitButton.setOnClickListener(v -> {
            // An empty or null code only shows a message and fires no validation event.
            if (TextUtils.isEmpty(dataHolder.getBonusCode())) {
                getApp().getVendorFactory()
                        .newDefaultMessageDisplayer(getContext())
                        .showMessage(StringResourceIds.sms_verification_empty_code);
            } else {
                getPerformer().fireEvent(new ValidateBonusCodeEvent(this,
                        dataHolder.getBonusCode(),
                        dataHolder.getCountryCode(),
                        dataHolder.getPhone()));
            }
        });
        // Registers for keyboard show and hide callbacks, which arrive in onKeyboardStateChanged.
        getApp().addKeyboardListener(this);

        // The send buttons start inactive until a valid number is entered; this call also disables
        // submit, and the next line recomputes it.
        setBonusCodeButtonActive(false);
        // Without the bonus, the checkbox is not required, so the code field starts enabled and
        // submit depends only on the number check.
        setSubmitActive(!isSMSVerificationBonusRequired() || verificationCheckbox.isChecked());
        checkBoxTermsAndCoLayout.setVisibility(!isSMSVerificationBonusRequired() ? View.GONE : View.VISIBLE);
        requestCallButton.setVisibility(View.GONE); // always hidden
    }

    /**
     * Builds "+" plus country code plus phone and parses it with an empty default region, so the
     * leading plus supplies the country; a parse error counts as invalid.
     */
    private boolean checkNumber() {
        if (!countryCodeValid) {
            return false;
        }

        final PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        CosmosSmsVerificationDataHolder dataHolder = getDataHolder(CosmosSmsVerificationDataHolder.class);
        final String phone = "+" + dataHolder.getCountryCode() + dataHolder.getPhone();
        try {
            return phoneUtil.isValidNumber(phoneUtil.parse(phone, ""));
        } catch (NumberParseException e) {
            return false;
        }
    }

    /**
     * User info is read again on each call, so the result follows the current bonus configuration.
     */
    private boolean isSMSVerificationBonusRequired() {
        UserInfoResponse userInfo = UserInfoLO.getInstance(getApp().getRegistry()).getUserInfo();
        return BonusUtils.isBonusActive(userInfo.getBonusMap().getBonusConfiguration(),
                BonusType.SMS_VERIFICATION_BONUS);
    }

    /**
     * Turns the send buttons on or off through clickability and text colour, where grey means off,
     * and then sets submit to require both this state and, when the bonus applies, a ticked
     * checkbox.
     */
    private void setBonusCodeButtonActive(boolean isActive) {
        sendSmsCodeButton.setClickable(isActive);
        requestCallButton.setClickable(isActive);
        sendSmsCodeButton.setTextColor(getContext().getResources().getColor(
                isActive ? ColorResources.sms_verification_text : ColorResources.text_color_grey));
        requestCallButton.setTextColor(getContext().getResources().getColor(
                isActive ? ColorResources.sms_verification_text : ColorResources.text_color_grey));
        setSubmitActive(isActive && (!isSMSVerificationBonusRequired() || verificationCheckbox.isChecked()));
    }

    /**
     * Submit is enabled only when the number is valid and isActive is true, and it is focusable
     * only while enabled. The code field follows isActive alone, so it can be enabled while submit
     * stays off.
     */
    private void setSubmitActive(boolean isActive) {
        submitButton.setEnabled(checkNumber() && isActive);
        submitButton.setFocusable(submitButton.isEnabled());
        bonusCodeView.setEnabled(isActive);
    }

    @Override
    public void onKeyboardStateChanged(boolean show, int heightDiff) {
        // The footer is hidden while the keyboard is shown, so it does not take up the reduced
        // screen space.
        footerContainer.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    @Override
    protected CosmosApplication getApp() {
        // The cast gives access to CosmosApplication methods used above, such as getVendorFactory.
        return (CosmosApplication) super.getApp();
    }
}
