/*
 * Builds and wires the personal-information page of a sign-up flow: each init method inflates one
 * form item, binds its widgets and registers its validators in the shared validatorMap. Text
 * watchers, spinner callbacks and radio listeners copy each edit into the RegistrationModel
 * reached through getDataHolder() and clear that field's shown error. Several choice widgets then
 * call an on…Changed handler, which asks the model whether a dependent item should now appear and
 * either creates it next to an anchor view or removes it, before sync() is called on the model.
 * Dependent items are guarded by null checks so that a repeated creation is skipped, and each
 * terminate method nulls its fields so the item can be rebuilt later.
 */
package com.fenvetro.dxmobile.cosmos.ui.signup;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.misc.SimpleTextWatcher;
import com.fenvetro.dxmarket.client.util.TextUtils;
import com.fenvetro.dxmarket.client.util.UIUtils;
import com.fenvetro.dxmarket.client.util.Utils;
import com.fenvetro.dxmobile.cosmos.common.auth.validation.BaseFieldValueContainer;
import com.fenvetro.dxmobile.cosmos.common.util.Countries;
import com.fenvetro.dxmobile.cosmos.common.util.MaritalStatus;
import com.fenvetro.dxmobile.cosmos.common.util.MarketsTextFieldUtils;
import com.fenvetro.dxmobile.cosmos.common.util.SecurityQuestions;
import com.fenvetro.dxmobile.cosmos.common.util.TradeTinAbsenceReasons;
import com.fenvetro.dxmobile.cosmos.util.CosmosUtils;
import com.fenvetro.dxmobile.markets.api.signup.MarketsCountryEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsMaritalStatusEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsSecurityQuestionEnum;
import com.fenvetro.dxmobile.markets.api.signup.TradeTinAbsenceReasonEnum;
import com.fenvetro.dxmobile.markets.api.wrap.BooleanTO;
import com.fenvetro.dxmobile.markets.model.registration.RegistrationModel;
import com.fenvetro.dxmobile.markets.model.validation.FieldValueContainer;
import com.fenvetro.dxmobile.markets.model.validation.FieldValueValidator;
import com.fenvetro.dxmobile.markets.model.validation.validators.AddressValidator;
import com.fenvetro.dxmobile.markets.model.validation.validators.CityValidator;
import com.fenvetro.dxmobile.markets.model.validation.validators.EmptyValueValidator;
import com.fenvetro.dxmobile.markets.model.validation.validators.PromoCodeValueSizeValidator;
import com.fenvetro.dxmobile.markets.model.validation.validators.ValueSizeValidator;
import com.fenvetro.dxmobile.markets.model.validation.validators.ZipCodeValidator;
import com.fenvetro.dxmobile.markets.model.validation.validators.tin.ItalianFiscalCodeValidator;
import com.fenvetro.mobtr.api.BaseEnum;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

import app.resources.DrawableIds;
import app.resources.ViewIds;
import app.resources.LayoutIds;
import app.resources.StringResourceIds;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * Holds the widgets and helpers for every item this page can show. The per-item init methods are
 * protected and none of the top-level ones is called from inside this class, so a subclass decides
 * which items appear and in what order; only the dependent TIN, fiscal-code and
 * politically-exposed items are created from here, by the change handlers.
 */
public abstract class SignUpPersonalInfoViewHolder extends SignUpPageViewHolder {

    /**
     * Lower bound, inclusive, for a promo code length. It is used both by the promo-code watcher,
     * which stores only codes within range, and by the promo-code validator, so both apply the
     * same limits.
     */
    public static final int MIN_PROMO_CODE_LENGTH = 2;
    /**
     * Upper bound, inclusive, for a promo code length. A 21-character entry is kept in the field
     * but is stored in the model as an empty string.
     */
    public static final int MAX_PROMO_CODE_LENGTH = 20;

