/*
 * Sorts accounts by ascending id.
 */
package com.fenvetro.dxmarket.client.util;

import com.fenvetro.dxmarket.api.account.AccountTO;

import java.util.Comparator;

public class AccountByIdComparator implements Comparator<AccountTO> {

	@Override
	public int compare(AccountTO lhs, AccountTO rhs) {
		// Compares instead of subtracting, so ids far apart cannot overflow; e.g. ids 3 and 7 give
		// -1, so 3 sorts first.
		return lhs.getId() == rhs.getId() ? 0
				: lhs.getId() < rhs.getId() ? -1 : 1;
	}

}
