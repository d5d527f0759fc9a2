/*
 * Builds the sign-up page that asks about trading experience, familiar services, politically
 * exposed status, marketing consent and policy acceptance, and links each control to the
 * registration model or data holder. Each init method inflates one item layout without a parent,
 * adds it to itemsContainer, and registers its validator both with the data holder for this step
 * and in validatorMap, which the controls' listeners use to clear errors. The trading frequency
 * and volume rows are inserted and removed at run time by registration-model visibility callbacks.
 * Frequency goes right after the experience row and volume right after frequency, so
 * initTradingExperienceItem must run before either is shown.
 */
package com.fenvetro.dxmobile.cosmos.ui.signup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.event.common.DataHolderChangedEvent;
import com.fenvetro.dxmarket.client.util.Utils;
import com.fenvetro.dxmobile.cosmos.common.auth.validation.BaseFieldValueContainer;
import com.fenvetro.dxmobile.cosmos.common.util.MarketsTextFieldUtils;
import com.fenvetro.dxmobile.cosmos.common.util.TradingExperiences;
import com.fenvetro.dxmobile.cosmos.common.util.TradingFrequencies;
import com.fenvetro.dxmobile.cosmos.common.util.TradingVolumes;
import com.fenvetro.dxmobile.cosmos.common.util.TypesOfFamiliarServices;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTradingExperienceEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTradingFrequencyEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTradingVolumeEnum;
import com.fenvetro.dxmobile.markets.model.registration.EmptyRegistrationModelListener;
import com.fenvetro.dxmobile.markets.model.validation.FieldValueContainer;
import com.fenvetro.dxmobile.markets.model.validation.FieldValueValidator;
import com.fenvetro.dxmobile.markets.model.validation.validators.EmptyValueValidator;
import com.fenvetro.mobtr.api.BaseEnum;
import com.google.android.material.textfield.TextInputLayout;

import app.resources.ViewIds;
import app.resources.LayoutIds;
import app.resources.StringResourceIds;

import java.util.ArrayList;
import java.util.List;

/**
 * Base view holder for the trading experience sign-up page
 */
public abstract class SignUpTradingExperienceViewHolder extends SignUpPageViewHolder {

    protected CheckBox messagesAndUpdatesCheckBox;
    protected CheckBox policyCheckBox;
    /**
     * Null while the frequency row is not on screen. initTradingFrequencyItem treats a non-null
     * value as "already shown", and terminateTradingFrequency sets it back to null.
     */
    protected Spinner tradingFrequencySpinner;
    protected TextInputLayout familiarServiceTypesTiL;
    /**
     * Null while the volume row is not on screen, with the same create-if-null and
     * reset-on-terminate rule as tradingFrequencySpinner.
     */
    protected Spinner tradingVolumeSpinner;
    protected Spinner tradingExperienceSpinner;
    protected TextView policyDescTextView;
    protected RadioButton hasExperienceYes;
    protected RadioButton hasExperienceNo;
    protected RadioButton politicallyExposedPersonYes;
    protected RadioButton politicallyExposedPersonNo;
    /**
     * Holds the whole inflated marketing item, not only its checkbox.
     */
    protected View messagesAndUpdatesContainer;
    /**
     * Used as the validatorMap key for this question, so it must be assigned before
     * addPoliticallyExposedPersonItemValidator runs.
     */
    private RadioGroup politicallyExposedPersonRadioGroup;
    private RadioGroup hasExperienceRadioGroup;

    public SignUpTradingExperienceViewHolder(@NonNull Context context, @NonNull View view, @Nullable UIEventListener subView, @NonNull SignUpNextBtnInterface nextButtonInterface) {
        super(context, view, subView, nextButtonInterface);
    }