    /**
     * A fixed US locale keeps the month/day/year layout and ASCII digits on every device; for
     * example, day 7 of month index 2 in a given year formats as "03/07/" followed by the
     * four-digit year.
     */
    protected final SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);

    protected EditText promoCodeView;
    protected Spinner countrySpinner;
    protected Spinner citizenshipSpinner;
    protected Spinner nationalitySpinner;

    /**
     * Null whenever the fiscal-code item is not on screen. Its init method uses this null check to
     * skip a second insertion, and the terminate method resets it to null.
     */
    protected EditText italianFiscalCode;
    /**
     * The watcher is kept in a field so that the terminate method can hand the same instance back
     * when the field is removed.
     */
    protected SimpleTextWatcher italianFiscalCodeTW;
    /**
     * Created in initBirthDayPicker. The date field's click listener shows this dialog, so the
     * picker must be built before the field can be tapped.
     */
    private DatePickerDialog birthDateDialog;

    protected EditText firstNameView;
    protected EditText lastNameView;
    protected EditText phoneView;
    protected EditText countryCodeView;
    protected EditText dateOfBirth;
    protected Spinner placeOfBirthSpinner;

    protected EditText address;
    protected EditText city;
    protected EditText zipCode;
    protected Spinner maritalStatusSpinner;

    /**
     * Used as the validatorMap key for the have-TIN question and read by its validator to check
     * whether any button is selected.
     */
    private RadioGroup maintainTinRadioGroup;
    protected RadioButton maintainTinYes;
    protected RadioButton maintainTinNo;

    private RadioGroup usaTinRadioGroup;
    protected RadioButton usaTinYes;
    protected RadioButton usaTinNo;

    /**
     * The home TIN field lives in an item that is already in itemsContainer. This reference stays
     * null until initProvideTinItem binds it, and it returns to null when terminateProvideTinItem
     * runs.
     */
    protected EditText provideTinDetailsView;
    private SimpleTextWatcher provideTinViewTW;

    /**
     * Null while the checkbox is unbound. initHaveMoreThanOneTINItem returns early when it is set,
     * and terminateHaveMoreThanOneTINItem clears it.
     */
    protected CheckBox haveMoreThanOneTINCheckBox;

    /**
     * Bound only while the USA TIN number is requested. It acts as the guard for
     * initProvideUsaTinItem.
     */
    protected EditText provideUsaTinView;
    private SimpleTextWatcher provideUsaTinViewTW;

    /**
     * Inserted at a computed position when a secondary TIN is requested. It stays null otherwise,
     * and its init method checks for that null.
     */
    protected EditText provideSecondaryTinView;
    private SimpleTextWatcher provideSecondaryTinViewTW;

    /**
     * Holds the free-text details for the reason why no home TIN is given. It is bound and cleared
     * together with its watcher.
     */
    protected EditText homeTinAbsenceDetailsView;
    private SimpleTextWatcher homeTinAbsenceDetailsDetailsTW;

    private RadioGroup politicallyExposedRadioGroup;
    protected RadioButton politicallyExposedYes;
    protected RadioButton politicallyExposedNo;

    /**
     * Bound only while the politically-exposed details are requested. This reference also guards
     * initPoliticallyExposedDetails against running twice.
     */
    protected EditText politicallyExposedDetailsView;
    private SimpleTextWatcher politicallyExposedDetailsTW;

    /**
     * The no-TIN reason spinner. It is created by onHaveTinChanged when the model no longer asks
     * for a TIN, and removed by terminateTradeTinAbsenceItem.
     */
    protected Spinner tradeTinAbsenceSpinner;
    protected Spinner secondaryTinCountrySpinner;

    protected Spinner securityQuestionSpinner;
    protected EditText securityQuestionAnswerView;

    protected CheckBox policyCheckBox;
    protected TextView policyDescTextView;
    protected CheckBox messagesAndUpdatesCheckBox;
    protected View messagesAndUpdatesContainer;

    /**
     * Anchor view. The fiscal-code item is inserted one slot past the position reported for it.
     */
    private View citizenshipTitle;
    /**
     * Anchor view for the TIN-dependent items. The no-TIN reason spinner and the secondary-TIN
     * country spinner go one slot past it, and the secondary TIN field goes two slots past it.
     */
    private View maintainTinTitleContainer;
    protected View haveMoreThanOneTINContainer;
    /**
     * Hint text shown inside the fiscal-code item. It is made visible when that item is built and
     * hidden again by terminateItalianFiscalCode.
     */
    private View NCIdescriptionTxt;

    public SignUpPersonalInfoViewHolder(Context context, View rootView, UIEventListener uiEventListener,
                                        SignUpNextBtnInterface signUpNextBtnInterface) {
        super(context, rootView, uiEventListener, signUpNextBtnInterface);
    }

    /**
     * Adds nothing at this level. Items are built through the individual protected init methods
     * below.
     */
    @Override
    protected void initSignUpStepItems() {

    }

    /**
     * Adds the address text item. It shows the general shape of every text item: inflate the
     * layout, append it to itemsContainer, bind the EditText, attach a watcher that writes the
     * model, then register the validators.
     */
    protected void initAddressItem(LayoutInflater layoutInflater) {
        // Inflated with no parent, so the layout params are taken from the container when the view
        // is added below.
        final View addressView = layoutInflater.inflate(LayoutIds.sign_up_address_item, null);
        final int addressId = ViewIds.sign_up_address;
        final int addressErrorId = ViewIds.sign_up_address_error;

        itemsContainer.addView(addressView);

        address = (EditText) addressView.findViewById(addressId);
        // Runs after each edit. It stores the raw text in the model and hides any shown error, and
        // the validators run again later.
        SimpleTextWatcher addressTextWatcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                getDataHolder().getRegistrationModel().setAddress(editable.toString());
                // This lookup depends on the validator registration at the end of this method,
                // which puts address into validatorMap before any typing can happen.
                validatorMap.get(address).clearError();
            }
        };
        // The validators are listed in order, with the empty check first and the format check
        // second. The hint string passed to the empty check names the missing field.
        FieldValueValidator[] addressValidatorList = new FieldValueValidator[]{
                new EmptyValueValidator(errorProvider, getContext().getString(StringResourceIds.sign_up_hint_address)),
                new AddressValidator(errorProvider)
        };
        addEditTextField(address, addressTextWatcher);
        addEditTextFieldValidator(address, addressErrorId, addressValidatorList);
    }

    /**
     * Builds the citizenship spinner. This method makes no addView call; the inflated view is
     * passed to addSpinnerField together with the sorted country list.
     */
    protected void initCitizenshipItem(LayoutInflater layoutInflater) {
        final View citizenshipView = layoutInflater.inflate(LayoutIds.sign_up_citizenship_item, null);
        final int citizenshipId = ViewIds.sign_up_citizenship_spinner;
        final int citizenshipErrorId = ViewIds.sign_up_citizenship_error;
        final int citizenshipHintId = StringResourceIds.sign_up_citizenship;

        // Stored so that onCitizenshipChanged can place the fiscal-code item right after this
        // title.
        citizenshipTitle = citizenshipView.findViewById(ViewIds.sign_up_citizenship_title);

        MarketsTextFieldUtils.SpinnerSelectCallBack selectCallBack = new MarketsTextFieldUtils.SpinnerSelectCallBack() {
            @Override
            public int getTitleId(BaseEnum el) {
                // Looks up the display string for a country entry through the shared Countries
                // table.
                return Countries.COUNTRIES.get(el).getTitleId();
            }

            @Override
            public void onItemSelected(BaseEnum item) {
                // The model is updated first, then onCitizenshipChanged runs, and only then is
                // sync() called. The handler therefore sees the model before it is synced.
                getDataHolder().getRegistrationModel().setCitizenship((MarketsCountryEnum) item);
                onCitizenshipChanged();
                getDataHolder().getRegistrationModel().sync();
            }
        };
        // Citizenship offers the sorted list of all countries, whereas the residence country
        // spinner below offers only the allowed countries.
        citizenshipSpinner = addSpinnerField(citizenshipView, citizenshipId, Countries.SORTED_COUNTRIES,
                selectCallBack);
        addSpinnerFieldValidator(citizenshipSpinner, citizenshipErrorId, citizenshipHintId);
    }

    protected void initCityItem(LayoutInflater layoutInflater) {
        final View cityView = layoutInflater.inflate(LayoutIds.sign_up_city_item, null);
        final int cityId = ViewIds.sign_up_city;
        final int cityErrorId = ViewIds.sign_up_city_error;

        itemsContainer.addView(cityView);

        city = (EditText) cityView.findViewById(cityId);
        SimpleTextWatcher cityTextWatcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                getDataHolder().getRegistrationModel().setCity(editable.toString());
                validatorMap.get(city).clearError();
            }
        };
        FieldValueValidator cityValidatorList[] = new FieldValueValidator[]{
                new EmptyValueValidator(errorProvider, getContext().getString(StringResourceIds.sign_up_hint_city)),
                new CityValidator(errorProvider)
        };
        addEditTextField(city, cityTextWatcher);
        addEditTextFieldValidator(city, cityErrorId, cityValidatorList);
    }

    /**
     * Builds the residence country spinner. A change here resets the TIN answers through
     * onCountryChanged.
     */
    protected void initCountryItem(LayoutInflater layoutInflater) {
        final View countryView = layoutInflater.inflate(LayoutIds.sign_up_country_item, null);
        final int countryId = ViewIds.sign_up_country_spinner;
        final int countryErrorId = ViewIds.sign_up_country_error;
        final int countryHintId = StringResourceIds.sign_up_country;

        MarketsTextFieldUtils.SpinnerSelectCallBack selectCallBack = new MarketsTextFieldUtils.SpinnerSelectCallBack() {
            @Override
            public int getTitleId(BaseEnum el) {
                return Countries.COUNTRIES.get(el).getTitleId();
            }

            @Override
            public void onItemSelected(BaseEnum item) {
                getDataHolder().getRegistrationModel().setCountry((MarketsCountryEnum) item);
                onCountryChanged();
                getDataHolder().getRegistrationModel().sync();
            }
        };
        // The list comes from Countries.ALLOWED_COUNTRIES rather than the full sorted list.
        countrySpinner = addSpinnerField(countryView, countryId, Countries.ALLOWED_COUNTRIES, selectCallBack);
        addSpinnerFieldValidator(countrySpinner, countryErrorId, countryHintId);

        // When the allowed list holds exactly one country, it is preselected and the spinner is
        // locked, so the user cannot reach an empty choice.
        if (countrySpinner.getAdapter().getCount() == 1) {
            countrySpinner.setSelection(0);
            countrySpinner.setEnabled(false);
        }
    }

    /**
     * Builds the date-of-birth field. It has no text watcher: the value is written only by the
     * picker dialog, which is set up last.
     */
    protected void initDateOfBirthItem(LayoutInflater layoutInflater) {
        final View birthDateView = layoutInflater.inflate(LayoutIds.sign_up_date_of_birth_item, null);
        final int birthDateId = ViewIds.sign_up_date_of_birth;
        final int birthDateErrorId = ViewIds.sign_up_date_of_birth_error;

        itemsContainer.addView(birthDateView);

        dateOfBirth = (EditText) birthDateView.findViewById(birthDateId);
        // Only an empty check is registered here; the picker's own maximum date enforces the age
        // limit.
        FieldValueValidator dateOfBirthValidatorList[] = new FieldValueValidator[]{
                new EmptyValueValidator(errorProvider, getContext().getString(StringResourceIds.sign_up_hint_date_of_birth))
        };
        addEditTextFieldValidator(dateOfBirth, birthDateErrorId, dateOfBirthValidatorList);

        // The validator is registered first because the picker's click and date callbacks look up
        // dateOfBirth in validatorMap.
        initBirthDayPicker(getContext(), birthDateView);
    }

    /**
     * The local variable firstNameView holds the inflated item and hides the field of the same
     * name, so the field is always reached through this or the outer-class qualifier.
     */
    protected void initFirstNameItem(LayoutInflater layoutInflater) {
        final View firstNameView = layoutInflater.inflate(LayoutIds.sign_up_first_name_item, null);
        final int firstNameId = ViewIds.sign_up_first_name;
        final int firstNameErrorId = ViewIds.sign_up_first_name_error;

        itemsContainer.addView(firstNameView);

        this.firstNameView = (EditText) firstNameView.findViewById(firstNameId);
        SimpleTextWatcher firstNameTextWatcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                getDataHolder().getRegistrationModel().setFirstName(editable.toString());
                // The outer-class qualifier is needed because, inside this anonymous class,
                // firstNameView would otherwise resolve to the inflated item view rather than the
                // EditText field.
                validatorMap.get(SignUpPersonalInfoViewHolder.this.firstNameView).clearError();
            }
        };
        // The empty check runs before ValueSizeValidator, which is constructed here with no
        // explicit bounds.
        FieldValueValidator firstNameValidatorList[] = new FieldValueValidator[]{
                new EmptyValueValidator(errorProvider, getContext().getString(StringResourceIds.sign_up_hint_first_name)),
                new ValueSizeValidator(errorProvider)
        };
        addEditTextField(this.firstNameView, firstNameTextWatcher);
        addEditTextFieldValidator(this.firstNameView, firstNameErrorId, firstNameValidatorList);
    }

    /**
     * Binds the checkbox for a second TIN and makes it visible. The early return makes repeated
     * calls from onHaveTinChanged harmless.
     */
    protected void initHaveMoreThanOneTINItem() {
        if (haveMoreThanOneTINCheckBox != null) {
            return;
        }

        final int haveMoreThanOneTINId = ViewIds.sign_up_have_more_than_one_tin_checkbox;

        // The checkbox is not inflated here; it must already be in an item inside itemsContainer.
        // findViewById returns null when it is missing, and the listener call below would then
        // throw.
        haveMoreThanOneTINCheckBox = (CheckBox) itemsContainer.findViewById(haveMoreThanOneTINId);
        haveMoreThanOneTINCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean enable) {
                // Stores the new checked state, lets the handler add or remove the secondary-TIN
                // items, and then calls sync().
                getDataHolder().getRegistrationModel().setHaveSecondaryTin(enable);
                onHaveMoreThanOneTINChanged();
                getDataHolder().getRegistrationModel().sync();
            }
        });

        haveMoreThanOneTINCheckBox.setVisibility(View.VISIBLE);

    }

    /**
     * Shows the free-text details field for the no-TIN reason. The EditText already sits in the
     * container, so this method binds it, attaches a watcher, registers validators and restores
     * any stored text.
     */
    protected void initHomeTinAbsenceReasonDetailsItem() {
        if (homeTinAbsenceDetailsView != null) {
            return;
        }

        final int homeTinAbsenceDetailsId = ViewIds.sign_up_no_tin_reason_details;
        final int homeTinAbsenceDetailsErrorId = ViewIds.sign_up_no_tin_reason_details_error;

        homeTinAbsenceDetailsView = (EditText) itemsContainer.findViewById(homeTinAbsenceDetailsId);
        // The watcher is created only when none exists. terminateHomeTinAbsenceReasonDetailsItem
        // nulls it, so a fresh one is made after each removal.
        if (homeTinAbsenceDetailsDetailsTW == null) {
            homeTinAbsenceDetailsDetailsTW = new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                    getDataHolder().getRegistrationModel().setHomeTinAbsenceReasonDetails(editable.toString());
                    FieldValueContainer container = validatorMap.get(homeTinAbsenceDetailsView);
                    // Unlike most watchers here, this one checks for a missing validator container
                    // before clearing, so typing into the field before the validators are
                    // registered does no harm.
                    if (container != null) {
                        container.clearError();
                    }
                }
            };
        }
        FieldValueValidator homeTinAbsenceDetailsValidatorList[] = new FieldValueValidator[]{
                new EmptyValueValidator(errorProvider, getContext().getString(StringResourceIds.signup_please_specify_reason)),
                new ValueSizeValidator(errorProvider)
        };

        homeTinAbsenceDetailsView.setVisibility(View.VISIBLE);
        addEditTextField(homeTinAbsenceDetailsView, homeTinAbsenceDetailsDetailsTW);
        addEditTextFieldValidator(homeTinAbsenceDetailsView, homeTinAbsenceDetailsErrorId, homeTinAbsenceDetailsValidatorList);

        // Refills the field from the model so an earlier answer reappears when the item is shown
        // again. A null or empty stored value leaves the field untouched.
        String details = getDataHolder().getRegistrationModel().getHomeTinAbsenceReasonDetails();
        if (!TextUtils.isEmpty(details)) {
            homeTinAbsenceDetailsView.setText(details);
        }
    }

    /**
     * Inserts the fiscal-code item at the given container index. The null check on
     * italianFiscalCode means only one copy can exist at a time.
     */
    protected void initItalianFiscalCodeItem(LayoutInflater layoutInflater, final int position) {
        if (italianFiscalCode != null) {
            return;
        }

        final View italianCitizenshipView = layoutInflater.inflate(LayoutIds.sign_up_italian_fiscal_code_item, null);
        NCIdescriptionTxt = italianCitizenshipView.findViewById(ViewIds.sign_up_italian_fiscal_code_hint);
        // The hint is shown each time the item is built, because terminateItalianFiscalCode hides
        // it.
        UIUtils.setVisible(NCIdescriptionTxt, true);
        final int italianFiscalCodeId = ViewIds.sign_up_italian_fiscal_code;
        final int italianFiscalCodeErrorId = ViewIds.sign_up_italian_fiscal_code_error;

        // Uses an index insert rather than an append, so the item appears right after the
        // citizenship title instead of at the end of the form.
        itemsContainer.addView(italianCitizenshipView, position);

        italianFiscalCode = (EditText) italianCitizenshipView.findViewById(italianFiscalCodeId);
        if (italianFiscalCodeTW == null) {
            italianFiscalCodeTW = new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                    getDataHolder().getRegistrationModel().setNationalCountryIdentifier(editable.toString());
                    validatorMap.get(italianFiscalCode).clearError();
                }
            };
        }
        // No empty-value check is registered; only ItalianFiscalCodeValidator judges this field.
        FieldValueValidator italianFiscalCodeValidatorList[] = new FieldValueValidator[]{
                new ItalianFiscalCodeValidator(errorProvider)
        };
        addEditTextField(italianFiscalCode, italianFiscalCodeTW);
        addEditTextFieldValidator(italianFiscalCode, italianFiscalCodeErrorId, italianFiscalCodeValidatorList);
    }

    /**
     * Same pattern as the first-name item. The local lastNameView is the inflated layout, which is
     * why the field is accessed through the outer-class qualifier.
     */
    protected void initLastNameItem(LayoutInflater layoutInflater) {
        final View lastNameView = layoutInflater.inflate(LayoutIds.sign_up_last_name_item, null);
        final int lastNameId = ViewIds.sign_up_last_name;
        final int lastNameErrorId = ViewIds.sign_up_last_name_error;

        itemsContainer.addView(lastNameView);

        this.lastNameView = (EditText) lastNameView.findViewById(lastNameId);
        SimpleTextWatcher lastNameTextWatcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                getDataHolder().getRegistrationModel().setLastName(editable.toString());
                validatorMap.get(SignUpPersonalInfoViewHolder.this.lastNameView).clearError();
            }
        };
        FieldValueValidator lastNameValidatorList[] = new FieldValueValidator[]{
                new EmptyValueValidator(errorProvider, getContext().getString(StringResourceIds.sign_up_hint_last_name)),
                new ValueSizeValidator(errorProvider)
        };
        addEditTextField(SignUpPersonalInfoViewHolder.this.lastNameView, lastNameTextWatcher);
        addEditTextFieldValidator(SignUpPersonalInfoViewHolder.this.lastNameView, lastNameErrorId, lastNameValidatorList);
    }

    /**
     * Builds the yes/no question about holding a TIN. Its radio listener drives onHaveTinChanged,
     * which creates or removes the TIN number field, the second-TIN checkbox and the no-TIN reason
     * spinner.
     */
    protected void initMaintainTinItem(LayoutInflater layoutInflater) {
        final View maintainTinView = layoutInflater.inflate(LayoutIds.sign_up_maintain_tin_item, null);
        final int maintainTinRadioGroupId = ViewIds.sign_up_maintain_tin_radio_group;
        final int maintainTinYesId = ViewIds.sign_up_maintain_tin_radio_button_yes;
        final int maintainTinNoId = ViewIds.sign_up_maintain_tin_radio_button_no;
        final int maintainTinErrorId = ViewIds.sign_up_maintain_tin_error;

        // Saved as the anchor that the dependent TIN items are positioned against.
        maintainTinTitleContainer = maintainTinView.findViewById(ViewIds.sign_up_maintain_tin_title_container);

        itemsContainer.addView(maintainTinView);

        maintainTinRadioGroup = (RadioGroup) maintainTinView.findViewById(maintainTinRadioGroupId);
        maintainTinYes = (RadioButton) maintainTinView.findViewById(maintainTinYesId);
        maintainTinNo = (RadioButton) maintainTinView.findViewById(maintainTinNoId);
        RadioGroup.OnCheckedChangeListener radioGroupListener = new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than the yes button counts as false. This includes the no
                // button and -1, which RadioGroup reports when the selection is cleared.
                getDataHolder().getRegistrationModel().setHaveTin(checkedId == maintainTinYesId);
                onHaveTinChanged();
                getDataHolder().getRegistrationModel().sync();
                // Clearing happens after sync() and relies on addMaintainTinItemValidator, called
                // below, having put the group into validatorMap.
                validatorMap.get(SignUpPersonalInfoViewHolder.this.maintainTinRadioGroup).clearError();
            }
        };
        maintainTinRadioGroup.setOnCheckedChangeListener(radioGroupListener);
        // Called after the views are bound because the validator reads maintainTinRadioGroup and
        // looks up the error view inside itemsContainer.
        addMaintainTinItemValidator(maintainTinErrorId);

        TextView taxInUseLearnMore = (TextView) maintainTinView.findViewById(ViewIds.sign_up_maintain_tin_tooltip);
        View.OnClickListener taxInUseLearnMoreOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The target link is fetched on each click from the localization service, not
                // fixed when the item is built.
                openUrl(getApp().getLocalizationService().getLinkTinLearnMore());
            }
        };
        // The label is HTML from a string resource, turned into styled text before it is set.
        taxInUseLearnMore.setText(Utils.fromHtml(getContext().getString(StringResourceIds.sign_up_taxable_in_use_learn_more)));
        taxInUseLearnMore.setOnClickListener(taxInUseLearnMoreOnClickListener);
    }

    /**
     * Builds the marital status spinner. Selection only stores the value; there is no change
     * handler and no sync() call.
     */
    protected void initMaritalStatusItem(LayoutInflater layoutInflater) {
        final View maritalStatusView = layoutInflater.inflate(LayoutIds.sign_up_marital_status_item, null);
        final int maritalStatusId = ViewIds.sign_up_marital_status_spinner;
        final int maritalStatusErrorId = ViewIds.sign_up_marital_status_error;
        final int maritalStatusHintId = StringResourceIds.sign_up_marital_status;

        MarketsTextFieldUtils.SpinnerSelectCallBack selectCallBack = new MarketsTextFieldUtils.SpinnerSelectCallBack() {
            @Override
            public int getTitleId(BaseEnum el) {
                // Titles come from the MaritalStatus map instead of the Countries table.
                return MaritalStatus.MARITAL_STATUS.get(el);
            }

            @Override
            public void onItemSelected(BaseEnum item) {
                getDataHolder().getRegistrationModel().setMaritalStatus((MarketsMaritalStatusEnum) item);
            }
        };
        maritalStatusSpinner = addSpinnerField(maritalStatusView, maritalStatusId, MaritalStatus.MARITAL_STATUS_LIST, selectCallBack);
        addSpinnerFieldValidator(maritalStatusSpinner, maritalStatusErrorId, maritalStatusHintId);
    }

    /**
     * Builds the marketing-consent checkbox. It has no validator; the model follows the checkbox
     * directly.
     */
    protected void initMessagesAndUpdatesItem(LayoutInflater layoutInflater) {
        messagesAndUpdatesContainer = layoutInflater.inflate(LayoutIds.sign_up_messages_and_updates_item, null);
        final int messagesAndUpdatesCheckBoxId = ViewIds.sign_up_messages_and_updates_checkbox;
        final int messagesAndUpdatesDescId = ViewIds.sign_up_messages_and_updates_desc;

        itemsContainer.addView(messagesAndUpdatesContainer);

        messagesAndUpdatesCheckBox = (CheckBox) messagesAndUpdatesContainer.findViewById(messagesAndUpdatesCheckBoxId);
        // Each toggle writes the new state into the model without clearing any error, since this
        // item registers no error view.
        messagesAndUpdatesCheckBox.setOnCheckedChangeListener((compoundButton, b) ->
                getDataHolder().getRegistrationModel().setMarketingAllowed(b)
        );

        TextView messagesAndUpdatesDescView = (TextView) messagesAndUpdatesContainer.findViewById(messagesAndUpdatesDescId);
        // The description string is formatted with the brand name supplied by the links provider.
        messagesAndUpdatesDescView.setText(getContext().getString(StringResourceIds.sign_up_messages_and_updates, getApp().getLinksProvider().getBrandName()));
    }

    /**
     * Builds the nationality spinner from the full sorted country list. Selection only stores the
     * value in the model.
     */
    protected void initNationalityItem(LayoutInflater layoutInflater) {
        final View nationalityView = layoutInflater.inflate(LayoutIds.sign_up_nationality_item, null);
        final int nationalityId = ViewIds.sign_up_nationality_spinner;
        final int nationalityErrorId = ViewIds.sign_up_nationality_error;
        final int nationalityHintId = StringResourceIds.sign_up_nationality;

        MarketsTextFieldUtils.SpinnerSelectCallBack selectCallBack = new MarketsTextFieldUtils.SpinnerSelectCallBack() {
            @Override
            public int getTitleId(BaseEnum el) {
                return Countries.COUNTRIES.get(el).getTitleId();
            }

            @Override
            public void onItemSelected(BaseEnum item) {
                getDataHolder().getRegistrationModel().setNationality((MarketsCountryEnum) item);
            }
        };
        nationalitySpinner = addSpinnerField(nationalityView, nationalityId, Countries.SORTED_COUNTRIES, selectCallBack);
        addSpinnerFieldValidator(nationalitySpinner, nationalityErrorId, nationalityHintId);
    }

    /**
     * Builds the phone item from two EditTexts, a country code and a local number, that share one
     * validation container registered by addPhoneItemValidator.
     */
    protected void initPhoneItem(LayoutInflater layoutInflater) {
        final View phoneView = layoutInflater.inflate(LayoutIds.sign_up_phone_item, null);

        final int countryCodeId = ViewIds.sign_up_phone_code;
        final int phoneId = ViewIds.sign_up_phone;
        final int phoneErrorId = ViewIds.sign_up_phone_error;

        itemsContainer.addView(phoneView);

        countryCodeView = (EditText) phoneView.findViewById(countryCodeId);
        this.phoneView = (EditText) phoneView.findViewById(phoneId);
        // This watcher is attached to the country-code field. It passes the text through
        // CosmosUtils.validateCountryCodeField and stores the result as an integer country code.
        SimpleTextWatcher phoneFieldTextWatcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // When the cleaned text is not a whole number, for example an empty string,
                // parseInt throws. The catch then skips both the model update and the error clear,
                // so the model keeps the previous country code.
                try {
                    String countryCode = CosmosUtils.validateCountryCodeField(countryCodeView, editable.toString());
                    int ccode = Integer.parseInt(countryCode);
                    getDataHolder().getRegistrationModel().setCountryCode(ccode);
                    validatorMap.get(countryCodeView).clearError();
                } catch (NumberFormatException e) {
                }
            }
        };
        // This watcher is attached to the local-number field and stores the raw text as the phone
        // number.
        SimpleTextWatcher countryTextWatcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                getDataHolder().getRegistrationModel().setPhone(editable.toString());
                validatorMap.get(SignUpPersonalInfoViewHolder.this.phoneView).clearError();
            }
        };
        addEditTextField(countryCodeView, phoneFieldTextWatcher);
        addEditTextField(this.phoneView, countryTextWatcher);
        // Pressing the keyboard's Next action on the phone field clicks the date-of-birth field,
        // which opens the birth-date picker. The date field must already be built, because it is
        // dereferenced at that moment.
        this.phoneView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    SignUpPersonalInfoViewHolder.this.dateOfBirth.performClick();
                    return true;
                }
                // Any other editor action returns false, so the default handling still applies.
                return false;
            }
        });

        // Registered last because the shared container reads both phone EditTexts and finds its
        // error label inside itemsContainer.
        addPhoneItemValidator(phoneErrorId);
    }

    /**
     * Builds the place-of-birth spinner. Its title text comes from the localization service by key
     * rather than from a string resource.
     */
    protected void initPlaceOfBirthItem(LayoutInflater layoutInflater) {
        final View placeOfBirthView = layoutInflater.inflate(LayoutIds.sign_up_place_of_birth_item, null);
        final int placeOfBirthTitleViewId = ViewIds.sign_up_place_of_birth_title;
        final int placeOfBirthId = ViewIds.sign_up_place_of_birth_spinner;
        final int placeOfBirthErrorId = ViewIds.sign_up_place_of_birth_error;
        final int placeOfBirthHintId = StringResourceIds.registration_place_of_birth;

        MarketsTextFieldUtils.SpinnerSelectCallBack selectCallBack = new MarketsTextFieldUtils.SpinnerSelectCallBack() {
            @Override
            public int getTitleId(BaseEnum el) {
                return Countries.COUNTRIES.get(el).getTitleId();
            }

            @Override
            public void onItemSelected(BaseEnum item) {
                getDataHolder().getRegistrationModel().setPlaceOfBirth((MarketsCountryEnum) item);
            }
        };
        TextView placeOfBirthTitleView = (TextView) placeOfBirthView.findViewById(placeOfBirthTitleViewId);
        placeOfBirthTitleView.setText(getApp().getLocalizationService().getTextForKey("registration_place_of_birth"));
        placeOfBirthSpinner = addSpinnerField(placeOfBirthView, placeOfBirthId, Countries.SORTED_COUNTRIES, selectCallBack);
        addSpinnerFieldValidator(placeOfBirthSpinner, placeOfBirthErrorId, placeOfBirthHintId);
    }

    /**
     * Builds the terms-and-conditions consent item. The checkbox validator and the HTML
     * description with clickable links are set up here.
     */
    protected void initPolicyItem(LayoutInflater layoutInflater) {
        final View policyView = layoutInflater.inflate(LayoutIds.sign_up_policy_item, null);
        final int policyCheckBoxId = ViewIds.sign_up_policy_checkbox;
        final int policyDescViewId = ViewIds.sign_up_policy_desc;
        final int policyErrorId = ViewIds.sign_up_policy_error;

        itemsContainer.addView(policyView);

        policyCheckBox = (CheckBox) policyView.findViewById(policyCheckBoxId);
        // Checking stores true and clears the error. Unchecking stores false but leaves any shown
        // error in place.
        policyCheckBox.setOnCheckedChangeListener((compoundButton, b) -> {
            getDataHolder().getRegistrationModel().setFullRegistrationTermsAndConditions(b);
            if (b) {
                validatorMap.get(policyCheckBox).clearError();
            }
        });

        policyDescTextView = (TextView) policyView.findViewById(policyDescViewId);
        // The policy text comes from the localization service as HTML.
        policyDescTextView.setText(Utils.fromHtml(getApp().getLocalizationService().getSignUpPolicyText()));
        // LinkMovementMethod lets taps on links inside the rendered HTML open them instead of
        // being ignored.
        policyDescTextView.setMovementMethod(LinkMovementMethod.getInstance());

        addCheckBoxFieldValidator(policyCheckBox, policyErrorId, errorProvider.getAcceptTermsError());
    }

    /**
     * Shows the details field for a politically exposed person. It binds an EditText already
     * inside the container, registers validators, restores the stored text and adds touch handling
     * for scrolling inside the field.
     */
    protected void initPoliticallyExposedDetails() {
        if (politicallyExposedDetailsView != null) {
            return;
        }

        final int politicallyExposedDetailsId = ViewIds.sign_up_politically_exposed_details;
        final int politicallyExposedDetailsErrorId = ViewIds.sign_up_politically_exposed_details_error;

        politicallyExposedDetailsView = (EditText) itemsContainer.findViewById(politicallyExposedDetailsId);
        if (politicallyExposedDetailsTW == null) {
            politicallyExposedDetailsTW = new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                    getDataHolder().getRegistrationModel().setPoliticallyExposedPersonDetails(editable.toString());
                    validatorMap.get(politicallyExposedDetailsView).clearError();
                }
            };
        }
        // Unlike the other ValueSizeValidator uses here, this one gets explicit bounds of 2 and
        // 1000.
        FieldValueValidator politicallyExposedDetailsValidatorList[] = new FieldValueValidator[]{
                new EmptyValueValidator(errorProvider, getContext().getString(StringResourceIds.sign_up_hint_please_specify)),
                new ValueSizeValidator(errorProvider, 2, 1000)
        };

        politicallyExposedDetailsView.setVisibility(View.VISIBLE);
        addEditTextField(politicallyExposedDetailsView, politicallyExposedDetailsTW);
        addEditTextFieldValidator(politicallyExposedDetailsView, politicallyExposedDetailsErrorId,
                politicallyExposedDetailsValidatorList);

        String details = getDataHolder().getRegistrationModel().getPoliticallyExposedPersonDetails();
        if (!TextUtils.isEmpty(details)) {
            politicallyExposedDetailsView.setText(details);
        }

        // While a finger is on this field, the parent is asked not to intercept touches, so the
        // field's own scrolling wins over the surrounding container. The request is released on
        // ACTION_UP.
        politicallyExposedDetailsView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() == ViewIds.sign_up_politically_exposed_details) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    // Masking with ACTION_MASK removes the pointer-index bits, so multi-touch
                    // variants still match the plain action codes.
                    switch (event.getAction() & MotionEvent.ACTION_MASK) {
                        case MotionEvent.ACTION_UP:
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                            break;
                    }
                }
                // Returning false leaves the event to the EditText, so cursor placement and
                // selection still work.
                return false;
            }
        });
    }

    /**
     * Builds the politically-exposed yes/no question. Its listener stores the answer and lets
     * onPoliticallyExposedPersonChanged add or remove the details field.
     */
    protected void initPoliticallyExposedPersonItem(LayoutInflater layoutInflater) {
        final View politicallyExposedView = layoutInflater.inflate(LayoutIds.sign_up_politically_exposed_person, null);
        final int politicallyExposedRadioGroupId = ViewIds.sign_up_politically_exposed_radio_group;
        final int politicallyExposedYesId = ViewIds.sign_up_politically_exposed_radio_button_yes;
        final int politicallyExposedNoId = ViewIds.sign_up_politically_exposed_radio_button_no;
        final int politicallyExposedErrorId = ViewIds.sign_up_politically_exposed_error;

        itemsContainer.addView(politicallyExposedView);

        politicallyExposedRadioGroup = (RadioGroup) politicallyExposedView.findViewById(politicallyExposedRadioGroupId);
        politicallyExposedYes = (RadioButton) politicallyExposedView.findViewById(politicallyExposedYesId);
        politicallyExposedNo = (RadioButton) politicallyExposedView.findViewById(politicallyExposedNoId);

        TextView politicallyExposedPersonStateTitle = (TextView) politicallyExposedView.findViewById(ViewIds.sign_up_politically_exposed_title);
        politicallyExposedPersonStateTitle.setText(StringResourceIds.signup_politically_exposed_person_state_title);

        RadioGroup.OnCheckedChangeListener radioGroupListener = new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than the yes button, including -1 when the group is
                // cleared, stores false.
                getDataHolder().getRegistrationModel().setPoliticallyExposedPersonFlag(checkedId == politicallyExposedYesId);
                onPoliticallyExposedPersonChanged();
                getDataHolder().getRegistrationModel().sync();
                validatorMap.get(politicallyExposedRadioGroup).clearError();
            }
        };
        politicallyExposedRadioGroup.setOnCheckedChangeListener(radioGroupListener);
        // Registered after the group is bound, since the validator reads its checked id.
        addPoliticallyExposedItemValidator(politicallyExposedErrorId);

        TextView politicallyExposedPersonLearnMore = (TextView) politicallyExposedView.findViewById(ViewIds.sign_up_politically_exposed_tooltip);
        View.OnClickListener taxInUseLearnMoreOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link is fetched from the localization service at click time.
                openUrl(getApp().getLocalizationService().getLinkPEP());
            }
        };
        politicallyExposedPersonLearnMore.setText(Utils.fromHtml(getContext().getString(StringResourceIds.sign_up_taxable_in_use_learn_more)));
        politicallyExposedPersonLearnMore.setOnClickListener(taxInUseLearnMoreOnClickListener);
    }

    /**
     * Builds the optional promo code field. Its length is checked both when it is stored and when
     * it is validated.
     */
    protected void initPromoCodeItem(LayoutInflater layoutInflater) {
        final View promoCodeView = layoutInflater.inflate(LayoutIds.sign_up_promo_code_item, null);
        final int promoCodeId = ViewIds.sign_up_promo_code_value;
        final int promoCodeErrorId = ViewIds.sign_up_promo_code_error;

        itemsContainer.addView(promoCodeView);

        this.promoCodeView = (EditText) promoCodeView.findViewById(promoCodeId);
        SimpleTextWatcher fiPromoCodeTextWatcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                final String value = editable.toString();
                // Only a length within 2..20 is stored. For example, "A" is stored as "", "SPRING"
                // is stored as typed, and a 25-character code is stored as "".
                if (value.length() >= MIN_PROMO_CODE_LENGTH && value.length() <= MAX_PROMO_CODE_LENGTH) {
                    getDataHolder().getRegistrationModel().setPromoCode(editable.toString());
                } else {
                    getDataHolder().getRegistrationModel().setPromoCode("");
                }
                validatorMap.get(SignUpPersonalInfoViewHolder.this.promoCodeView).clearError();
            }
        };
        // Only the size validator is used, with no empty check. Whether an empty code passes is up
        // to PromoCodeValueSizeValidator.
        FieldValueValidator promoCodeValidatorList[] = new FieldValueValidator[]{
                new PromoCodeValueSizeValidator(errorProvider, MIN_PROMO_CODE_LENGTH, MAX_PROMO_CODE_LENGTH)
        };
        addEditTextField(SignUpPersonalInfoViewHolder.this.promoCodeView, fiPromoCodeTextWatcher);
        addEditTextFieldValidator(SignUpPersonalInfoViewHolder.this.promoCodeView, promoCodeErrorId, promoCodeValidatorList);
    }

    /**
     * Inserts the secondary TIN number field at the given index. It is called by
     * onHaveMoreThanOneTINChanged right after the secondary-TIN country spinner.
     */
    protected void initProvideSecondaryTinItem(LayoutInflater layoutInflater, int position) {
        if (provideSecondaryTinView != null) {
            return;
        }

        final View provideSecondaryTinItem = layoutInflater.inflate(LayoutIds.sign_up_provide_secondary_tin_item, null);
        final int provideSecondaryTinId = ViewIds.sign_up_provide_secondary_tin;
        final int provideSecondTinErrorId = ViewIds.sign_up_provide_second_tin_error;

        // An index insert keeps this field directly below the secondary-TIN country spinner.
        itemsContainer.addView(provideSecondaryTinItem, position);

        provideSecondaryTinView = (EditText) provideSecondaryTinItem.findViewById(provideSecondaryTinId);
        if (provideSecondaryTinViewTW == null) {
            provideSecondaryTinViewTW = new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                    getDataHolder().getRegistrationModel().setSecondaryTinNumber(editable.toString());
                    validatorMap.get(provideSecondaryTinView).clearError();
                }
            };
        }
        FieldValueValidator provideSecondTinValidatorList[] = new FieldValueValidator[]{
                new EmptyValueValidator(errorProvider, getContext().getString(StringResourceIds.signup_provide_second_tin)),
                new ValueSizeValidator(errorProvider)
        };

        addEditTextField(provideSecondaryTinView, provideSecondaryTinViewTW);
        addEditTextFieldValidator(provideSecondaryTinView, provideSecondTinErrorId, provideSecondTinValidatorList);

        // Restores a previously entered secondary TIN, so hiding and showing the item does not
        // lose the value.
        String tin = getDataHolder().getRegistrationModel().getSecondaryTinNumber();
        if (!TextUtils.isEmpty(tin)) {
            provideSecondaryTinView.setText(tin);
        }
    }

    /**
     * Shows the home TIN number field. The EditText is not inflated here; it already sits in an
     * item inside itemsContainer and is only bound, made visible and validated.
     */
    protected void initProvideTinItem() {
        if (provideTinDetailsView != null) {
            return;
        }

        final int provideTinId = ViewIds.sign_up_provide_tin;
        final int provideTinErrorId = ViewIds.sign_up_provide_tin_error;

        provideTinDetailsView = (EditText) itemsContainer.findViewById(provideTinId);
        if (provideTinViewTW == null) {
            provideTinViewTW = new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                    getDataHolder().getRegistrationModel().setHomeTinNumber(editable.toString());
                    validatorMap.get(provideTinDetailsView).clearError();
                }
            };
        }

        FieldValueValidator provideTinValidatorList[] = new FieldValueValidator[]{
                new EmptyValueValidator(errorProvider, getContext().getString(StringResourceIds.signup_provide_tin)),
                new ValueSizeValidator(errorProvider)
        };

        // Made visible here; whether the terminate step hides it again is left to
        // terminateEditTextField.
        provideTinDetailsView.setVisibility(View.VISIBLE);
        addEditTextField(provideTinDetailsView, provideTinViewTW);
        addEditTextFieldValidator(provideTinDetailsView, provideTinErrorId, provideTinValidatorList);

        // Restores a TIN stored earlier. resetTinData clears this value to "" when the citizenship
        // or country changes, so nothing is restored then.
        String tin = getDataHolder().getRegistrationModel().getHomeTinNumber();
        if (!TextUtils.isEmpty(tin)) {
            provideTinDetailsView.setText(tin);
        }
    }

    /**
     * Shows the USA TIN number field, bound from the existing layout in the same way as the home
     * TIN field.
     */
    protected void initProvideUsaTinItem() {
        if (provideUsaTinView != null) {
            return;
        }

        final int provideUsaTinId = ViewIds.sign_up_provide_usa_tin;
        final int provideUsaTinErrorId = ViewIds.sign_up_provide_usa_tin_error;

        provideUsaTinView = (EditText) itemsContainer.findViewById(provideUsaTinId);
        if (provideUsaTinViewTW == null) {
            provideUsaTinViewTW = new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                    getDataHolder().getRegistrationModel().setUsaTinNumber(editable.toString());
                    validatorMap.get(provideUsaTinView).clearError();
                }
            };
        }

        // Uses the same empty-value hint string as the home TIN field.
        FieldValueValidator provideUsaTinValidatorList[] = new FieldValueValidator[]{
                new EmptyValueValidator(errorProvider, getContext().getString(StringResourceIds.signup_provide_tin)),
                new ValueSizeValidator(errorProvider)
        };

        provideUsaTinView.setVisibility(View.VISIBLE);
        addEditTextField(provideUsaTinView, provideUsaTinViewTW);
        addEditTextFieldValidator(provideUsaTinView, provideUsaTinErrorId, provideUsaTinValidatorList);

        String tin = getDataHolder().getRegistrationModel().getUsaTinNumber();
        if (!TextUtils.isEmpty(tin)) {
            provideUsaTinView.setText(tin);
        }
    }

    /**
     * Builds the spinner for the country of a second TIN and inserts it at the given index.
     */
    protected void initSecondaryTinCountryItem(LayoutInflater layoutInflater, int position) {
        if (secondaryTinCountrySpinner != null) {
            return;
        }

        final View secondaryTinCountryView = layoutInflater.inflate(LayoutIds.sign_up_secondary_tin_country, null);
        final int secondaryTinCountryId = ViewIds.sign_up_secondary_tin_country_spinner;
        final int secondaryTinCountryErrorId = ViewIds.sign_up_secondary_tin_country_error;
        final int secondaryTinCountryHintId = StringResourceIds.signup_country_of_second_tin;

        MarketsTextFieldUtils.SpinnerSelectCallBack selectCallBack = new MarketsTextFieldUtils.SpinnerSelectCallBack() {
            @Override
            public int getTitleId(BaseEnum el) {
                return Countries.COUNTRIES.get(el).getTitleId();
            }

            @Override
            public void onItemSelected(BaseEnum item) {
                getDataHolder().getRegistrationModel().setSecondaryTinCountry((MarketsCountryEnum) item);
            }
        };
        // The list is built once from Countries.excludeCountryList applied to the model's country
        // at creation time. It is not rebuilt while the spinner exists, because of the null guard
        // above.
        secondaryTinCountrySpinner = addSpinnerField(secondaryTinCountryView, secondaryTinCountryId,
                Countries.excludeCountryList(getDataHolder().getRegistrationModel().getCountry()), position, selectCallBack);
        addSpinnerFieldValidator(secondaryTinCountrySpinner, secondaryTinCountryErrorId, secondaryTinCountryHintId);
    }

    /**
     * Builds the free-text answer to the chosen security question, validated with the empty and
     * size checks.
     */
    protected void initSecurityQuestionAnswerItem(LayoutInflater layoutInflater) {
        final View securityQuestionAnswerView = layoutInflater.inflate(LayoutIds.sign_up_security_question_answer_item, null);
        final int securityQuestionAnswerId = ViewIds.sign_up_security_question_answer_value;
        final int securityQuestionAnswerErrorId = ViewIds.sign_up_security_question_answer_error;

        itemsContainer.addView(securityQuestionAnswerView);

        this.securityQuestionAnswerView = (EditText) securityQuestionAnswerView.findViewById(securityQuestionAnswerId);
        SimpleTextWatcher securityQuestionTextWatcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                getDataHolder().getRegistrationModel().setSecurityAnswer(editable.toString());
                validatorMap.get(SignUpPersonalInfoViewHolder.this.securityQuestionAnswerView).clearError();
            }
        };
        FieldValueValidator securityQuestionValidatorList[] = new FieldValueValidator[]{
                new EmptyValueValidator(errorProvider, getContext().getString(StringResourceIds.sign_up_security_question_answer)),
                new ValueSizeValidator(errorProvider)
        };
        addEditTextField(SignUpPersonalInfoViewHolder.this.securityQuestionAnswerView, securityQuestionTextWatcher);
        addEditTextFieldValidator(SignUpPersonalInfoViewHolder.this.securityQuestionAnswerView, securityQuestionAnswerErrorId, securityQuestionValidatorList);
    }

    /**
     * Builds the security question spinner. Its titles come from the SecurityQuestions map, and
     * selection only stores the choice.
     */
    protected void initSecurityQuestionItem(LayoutInflater layoutInflater) {
        final View securityQuestionView = layoutInflater.inflate(LayoutIds.sign_up_security_question_item, null);
        final int securityQuestionId = ViewIds.sign_up_security_question_spinner;
        final int securityQuestionErrorId = ViewIds.sign_up_security_question_error;
        final int securityQuestionHintId = StringResourceIds.sign_up_security_question;

        MarketsTextFieldUtils.SpinnerSelectCallBack selectCallBack = new MarketsTextFieldUtils.SpinnerSelectCallBack() {
            @Override
            public int getTitleId(BaseEnum el) {
                return SecurityQuestions.SECURITY_QUESTIONS.get(el);
            }

            @Override
            public void onItemSelected(BaseEnum item) {
                getDataHolder().getRegistrationModel().setSecurityQuestion((MarketsSecurityQuestionEnum) item);
            }
        };
        securityQuestionSpinner = addSpinnerField(securityQuestionView, securityQuestionId, SecurityQuestions.SECURITY_QUESTIONS_LIST, selectCallBack);
        addSpinnerFieldValidator(securityQuestionSpinner, securityQuestionErrorId, securityQuestionHintId);
    }

    /**
     * Builds the spinner giving the reason why no home TIN is provided and inserts it at the given
     * index. It is created only through onHaveTinChanged.
     */
    protected void initTradeTinAbsenceItem(LayoutInflater layoutInflater, int position) {
        if (tradeTinAbsenceSpinner != null) {
            return;
        }

        final View tradeTinAbsenceView = layoutInflater.inflate(LayoutIds.sign_up_no_tin_reason, null);
        final int noTinReasonId = ViewIds.sign_up_no_tin_reason_spinner;
        final int noTinReasonErrorId = ViewIds.sign_up_no_tin_reason_error;
        final int noTinReasonHintId = StringResourceIds.signup_please_specify_reason;

        MarketsTextFieldUtils.SpinnerSelectCallBack selectCallBack = new MarketsTextFieldUtils.SpinnerSelectCallBack() {
            @Override
            public int getTitleId(BaseEnum el) {
                return TradeTinAbsenceReasons.TRADE_TIN_ABSENSE_REASONS.get(el);
            }

            @Override
            public void onItemSelected(BaseEnum item) {
                // Storing the reason can change whether the details text field is needed, so the
                // handler runs before sync().
                getDataHolder().getRegistrationModel().setHomeTinAbsenceReason((TradeTinAbsenceReasonEnum) item);
                onHomeTinAbsenceReasonChanged();
                getDataHolder().getRegistrationModel().sync();
            }
        };
        tradeTinAbsenceSpinner = addSpinnerField(tradeTinAbsenceView, noTinReasonId,
                TradeTinAbsenceReasons.TRADE_TIN_ABSENSE_REASONS_LIST, position, selectCallBack);
        addSpinnerFieldValidator(tradeTinAbsenceSpinner, noTinReasonErrorId, noTinReasonHintId);
    }

    /**
     * Builds the yes/no question about holding a USA TIN. Its lambda listener drives
     * onHaveUsaTinChanged.
     */
    protected void initUsaTinItem(LayoutInflater layoutInflater) {
        final View usaTinView = layoutInflater.inflate(LayoutIds.sign_up_usa_tin, null);
        final int usaTinRadioGroupId = ViewIds.sign_up_usa_tin_radio_group;
        final int usaTinYesId = ViewIds.sign_up_usa_tin_radio_button_yes;
        final int usaTinNoId = ViewIds.sign_up_usa_tin_radio_button_no;
        final int usaTinErrorId = ViewIds.sign_up_usa_tin_error;

        itemsContainer.addView(usaTinView);

        usaTinRadioGroup = (RadioGroup) usaTinView.findViewById(usaTinRadioGroupId);
        usaTinYes = (RadioButton) usaTinView.findViewById(usaTinYesId);
        usaTinNo = (RadioButton) usaTinView.findViewById(usaTinNoId);
        RadioGroup.OnCheckedChangeListener radioGroupListener = (group, checkedId) -> {
            // Selecting no, or clearing the group, which reports -1, stores false.
            getDataHolder().getRegistrationModel().setHaveUsaTin(checkedId == usaTinYesId);
            onHaveUsaTinChanged();
            getDataHolder().getRegistrationModel().sync();
            validatorMap.get(usaTinRadioGroup).clearError();
        };
        usaTinRadioGroup.setOnCheckedChangeListener(radioGroupListener);

        addUsaTinItemValidator(usaTinErrorId);

        TextView taxInUseLearnMore = (TextView) usaTinView.findViewById(ViewIds.sign_up_usa_tin_tooltip);
        // Clicking the label opens the link from getLinkFATCA, fetched at click time.
        View.OnClickListener taxInUseLearnMoreOnClickListener = v -> openUrl(getApp().getLocalizationService().getLinkFATCA());
        taxInUseLearnMore.setText(Utils.fromHtml(getContext().getString(StringResourceIds.sign_up_taxable_in_use_learn_more)));
        taxInUseLearnMore.setOnClickListener(taxInUseLearnMoreOnClickListener);
    }

    /**
     * Builds the zip code field. ZipCodeValidator runs after the empty check.
     */
    protected void initZipCodeItem(LayoutInflater layoutInflater) {
        final View zipCodeView = layoutInflater.inflate(LayoutIds.sign_up_zip_code_item, null);
        final int zipCodeId = ViewIds.sign_up_zip_code;
        final int zipCodeErrorId = ViewIds.sign_up_zip_code_error;

        itemsContainer.addView(zipCodeView);

        zipCode = (EditText) zipCodeView.findViewById(zipCodeId);
        SimpleTextWatcher zipCodeTextWatcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                getDataHolder().getRegistrationModel().setZipCode(editable.toString());
                validatorMap.get(zipCode).clearError();
            }
        };
        FieldValueValidator zipCodeValidatorList[] = new FieldValueValidator[]{
                new EmptyValueValidator(errorProvider, getContext().getString(StringResourceIds.sign_up_hint_zip_code)),
                new ZipCodeValidator(errorProvider)
        };
        addEditTextField(zipCode, zipCodeTextWatcher);
        addEditTextFieldValidator(zipCode, zipCodeErrorId, zipCodeValidatorList);
    }

    /**
     * Sets up the birth-date dialog. The dialog opens about 30 years back and cannot go past the
     * date 18 years ago; the chosen date is formatted into the field and stored in the model.
     */
    private void initBirthDayPicker(Context context, View view) {
        // Looks up the same EditText that initDateOfBirthItem already assigned, so both point to
        // the same view.
        dateOfBirth = (EditText) view.findViewById(ViewIds.sign_up_date_of_birth);
        dateOfBirth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                birthDateDialog.show();
                // The error is hidden as soon as the picker opens; onDateSet runs the full
                // validation afterwards.
                validatorMap.get(dateOfBirth).clearError();
            }
        });

        Calendar c = Calendar.getInstance();
        // The latest allowed birth date: today's day and month, 18 years back. Calendar months are
        // 0-based, so the month is copied as it stands.
        final GregorianCalendar maxDate = new GregorianCalendar(c.get(Calendar.YEAR) - 18, c.get(Calendar.MONTH),
                c.get(Calendar.DAY_OF_MONTH));
        birthDateDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int month, int day) {
                GregorianCalendar newDate;
                newDate = new GregorianCalendar(year, month, day);
                // Second guard against an under-age date: a later pick is replaced by maxDate, and
                // the picker is moved back to match.
                if (newDate.getTimeInMillis() > maxDate.getTimeInMillis()) {
                    newDate = maxDate;
                    year = newDate.get(Calendar.YEAR);
                    month = newDate.get(Calendar.MONTH);
                    day = newDate.get(Calendar.DAY_OF_MONTH);
                    view.updateDate(year, month, day);
                }

                // The field text is set before validate() is called below, so the empty check sees
                // the new text.
                dateOfBirth.setText(dateFormat.format(newDate.getTime()));
                // Calendar months run from 0 to 11, so ++month gives the 1-based month the model
                // expects. For example, month index 5 with day 15 is stored as (15, 6, year).
                getDataHolder().getRegistrationModel().setDateOfBirth(day, ++month, year);
                // Runs the full validation instead of just clearing the error, so the error state
                // shown matches the new text right away.
                validatorMap.get(SignUpPersonalInfoViewHolder.this.dateOfBirth).validate();
            }
        }, c.get(Calendar.YEAR) - 30, c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)); //implied that user is 30yo
        // Limiting the picker itself stops later dates from being chosen in most cases, and the
        // clamp in onDateSet covers any that still arrive.
        this.birthDateDialog.getDatePicker().setMaxDate(maxDate.getTimeInMillis());
        this.birthDateDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // After the dialog closes, focus moves to the address field and the keyboard is
                // shown. The address item must therefore be built before the dialog can be
                // dismissed.
                address.requestFocus();
                getApp().showKeyboard(address);
            }
        });
    }

    /**
     * Clears the have-TIN answer, the home TIN number and the no-TIN reason together. It is called
     * when the citizenship or residence country changes, since these answers depend on them.
     */
    private void resetTinData(RegistrationModel registrationModel) {
        registrationModel.resetHaveTin();
        registrationModel.setHomeTinNumber("");
        registrationModel.resetHomeTinAbsenceReason();
    }

    /**
     * Registers a hand-written validation container for the have-TIN radio group. The value string
     * is ignored; the single validator passes only when a radio button is checked, and errors go
     * to a separate TextView.
     */
    private void addMaintainTinItemValidator(int maintainTinErrorId) {
        final TextView maintainTinError = (TextView) itemsContainer.findViewById(maintainTinErrorId);
        FieldValueContainer<View> maintainTinValidationContainer = new BaseFieldValueContainer<View>() {
            @Override
            public FieldValueValidator[] getValidators() {
                return new FieldValueValidator[]{
                        new FieldValueValidator() {
                            @Override
                            public boolean validateValue(String value) {
                                // RadioGroup reports -1 when no button is checked, so an untouched
                                // question fails validation.
                                return maintainTinRadioGroup.getCheckedRadioButtonId() != -1;
                            }

                            @Override
                            public String getErrorString() {
                                // The empty-selection error is built with an empty field name, so
                                // the message names no field.
                                return errorProvider.getEmptySpinnerValueError("");
                            }
                        }
                };
            }

            @Override
            public String getValue() {
                // Returns an empty string because the validator reads the radio group directly
                // instead of a text value.
                return "";
            }

            @Override
            public void clearError() {
                maintainTinError.setVisibility(View.GONE);
            }

            @Override
            public void showError(String errorString) {
                maintainTinError.setText(errorString);
                maintainTinError.setVisibility(View.VISIBLE);
            }

            @Override
            public View getView() {
                // Returns the error label rather than the radio group.
                return maintainTinError;
            }

            @Override
            public boolean validate() {
                boolean isValid = true;
                // Only the first validator is checked, since getValidators returns exactly one
                // here.
                FieldValueValidator validator = getValidators()[0];
                if (!validator.validateValue(getValue())) {
                    showError(validator.getErrorString());
                    isValid = false;
                } else {
                    clearError();
                }
                return isValid;
            }
        };

        // Registered both with the data holder for this step number and in validatorMap under the
        // radio group, which the radio listener uses to clear the error.
        getDataHolder().addValidationListener(getSignUpStepNumber(), maintainTinValidationContainer);
        validatorMap.put(maintainTinRadioGroup, maintainTinValidationContainer);
    }

    /**
     * Registers one validation container for both phone EditTexts. It checks the country code,
     * then the local number, then the combined international number, and stops at the first
     * failure.
     */
    private void addPhoneItemValidator(int phoneErrorId) {
        final TextView errorPhoneTextField = (TextView) itemsContainer.findViewById(phoneErrorId);

        FieldValueContainer<View> phoneValueContainer = new BaseFieldValueContainer<View>() {
            @Override
            public FieldValueValidator[] getValidators() {
                return new FieldValueValidator[]{
                        new EmptyValueValidator(errorProvider, getContext().getString(StringResourceIds.sign_up_hint_country_code)),
                        new EmptyValueValidator(errorProvider, getContext().getString(StringResourceIds.sign_up_hint_phone)),
                        new FieldValueValidator() {
                            @Override
                            public boolean validateValue(String value) {
                                PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
                                boolean valid = false;
                                try {
                                    // The value always starts with "+", so the number is parsed
                                    // with its own country code and the empty default region does
                                    // not matter. A parse failure leaves valid false.
                                    valid = phoneUtil.isValidNumber(phoneUtil.parse(value, ""));
                                } catch (NumberParseException e) {
                                }
                                return valid;
                            }

                            @Override
                            public String getErrorString() {
                                return errorProvider.getPhoneError();
                            }
                        }
                };
            }

            @Override
            public String getValue() {
                String countryCode = countryCodeView.getText().toString();
                String phone = SignUpPersonalInfoViewHolder.this.phoneView.getText().toString();
                // Joins the two fields into international form. For example, country code "1" and
                // number "5550100" become "+15550100".
                return "+" + countryCode + phone;
            }

            @Override
            public void clearError() {
                SignUpPersonalInfoViewHolder.this.phoneView.setBackgroundResource(DrawableIds.edit_text_selector);
                countryCodeView.setBackgroundResource(DrawableIds.edit_text_selector);
                errorPhoneTextField.setVisibility(View.GONE);
            }

            @Override
            public void showError(String errorString) {
                // Both EditTexts get the error background, whichever check failed.
                countryCodeView.setBackgroundResource(DrawableIds.bg_error_edit_text);
                SignUpPersonalInfoViewHolder.this.phoneView.setBackgroundResource(DrawableIds.bg_error_edit_text);
                errorPhoneTextField.setText(errorString);
                errorPhoneTextField.setVisibility(View.VISIBLE);
            }

            @Override
            public View getView() {
                return countryCodeView;
            }

            @Override
            public boolean validate() {
                boolean isValid = true;
                // Each string lines up with the validator at the same index. The arrays must
                // therefore stay the same length and order: country code first, then number, then
                // the joined value.
                String[] stringsToValidate = new String[]{
                        countryCodeView.getText().toString(),
                        SignUpPersonalInfoViewHolder.this.phoneView.getText().toString(),
                        getValue()
                };
                FieldValueValidator[] validatorList = getValidators();
                for (int i = 0; i < validatorList.length; i++) {
                    FieldValueValidator validator = validatorList[i];
                    // For example, code "1" with an empty number passes the first check (clearing
                    // the error), fails the second, shows the phone-hint error and breaks before
                    // the libphonenumber check.
                    if (!validator.validateValue(stringsToValidate[i])) {
                        showError(validator.getErrorString());
                        isValid = false;
                        break;
                    } else {
                        clearError();
                    }
                }
                return isValid;
            }
        };
        getDataHolder().addValidationListener(getSignUpStepNumber(), phoneValueContainer);
        // Both EditTexts map to this one container, so a watcher on either field clears the error
        // shown for both.
        validatorMap.put(countryCodeView, phoneValueContainer);
        validatorMap.put(SignUpPersonalInfoViewHolder.this.phoneView, phoneValueContainer);
    }

    /**
     * Same structure as the have-TIN validator, applied to the politically-exposed radio group. It
     * fails until a yes or no is chosen.
     */
    private void addPoliticallyExposedItemValidator(int politicallyExposedErrorId) {
        final TextView politicallyExposedError = (TextView) itemsContainer.findViewById(politicallyExposedErrorId);
        FieldValueContainer<View> politicallyExposedValidationContainer = new BaseFieldValueContainer<View>() {
            @Override
            public FieldValueValidator[] getValidators() {
                return new FieldValueValidator[]{
                        new FieldValueValidator() {
                            @Override
                            public boolean validateValue(String value) {
                                return politicallyExposedRadioGroup.getCheckedRadioButtonId() != -1;
                            }

                            @Override
                            public String getErrorString() {
                                return errorProvider.getEmptySpinnerValueError("");
                            }
                        }
                };
            }

            @Override
            public String getValue() {
                return "";
            }

            @Override
            public void clearError() {
                politicallyExposedError.setVisibility(View.GONE);
            }

            @Override
            public void showError(String errorString) {
                politicallyExposedError.setText(errorString);
                politicallyExposedError.setVisibility(View.VISIBLE);
            }

            @Override
            public View getView() {
                return politicallyExposedError;
            }

            @Override
            public boolean validate() {
                boolean isValid = true;
                FieldValueValidator validator = getValidators()[0];
                if (!validator.validateValue(getValue())) {
                    showError(validator.getErrorString());
                    isValid = false;
                } else {
                    clearError();
                }
                return isValid;
            }
        };
        getDataHolder().addValidationListener(getSignUpStepNumber(), politicallyExposedValidationContainer);
        validatorMap.put(politicallyExposedRadioGroup, politicallyExposedValidationContainer);
    }

    /**
     * Same structure as the have-TIN validator, applied to the USA TIN radio group. It is stored
     * in validatorMap under usaTinRadioGroup.
     */
    private void addUsaTinItemValidator(int usaTinErrorId) {
        final TextView usaTinError = (TextView) itemsContainer.findViewById(usaTinErrorId);
        FieldValueContainer<View> maintainTinValidationContainer = new BaseFieldValueContainer<View>() {
            @Override
            public FieldValueValidator[] getValidators() {
                return new FieldValueValidator[]{
                        new FieldValueValidator() {
                            @Override
                            public boolean validateValue(String value) {
                                return usaTinRadioGroup.getCheckedRadioButtonId() != -1;
                            }

                            @Override
                            public String getErrorString() {
                                return errorProvider.getEmptySpinnerValueError("");
                            }
                        }
                };
            }

            @Override
            public String getValue() {
                return "";
            }

            @Override
            public void clearError() {
                usaTinError.setVisibility(View.GONE);
            }

            @Override
            public void showError(String errorString) {
                usaTinError.setText(errorString);
                usaTinError.setVisibility(View.VISIBLE);
            }

            @Override
            public View getView() {
                return usaTinError;
            }

            @Override
            public boolean validate() {
                boolean isValid = true;
                FieldValueValidator validator = getValidators()[0];
                if (!validator.validateValue(getValue())) {
                    showError(validator.getErrorString());
                    isValid = false;
                } else {
                    clearError();
                }
                return isValid;
            }
        };

        getDataHolder().addValidationListener(getSignUpStepNumber(), maintainTinValidationContainer);
        validatorMap.put(usaTinRadioGroup, maintainTinValidationContainer);
    }

    /**
     * Used by the citizenship spinner; it acts only when the model reports a relevant change.
     */
    protected void onCitizenshipChanged() {
        onCitizenshipChanged(false);
    }

    /**
     * Runs when the model reports a citizenship change, when the fiscal code is currently meant to
     * be visible, or when forced. TIN answers are reset first, and the fiscal-code item is added
     * or removed once the feature properties are ready.
     */
    protected void onCitizenshipChanged(boolean force) {
        final RegistrationModel registrationModel = getDataHolder().getRegistrationModel();
        if (registrationModel.citizenshipChanged() || registrationModel.isProvideItalianFiscalCodeVisible() || force) {
            resetTinData(registrationModel);
            // The decision waits for the properties listener because it needs the feature flag
            // value.
            getDataHolder().getProperties().addPropertiesReadyListener(() -> {
                if (getDataHolder().getProperties().isFeatureEnabled("compliance.national_country_identifier.enabled")
                        && registrationModel.isProvideItalianFiscalCodeVisible()) {
                    // Inserted one slot past the position reported for the citizenship title. If
                    // the item already exists, the null guard in initItalianFiscalCodeItem makes
                    // this call do nothing.
                    initItalianFiscalCodeItem((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE),
                            getViewParentPosition(citizenshipTitle) + 1);
                } else {
                    // Covers both a disabled feature and a citizenship that does not need the
                    // code.
                    terminateItalianFiscalCode();
                }
            });
        }
    }

    protected void onCountryChanged() {
        onCountryChanged(false);
    }

    /**
     * A residence country change only clears the TIN answers. It does not add or remove any item.
     */
    protected void onCountryChanged(boolean force) {
        final RegistrationModel registrationModel = getDataHolder().getRegistrationModel();
        if (registrationModel.countryChanged() || force) {
            resetTinData(registrationModel);
        }
    }

    protected void onHaveMoreThanOneTINChanged() {
        onHaveMoreThanOneTINChanged(false);
    }

    /**
     * When the model reports that the need for secondary-TIN items has changed, or when forced,
     * this method adds the country spinner and number field below the have-TIN title or removes
     * both.
     */
    protected void onHaveMoreThanOneTINChanged(boolean force) {
        final RegistrationModel registrationModel = getDataHolder().getRegistrationModel();
        if (registrationModel.provideSecondaryTinVisibilityChanged() || force) {
            final LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (registrationModel.isProvideSecondaryTinVisible()) {
                // The spinner goes one slot past the anchor first. The number field is then placed
                // two slots past it, so it lands right below the spinner that was just inserted.
                initSecondaryTinCountryItem(layoutInflater, getViewParentPosition(maintainTinTitleContainer) + 1);
                initProvideSecondaryTinItem(layoutInflater, getViewParentPosition(maintainTinTitleContainer) + 2);
            } else {
                // Removed in reverse order of creation: the number field first, then the country
                // spinner.
                terminateProvideSecondaryTinItem();
                terminateSecondaryTinCountryItem();
            }
        }
    }

    protected void onHaveTinChanged() {
        onHaveTinChanged(false);
    }

    /**
     * Reacts to a change in the have-TIN answer. There are three cases: no answer, an answer that
     * requires the TIN number, and any other answer.
     */
    protected void onHaveTinChanged(boolean force) {
        final RegistrationModel registrationModel = getDataHolder().getRegistrationModel();
        if (registrationModel.maintainTinValueChanged() || force) {
            final LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // With no answer, every dependent TIN item is removed except the home TIN number
            // field. That field is handled only by the other two branches.
            if (registrationModel.getHaveTin() == BooleanTO.EMPTY) {
                terminateTradeTinAbsenceItem();
                terminateSecondaryTinCountryItem();
                terminateProvideSecondaryTinItem();
                terminateHaveMoreThanOneTINItem();
            } else if (registrationModel.isProvideTinVisible()) {
                initProvideTinItem();
                initHaveMoreThanOneTINItem();
                terminateTradeTinAbsenceItem();
            } else {
                terminateProvideTinItem();
                terminateSecondaryTinCountryItem();
                terminateProvideSecondaryTinItem();
                terminateHaveMoreThanOneTINItem();
                // Otherwise the no-TIN reason spinner is inserted one slot past the have-TIN
                // title, after the TIN-number items have been removed.
                initTradeTinAbsenceItem(layoutInflater, getViewParentPosition(maintainTinTitleContainer) + 1);
            }
        }
    }

    protected void onHaveUsaTinChanged() {
        onHaveUsaTinChanged(false);
    }

    /**
     * Shows or removes the USA TIN number field when the model reports that its visibility
     * changed, or when forced.
     */
    protected void onHaveUsaTinChanged(boolean force) {
        final RegistrationModel registrationModel = getDataHolder().getRegistrationModel();
        if (registrationModel.provideUsaTinVisibilityChanged() || force) {
            if (registrationModel.isProvideUsaTinVisible()) {
                initProvideUsaTinItem();
            } else {
                terminateProvideUsaTinItem();
            }
        }
    }

    protected void onHomeTinAbsenceReasonChanged() {
        onHomeTinAbsenceReasonChanged(false);
    }

    /**
     * Shows or removes the free-text details for the no-TIN reason, following the model's
     * visibility check.
     */
    protected void onHomeTinAbsenceReasonChanged(boolean force) {
        final RegistrationModel registrationModel = getDataHolder().getRegistrationModel();
        if (registrationModel.homeTinAbsenceReasonDetailsVisibilityChanged() || force) {
            if (registrationModel.isHomeTinAbsenceReasonDetailsVisible()) {
                initHomeTinAbsenceReasonDetailsItem();
            } else {
                terminateHomeTinAbsenceReasonDetailsItem();
            }
        }
    }

    protected void onPoliticallyExposedPersonChanged() {
        onPoliticallyExposedPersonChanged(false);
    }

    /**
     * Shows or removes the politically-exposed details field, following the model's check of the
     * current answer.
     */
    protected void onPoliticallyExposedPersonChanged(boolean force) {
        final RegistrationModel registrationModel = getDataHolder().getRegistrationModel();
        if (registrationModel.providePoliticallyExposedPersonDetailsChanged() || force) {
            if (registrationModel.isProvidePoliticallyExposedPersonDetailsVisible()) {
                initPoliticallyExposedDetails();
            } else {
                terminatePoliticallyExposedDetails();
            }
        }
    }

    /**
     * Hands the checkbox and its container to the base removal helper, then nulls both so
     * initHaveMoreThanOneTINItem can bind them again.
     */
    protected void terminateHaveMoreThanOneTINItem() {
        terminateCheckBoxField(haveMoreThanOneTINCheckBox, haveMoreThanOneTINContainer);
        haveMoreThanOneTINCheckBox = null;
        haveMoreThanOneTINContainer = null;
    }

    protected void terminateHomeTinAbsenceReasonDetailsItem() {
        // The same watcher instance that was attached is handed back, so the base helper can
        // detach it before the field and watcher are nulled.
        terminateEditTextField(homeTinAbsenceDetailsView, homeTinAbsenceDetailsDetailsTW);
        homeTinAbsenceDetailsView = null;
        homeTinAbsenceDetailsDetailsTW = null;
    }

    protected void terminateItalianFiscalCode() {
        terminateEditTextField(italianFiscalCode, italianFiscalCodeTW);
        // The hint is hidden only if it was ever found. NCIdescriptionTxt stays null until the
        // fiscal-code item is first built.
        if (NCIdescriptionTxt != null) {
            UIUtils.setVisible(NCIdescriptionTxt, false);
        }
        // Resetting to null re-arms the guard in initItalianFiscalCodeItem for the next insertion.
        italianFiscalCode = null;
        italianFiscalCodeTW = null;
    }

    protected void terminatePoliticallyExposedDetails() {
        terminateEditTextField(politicallyExposedDetailsView, politicallyExposedDetailsTW);
        politicallyExposedDetailsView = null;
        politicallyExposedDetailsTW = null;
    }

    protected void terminateProvideSecondaryTinItem() {
        terminateEditTextField(provideSecondaryTinView, provideSecondaryTinViewTW);
        provideSecondaryTinView = null;
        provideSecondaryTinViewTW = null;
    }

    protected void terminateProvideTinItem() {
        terminateEditTextField(provideTinDetailsView, provideTinViewTW);
        provideTinDetailsView = null;
        provideTinViewTW = null;
    }

    protected void terminateProvideUsaTinItem() {
        terminateEditTextField(provideUsaTinView, provideUsaTinViewTW);
        provideUsaTinView = null;
        provideUsaTinViewTW = null;
    }

    /**
     * Nulling the spinner lets initSecondaryTinCountryItem build a new one later, with its list
     * based on the country current at that time.
     */
    protected void terminateSecondaryTinCountryItem() {
        terminateSpinnerField(secondaryTinCountrySpinner);
        secondaryTinCountrySpinner = null;
    }

    /**
     * Removing the no-TIN reason spinner also clears the stored reason and removes its details
     * field, since the details only make sense with a reason.
     */
    protected void terminateTradeTinAbsenceItem() {
        terminateSpinnerField(tradeTinAbsenceSpinner);
        tradeTinAbsenceSpinner = null;
        getDataHolder().getRegistrationModel().resetHomeTinAbsenceReason();
        terminateHomeTinAbsenceReasonDetailsItem();
    }

    /**
     * Puts the model's marketing flag on the checkbox and, if the underlying value was never set,
     * writes the checkbox state back so the model holds an explicit value.
     * initMessagesAndUpdatesItem must have run first.
     */
    protected void updateMessagesAndUpdatesCheckBox() {
        RegistrationModel registrationModel = getDataHolder().getRegistrationModel();
        // setChecked fires the checkbox listener only when the state actually changes; when it
        // does, the listener writes the same value back to the model.
        messagesAndUpdatesCheckBox.setChecked(registrationModel.isMarketingAllowed());
        // isInited is false until a value is assigned, so this step turns an unset flag into an
        // explicit true or false from the checkbox.
        if (!registrationModel.getMarketsSignUpTO().getMarketingAllowed().isInited()) {
            registrationModel.setMarketingAllowed(messagesAndUpdatesCheckBox.isChecked());
        }
    }
}
