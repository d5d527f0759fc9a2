/*
 * Drives the Cosmos login screen on top of the inherited drawer login form. It wires up the
 * real/demo toggle, the keep-logged-in switch, the forgot-password and sign-up links, the social
 * sign-in buttons and, in standalone builds, a server selector. Taps routed through
 * MaintenanceStatusHandler come back to onClick, which posts to the UI thread and dispatches by
 * view id. A login tap runs requestLogin, which validates the fields, logs analytics and hands off
 * to the superclass; prepareCredentials then builds CosmosCredentialsTO, with the account type
 * read from whichever toggle is selected. The holder listens to CosmosPlatformDataHolder and
 * LocalizationDataHolder, so a platform change re-applies the last-login demo/real choice.
 */
package com.fenvetro.dxmobile.cosmos.ui.auth;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.fenvetro.dxmarket.api.authentication.AuthResultTO;
import com.fenvetro.dxmarket.api.authentication.CredentialsTO;
import com.fenvetro.dxmarket.client.localization.LocalizationDataHolder;
import com.fenvetro.dxmarket.client.ui.dashboard.drawer.DrawerLoginViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.event.common.DataHolderChangedEvent;
import com.fenvetro.dxmarket.client.ui.misc.SimpleTextWatcher;
import com.fenvetro.dxmarket.client.util.TextUtils;
import com.fenvetro.dxmarket.client.util.Utils;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.api.authentication.AccountTypeEnum;
import com.fenvetro.dxmobile.cosmos.api.authentication.CosmosCredentialsTO;
import com.fenvetro.dxmobile.cosmos.common.auth.event.AppleSigninEvent;
import com.fenvetro.dxmobile.cosmos.common.auth.event.FacebookSigninEvent;
import com.fenvetro.dxmobile.cosmos.common.auth.event.GoogleSigninEvent;
import com.fenvetro.dxmobile.cosmos.common.auth.event.OpenRestorePasswordEvent;
import com.fenvetro.dxmobile.cosmos.common.auth.event.OpenShortRegistrationEvent;
import com.fenvetro.dxmobile.cosmos.common.auth.validation.EmailPatternValidator;
import com.fenvetro.dxmobile.cosmos.common.auth.validation.MarketsFieldValidationErrorStringProvider;
import com.fenvetro.dxmobile.cosmos.ui.auth.standalone.ServersSelectorHandler;
import com.fenvetro.dxmobile.markets.model.validation.FieldValidationErrorStringProvider;
import com.fenvetro.dxmobile.markets.model.validation.validators.EmailSizeValidator;
import com.fenvetro.dxmobile.markets.model.validation.validators.EmptyValueValidator;
import com.google.android.material.textfield.TextInputLayout;

import app.resources.BoolResources;
import app.resources.ViewIds;
import app.resources.StringResourceIds;

public class CosmosLoginViewHolder extends DrawerLoginViewHolder implements View.OnClickListener {
    private final TextView realButton;
    private final TextView demoButton;

    protected TextInputLayout serverSelectorTIL;
    private TextView appleSignInTitle;

    /**
     * Field initializers run after the superclass constructor returns, so getContext() is
     * available here. Both email overrides return the same recovery-password string, so a size
     * failure and a pattern failure show the user one identical message.
     */
    private FieldValidationErrorStringProvider errorProvider = new MarketsFieldValidationErrorStringProvider(getContext()) {
        @Override
        public String getEmailError() {
            return CosmosLoginViewHolder.this.getContext().getString(StringResourceIds.recovery_password_email_error);
        }

        @Override
        public String getEmailSizeError() {
            return CosmosLoginViewHolder.this.getContext().getString(StringResourceIds.recovery_password_email_error);
        }
    };

    private TextView forgotPassButton;
    private TextView signUpButton;
    private SwitchCompat keepLoggedIn;

    private View socialSignInContainer;
    private final Handler uiThreadHandler;
    private final MaintenanceStatusHandler maintenanceStatusHandler;
    private ServersSelectorHandler serversSelectorHandler;


    private TextView loginScreenRiskWarnText;