    /**
     * A radio group has no text value, so this builds a custom container. Validity is read
     * straight from hasExperienceRadioGroup, and errors go to a separate TextView.
     * hasExperienceRadioGroup must already be set, because it becomes the validatorMap key that
     * the group's checked-change listener uses to clear the error.
     */
    private void addHasExperienceItemValidator(int hasExperienceErrorTextId) {
        TextView errorTV = itemsContainer.findViewById(hasExperienceErrorTextId);
        //noinspection unchecked
        BaseFieldValueContainer<View> fieldValueContainer = new BaseFieldValueContainer<View>() {
            @Override
            public String getValue() {
                // The validator ignores this value and reads the radio group instead, so an empty
                // string is enough.
                return "";
            }

            @Override
            public void clearError() {
                errorTV.setVisibility(View.GONE);
            }

            @Override
            public void showError(@NonNull String errorMessage) {
                errorTV.setText(errorMessage);
                errorTV.setVisibility(View.VISIBLE);
            }

            @Override
            public FieldValueValidator[] getValidators() {
                return new FieldValueValidator[]{
                        new FieldValueValidator() {
                            @Override
                            public boolean validateValue(@Nullable String value) {
                                // RadioGroup reports -1 when no button is checked, so the answer
                                // is valid as soon as either Yes or No is selected.
                                return hasExperienceRadioGroup.getCheckedRadioButtonId() != -1;
                            }

                            @Override
                            public String getErrorString() {
                                // Reuses the empty-selection message with an empty field name
                                // rather than a dedicated text.
                                return errorProvider.getEmptySpinnerValueError("");
                            }
                        }
                };
            }

            @Override
            public View getView() {
                return errorTV;
            }

            @Override
            public boolean validate() {
                // Only the first validator is run. getValidators builds a new array on each call.
                // Example: with nothing checked, the id is -1, validateValue returns false,
                // showError fills and shows errorTV, and the method returns false.
                FieldValueValidator validator = getValidators()[0];
                boolean isValid = validator.validateValue(getValue());
                if (isValid) {
                    clearError();
                } else {
                    showError(validator.getErrorString());
                }
                return isValid;
            }

        };
        // Registering under this step's number makes the data holder include this check when the
        // step is validated, in addition to the per-control lookup through validatorMap.
        getDataHolder().addValidationListener(getSignUpStepNumber(), fieldValueContainer);
        validatorMap.put(hasExperienceRadioGroup, fieldValueContainer);
    }

    /**
     * Mirrors the has-experience validator for the politically exposed person question. It must
     * run after politicallyExposedPersonRadioGroup is assigned, since that group is both the
     * checked state being tested and the validatorMap key.
     */
    private void addPoliticallyExposedPersonItemValidator(int politicallyExposedPersonErrorTextId) {
        TextView errorTV = itemsContainer.findViewById(politicallyExposedPersonErrorTextId);
        //noinspection unchecked
        BaseFieldValueContainer<View> fieldValueContainer = new BaseFieldValueContainer<View>() {
            @Override
            public String getValue() {
                return "";
            }

            @Override
            public void clearError() {
                errorTV.setVisibility(View.GONE);
            }

            @Override
            public void showError(@NonNull String errorMessage) {
                errorTV.setText(errorMessage);
                errorTV.setVisibility(View.VISIBLE);
            }

            @Override
            public FieldValueValidator[] getValidators() {
                return new FieldValueValidator[]{
                        new FieldValueValidator() {
                            @Override
                            public boolean validateValue(@Nullable String value) {
                                // Valid once any button in the group is checked; -1 means none is.
                                return politicallyExposedPersonRadioGroup.getCheckedRadioButtonId() != -1;
                            }

                            @Override
                            public String getErrorString() {
                                return errorProvider.getEmptySpinnerValueError("");
                            }
                        }
                };
            }

            @Override
            public View getView() {
                return errorTV;
            }

            @Override
            public boolean validate() {
                // Same single-validator flow as above: hide the error on success, or show the
                // validator's message and return false.
                FieldValueValidator validator = getValidators()[0];
                boolean isValid = validator.validateValue(getValue());
                if (isValid) {
                    clearError();
                } else {
                    showError(validator.getErrorString());
                }
                return isValid;
            }

        };
        getDataHolder().addValidationListener(getSignUpStepNumber(), fieldValueContainer);
        validatorMap.put(politicallyExposedPersonRadioGroup, fieldValueContainer);
    }

