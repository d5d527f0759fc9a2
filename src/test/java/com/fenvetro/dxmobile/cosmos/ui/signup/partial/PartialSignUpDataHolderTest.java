/*
 * Robolectric tests for the partial sign-up holder's page list, which is rebuilt from a
 * MarketsSignUpTO on each setSignUpTO call. answered() fills every answer the pages check, so a
 * copy with one or two changes reveals which page each missing answer brings back. titles() reads
 * the page titles by position, showing both which pages are present and their order. Further tests
 * cover the started flag, which stops rebuilding but still sets the mode, and back navigation from
 * the first page.
 */
package com.fenvetro.dxmobile.cosmos.ui.signup.partial;

import static com.fenvetro.dxmobile.cosmos.ui.signup.SignUpDataHolder.SIGN_UP_FINANCIAL_INFO_TITLE;
import static com.fenvetro.dxmobile.cosmos.ui.signup.SignUpDataHolder.SIGN_UP_INVESTOR_INFO_TITLE;
import static com.fenvetro.dxmobile.cosmos.ui.signup.SignUpDataHolder.SIGN_UP_PERSONAL_INFO_TITLE;
import static com.fenvetro.dxmobile.cosmos.ui.signup.SignUpDataHolder.SIGN_UP_TRADING_EXPERIENCE_TITLE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmobile.cosmos.FinqApplication;
import com.fenvetro.dxmobile.markets.api.MarketsSignUpTO;
import com.fenvetro.dxmobile.markets.api.signup.*;
import com.fenvetro.mobtr.api.ListTO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The partial sign-up's page list: a page appears only while one of its answers is missing, in
 * the fixed order, and is no longer rebuilt once the flow has started; back from the first page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PartialSignUpDataHolderTest.App.class)
public class PartialSignUpDataHolderTest {
    /** The brand's application without its start (no server, no Koin): the holder only reads it. */
    public static class App extends FinqApplication {
        /**
         * onCreate does nothing, so the application starts none of its services; the holder only
         * receives it.
         */
        @Override
        public void onCreate() {
        }
    }

    private PartialSignUpDataHolder holder;

    @Before
    public void setUp() {
        // Each test gets a new holder, so the started flag and step position never carry over
        // between tests.
        holder = new PartialSignUpDataHolder((DXMarketApplication) RuntimeEnvironment.getApplication());
    }

    /**
     * Every answer is given a value here, so a complete sign-up yields no pages and each test
     * changes only the fields it studies.
     */
    private static MarketsSignUpTO answered() {
        // A fresh object on every call keeps one test's edits out of the next.
        MarketsSignUpTO to = new MarketsSignUpTO();
        to.setCitizenship(MarketsCountryEnum.SPAIN);
        to.setEmploymentStatus(MarketsEmploymentStatusEnum.SALARIED_EMPLOYEE);
        to.setIndustry(MarketsIndustryEnum.ACCOUNTANCY);
        to.setGrossIncome(MarketsGrossIncomeEnum.LESS_THAN_25000);
        to.setNetWorth(MarketsNetWorthEnum.BELOW_25000);
        to.setLevelOfEducation(MarketsLevelOfEducationEnum.MASTER_OR_EQUIVALENT);
        to.setEducationField(MarketsEducationFieldEnum.ACCOUNTING);
        to.setTradingTurnover(MarketsTradingTurnoverEnum.AT_250);
        to.setReasonForRegistration(MarketsReasonForRegistrationEnum.HEDGING);
        to.setNatureOfTransactions(MarketsNatureOfTransactionsEnum.SHORT_TERM_INVESTMENT);
        to.setOriginOfFundsList(new ListTO(Arrays.asList(MarketsOriginOfFundsEnum.CREDIT_CARD)));
        to.setCfdTradingExperience(MarketsTradingExperienceEnum.ONE_TO_SIX);
        to.setCfdTradingFrequency(MarketsTradingFrequencyEnum.ONE_TO_FIVE);
        to.setCfdTradingVolume(MarketsTradingVolumeEnum.LESS_THAN_5000);
        to.setFamiliarServicesList(new ListTO(Arrays.asList(MarketsTypesOfServicesEnum.RECEPTION_AND_TRANSMISSION_OF_ORDERS)));
        return to;
    }

    /**
     * Walks positions 0 to getViewsCount() - 1 and collects each page's title id in list order.
     */
    private List<Integer> titles() {
        List<Integer> titles = new ArrayList<>();
        for (int i = 0; i < holder.getViewsCount(); i++)
            titles.add(holder.getScreenItem(i).getScreenTitleId());
        return titles;
    }

    @Test
    public void pagesAppearOnlyForMissingAnswersInTheirOrder() {
        // the constructor's empty sign-up: every page is missing answers
        assertEquals(Arrays.asList(SIGN_UP_PERSONAL_INFO_TITLE, SIGN_UP_INVESTOR_INFO_TITLE,
                SIGN_UP_FINANCIAL_INFO_TITLE, SIGN_UP_TRADING_EXPERIENCE_TITLE), titles());

        // A fully answered sign-up leaves no pages.
        MarketsSignUpTO complete = answered();
        holder.setSignUpTO(complete);
        assertEquals(0, holder.getViewsCount());
        // setSignUpTO marks the passed object itself as PARTIAL.
        assertEquals(MarketsSignUpModeEnum.PARTIAL, complete.getMode());

        // a visible details field left empty (industry OTHER) brings back the investor page only
        MarketsSignUpTO industryOther = answered();
        // OTHER makes the details field visible, and with no details text the investor page
        // returns.
        industryOther.setIndustry(MarketsIndustryEnum.OTHER);
        holder.setSignUpTO(industryOther);
        assertEquals(Arrays.asList(SIGN_UP_INVESTOR_INFO_TITLE), titles());

        // frequency counts while the experience makes it visible; an empty origin of funds list counts
        MarketsSignUpTO gaps = answered();
        // UNKNOWN counts as missing because the ONE_TO_SIX experience makes frequency visible; the
        // empty funds list brings back the financial page, and both pages keep their fixed order.
        gaps.setCfdTradingFrequency(MarketsTradingFrequencyEnum.UNKNOWN);
        gaps.setOriginOfFundsList(ListTO.EMPTY);
        holder.setSignUpTO(gaps);
        assertEquals(Arrays.asList(SIGN_UP_FINANCIAL_INFO_TITLE, SIGN_UP_TRADING_EXPERIENCE_TITLE), titles());
    }

    @Test
    public void onceStartedTheListStaysButTheModeIsStillSet() {
        // Started is set before the data arrives, so the four pages of the empty sign-up stay.
        holder.setStarted(true);
        MarketsSignUpTO complete = answered();
        holder.setSignUpTO(complete);
        assertEquals(4, holder.getViewsCount());
        // The mode is still written even though the list is not rebuilt.
        assertEquals(MarketsSignUpModeEnum.PARTIAL, complete.getMode());
    }

    @Test
    public void backFromTheFirstPageStaysThereAndAnswersTrue() {
        // Going back from step 0 returns true and stays at 0; -1 shows that no step has been left
        // yet.
        assertTrue(holder.goToPreviousSignUpStep());
        assertEquals(0, holder.getSignUpStep());
        assertEquals(-1, holder.getPreviousSignUpStep());

        // After a step forward, going back lands on 0 again and records 1 as the step just left.
        holder.goToNextSignUpStep();
        assertTrue(holder.goToPreviousSignUpStep());
        assertEquals(0, holder.getSignUpStep());
        assertEquals(1, holder.getPreviousSignUpStep());
    }
}
