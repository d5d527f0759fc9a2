/*
 * Static helpers that decide whether bonus-related items should show by reading account totals,
 * bonus maps and bonus progress responses. Amounts arrive as LongDecimal-encoded longs and are
 * converted to double before being compared with the 0.01 threshold, and a missing bonus entry
 * counts as zero. The first-deposit list of a BonusMapTO is the shared source for the emptiness
 * and biggest-bonus checks.
 */
package com.fenvetro.dxmobile.cosmos.common.util;

import android.text.TextUtils;

import com.fenvetro.dxmarket.api.account.AccountTO;
import com.fenvetro.dxmarket.client.model.lo.AccountLO;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.api.response.BonusesProgressResponse;
import com.fenvetro.dxmobile.cosmos.common.entity.BonusType;
import com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts.ManageAccountUtils;
import com.fenvetro.dxmobile.markets.api.sm.BonusMapTO;
import com.fenvetro.dxmobile.markets.api.sm.BonusStateEnum;
import com.fenvetro.dxmobile.markets.api.sm.FirstDepositBonusTO;
import com.fenvetro.dxmobile.markets.api.sm.PendingBonusTO;
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse;
import com.fenvetro.dxmobile.markets.api.wrap.LongTO;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.LongDecimal;
import com.fenvetro.mobtr.api.struct.MapTO;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

import java.util.List;

public final class BonusUtils {
    /**
     * Smallest amount that counts as present; a converted amount below it, such as 0.005, is
     * treated as no bonus.
     */
    private static final double MIN_AMOUNT = 0.01;
    private static final long NO_AMOUNT = 0;

    private BonusUtils() {
    }

    /**
     * Returns whether the first account has a pending bonus total of at least {@link #MIN_AMOUNT}
     */

    public static boolean areBonusRelatedItemsVisible(LiveObjectRegistry liveObjectRegistry) {
        // Only the first account in the list is examined.
        final ListTO accountTOs = AccountLO.getInstance(liveObjectRegistry).getAccounts().getAccounts();

        AccountTO accountTO;
        if (!accountTOs.isEmpty()) {
            accountTO = (AccountTO) accountTOs.get(0);
        } else {
            // With no accounts the bonus items stay hidden.
            return false;
        }

        final double pendingBonusAmount = LongDecimal.toDouble(accountTO.getPendingBonusesTotal());
        return pendingBonusAmount >= MIN_AMOUNT;
    }

    public static long getBonusAmount(MapTO map, BonusType bonusType) {
        // Looks the amount up under the enum's string form; an absent key yields NO_AMOUNT, so
        // callers get zero rather than null. The entry must be a LongTO or the cast fails.
        LongTO bonusAmountTO = (LongTO) map.get(bonusType.toString());
        return bonusAmountTO != null ? bonusAmountTO.getValue() : NO_AMOUNT;
    }

    public static List<FirstDepositBonusTO> getFirstDepositBonusList(BonusMapTO bonusMapTO) {
        return bonusMapTO.getFirstDepositList();
    }

    /**
     * Returns whether the given bonus has the biggest amount among the first deposit bonuses
     */
    public static boolean isBiggestDepositBonus(UserInfoResponse response, FirstDepositBonusTO firstDepositBonusTO) {
        if (firstDepositBonusTO != null) {
            FirstDepositBonusTO toCompare = null;
            // Finds the largest amount in the list with LongDecimal.compare; on equal amounts the
            // earlier entry is kept.
            for (final FirstDepositBonusTO next : getFirstDepositBonusList(response.getBonusMap())) {
                if (toCompare == null || LongDecimal.compare(toCompare.getAmount(), next.getAmount()) < 0) {
                    toCompare = next;
                }
            }
            if (toCompare != null) {
                // Equality with the maximum amount decides the result, so every bonus tied for the
                // largest amount returns true. An empty list leaves toCompare null and falls
                // through to false.
                return LongDecimal.compare(firstDepositBonusTO.getAmount(), toCompare.getAmount()) == 0;
            }
        }
        return false;
    }

    public static boolean isBonusActive(MapTO map, BonusType bonusType) {
        return LongDecimal.toDouble(getBonusAmount(map, bonusType)) >= MIN_AMOUNT;
    }

    public static boolean isBonusMapEmpty(UserInfoResponse response) {
        return getFirstDepositBonusList(response.getBonusMap()).isEmpty();
    }

    public static boolean isBonusStatusInProgress(BonusesProgressResponse bonusesProgressResponse) {
        if (bonusesProgressResponse == null) {
            return false;
        }

        final ListTO pendingBonusTOs = bonusesProgressResponse.getBonuses();
        boolean appliedBonusStateExist = false;
        // Stops at the first bonus in IN_PROGRESS state; an empty list returns false.
        for (int i = 0; i < pendingBonusTOs.size(); i++) {
            if (((PendingBonusTO) pendingBonusTOs.get(i)).getState() == BonusStateEnum.IN_PROGRESS) {
                appliedBonusStateExist = true;
                break;
            }
        }
        return appliedBonusStateExist;
    }

    public static boolean isBonusMapEmpty(CosmosApplication cosmosApplication, UserInfoResponse response, String currencyString) {
        // A null or empty currency is reported as an empty bonus map without reading the response.
        if (TextUtils.isEmpty(currencyString)) {
            return true;
        }

        // The configuration is keyed by the currency object resolved from the string; a currency
        // with no entry counts as empty.
        final BonusMapTO bonusMapTO = (BonusMapTO) response.getBonusConfiguration()
                .get(ManageAccountUtils.getCurrencyTO(cosmosApplication, currencyString));

        return bonusMapTO == null || getFirstDepositBonusList(bonusMapTO).isEmpty();

    }
}