    public CosmosLoginViewHolder(final Context context, final View view, final UIEventListener demoAware) {
        super(context, view, demoAware);

        // May be null when the layout has no server selector; every later use checks for null
        // first.
        serverSelectorTIL = (TextInputLayout) view.findViewById(ViewIds.textInputServerSelectorLayout);

        // Pressing the keyboard's Send action on the password field clicks the login button. The
        // lambda returns true, consuming the action, only when the action was Send and
        // performClick found a click listener to run.
        passwordTextInputLayout.getEditText().setOnEditorActionListener(
                (textView, id, keyEvent) -> id == EditorInfo.IME_ACTION_SEND && logInButton.performClick());

        demoButton = view.findViewById(ViewIds.button_demo);
        // The real/demo selection state set here is what prepareCredentials later reads to pick
        // the account type. The listener reaches realButton only when clicked, so realButton only
        // has to be assigned by then, not when this listener is created.
        demoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                realButton.setSelected(false);
                realButton.setTypeface(Typeface.DEFAULT);

                demoButton.setSelected(true);
                demoButton.setTypeface(Typeface.DEFAULT_BOLD);

                // This also fires on the programmatic clicks made by selectPlatform, not only on
                // user taps.
                getApp().getVendorFactory().getAnalyticsManager().trackLoginDemo();
            }
        });

        realButton = view.findViewById(ViewIds.button_real);
        realButton.setOnClickListener(view1 -> {
            realButton.setSelected(true);
            realButton.setTypeface(Typeface.DEFAULT_BOLD);

            demoButton.setSelected(false);
            demoButton.setTypeface(Typeface.DEFAULT);

            getApp().getVendorFactory().getAnalyticsManager().trackLoginReal();
        });

        // Must come after both buttons are assigned, because each button's listener also updates
        // the other button.
        selectPlatform();

        keepLoggedIn = (SwitchCompat) view.findViewById(ViewIds.keep_me_logged_in_checkbox);
        // The stored value is applied before the change listener is attached, so this initial
        // setChecked does not write back to LoginInfo. Later changes, including the
        // setChecked(false) calls in onClick, do write back.
        keepLoggedIn.setChecked(getApp().getLoginInfo().isKeepLoggedIn());
        keepLoggedIn.setOnCheckedChangeListener((compoundButton, b) -> getApp().getLoginInfo().setKeepLoggedIn(b));

        initForgotPasswordButton(view);
        initSignUpButton(view);
        initLoginInput();
        initPasswordInput();

        initSocialSignInContainer(view);
        initRiskWarningTextView(view);

        // Registers for data-change events; onEvent reacts to the platform-change event by calling
        // selectPlatform again.
        getDataHolder(CosmosPlatformDataHolder.class).addListener(this);
        getDataHolder(LocalizationDataHolder.class).addListener(this);

        // The social button lambdas created in initSocialSignInContainer read this field only when
        // clicked, so it can be assigned after them. Passing this as the listener makes the
        // handler end in onClick once its maintenance check allows the login.
        maintenanceStatusHandler = new MaintenanceStatusHandler(getApp(), getContext(), this);

        // The no-argument Handler binds to the Looper of the thread running this constructor;
        // onClick posts its work there.
        uiThreadHandler = new Handler();

        serversSelectorHandler = new ServersSelectorHandler(getApp(), getContext(), view, getPerformer());

        // Fills in localized texts for views found by the init calls above.
        updateUI();

        // Runs last because it uses serversSelectorHandler, which is created just above.
        initStandaloneServerSelector();
    }

    private void clearErrors() {
        loginTextInputLayout.setErrorEnabled(false);
        passwordTextInputLayout.setErrorEnabled(false);
    }

    @Override
    protected CosmosApplication getApp() {
        return (CosmosApplication) super.getApp();
    }

    /**
     * Standalone builds log in with a username and all others with an email. Each label comes from
     * the localization service and falls back to the bundled resource string. The result serves as
     * both the field hint and the field name inside the empty-value error.
     */
    private CharSequence getLoginInputFieldName() {
        String emailHint = getContext().getString(StringResourceIds.sign_up_hint_email);
        String usernameHint = getContext().getString(StringResourceIds.sign_up_hint_login);
        return getApp().isStandaloneApp() ? getApp().getLocalizationService().getTextWithDefault("indigo_new_account_login_link", usernameHint) :
                getApp().getLocalizationService().getTextWithDefault("account_settings_customer_info_form_email", emailHint);
    }


    /**
     * The button is optional in the layout. A tap logs an analytics event and then fires
     * OpenRestorePasswordEvent.
     */
    private void initForgotPasswordButton(final View rootView) {
        forgotPassButton = rootView.findViewById(ViewIds.forgot_password_button);

        if (forgotPassButton != null) {
            forgotPassButton.setOnClickListener(view -> {
                getApp().getVendorFactory().getAnalyticsManager().trackEventsHubEvent(
                        StringResourceIds.onBoardFlow_category,
                        StringResourceIds.login_subCategory,
                        StringResourceIds.action_clk_forget_password, null
                );
                getPerformer().fireEvent(new OpenRestorePasswordEvent(this));
            });
            // underline
            forgotPassButton.setPaintFlags(forgotPassButton.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        }
    }

    private void initLoginInput() {

        loginTextInputLayout.setHint(getLoginInputFieldName());

        // Typing in the field clears any error shown on it, so validation errors stay visible only
        // until the user edits.
        loginTextInputLayout.getEditText().addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(final Editable editable) {
                loginTextInputLayout.setErrorEnabled(false);
            }
        });
    }

    private void initPasswordInput() {
        passwordTextInputLayout.getEditText().addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(final Editable editable) {
                passwordTextInputLayout.setErrorEnabled(false);
            }
        });
    }

    private void initRiskWarningTextView(final View rootView) {
        // May stay null; updateUI checks for that before filling in the text.
        loginScreenRiskWarnText = rootView.findViewById(ViewIds.login_screen_risk_warn_text);
    }

    private void initSignUpButton(final View rootView) {
        // Optional in the layout. The underline is applied only on tablets, whereas the
        // forgot-password link is always underlined.
        signUpButton = rootView.findViewById(ViewIds.signup_button);

        if (signUpButton != null) {
            if (getContext().getResources().getBoolean(BoolResources.isTablet)) {
                // underline
                signUpButton.setPaintFlags(signUpButton.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            }
            signUpButton.setOnClickListener(view -> {
                // Clears stale login and password errors before leaving for registration.
                clearErrors();
                getApp().getVendorFactory().getAnalyticsManager().trackEventsHubEvent(
                        StringResourceIds.onBoardFlow_category,
                        StringResourceIds.login_subCategory,
                        StringResourceIds.action_clk_create_new_account, null
                );

                // A second event goes to Firebase Analytics, alongside the events-hub event logged
                // above.
                getApp().getVendorFactory()
                        .getAnalyticsManager()
                        .getFirebaseAnalyticsBuilder()
                        .withName(StringResourceIds.event_login_to_registration)
                        .logEvent();

                getPerformer().fireEvent(new OpenShortRegistrationEvent(this));
            });
        }
    }

    private void initSocialSignInContainer(View rootView) {
        socialSignInContainer = rootView.findViewById(ViewIds.social_sign_in_container);
        // An empty server_client_id string hides every social sign-in option. In that case
        // appleSignInTitle stays null, which updateUI allows for.
        if (socialSignInContainer != null) {
            if (TextUtils.isEmpty(getContext().getString(StringResourceIds.server_client_id))) {
                socialSignInContainer.setVisibility(View.GONE);
            } else {
                socialSignInContainer.setVisibility(View.VISIBLE);
                appleSignInTitle = (TextView) rootView.findViewById(ViewIds.apple_sign_in_btn_title);
                // Each of the three buttons goes through the maintenance check first. The tapped
                // view is handed back to onClick, where the sign-in event is chosen by its id.
                rootView.findViewById(ViewIds.fb_sign_in_button).setOnClickListener(view -> maintenanceStatusHandler.handleMaintenanceLogin(view));
                rootView.findViewById(ViewIds.google_sign_in_button).setOnClickListener(view -> maintenanceStatusHandler.handleMaintenanceLogin(view));
                rootView.findViewById(ViewIds.apple_sign_in_button).setOnClickListener(view -> maintenanceStatusHandler.handleMaintenanceLogin(view));
            }
        }
    }

    private void initStandaloneServerSelector() {
        // Both conditions must hold, matching the checks in validateStandaloneServersList. Editing
        // the field clears its error, then the field is shown, the server list is requested and
        // the field text is refreshed.
        if (getApp().isStandaloneApp() && serverSelectorTIL != null) {
            serverSelectorTIL.getEditText().addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    serverSelectorTIL.setErrorEnabled(false);
                }
            });
            serverSelectorTIL.setVisibility(View.VISIBLE);
            serversSelectorHandler.requestStandaloneServersList();
            serversSelectorHandler.updateServerSelectorFieldText();
        }
    }

    /**
     * Uses performClick rather than setting selection directly, so the button listener updates
     * both buttons' state and fonts and also logs analytics.
     */
    private void selectPlatform() {
        if (getApp().getLoginInfo().isLastLoginDemo()) {
            demoButton.performClick();
        } else {
            realButton.performClick();
        }
    }

    /**
     * Returns true when no error was found; otherwise it shows the first error on the login field
     * and returns false. Standalone builds only require a non-empty value. Other builds check
     * emptiness, then size, then pattern, and stop at the first failure, so an empty field reports
     * only the empty-value message.
     */
    private boolean validateLogin() {
        String error;
        final EmptyValueValidator emptyValueValidator = new EmptyValueValidator(errorProvider, getLoginInputFieldName().toString());
        final EmailSizeValidator emailSizeValidator = new EmailSizeValidator(errorProvider);
        final EmailPatternValidator emailPatternValidator = new EmailPatternValidator(errorProvider);
        if (getApp().isStandaloneApp()) {
            error = !emptyValueValidator.validateValue(loginTextInputLayout.getEditText().getText().toString()) ?
                    emptyValueValidator.getErrorString() : "";
        } else {
            error = !emptyValueValidator.validateValue(loginTextInputLayout.getEditText().getText().toString()) ?
                    emptyValueValidator.getErrorString() :
                    !emailSizeValidator.validateValue(loginTextInputLayout.getEditText().getText().toString()) ?
                            emailSizeValidator.getErrorString() :
                            !emailPatternValidator.validateValue(loginTextInputLayout.getEditText().getText().toString()) ?
                                    emailPatternValidator.getErrorString() : "";
        }

        // An empty error string means valid. Errors are not cleared here on success; the text
        // watcher clears them when the user edits the field.
        boolean isValid = android.text.TextUtils.isEmpty(error);
        if (!isValid) {
            loginTextInputLayout.setErrorEnabled(true);
            loginTextInputLayout.setError(error);
        }
        return isValid;
    }

    /**
     * The only rule for the password is that it is not empty. The field name in the message comes
     * from the resource string, without the localization lookup used for the login field.
     */
    private boolean validatePassword() {
        String error;
        final EmptyValueValidator emptyValueValidator = new EmptyValueValidator(errorProvider, getContext().getString(StringResourceIds.sign_up_hint_password));
        error = (!emptyValueValidator.validateValue(passwordTextInputLayout.getEditText().getText().toString())) ?
                emptyValueValidator.getErrorString() : "";

        boolean isValid = android.text.TextUtils.isEmpty(error);
        if (!isValid) {
            passwordTextInputLayout.setErrorEnabled(true);
            passwordTextInputLayout.setError(error);
        }

        return isValid;
    }

    private boolean validateStandaloneServersList() {
        // Returns true only in a standalone build, with a selector present, whose text is
        // non-empty. Every other path returns false, including non-standalone builds, so callers
        // must check isStandaloneApp before calling it, as requestLogin does.
        if (getApp().isStandaloneApp() && serverSelectorTIL != null) {
            if (!android.text.TextUtils.isEmpty(serverSelectorTIL.getEditText().getText().toString())) {
                serverSelectorTIL.setError(null);
                serverSelectorTIL.setErrorEnabled(false);
                return true;
            } else {
                serverSelectorTIL.setError(getApp().getLocalizationService()
                        .getTextWithDefault("this_field_is_required", getContext().getString(StringResourceIds.this_field_is_required)));
                serverSelectorTIL.setErrorEnabled(true);
            }
        }
        return false;
    }


    @Override
    protected boolean customProcessLoginResult(final CredentialsTO credentialsTO, final AuthResultTO result) {
        if ("error_mt4_demo_login".equals(result.getData().getError().getErrorCode())) {
            return true;
        }
        return false;
    }

    @Override
    protected void handleMaintenanceLogin(final View view) {
        // Hidden switch: an empty login plus the password "debug" toggles whether the server may
        // be changed, clears the password and hides the keyboard instead of logging in. Any other
        // input goes through the maintenance check, which calls onClick if the login may proceed.
        if (android.text.TextUtils.isEmpty(loginTextInputLayout.getEditText().getText().toString())
                && "debug".equals(passwordTextInputLayout.getEditText().getText().toString())) {
            getApp().getServerDataHolder().toggleAllowedServerChange();
            passwordTextInputLayout.getEditText().setText("");
            getApp().hideKeyboard(logInButton);
        } else {
            maintenanceStatusHandler.handleMaintenanceLogin(view);
        }
    }

    @Override
    public void onClick(final View v) {
        // Posting is needed because MaintenanceStatusHandler can call this from an OkHttp callback
        // thread, and the branches below touch views.
        uiThreadHandler.post(() -> {
            if (v.getId() == ViewIds.login_authbutton) {
                requestLogin();
            } else if (v.getId() == ViewIds.fb_sign_in_button) {
                // Social sign-ins turn keep-logged-in off, and the switch listener writes that
                // choice to LoginInfo.
                keepLoggedIn.setChecked(false);
                getPerformer().fireEvent(new FacebookSigninEvent(this));
            } else if (v.getId() == ViewIds.google_sign_in_button) {
                keepLoggedIn.setChecked(false);
                getPerformer().fireEvent(new GoogleSigninEvent(this));
            } else if (v.getId() == ViewIds.apple_sign_in_button) {
                keepLoggedIn.setChecked(false);
                getPerformer().fireEvent(new AppleSigninEvent(this));
            }
        });
    }

    @Override
    public boolean onEvent(final UIEvent event) {
        // Only the platform-change data event is handled here. Every event, this one included, is
        // still passed to the superclass, and its result is returned.
        if (event instanceof DataHolderChangedEvent) {
            DataHolderChangedEvent platformChangedEvent = (DataHolderChangedEvent) event;
            if (CosmosPlatformDataHolder.PLATFORM_CHANGED_EVENT.equals(platformChangedEvent.getDataName())) {
                selectPlatform();
            }
        }

        return super.onEvent(event);
    }

    @Override
    protected CredentialsTO prepareCredentials(String login, String password) {
        CosmosCredentialsTO cosmosCredentialsTO = new CosmosCredentialsTO();
        cosmosCredentialsTO.setLogin(login);
        cosmosCredentialsTO.setPassword(password);
        // The account type comes from the toggle state set by the real/demo listeners. The trading
        // account id falls back to an empty string when no last login id is stored.
        cosmosCredentialsTO.setAccountType(realButton.isSelected() ? AccountTypeEnum.REAL_ACCOUNT : AccountTypeEnum.DEMO_ACCOUNT);
        cosmosCredentialsTO.setTradingAccountId(getApp().getDefaultSharedPreferences().getString("last_login_trading_account_id", ""));
        return cosmosCredentialsTO;
    }

    @Override
    protected void requestLogin() {
        // Both validators run before any early return, so an empty login and an empty password
        // show their errors together.
        boolean loginValid = validateLogin();

        boolean passwordValid = validatePassword();

        if (getApp().isStandaloneApp()) {
            // In standalone builds, a missing server selection stops the login even when both
            // fields are valid.
            if (!validateStandaloneServersList()) {
                return;
            }
        }

        if (loginValid && passwordValid) {
            // Formats the current keep-logged-in flag into a localized string, which is attached
            // to the login-click analytics event.
            String rememberMeIsOn = getContext().getString(StringResourceIds.login_rememberMeStatus,
                    String.valueOf(getApp().getLoginInfo().isKeepLoggedIn()));
            getApp().getVendorFactory().getAnalyticsManager().trackEventsHubEvent(
                    StringResourceIds.onBoardFlow_category,
                    StringResourceIds.login_subCategory,
                    StringResourceIds.action_clk_login,
                    new String[]{rememberMeIsOn});
            getApp().hideKeyboard(logInButton);
            // The superclass performs the actual login and uses prepareCredentials to build the
            // request.
            super.requestLogin();
        }
    }

    @Override
    protected void updatePassword(TextInputLayout passwordTextInputLayout) {
        // The parameter shadows the inherited field of the same name. The remember flag is read
        // from the DXprefs file, while the password itself comes from the separate secure
        // preferences, with an empty-string default.
        final boolean shouldRemember = getApp()
                .getSharedPreferences("DXprefs", Context.MODE_PRIVATE)
                .getBoolean("login_save_password", false);

        if (shouldRemember) {
            passwordTextInputLayout.getEditText().setText(getApp().getSecureSharedPreferences().getString("password", ""));
        } else {
            passwordTextInputLayout.getEditText().setText("");
        }

    }

    @Override
    protected void updateUI() {
        // Null-checked because appleSignInTitle is assigned only when the social container is
        // shown.
        if (appleSignInTitle != null) {
            appleSignInTitle.setText(getApp().getLocalizationService().getTextForKey("social_login_apple"));
        }
        // The risk warning is shown only outside standalone builds, and its localized text is
        // parsed as HTML. Nothing here hides the view again.
        if (loginScreenRiskWarnText != null && !getApp().isStandaloneApp()) {
            loginScreenRiskWarnText.setText(Utils.fromHtml(getApp().getLocalizationService().getTextForKey("login_risk_warning")));
            loginScreenRiskWarnText.setVisibility(View.VISIBLE);
        }
    }

}
