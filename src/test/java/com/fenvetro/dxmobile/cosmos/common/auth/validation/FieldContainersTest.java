/*
 * Robolectric tests that drive real edit texts through EditTextFieldContainer, using a small
 * subclass that supplies its own error line and an ordered array of validators. Each test types a
 * value, validates it, and compares the error shown with the text the app's resources give for the
 * expected rule. The withdrawal tests build the amount validator on an account whose available
 * balance is set first. The password test shares one field object between two fields, so the
 * confirmation checks whatever the password field holds when it is validated. The remaining test
 * builds the same payment form twice into one layout and checks the second build alone.
 */
package com.fenvetro.dxmobile.cosmos.common.auth.validation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvetro.dxmarket.api.account.AccountTO;
import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.conf.data.DataHolder;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmobile.cosmos.common.withdrawal.validator.ClientSideAmountValidator;
import com.fenvetro.dxmobile.cosmos.withdrawal.DataHolderAware;
import com.fenvetro.dxmobile.cosmos.withdrawal.tabs.AddMethodTabViewHolder;
import com.fenvetro.dxmobile.cosmos.withdrawal.tabs.viewresolvers.SkrillViewResolver;
import com.fenvetro.dxmobile.markets.model.validation.FieldValidationErrorStringProvider;
import com.fenvetro.dxmobile.markets.model.validation.FieldValueValidator;
import com.fenvetro.dxmobile.markets.model.validation.validators.ConfirmPasswordValidator;
import com.fenvetro.dxmobile.markets.model.validation.validators.EmptyValueValidator;
import com.fenvetro.dxmobile.markets.model.validation.validators.PasswordLengthValidator;
import com.fenvetro.dxmobile.markets.model.validation.validators.WithdrawalEmptyValueValidator;
import com.fenvetro.mobtr.api.LongDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.resources.StringResourceIds;
import app.resources.ViewIds;