    /**
     * Does nothing if the row is already gone. Otherwise it removes the question-mark listener and
     * the spinner field, then clears the field so a later visibility callback can build the row
     * again.
     */
    private void terminateTradingFrequency() {
        if (tradingFrequencySpinner == null) {
            return;
        }
        terminateQuestionMarkListener(ViewIds.sign_up_trading_frequency_question);
        terminateSpinnerField(tradingFrequencySpinner);
        // Without this reset, initTradingFrequencyItem would return early and the row could never
        // reappear.
        tradingFrequencySpinner = null;
    }

    /**
     * Volume counterpart of terminateTradingFrequency, with the same no-op when absent and the
     * same null reset that re-enables creation.
     */
    private void terminateTradingVolume() {
        if (tradingVolumeSpinner == null) {
            return;
        }
        terminateQuestionMarkListener(ViewIds.sign_up_trading_volume_question);
        terminateSpinnerField(tradingVolumeSpinner);
        tradingVolumeSpinner = null;
    }

    /**
     * Makes the collapsed label for the multiselect field. An empty list gives "", one item gives
     * that item's label, and several give the first item's label followed by "...". Example: with
     * two services chosen, the result is the first service's text plus "...". The first element
     * must have an entry in TYPES_OF_FAMILIAR_SERVICES because its value is unboxed with intValue.
     */
    protected String getFamiliarServiceTypesTitle(List familiarServicesList) {
        if (familiarServicesList.isEmpty()) {
            return "";
        }
        if (familiarServicesList.size() == 1) {
            return getContext().getString(TypesOfFamiliarServices.TYPES_OF_FAMILIAR_SERVICES.get(familiarServicesList.get(0)).intValue());
        } else {
            return getContext().getString(TypesOfFamiliarServices.TYPES_OF_FAMILIAR_SERVICES.get(familiarServicesList.get(0)).intValue()) + "...";
        }
    }

    /**
     * Adds the familiar-services field. It is not typed into; tapping its EditText opens a
     * multiselect dialog. It is checked by an EmptyValueValidator labelled with the question text.
     */
    protected void initFamiliarServiceTypesItem(LayoutInflater inflater) {
        @SuppressLint("InflateParams")//у всех TextInputLayout нет родителя в этом случае
                View familiarServiceTypesItemView = inflater.inflate(LayoutIds.sign_up_familiar_service_types_item, null);
        itemsContainer.addView(familiarServiceTypesItemView);
        familiarServiceTypesTiL = familiarServiceTypesItemView.findViewById(ViewIds.sign_up_familiar_service_types_til);
        FieldValueValidator[] validators = new FieldValueValidator[]{
                new EmptyValueValidator(errorProvider, getContext().getString(StringResourceIds.sign_up_types_of_service_you_familiar))
        };
        View.OnClickListener listener = view -> {
            // A copy of the model's list is passed to the dialog. The copy is written back to the
            // model when the dialog confirms.
            List typesOfFamiliarServicesEnumList = new ArrayList(getDataHolder().getRegistrationModel().getFamiliarServicesList());
            // The dialog lists TYPES_OF_FAMILIAR_SERVICES_LIST, shows labels from
            // TYPES_OF_FAMILIAR_SERVICES, and edits the copied list in place.
            MarketsTextFieldUtils.showMultiselectDialog(
                    getContext(), StringResourceIds.sign_up_types_of_service_you_familiar,
                    typesOfFamiliarServicesEnumList, TypesOfFamiliarServices.TYPES_OF_FAMILIAR_SERVICES_LIST,
                    TypesOfFamiliarServices.TYPES_OF_FAMILIAR_SERVICES, true, typesOfFamiliarServicesEnum -> typesOfFamiliarServicesEnum, () -> {
                        // Only this confirm callback changes the model. The refresh that follows
                        // updates the field text and re-runs its validation.
                        getDataHolder().getRegistrationModel().setFamiliarServicesList(typesOfFamiliarServicesEnumList);
                        onFamiliarServiceDataChanged();
                    });

        };
        familiarServiceTypesTiL.getEditText().setOnClickListener(listener);
        // onFamiliarServiceDataChanged later looks this validator up in validatorMap by
        // familiarServiceTypesTiL.
        addTextInputLayoutValidator(familiarServiceTypesTiL, validators);
    }

