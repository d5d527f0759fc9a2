/*
 * Checks a typed withdrawal amount against the account's available-for-withdrawal value. It works
 * on top of the base amount check and picks the message that getErrorString then returns.
 */
package com.fenvetro.dxmobile.cosmos.common.withdrawal.validator;

import com.fenvetro.dxmarket.api.account.AccountTO;
import com.fenvetro.dxmobile.markets.model.validation.FieldValidationErrorStringProvider;
import com.fenvetro.dxmobile.markets.model.validation.validators.AmountValidator;
import com.fenvetro.mobtr.api.LongDecimal;

public class ClientSideAmountValidator extends AmountValidator {

    private String errorMsg = "";
    private AccountTO account;

    public ClientSideAmountValidator(FieldValidationErrorStringProvider provider, AccountTO account) {
        super(provider);

        this.account = account;
    }

    private double getAvailableAmount() {
        // Compared as signed: an available value of -50 leaves nothing to withdraw.
        return LongDecimal.toDouble(account.getAvailableForWithdrawal());
    }

    private void updateErrorMsg(String value) {
        try {
            // Runs only after a failed check. Say 100 is available: "150" fails the balance test
            // and gets the withdrawal amount error, while "50" must have failed the base check and
            // keeps its message. An unparseable value also keeps the base message.
            errorMsg = Double.valueOf(value) <= getAvailableAmount() && getAvailableAmount() > 0 ?
                    super.getErrorString() : provider.getWithdrawalAmountError();
        } catch (NumberFormatException e) {
            errorMsg = super.getErrorString();
        }
    }

    @Override
    public String getErrorString() {
        return errorMsg;
    }

    @Override
    public boolean validateValue(String value) {
        boolean res = super.validateValue(value) && Double.valueOf(value) <= getAvailableAmount();

        if (!res)
            updateErrorMsg(value);
        return res;
    }
}