/**
 * Form fields as the withdrawal and change-password screens join them: an edit text, its error
 * line and the validators, with the app's error texts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FieldContainersTest {
    /**
     * The runtime application both creates the views and resolves the expected strings through
     * getString, so each expectation follows the resources rather than hard-coded text.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The messages are built on the same application, so the validators' texts and the expected
     * strings come from one resource set.
     */
    private final FieldValidationErrorStringProvider messages = new MarketsFieldValidationErrorStringProvider(app);

    /** An edit text with its error line, checked by the given validators. */
    private class Field extends EditTextFieldContainer {
        /**
         * A separate reference lets type() read this line's visibility and text directly.
         */
        final TextView errorLine;
        private final FieldValueValidator[] validators;

        /**
         * Each field gets a new EditText, so fields never share text; validators keep the order
         * given, and the first tests show the earliest failing one supplies the message.
         */
        Field(TextView errorLine, FieldValueValidator... validators) {
            super(new EditText(app), errorLine);
            this.errorLine = errorLine;
            this.validators = validators;
        }

        /**
         * The array is returned as passed in, so its order is the order in which the rules run.
         */
        @Override
        public FieldValueValidator[] getValidators() {
            return validators;
        }

        /** Types the text, validates, and returns the error shown, or null when the line is hidden. */
        String type(String text) {
            // The text is set before validate(), which reads the current value from the view.
            getView().setText(text);
            boolean valid = validate();
            // This ties the result to the display: valid must hide the error line and invalid must
            // show it, so every type() call also checks visibility.
            assertEquals(valid, errorLine.getVisibility() != View.VISIBLE);
            // A null return therefore means both "valid" and "error line hidden".
            return valid ? null : errorLine.getText().toString();
        }
    }

    @Test
    public void withdrawalAmountShowsTheFirstFailingRule() {
        // With 100.0 available, "150" passes the format rule but exceeds the balance.
        AccountTO account = new AccountTO();
        account.setAvailableForWithdrawal(LongDecimal.compose(100.0));
        Field amount = new Field(new TextView(app),
                new WithdrawalEmptyValueValidator(messages, "Amount"),
                new ClientSideAmountValidator(messages, account));

        // Blank spaces fail the empty rule first, and its message carries the field name passed to
        // its constructor.
        assertEquals(app.getString(StringResourceIds.sign_up_validation_empty_error, "Amount"), amount.type("  "));
        // 150 > 100, so the balance message appears instead of the format one.
        assertEquals(app.getString(StringResourceIds.withdrawal_amount_error), amount.type("150"));
        // Three decimals break the format rule, and the typed value is inserted into the message.
        assertEquals(app.getString(StringResourceIds.withdrawal_error_amount, "10.255"), amount.type("10.255"));
        // The value is trimmed, and a valid one clears the error shown before.
        assertNull(amount.type(" 99.5 "));
    }

    @Test
    public void withdrawalAmountRejectsALonePointAndAnyAmountFromANegativeBalance() {
        AccountTO account = new AccountTO();
        // A negative balance of -50 leaves no positive amount within reach.
        account.setAvailableForWithdrawal(LongDecimal.compose(-50.0));
        Field amount = new Field(new TextView(app),
                new WithdrawalEmptyValueValidator(messages, "Amount"),
                new ClientSideAmountValidator(messages, account));

        // A lone point is not empty, so it reaches the format rule and is echoed in its message.
        assertEquals(app.getString(StringResourceIds.withdrawal_error_amount, "."), amount.type("."));
        // 30 is well formed but above -50, so the balance message is shown.
        assertEquals(app.getString(StringResourceIds.withdrawal_amount_error), amount.type("30"));
    }

    @Test
    public void aSkrillFormBuiltAgainChecksOnlyItsNewRows() {
        // The stub creates whatever holder type is asked for by reflection, through its
        // DXMarketApplication constructor with a null application; any reflective failure becomes
        // an AssertionError and fails the test.
        DataHolderAware holders = new DataHolderAware() {
            @Override
            public <DH extends DataHolder> DH getDataHolder(Class<? extends DH> type) {
                try {
                    return type.getConstructor(DXMarketApplication.class).newInstance((DXMarketApplication) null);
                } catch (ReflectiveOperationException e) {
                    throw new AssertionError(e);
                }
            }
        };
        // The view holder is an anonymous GenericViewHolder with an empty setDataFromObject; the
        // remaining constructor arguments are null.
        SkrillViewResolver skrill = new SkrillViewResolver(new AddMethodTabViewHolder(new GenericViewHolder<Object>(app, null, null) {
            @Override
            public void setDataFromObject(Object data) {
            }
        }, null, app, holders));
        // One layout receives both builds, so rows from the first build can still be present
        // during the second.
        LinearLayout form = new LinearLayout(app);
        // The first build is followed by an incomplete email address, which would fail if it were
        // still checked.
        skrill.initMethodView(form, null);
        ((EditText) form.findViewById(ViewIds.email_view)).setText("tara@");
        // The form built anew, and filled in right this time.
        skrill.initMethodView(form, null);
        ((EditText) form.findViewById(ViewIds.email_view)).setText("tara@skrill.example");
        ((EditText) form.findViewById(ViewIds.beneficiary_name_view)).setText("Tara Trader");
        // True is expected even though the first build's email stayed incomplete, so validation
        // covers only the rows of the latest build.
        assertTrue(skrill.validateInput());
    }

    @Test
    public void confirmationMustMatchThePasswordAsTyped() {
        // The password field checks emptiness first, then length.
        Field password = new Field(new TextView(app),
                new EmptyValueValidator(messages, "Password"), new PasswordLengthValidator(messages));
        // The confirmation validator keeps the password field itself, not its text, so it compares
        // against whatever the password field holds at validation time.
        Field confirmation = new Field(new TextView(app),
                new EmptyValueValidator(messages, "Password"), new ConfirmPasswordValidator(messages, password));

        // Three characters fall below the minimum length, so the length rule's message is shown.
        assertEquals(app.getString(StringResourceIds.sign_up_validation_short_password_error), password.type("abc"));
        assertNull(password.type("secret12"));
        // "secret13" differs from the password field's "secret12", so the match rule fails.
        assertEquals(app.getString(StringResourceIds.sign_up_validation_confirm_password_error), confirmation.type("secret13"));
        assertNull(confirmation.type("secret12"));
        // The password changes after the confirmation has already passed validation.
        password.type("secret99");
        // Revalidating the confirmation now fails because it reads the new password; the password
        // field itself still passes.
        assertFalse(confirmation.validate());
        assertTrue(password.validate());
    }
}
