/*
 * Answers account questions for the logged-in user. Demo and real checks compare the account type
 * of the current credentials, while the score checks also read user info from the registry-backed
 * UserInfoLO and values from app properties. The rejection check calls the enabled check, so it
 * depends on the same feature flag and customer id threshold.
 */
package com.fenvetro.dxmobile.cosmos.util;

import android.text.TextUtils;

import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.api.authentication.AccountTypeEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsScoreLevelEnum;
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse;
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO;

public final class AccountUtils {
    private AccountUtils() {}

    /**
     * Checks whether the current account is demo.
     *
     * @param app the application context
     * @return {@code true} for demo account
     */
    public static boolean isDemoAccount(CosmosApplication app) {
        AccountTypeEnum type = app.getLoginInfo().getCurrentCredentials().getAccountType();
        return type.equals(AccountTypeEnum.DEMO_ACCOUNT);
    }

    /**
     * True only for a demo account with finished full registration and a LOW score level; a real
     * account never qualifies, whatever its score.
     */
    public static boolean isLowScoredDemoAccount(CosmosApplication app) {
        UserInfoResponse userInfo = UserInfoLO.getInstance(app.getRegistry()).getUserInfo();
        return isDemoAccount(app) && userInfo.isFullRegistrationCompleted() && userInfo.getScoreLevel() == MarketsScoreLevelEnum.LOW;
    }

    public static boolean isMediumScoreCautionEnabled(CosmosApplication app) {
        UserInfoResponse userInfo = UserInfoLO.getInstance(app.getRegistry()).getUserInfo();

        // A missing or empty customer id becomes Long.MIN_VALUE and a missing threshold becomes
        // Long.MAX_VALUE, so either gap makes the strict comparison below false. Example: id 1500
        // with threshold 1000 passes, id 1000 does not. Non-numeric text makes parseLong throw
        // NumberFormatException.
        long customerId = !TextUtils.isEmpty(userInfo.getCustomerId()) ? Long.parseLong(userInfo.getCustomerId()) : Long.MIN_VALUE;
        String minCustomerId = app.getProperties().getProperty("full_registration.medium_score.risk_warning.must.agree.min.customer.id");
        long minCustomerIdLong = minCustomerId != null ? Long.parseLong(minCustomerId) : Long.MAX_VALUE;
        return app.getProperties().isFeatureEnabled("full_registration.medium_score.risk_warning.must.agree")
                && userInfo.getScoreLevel() == MarketsScoreLevelEnum.MEDIUM && customerId > minCustomerIdLong;
    }

    /**
     * While full registration is unfinished this stays false, even if the caution was never
     * accepted.
     */
    public static boolean isMediumScoreCautionRejected(CosmosApplication app) {
        UserInfoResponse userInfo = UserInfoLO.getInstance(app.getRegistry()).getUserInfo();
        return isMediumScoreCautionEnabled(app) && userInfo.isFullRegistrationCompleted() && !userInfo.isMediumScoreCautionAccepted();
    }

    /**
     * Checks whether the current account is real.
     *
     * @param app the application context
     * @return {@code true} for real account
     */
    public static boolean isRealAccount(CosmosApplication app) {
        AccountTypeEnum type = app.getLoginInfo().getCurrentCredentials().getAccountType();
        return type.equals(AccountTypeEnum.REAL_ACCOUNT);
    }
}