    /**
     * Adds the yes/no experience question. The radio group is assigned before its listener and
     * validator are attached, because both depend on it.
     */
    protected void initHasExperienceItem(LayoutInflater inflater) {
        @SuppressLint("InflateParams") View hasExperienceItemView = inflater.inflate(LayoutIds.sign_up_has_experience_item, null);
        final int hasExperienceRadioGroupId = ViewIds.sign_up_has_experience_radio_group;
        final int hasExperienceYesId = ViewIds.sign_up_has_experience_radio_button_yes;
        final int hasExperienceNoId = ViewIds.sign_up_has_experience_radio_button_no;
        final int hasExperienceErrorTextId = ViewIds.sign_up_has_experience_error;
        itemsContainer.addView(hasExperienceItemView);
        hasExperienceRadioGroup = hasExperienceItemView.findViewById(hasExperienceRadioGroupId);
        hasExperienceYes = hasExperienceItemView.findViewById(hasExperienceYesId);
        hasExperienceNo = hasExperienceItemView.findViewById(hasExperienceNoId);
        RadioGroup.OnCheckedChangeListener listener = new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Stores true only when the Yes button is checked; any other id stores false.
                getDataHolder().getRegistrationModel().setHaveFinancialExperience(checkedId == hasExperienceYesId);
                // Hides the error as soon as an answer is picked. The map entry exists because
                // addHasExperienceItemValidator runs below, before the user can interact with the
                // row.
                validatorMap.get(hasExperienceRadioGroup).clearError();
            }
        };
        hasExperienceRadioGroup.setOnCheckedChangeListener(listener);
        addHasExperienceItemValidator(hasExperienceErrorTextId);
    }

    /**
     * Adds the marketing-consent checkbox. It has no validator, so it is optional.
     */
    protected void initMessagesAndUpdatesItem(LayoutInflater inflater) {
        @SuppressLint("InflateParams")//у всех CheckBox нет родителя в этом случае
                View messagesAndUpdatesItemView = inflater.inflate(LayoutIds.sign_up_messages_and_updates_item, null);
        final int messagesAndUpdatesCheckboxID = ViewIds.sign_up_messages_and_updates_checkbox;
        final int messagesAndUpdatesDescId = ViewIds.sign_up_messages_and_updates_desc;
        this.messagesAndUpdatesContainer = messagesAndUpdatesItemView;
        itemsContainer.addView(this.messagesAndUpdatesContainer);
        messagesAndUpdatesCheckBox = messagesAndUpdatesContainer.findViewById(messagesAndUpdatesCheckboxID);
        // Each toggle writes straight to the registration model's marketing flag.
        messagesAndUpdatesCheckBox.setOnCheckedChangeListener((compoundButton, isChecked) -> getDataHolder().getRegistrationModel().setMarketingAllowed(isChecked));
        TextView messagesAndUpdatesDesc = messagesAndUpdatesContainer.findViewById(messagesAndUpdatesDescId);
        // The description is a format string filled with the brand name from the links provider.
        messagesAndUpdatesDesc.setText(getContext().getString(StringResourceIds.sign_up_messages_and_updates, getApp().getLinksProvider().getBrandName()));
    }

    /**
     * Adds the policy checkbox, which is required through a checkbox validator with the
     * accept-terms error.
     */
    protected void initPolicyItem(LayoutInflater inflater) {
        @SuppressLint("InflateParams") View policyItemView = inflater.inflate(LayoutIds.sign_up_policy_item, null);
        final int policyCheckboxId = ViewIds.sign_up_policy_checkbox;
        final int policyDescId = ViewIds.sign_up_policy_desc;
        final int policyErrorTextId = ViewIds.sign_up_policy_error;
        itemsContainer.addView(policyItemView);
        policyCheckBox = policyItemView.findViewById(policyCheckboxId);
        policyCheckBox.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            // Acceptance is stored on the data holder itself, not on the registration model.
            getDataHolder().setPolicyAccepted(isChecked);
            // Only checking clears the error. Unchecking leaves it hidden until the next
            // validation shows it.
            if (isChecked)
                validatorMap.get(policyCheckBox).clearError();
        });
        policyDescTextView = policyItemView.findViewById(policyDescId);
        // The policy text is HTML. LinkMovementMethod on the next line makes its links clickable.
        // onEvent reloads the same text later.
        policyDescTextView.setText(Utils.fromHtml(getApp().getLocalizationService().getSignUpPolicyText()));
        policyDescTextView.setMovementMethod(LinkMovementMethod.getInstance());
        // policyCheckBox is the key the checked-change listener above uses to find this validator.
        addCheckBoxFieldValidator(policyCheckBox, policyErrorTextId,
                errorProvider.getAcceptTermsError());
    }

    /**
     * Adds the politically exposed person yes/no question, built like initHasExperienceItem, with
     * its own custom validator attached last.
     */
    protected void initPoliticallyExposedPersonItem(LayoutInflater inflater) {
        @SuppressLint("InflateParams") View perItemView = inflater.inflate(LayoutIds.sign_up_per_item, null);
        final int perRadioGroupId = ViewIds.sign_up_per_radio_group;
        final int perYesId = ViewIds.sign_up_per_radio_button_yes;
        final int perNoId = ViewIds.sign_up_per_radio_button_no;
        final int perErrorTextId = ViewIds.sign_up_per_error;
        itemsContainer.addView(perItemView);
        politicallyExposedPersonRadioGroup = perItemView.findViewById(perRadioGroupId);
        politicallyExposedPersonYes = perItemView.findViewById(perYesId);
        politicallyExposedPersonNo = perItemView.findViewById(perNoId);
        RadioGroup.OnCheckedChangeListener listener = new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // True only for the Yes button; No stores false.
                getDataHolder().getRegistrationModel().setPoliticallyExposedPerson(checkedId == perYesId);
                validatorMap.get(politicallyExposedPersonRadioGroup).clearError();
            }
        };
        politicallyExposedPersonRadioGroup.setOnCheckedChangeListener(listener);
        addPoliticallyExposedPersonItemValidator(perErrorTextId);
    }

    @Override
    protected void initRegistrationMode() {
        final LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        getDataHolder().getRegistrationModel().addListener(new EmptyRegistrationModelListener() {
            @Override
            public void cfdTradingFrequencyVisibilityChanged(boolean isVisible) {
                if (isVisible) {
                    // A second "visible" call, from the other market, returns early in
                    // initTradingFrequencyItem, so the row is never duplicated.
                    initTradingFrequencyItem(inflater, getViewParentPosition(tradingExperienceSpinner) + 1);
                } else {
                    // A hide from either the CFD or the forex callback removes the shared row.
                    terminateTradingFrequency();
                }
            }

            @Override
            public void cfdTradingVolumeVisibilityChanged(boolean isVisible) {
                if (isVisible) {
                    // The volume position comes from the frequency spinner, so the frequency row
                    // is expected to be present when volume becomes visible.
                    initTradingVolumeItem(inflater, getViewParentPosition(tradingFrequencySpinner) + 1);
                } else {
                    terminateTradingVolume();
                }
            }

            @Override
            public void forexTradingFrequencyVisibilityChanged(boolean isVisible) {
                if (isVisible) {
                    initTradingFrequencyItem(inflater, getViewParentPosition(tradingExperienceSpinner) + 1);
                } else {
                    terminateTradingFrequency();
                }
            }

            @Override
            public void forexTradingVolumeVisibilityChanged(boolean isVisible) {
                if (isVisible) {
                    initTradingVolumeItem(inflater, getViewParentPosition(tradingFrequencySpinner) + 1);
                } else {
                    terminateTradingVolume();
                }
            }

            // Value-change callbacks need no UI work here; the spinners write their own values to
            // the model.
            @Override
            public void cfdTradingFrequencyChanged(MarketsTradingFrequencyEnum frequency) {
            }

            @Override
            public void cfdTradingVolumeChanged(MarketsTradingVolumeEnum volume) {
            }

            @Override
            public void forexTradingFrequencyChanged(MarketsTradingFrequencyEnum frequency) {
            }

            @Override
            public void forexTradingVolumeChanged(MarketsTradingVolumeEnum volume) {
            }
        });
    }


    /**
     * Adds the experience spinner. Its selection is stored as the CFD trading experience.
     */
    protected void initTradingExperienceItem(LayoutInflater inflater) {
        @SuppressLint("InflateParams") View tradingExperienceItemView = inflater.inflate(LayoutIds.sign_up_trading_experience_item, null);
        final int tradingExperienceSpinnerId = ViewIds.sign_up_trading_experience_spinner;
        final int tradingExperienceErrorId = ViewIds.sign_up_trading_experience_error;
        final int tradingExperienceQuestionMessageTitleId = StringResourceIds.sign_up_forex_cfd_trading_experience;
        MarketsTextFieldUtils.SpinnerSelectCallBack callBack = new MarketsTextFieldUtils.SpinnerSelectCallBack() {
            @Override
            public int getTitleId(@NonNull BaseEnum baseEnum) {
                // Every enum in TRADING_EXPERIENCES_LIST needs an entry in TRADING_EXPERIENCES,
                // since the Integer result is unboxed.
                return TradingExperiences.TRADING_EXPERIENCES.get(baseEnum);
            }

            @Override
            public void onItemSelected(@Nullable BaseEnum baseEnum) {
                getDataHolder().getRegistrationModel().setCfdTradingExperience((MarketsTradingExperienceEnum) baseEnum);
                // Spinner validators are looked up by the spinner's view id, unlike the radio
                // groups and checkbox, which are keyed by the view object.
                validatorMap.get(tradingExperienceSpinner.getId()).clearError();
            }
        };
        tradingExperienceSpinner = addSpinnerField(tradingExperienceItemView, tradingExperienceSpinnerId, TradingExperiences.TRADING_EXPERIENCES_LIST, callBack);
        // The question title string id also serves as the field name in this spinner's error
        // message.
        addSpinnerFieldValidator(tradingExperienceSpinner, tradingExperienceErrorId, tradingExperienceQuestionMessageTitleId);
        addQuestionMarkListener(ViewIds.sign_up_trading_experience_question,
                tradingExperienceQuestionMessageTitleId, StringResourceIds.sign_up_forex_cfd_trading_experience_question);
    }

    /**
     * Inserts the frequency row at the given child position in itemsContainer's layout, or does
     * nothing if it already exists.
     */
    protected void initTradingFrequencyItem(LayoutInflater inflater, int position) {
        if (tradingFrequencySpinner != null) {
            return;
        }
        @SuppressLint("InflateParams") View tradingFrequencyItemView = inflater.inflate(LayoutIds.sign_up_trading_frequency_item, null);
        final int tradingFrequencySpinnerId = ViewIds.sign_up_trading_frequency_spinner;
        final int tradingFrequencyErrorId = ViewIds.sign_up_trading_frequency_error;
        final int tradingFrequencyQuestionMessageTitleId = StringResourceIds.sign_up_forex_cfd_trading_frequency;
        MarketsTextFieldUtils.SpinnerSelectCallBack callBack = new MarketsTextFieldUtils.SpinnerSelectCallBack() {
            @Override
            public int getTitleId(@NonNull BaseEnum baseEnum) {
                return TradingFrequencies.TRADING_FREQUENCIES.get(baseEnum);
            }

            @Override
            public void onItemSelected(@Nullable BaseEnum baseEnum) {
                // While the experience spinner shows NONE, a frequency pick is ignored: the model
                // is not updated and the error stays.
                if (tradingExperienceSpinner != null && tradingExperienceSpinner.getSelectedItem() == MarketsTradingExperienceEnum.NONE)
                    return;
                // The value is stored as the CFD frequency, whether the row was shown by the CFD
                // or the forex callback.
                getDataHolder().getRegistrationModel().setCfdTradingFrequency((MarketsTradingFrequencyEnum) baseEnum);
                validatorMap.get(tradingFrequencySpinner.getId()).clearError();
            }
        };
        // The spinner is stored before the validator and question-mark listener are added.
        // terminateTradingFrequency relies on that field to undo both.
        tradingFrequencySpinner = addSpinnerField(tradingFrequencyItemView, tradingFrequencySpinnerId, TradingFrequencies.TRADING_FREQUENCIES_LIST, position, callBack);
        addSpinnerFieldValidator(tradingFrequencySpinner, tradingFrequencyErrorId, tradingFrequencyQuestionMessageTitleId);
        addQuestionMarkListener(ViewIds.sign_up_trading_frequency_question,
                tradingFrequencyQuestionMessageTitleId, StringResourceIds.sign_up_forex_cfd_trading_frequency_question);
    }

    /**
     * Inserts the volume row at the given position, or does nothing if it already exists.
     */
    protected void initTradingVolumeItem(LayoutInflater inflater, int position) {
        if (tradingVolumeSpinner != null) {
            return;
        }
        @SuppressLint("InflateParams") View tradingVolumeItemView = inflater.inflate(LayoutIds.sign_up_trading_volume_item, null);
        final int tradingVolumeSpinnerId = ViewIds.sign_up_trading_volume_spinner;
        final int tradingVolumeErrorId = ViewIds.sign_up_trading_volume_error;
        final int tradingVolumeQuestionMessageTitleId = StringResourceIds.sign_up_trading_volume_of_forex_cfd;
        MarketsTextFieldUtils.SpinnerSelectCallBack callBack = new MarketsTextFieldUtils.SpinnerSelectCallBack() {
            @Override
            public int getTitleId(@NonNull BaseEnum baseEnum) {
                return TradingVolumes.TRADING_VOLUMES.get(baseEnum);
            }

            @Override
            public void onItemSelected(@Nullable BaseEnum baseEnum) {
                // Same NONE-experience guard as for frequency: the pick is not stored and the
                // error is not cleared.
                if (tradingExperienceSpinner != null && tradingExperienceSpinner.getSelectedItem() == MarketsTradingExperienceEnum.NONE)
                    return;
                // Always written to the CFD volume, whichever market made the row visible.
                getDataHolder().getRegistrationModel().setCfdTradingVolume((MarketsTradingVolumeEnum) baseEnum);
                validatorMap.get(tradingVolumeSpinner.getId()).clearError();
            }
        };
        // Assigning the field here arms the early-return guard above for later visibility
        // callbacks.
        tradingVolumeSpinner = addSpinnerField(tradingVolumeItemView, tradingVolumeSpinnerId, TradingVolumes.TRADING_VOLUMES_LIST, position, callBack);
        addSpinnerFieldValidator(tradingVolumeSpinner, tradingVolumeErrorId, tradingVolumeQuestionMessageTitleId);
        addQuestionMarkListener(ViewIds.sign_up_trading_volume_question,
                tradingVolumeQuestionMessageTitleId, StringResourceIds.sign_up_trading_volume_of_forex_cfd_question);
    }

    @Override
    public boolean onEvent(UIEvent event) {
        // Only a data-holder change named "UpdatePageContentEvent" reloads the policy text. Every
        // event, including that one, still goes to the parent handler.
        if (event instanceof DataHolderChangedEvent) {
            DataHolderChangedEvent dataHolderChangedEvent = (DataHolderChangedEvent) event;
            if ("UpdatePageContentEvent".equals(dataHolderChangedEvent.getDataName())) {
                // Uses policyDescTextView, so initPolicyItem must have run before such an event
                // arrives.
                policyDescTextView.setText(Utils.fromHtml(getApp().getLocalizationService().getSignUpPolicyText()));
            }
        }
        return super.onEvent(event);
    }

    /**
     * Syncs the familiar-services field with the model after the dialog confirms. It rewrites the
     * field text from the model list, then clears and re-runs its validator, so the error reflects
     * the new selection at once.
     */
    protected void onFamiliarServiceDataChanged() {
        if (familiarServiceTypesTiL != null) {
            // Skipped when the field was never created. The text comes from
            // getFamiliarServiceTypesTitle, so an empty list produces "".
            setTextInputLayoutValue(familiarServiceTypesTiL,
                    getFamiliarServiceTypesTitle(getDataHolder().getRegistrationModel().getFamiliarServicesList()));
        }
        FieldValueContainer fieldValueContainer = validatorMap.get(familiarServiceTypesTiL);
        // A null result means no validator is registered for this field, and then nothing is
        // validated.
        if (fieldValueContainer != null) {
            fieldValueContainer.clearError();
            fieldValueContainer.validate();
        }
    }
}
