/*
 * Declares nine prepareDetails overloads, one per concrete withdrawal method class, each turning a
 * method object into its withdrawal details as a plain Object. Java picks the overload from the
 * static type of the argument at the call site. There is no overload for a supertype, so callers
 * must pass the concrete method type. Adding a method class means adding an overload here and
 * implementing it in every visitor.
 */
package com.fenvetro.dxmarket.api.withdrawal;

import com.fenvetro.dxmarket.api.withdrawal.method.WithdrawalMethodCreditCardTO;
import com.fenvetro.dxmarket.api.withdrawal.method.WithdrawalMethodGlobepayTO;
import com.fenvetro.dxmarket.api.withdrawal.method.WithdrawalMethodMoneybookersTO;
import com.fenvetro.dxmarket.api.withdrawal.method.WithdrawalMethodNetellerTO;
import com.fenvetro.dxmarket.api.withdrawal.method.WithdrawalMethodPayPalTO;
import com.fenvetro.dxmarket.api.withdrawal.method.WithdrawalMethodSeaSolutionTO;
import com.fenvetro.dxmarket.api.withdrawal.method.WithdrawalMethodUnionPayTO;
import com.fenvetro.dxmarket.api.withdrawal.method.WithdrawalMethodWebMoneyTO;
import com.fenvetro.dxmarket.api.withdrawal.method.WithdrawalMethodWireTransferTO;

/**
 * Makes the details of a withdrawal from its method (see AbstractWithdrawalMethodTO.prepareDetails).
 */
public interface WithdrawalDetailsVisitor {
    Object prepareDetails(WithdrawalMethodCreditCardTO method);

    Object prepareDetails(WithdrawalMethodGlobepayTO method);

    Object prepareDetails(WithdrawalMethodMoneybookersTO method);

    Object prepareDetails(WithdrawalMethodNetellerTO method);

    Object prepareDetails(WithdrawalMethodPayPalTO method);

    Object prepareDetails(WithdrawalMethodSeaSolutionTO method);

    Object prepareDetails(WithdrawalMethodUnionPayTO method);

    Object prepareDetails(WithdrawalMethodWebMoneyTO method);

    Object prepareDetails(WithdrawalMethodWireTransferTO method);
}
