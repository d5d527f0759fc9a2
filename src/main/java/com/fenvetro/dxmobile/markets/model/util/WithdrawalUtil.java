/*
 * Builds an empty transfer object for a chosen withdrawal method, picking the concrete subtype by
 * comparing the enum constant in turn against eight known methods. Any other constant falls
 * through to the else branch's type, so the result is never null.
 */
package com.fenvetro.dxmobile.markets.model.util;

import com.fenvetro.dxmarket.api.withdrawal.AbstractWithdrawalMethodTO;
import com.fenvetro.dxmarket.api.withdrawal.WithdrawalMethodEnum;
import com.fenvetro.dxmarket.api.withdrawal.method.WithdrawalMethodCreditCardTO;
import com.fenvetro.dxmarket.api.withdrawal.method.WithdrawalMethodGlobepayTO;
import com.fenvetro.dxmarket.api.withdrawal.method.WithdrawalMethodMoneybookersTO;
import com.fenvetro.dxmarket.api.withdrawal.method.WithdrawalMethodNetellerTO;
import com.fenvetro.dxmarket.api.withdrawal.method.WithdrawalMethodPayPalTO;
import com.fenvetro.dxmarket.api.withdrawal.method.WithdrawalMethodSeaSolutionTO;
import com.fenvetro.dxmarket.api.withdrawal.method.WithdrawalMethodUnionPayTO;
import com.fenvetro.dxmarket.api.withdrawal.method.WithdrawalMethodWebMoneyTO;
import com.fenvetro.dxmarket.api.withdrawal.method.WithdrawalMethodWireTransferTO;

public class WithdrawalUtil {

	public static AbstractWithdrawalMethodTO createWithdrawalTO(WithdrawalMethodEnum methodEnum) {
		// This null is always replaced, since every branch, the else included, assigns a new
		// object.
		AbstractWithdrawalMethodTO to = null;
		
		// A null argument throws NullPointerException here, because equals is called on it.
		if (methodEnum.equals(WithdrawalMethodEnum.CREDIT_CARD)) {
			to = new WithdrawalMethodCreditCardTO();
		} else if (methodEnum.equals(WithdrawalMethodEnum.PAY_PAL)) {
			to = new WithdrawalMethodPayPalTO();
		} else if (methodEnum.equals(WithdrawalMethodEnum.MONEY_BOOKERS)) {
			to = new WithdrawalMethodMoneybookersTO();
		} else if (methodEnum.equals(WithdrawalMethodEnum.NETELLER)) {
			to = new WithdrawalMethodNetellerTO();
		} else if (methodEnum.equals(WithdrawalMethodEnum.WEB_MONEY)) {
			to = new WithdrawalMethodWebMoneyTO();
		} else if (methodEnum.equals(WithdrawalMethodEnum.WIRE_TRANSFER)) {
			to = new WithdrawalMethodWireTransferTO();
		} else if (methodEnum.equals(WithdrawalMethodEnum.GLOBEPAY)) {
			to = new WithdrawalMethodGlobepayTO();
		} else if (methodEnum.equals(WithdrawalMethodEnum.SEA_SOLUTION)) {
			to = new WithdrawalMethodSeaSolutionTO();
		}  else {
			to = new WithdrawalMethodUnionPayTO();
		}

		// A new object is returned on every call, so callers can fill it in without affecting each
		// other.
		return to;
	}
	
}
