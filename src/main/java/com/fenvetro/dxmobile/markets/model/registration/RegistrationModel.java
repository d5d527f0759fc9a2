/*
 * Wraps a MarketsSignUpTO as the registration form: every setter writes straight into that
 * transfer object, and the is...Visible() methods derive from its answers which dependent
 * questions are asked. Two independent change reports sit on that derivation. Eight setters call
 * notifyListeners, which compares ten remembered visibilities with freshly derived ones and calls
 * back only for those that flipped. The ...Changed() methods instead compare seventeen keyed
 * values with the snapshot that sync() stored in a map, and keep reporting a difference until the
 * caller syncs again. The constructor takes both snapshots, so the first comparisons are made
 * against the state the transfer object arrived with.
 */
package com.fenvetro.dxmobile.markets.model.registration;

import com.fenvetro.dxmobile.markets.api.MarketsSignUpTO;
import com.fenvetro.dxmobile.markets.api.company.CompanyTO;
import com.fenvetro.dxmobile.markets.api.signup.MarketsCountryEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsEducationFieldEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsEmploymentStatusEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsFrequencyTradingLeveragedProductsEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsGrossIncomeEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsIncomeSourceEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsIndustryEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsLanguageEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsLevelOfEducationEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsLeverageAverageLevelEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsMaritalStatusEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsNatureOfTransactionsEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsNetDisposableIncomeEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsNetWorthEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsPast2YearsExperienceEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsQualificationLevelEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsQuestionAppleEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsQuestionCFDTradingEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsQuestionFacebookEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsQuestionLeverageBehaviorEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsQuestionLeverageMaxPositionEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsReasonForRegistrationEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsSecurityQuestionEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsSourceOfFundsEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsStaAvoidMarginStopEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsStaCfdOwnerAssetEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsStaCfdStandForEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsStaKnowledgeOfMarketsEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsStaLeverageRisksEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsStaMarginCallEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsStaMaxAmountLeverageEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsStaPriceAppleDropsEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsStaTrueAboutCFDEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsStaVolatilityMarketFluctuatesEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTotalTransactionsVolumeCommoditiesEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTotalTransactionsVolumeForexEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTradeAmountBelowLeverageCommoditiesEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTradeAmountBelowLeverageForexEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTradingExperienceEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTradingFrequencyEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTradingTurnoverEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTradingVolumeEnum;
import com.fenvetro.dxmobile.markets.api.signup.TradeQuiz1AnswerEnum;
import com.fenvetro.dxmobile.markets.api.signup.TradeQuiz2AnswerEnum;
import com.fenvetro.dxmobile.markets.api.signup.TradeQuiz3AnswerEnum;
import com.fenvetro.dxmobile.markets.api.signup.TradeQuiz4AnswerEnum;
import com.fenvetro.dxmobile.markets.api.signup.TradeQuiz5AnswerEnum;
import com.fenvetro.dxmobile.markets.api.signup.TradeTinAbsenceReasonEnum;
import com.fenvetro.dxmobile.markets.api.wrap.BooleanTO;
import com.fenvetro.mobtr.api.ListTO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The registration form over a MarketsSignUpTO: the answers go into the transfer object, and the
 * model decides which dependent questions are asked.
 * <p>
 * Two ways report those decisions. Listeners (addListener) are told as soon as a setter changes
 * the visibility of a dependent question. The ...Changed() methods compare the current state with
 * the one recorded by the last sync(), so a screen can set an answer, update the questions that
 * depend on it, and then call sync().
 */
public class RegistrationModel {

    /**
     * Each key names one entry of the synced map. current(key) must have a case for it, because
     * its default branch throws IllegalArgumentException.
     */
    private static final String CITIZENSHIP = "citizenship";
    private static final String COUNTRY = "country";
    private static final String HAVE_TIN = "haveTin";
    private static final String DIFFERENT_WITHDRAWALS_DESTINATION = "differentWithdrawalsDestination";
    private static final String PAST_2_YEARS = "past2Years";
    private static final String FIELD_OF_EDUCATION_VISIBLE = "fieldOfEducationVisible";
    private static final String FIELD_OF_EDUCATION_DETAILS_VISIBLE = "fieldOfEducationDetailsVisible";
    private static final String INDUSTRY_DETAILS_VISIBLE = "industryDetailsVisible";
    private static final String SOURCE_OF_INCOME_DETAILS_VISIBLE = "sourceOfIncomeDetailsVisible";
    private static final String NET_DISPOSABLE_INCOME_DETAILS_VISIBLE = "netDisposableIncomeDetailsVisible";
    private static final String COMMODITIES_VOLUME_DETAILS_VISIBLE = "commoditiesVolumeDetailsVisible";
    private static final String FOREX_VOLUME_DETAILS_VISIBLE = "forexVolumeDetailsVisible";
    private static final String FREQUENCY_OF_TRADING_LEVERAGED_PRODUCTS_VISIBLE = "frequencyOfTradingLeveragedProductsVisible";
    private static final String HOME_TIN_ABSENCE_REASON_DETAILS_VISIBLE = "homeTinAbsenceReasonDetailsVisible";
    private static final String PROVIDE_SECONDARY_TIN_VISIBLE = "provideSecondaryTinVisible";
    private static final String PROVIDE_USA_TIN_VISIBLE = "provideUsaTinVisible";
    private static final String PROVIDE_POLITICALLY_EXPOSED_PERSON_DETAILS_VISIBLE = "providePoliticallyExposedPersonDetailsVisible";

    /**
     * sync() records exactly these keys. Suppose a ...Changed() method uses a key that is left out
     * here. That key has no recorded value, so changedSinceSync sees null before and reports a
     * change whenever the current value is non-null, which for the boxed visibility flags is on
     * every call.
     */
    private static final String[] SYNCED_KEYS = {CITIZENSHIP, COUNTRY, HAVE_TIN, DIFFERENT_WITHDRAWALS_DESTINATION, PAST_2_YEARS,
            FIELD_OF_EDUCATION_VISIBLE, FIELD_OF_EDUCATION_DETAILS_VISIBLE, INDUSTRY_DETAILS_VISIBLE, SOURCE_OF_INCOME_DETAILS_VISIBLE,
            NET_DISPOSABLE_INCOME_DETAILS_VISIBLE, COMMODITIES_VOLUME_DETAILS_VISIBLE, FOREX_VOLUME_DETAILS_VISIBLE,
            FREQUENCY_OF_TRADING_LEVERAGED_PRODUCTS_VISIBLE, HOME_TIN_ABSENCE_REASON_DETAILS_VISIBLE, PROVIDE_SECONDARY_TIN_VISIBLE,
            PROVIDE_USA_TIN_VISIBLE, PROVIDE_POLITICALLY_EXPOSED_PERSON_DETAILS_VISIBLE};

    /**
     * Held by reference and written in place by every setter, so any other holder of this transfer
     * object sees answers as they are set. getMarketsSignUpTO returns this same instance.
     */
    private final MarketsSignUpTO signUpTO;
    /**
     * Kept in registration order. Adding the same listener twice makes it receive every callback
     * twice.
     */
    private final List<EmptyRegistrationModelListener> listeners = new ArrayList<>();
    /**
     * Holds the values recorded by the last sync(), keyed by the constants above. Raw answers are
     * stored as enums or BooleanTO, visibilities as boxed Booleans, and PAST_2_YEARS as a String.
     */
    private final Map<String, Object> synced = new HashMap<>();

    /**
     * The visibilities last reported to the listeners.
     */
    private boolean fieldOfEducationVisible;
    private boolean fieldOfEducationDetailsVisible;
    private boolean incomeSourceVisible;
    private boolean incomeSourceDetailsVisible;
    private boolean industryVisible;
    private boolean industryDetailsVisible;
    private boolean natureOfTransactionsDetailsVisible;
    private boolean reasonOfRegistrationDetailsVisible;
    /**
     * Holds the same value as cfdTradingFrequencyVisible at all times. Both are false initially
     * and both are assigned in rememberVisibilities from methods that return the same result, so
     * the two CFD visibility callbacks fire together.
     */
    private boolean cfdTradingFrequencyVisible;
    private boolean cfdTradingVolumeVisible;

    /**
     * Answers the transfer object only writes.
     */
    private MarketsPast2YearsExperienceEnum past2YearsHave = MarketsPast2YearsExperienceEnum.UNKNOWN;
    /**
     * Like past2YearsHave, these start at UNKNOWN whatever the passed transfer object already
     * holds. The matching getters return these copies, so a quiz answer present in the transfer
     * object before construction reads back as UNKNOWN.
     */
    private TradeQuiz1AnswerEnum tradeQuiz1Answer = TradeQuiz1AnswerEnum.UNKNOWN;
    private TradeQuiz2AnswerEnum tradeQuiz2Answer = TradeQuiz2AnswerEnum.UNKNOWN;
    private TradeQuiz3AnswerEnum tradeQuiz3Answer = TradeQuiz3AnswerEnum.UNKNOWN;
    private TradeQuiz4AnswerEnum tradeQuiz4Answer = TradeQuiz4AnswerEnum.UNKNOWN;
    private TradeQuiz5AnswerEnum tradeQuiz5Answer = TradeQuiz5AnswerEnum.UNKNOWN;

    /**
     * Taking both snapshots here makes the first ...Changed() call and the first notifyListeners
     * compare against the answers the transfer object arrived with, not against defaults. A null
     * transfer object fails here with a NullPointerException from sync().
     */
    public RegistrationModel(MarketsSignUpTO signUpTO) {
        this.signUpTO = signUpTO;
        sync();
        rememberVisibilities();
    }

    public MarketsSignUpTO getMarketsSignUpTO() {
        return signUpTO;
    }

    /**
     * A listener added later is not told the current visibilities; it hears only of flips caused
     * by later setter calls.
     */
    public void addListener(EmptyRegistrationModelListener listener) {
        listeners.add(listener);
    }

    /**
     * Records the current state; the ...Changed() methods compare against it.
     */
    public void sync() {
        // Only the synced map is updated; the visibilities remembered for listeners are left
        // alone. Syncing therefore does not affect listener notifications, and notifications do
        // not reset what the ...Changed() methods compare against.
        for (String key : SYNCED_KEYS) {
            synced.put(key, current(key));
        }
    }

    /**
     * Returns the value that sync() records and that changedSinceSync compares for a key.
     * Visibility cases return boxed Booleans, so the comparison is by value.
     */
    private Object current(String key) {
        switch (key) {
            case CITIZENSHIP:
                return signUpTO.getCitizenship();
            case COUNTRY:
                return signUpTO.getCountry();
            case HAVE_TIN:
                return signUpTO.getHaveTin();
            case DIFFERENT_WITHDRAWALS_DESTINATION:
                return signUpTO.getDifferentWithdrawalsDestinationFlag();
            case PAST_2_YEARS:
                // Both flags are folded into one String such as "true/false", so a flip of either
                // one makes the recorded and current strings unequal.
                return allExperienceIsNone() + "/" + allVolumeIsNone();
            case FIELD_OF_EDUCATION_VISIBLE:
                return isFieldOfEducationVisible();
            case FIELD_OF_EDUCATION_DETAILS_VISIBLE:
                return isFieldOfEducationDetailsVisible();
            case INDUSTRY_DETAILS_VISIBLE:
                return isIndustryDetailsVisible();
            case SOURCE_OF_INCOME_DETAILS_VISIBLE:
                return isSourceOfIncomeDetailsVisible();
            case NET_DISPOSABLE_INCOME_DETAILS_VISIBLE:
                return isNetDisposableIncomeDetailsVisible();
            case COMMODITIES_VOLUME_DETAILS_VISIBLE:
                return isCommoditiesVolume2YearsDetailsVisible();
            case FOREX_VOLUME_DETAILS_VISIBLE:
                return isForexVolume2YearsDetailsVisible();
            case FREQUENCY_OF_TRADING_LEVERAGED_PRODUCTS_VISIBLE:
                return isfrequencyOfTradingLeveragedProductsVisibile();
            case HOME_TIN_ABSENCE_REASON_DETAILS_VISIBLE:
                return isHomeTinAbsenceReasonDetailsVisible();
            case PROVIDE_SECONDARY_TIN_VISIBLE:
                return isProvideSecondaryTinVisible();
            case PROVIDE_USA_TIN_VISIBLE:
                return isProvideUsaTinVisible();
            case PROVIDE_POLITICALLY_EXPOSED_PERSON_DETAILS_VISIBLE:
                return isProvidePoliticallyExposedPersonDetailsVisible();
            default:
                throw new IllegalArgumentException(key);
        }
    }

    /**
     * Treats two nulls as unchanged and a move from null to non-null as a change. Otherwise it
     * relies on equals of the recorded value.
     */
    private boolean changedSinceSync(String key) {
        Object before = synced.get(key);
        Object now = current(key);
        // Example: country is synced as null and then set to ITALY. Before is null and now is not,
        // so the result is true. Setting the country back to null before the next sync gives false
        // again.
        return before == null ? now != null : !before.equals(now);
    }

    /**
     * Overwrites the ten remembered visibilities with freshly derived values. notifyListeners
     * copies the old values first because this call replaces them.
     */
    private void rememberVisibilities() {
        fieldOfEducationVisible = isFieldOfEducationVisible();
        fieldOfEducationDetailsVisible = isFieldOfEducationDetailsVisible();
        incomeSourceVisible = isIncomeSourceVisible();
        incomeSourceDetailsVisible = isIncomeSourceDetailsVisible();
        industryVisible = isIndustryVisible();
        industryDetailsVisible = isIndustryDetailsVisible();
        natureOfTransactionsDetailsVisible = isNatureOfTransactionsDetailsVisible();
        reasonOfRegistrationDetailsVisible = isReasonForRegistrationDetailsVisible();
        cfdTradingFrequencyVisible = isCfdTradingFrequencyVisible();
        cfdTradingVolumeVisible = isCfdTradingVolumeVisible();
    }

    /**
     * Tells the listeners about each dependent question whose visibility the last change flipped.
     */
    private void notifyListeners() {
        // The old values must be copied before rememberVisibilities overwrites the fields;
        // otherwise every comparison below would see no change.
        boolean fieldOfEducationWas = fieldOfEducationVisible;
        boolean fieldOfEducationDetailsWas = fieldOfEducationDetailsVisible;
        boolean incomeSourceWas = incomeSourceVisible;
        boolean incomeSourceDetailsWas = incomeSourceDetailsVisible;
        boolean industryWas = industryVisible;
        boolean industryDetailsWas = industryDetailsVisible;
        boolean natureOfTransactionsDetailsWas = natureOfTransactionsDetailsVisible;
        boolean reasonOfRegistrationDetailsWas = reasonOfRegistrationDetailsVisible;
        boolean cfdTradingFrequencyWas = cfdTradingFrequencyVisible;
        boolean cfdTradingVolumeWas = cfdTradingVolumeVisible;
        // The snapshot is updated before any callback runs. A listener that calls a notifying
        // setter from inside its callback therefore starts a nested round, which compares against
        // the new values and reports only what the nested change flips.
        rememberVisibilities();
        // Iterating over a copy lets a listener add listeners from inside a callback without a
        // ConcurrentModificationException. Listeners added that way are not called in this round.
        for (EmptyRegistrationModelListener listener : new ArrayList<>(listeners)) {
            // Each listener gets the same set of flips, in this fixed order, with the new
            // visibility as argument.
            if (fieldOfEducationWas != fieldOfEducationVisible) {
                listener.fieldOfEducationVisibilityChanged(fieldOfEducationVisible);
            }
            if (fieldOfEducationDetailsWas != fieldOfEducationDetailsVisible) {
                listener.fieldOfEducationDetailsVisibilityChanged(fieldOfEducationDetailsVisible);
            }
            if (incomeSourceWas != incomeSourceVisible) {
                listener.incomeSourceVisibilityChanged(incomeSourceVisible);
            }
            if (incomeSourceDetailsWas != incomeSourceDetailsVisible) {
                listener.incomeSourceDetailsVisibilityChanged(incomeSourceDetailsVisible);
            }
            if (industryWas != industryVisible) {
                listener.industryVisibilityChanged(industryVisible);
            }
            if (industryDetailsWas != industryDetailsVisible) {
                listener.industryDetailsVisibilityChanged(industryDetailsVisible);
            }
            if (natureOfTransactionsDetailsWas != natureOfTransactionsDetailsVisible) {
                listener.natureOfTransactionsDetailsVisibilityChanged(natureOfTransactionsDetailsVisible);
            }
            if (reasonOfRegistrationDetailsWas != reasonOfRegistrationDetailsVisible) {
                listener.reasonOfRegistrationDetailsVisibilityChanged(reasonOfRegistrationDetailsVisible);
            }
            if (cfdTradingFrequencyWas != cfdTradingFrequencyVisible) {
                listener.cfdTradingFrequencyVisibilityChanged(cfdTradingFrequencyVisible);
            }
            if (cfdTradingVolumeWas != cfdTradingVolumeVisible) {
                listener.cfdTradingVolumeVisibilityChanged(cfdTradingVolumeVisible);
            }
        }
    }

    private static BooleanTO booleanTO(boolean value) {
        return BooleanTO.of(value);
    }

    /**
     * A missing flag, an uninitialised one and an explicit false all count as no, so dependent
     * questions stay hidden until the user answers yes.
     */
    private static boolean isYes(BooleanTO value) {
        return value != null && value.isInited() && value.getValue();
    }

    /**
     * A ListTO is stored as given; any other List is wrapped in a new ListTO.
     */
    private static ListTO listTO(List list) {
        return list instanceof ListTO ? (ListTO) list : new ListTO(list);
    }

    /* -------------------- Changes since the last sync -------------------- */

    public boolean citizenshipChanged() {
        // Each method in this group reports whether its keyed value differs from the one recorded
        // by the last sync(). It keeps reporting so until sync() runs again.
        return changedSinceSync(CITIZENSHIP);
    }

    public boolean countryChanged() {
        return changedSinceSync(COUNTRY);
    }

    /**
     * Compares the haveTin answer, which setHaveTin and resetHaveTin replace.
     */
    public boolean maintainTinValueChanged() {
        return changedSinceSync(HAVE_TIN);
    }

    /**
     * Compares the BooleanTO written by setDifferentWithdrawalsDestinationFlag.
     */
    public boolean maintainDifferentWithdrawalsDestinationValueChanged() {
        return changedSinceSync(DIFFERENT_WITHDRAWALS_DESTINATION);
    }

    /**
     * Whether the options of the past-two-years question (which follow allExperienceIsNone and
     * allVolumeIsNone) changed.
     */
    public boolean past2YearsChanged() {
        // Example: the last sync recorded "false/false", and then both leverage answers are set to
        // NONE while the volumes stay unchanged. The key now reads "true/false", so this returns
        // true.
        return changedSinceSync(PAST_2_YEARS);
    }

    public boolean fieldOfEducationVisibilityChanged() {
        return changedSinceSync(FIELD_OF_EDUCATION_VISIBLE);
    }

    public boolean fieldOfEducationDetailsVisibilityChanged() {
        return changedSinceSync(FIELD_OF_EDUCATION_DETAILS_VISIBLE);
    }

    public boolean industryDetailsVisibilityChanged() {
        return changedSinceSync(INDUSTRY_DETAILS_VISIBLE);
    }

    public boolean sourceOfIncomeDetailsVisibilityChanged() {
        return changedSinceSync(SOURCE_OF_INCOME_DETAILS_VISIBLE);
    }

    public boolean netDisposableIncomeDetailsVisibilityChanged() {
        return changedSinceSync(NET_DISPOSABLE_INCOME_DETAILS_VISIBLE);
    }

    public boolean commoditiesVolume2YearsDetailsVisibilityChanged() {
        return changedSinceSync(COMMODITIES_VOLUME_DETAILS_VISIBLE);
    }

    public boolean forexVolume2YearsDetailsVisibilityChanged() {
        return changedSinceSync(FOREX_VOLUME_DETAILS_VISIBLE);
    }

    public boolean frequencyOfTradingLeveragedProductsVisibilityChanged() {
        // Follows isfrequencyOfTradingLeveragedProductsVisibile, which depends on the two leverage
        // answers. setForexWithLeverage and setCommoditiesWithLeverage do not notify listeners, so
        // this is the only report of that visibility.
        return changedSinceSync(FREQUENCY_OF_TRADING_LEVERAGED_PRODUCTS_VISIBLE);
    }

    public boolean homeTinAbsenceReasonDetailsVisibilityChanged() {
        return changedSinceSync(HOME_TIN_ABSENCE_REASON_DETAILS_VISIBLE);
    }

    public boolean provideSecondaryTinVisibilityChanged() {
        // Turns true once setHaveTin or setHaveSecondaryTin flips the combined condition of
        // isProvideSecondaryTinVisible.
        return changedSinceSync(PROVIDE_SECONDARY_TIN_VISIBLE);
    }

    public boolean provideUsaTinVisibilityChanged() {
        return changedSinceSync(PROVIDE_USA_TIN_VISIBLE);
    }

    public boolean providePoliticallyExposedPersonDetailsChanged() {
        // Compares the details visibility that follows setPoliticallyExposedPersonFlag, not the
        // details text.
        return changedSinceSync(PROVIDE_POLITICALLY_EXPOSED_PERSON_DETAILS_VISIBLE);
    }

    /* -------------------- Which dependent questions are asked -------------------- */

    /**
     * KeyWay brand companies ask a shorter professional step (no education questions, several
     * sources of income).
     */
    public boolean isKeyWayCompany() {
        String name = getCompanyName();
        // The name arrives normalised by getCompanyName. Example: a company named "Key Way X"
        // becomes "keywayx", which starts with "keyway", so this is true while
        // isKeyWayMarketsCompany is false.
        return name.startsWith("keyway");
    }

    public boolean isKeyWayMarketsCompany() {
        // Any name with this prefix also has the shorter one, so every company this accepts is
        // also accepted by isKeyWayCompany.
        return getCompanyName().startsWith("keywaymarkets");
    }

    private String getCompanyName() {
        CompanyTO company = signUpTO.getCompany();
        // A missing company or name maps to the empty string, which matches neither prefix, so
        // both company checks return false.
        String name = company == null ? null : company.getCompanyName();
        // Spaces are removed and the name is lowercased with Locale.ROOT, so the result does not
        // depend on the device's language settings.
        return name == null ? "" : name.replace(" ", "").toLowerCase(Locale.ROOT);
    }

    /**
     * The field of study is asked for a degree or a professional qualification.
     */
    public boolean isFieldOfEducationVisible() {
        MarketsLevelOfEducationEnum level = signUpTO.getLevelOfEducation();
        // A null level, UNKNOWN and the five listed school levels hide the question. Any other
        // value shows it, including a level added to the enum later.
        return level != null
                && !MarketsLevelOfEducationEnum.UNKNOWN.equals(level)
                && !MarketsLevelOfEducationEnum.NO_EDUCATION.equals(level)
                && !MarketsLevelOfEducationEnum.PRIMARY_EDUCATION.equals(level)
                && !MarketsLevelOfEducationEnum.LOWER_SECONDARY_EDUCATION.equals(level)
                && !MarketsLevelOfEducationEnum.SECONDARY_EDUCATION.equals(level)
                && !MarketsLevelOfEducationEnum.UPPER_SECONDARY_EDUCATION.equals(level);
    }

    public boolean isFieldOfEducationDetailsVisible() {
        // Example: a level that hides the field question, with a field of OTHER, keeps the details
        // hidden because the first condition fails. A leftover field answer therefore does not
        // reveal them.
        return isFieldOfEducationVisible() && MarketsEducationFieldEnum.OTHER.equals(signUpTO.getFieldOfEducation());
    }

    /**
     * The industry is asked of the employed and the self-employed.
     */
    public boolean isIndustryVisible() {
        MarketsEmploymentStatusEnum status = signUpTO.getEmploymentStatus();
        // Calling equals on the constants makes a null status simply false.
        return MarketsEmploymentStatusEnum.SALARIED_EMPLOYEE.equals(status) || MarketsEmploymentStatusEnum.SELF_EMPLOYEE.equals(status);
    }

    public boolean isIndustryItemVisible() {
        // Gives the same value as isIndustryVisible.
        return isIndustryVisible();
    }

    public boolean isIndustryDetailsVisible() {
        return isIndustryVisible() && MarketsIndustryEnum.OTHER.equals(signUpTO.getIndustry());
    }

    public boolean isIndustryDetailsItemVisible() {
        return isIndustryDetailsVisible();
    }

    /**
     * The source of income is asked of those without work income: students, the unemployed and
     * the retired.
     */
    public boolean isIncomeSourceVisible() {
        MarketsEmploymentStatusEnum status = signUpTO.getEmploymentStatus();
        // Shares no status with isIndustryVisible, so no status shows both questions. Statuses
        // outside both lists, and null, show neither.
        return MarketsEmploymentStatusEnum.STUDENT.equals(status) || MarketsEmploymentStatusEnum.UNEMPLOYED.equals(status)
                || MarketsEmploymentStatusEnum.RETIRED.equals(status);
    }

    public boolean isIncomeSourceDetailsVisible() {
        return isIncomeSourceVisible() && MarketsIncomeSourceEnum.OTHER.equals(signUpTO.getIncomeSource());
    }

    /**
     * For KeyWay companies the sources of income are a list; "other" in it asks for details.
     */
    public boolean isSourceOfIncomeDetailsVisible() {
        // Only the list counts here; the employment status and the single income source are
        // ignored. Example: for a KeyWay company, a list holding OTHER shows the details even for
        // a salaried employee.
        if (isKeyWayCompany()) {
            ListTO sources = signUpTO.getSourceOfIncomeList();
            return sources != null && sources.contains(MarketsIncomeSourceEnum.OTHER);
        }
        // Other companies fall back to the single-answer rule, which also needs a student,
        // unemployed or retired status.
        return isIncomeSourceDetailsVisible();
    }

    public boolean isNatureOfTransactionsDetailsVisible() {
        // A null value, or any value other than OTHER, hides the details.
        return MarketsNatureOfTransactionsEnum.OTHER.equals(signUpTO.getNatureOfTransactions());
    }

    public boolean isReasonForRegistrationDetailsVisible() {
        return MarketsReasonForRegistrationEnum.OTHER.equals(signUpTO.getReasonForRegistration());
    }

    public boolean isSourceOfFundsDetailsVisible() {
        return MarketsSourceOfFundsEnum.OTHER.equals(signUpTO.getSourceOfFunds());
    }

    /**
     * The top band of net disposable income asks for the amount.
     */
    public boolean isNetDisposableIncomeDetailsVisible() {
        MarketsNetDisposableIncomeEnum income = signUpTO.getNetDisposableIncome();
        // Both named bands show the details; null and every other band hide them.
        return MarketsNetDisposableIncomeEnum.OVER_50000.equals(income) || MarketsNetDisposableIncomeEnum.OVER_1000000.equals(income);
    }

    /**
     * The top band of the commodities volume asks for the amount.
     */
    public boolean isCommoditiesVolume2YearsDetailsVisible() {
        MarketsTotalTransactionsVolumeCommoditiesEnum volume = signUpTO.getTotalTransactionsVolumeCommodities();
        // Two named bands show the details; null and every other band hide them, the same rule as
        // for forex below.
        return MarketsTotalTransactionsVolumeCommoditiesEnum.VOLUME_OVER_250K.equals(volume)
                || MarketsTotalTransactionsVolumeCommoditiesEnum.VOLUME_OVER_10000.equals(volume);
    }

    public boolean isForexVolume2YearsDetailsVisible() {
        MarketsTotalTransactionsVolumeForexEnum volume = signUpTO.getTotalTransactionsVolumeForex();
        return MarketsTotalTransactionsVolumeForexEnum.VOLUME_OVER_250K.equals(volume)
                || MarketsTotalTransactionsVolumeForexEnum.VOLUME_OVER_10000.equals(volume);
    }

    /**
     * No leveraged commodities trades means no commodities volume: only NONE can be chosen.
     */
    public boolean commoditiesVolumeNoneVisible() {
        // Reads the commodities leverage answer, not the commodities volume answer.
        return MarketsTradeAmountBelowLeverageCommoditiesEnum.NONE.equals(signUpTO.getTradeAmountBelowLeverageCommodities());
    }

    public boolean forexVolumeNoneVisible() {
        return MarketsTradeAmountBelowLeverageForexEnum.NONE.equals(signUpTO.getTradeAmountBelowLeverageForex());
    }

    /**
     * No leveraged trades in forex nor in commodities.
     */
    public boolean allExperienceIsNone() {
        // Both leverage answers must be NONE; an unanswered one keeps this false.
        return forexVolumeNoneVisible() && commoditiesVolumeNoneVisible();
    }

    /**
     * No transaction volume in forex nor in commodities.
     */
    public boolean allVolumeIsNone() {
        // Reads the two volume answers rather than the leverage answers used by
        // allExperienceIsNone. Both results enter the PAST_2_YEARS key side by side.
        return MarketsTotalTransactionsVolumeForexEnum.NONE.equals(signUpTO.getTotalTransactionsVolumeForex())
                && MarketsTotalTransactionsVolumeCommoditiesEnum.NONE.equals(signUpTO.getTotalTransactionsVolumeCommodities());
    }

    /**
     * How often leveraged products are traded is asked of those who traded them.
     */
    public boolean isfrequencyOfTradingLeveragedProductsVisibile() {
        MarketsTradeAmountBelowLeverageForexEnum forex = signUpTO.getTradeAmountBelowLeverageForex();
        MarketsTradeAmountBelowLeverageCommoditiesEnum commodities = signUpTO.getTradeAmountBelowLeverageCommodities();
        // An answer counts as given when it is non-null and not UNKNOWN.
        boolean forexAnswered = forex != null && !MarketsTradeAmountBelowLeverageForexEnum.UNKNOWN.equals(forex);
        boolean commoditiesAnswered = commodities != null && !MarketsTradeAmountBelowLeverageCommoditiesEnum.UNKNOWN.equals(commodities);
        // Example: forex is NONE and commodities is UNKNOWN. Forex counts as answered, and
        // allExperienceIsNone is false because commodities is not NONE, so the question shows.
        // With both answers NONE, or both unanswered, it is hidden.
        return (forexAnswered || commoditiesAnswered) && !allExperienceIsNone();
    }

    /**
     * Frequency and volume of CFD trading are asked of those with CFD experience.
     */
    public boolean isCfdTradingFrequencyVisible() {
        MarketsTradingExperienceEnum experience = signUpTO.getCfdTradingExperience();
        // Null, UNKNOWN and NONE hide both CFD follow-up questions.
        return experience != null && !MarketsTradingExperienceEnum.UNKNOWN.equals(experience)
                && !MarketsTradingExperienceEnum.NONE.equals(experience);
    }

    public boolean isCfdTradingVolumeVisible() {
        // Gives the same value as the frequency visibility, so both CFD callbacks flip together.
        return isCfdTradingFrequencyVisible();
    }

    /**
     * Italian citizens give their fiscal code.
     */
    public boolean isProvideItalianFiscalCodeVisible() {
        // Reads citizenship, not country. setCitizenship does not notify listeners, so a screen
        // learns of this only through citizenshipChanged.
        return MarketsCountryEnum.ITALY.equals(signUpTO.getCitizenship());
    }

    public boolean isProvideTinVisible() {
        // Shown only for an explicit, initialised yes to haveTin.
        return isYes(signUpTO.getHaveTin());
    }

    public boolean isProvideSecondaryTinVisible() {
        // A yes to the secondary TIN counts only while the home TIN answer is yes.
        return isProvideTinVisible() && isYes(signUpTO.getHaveSecondaryTin());
    }

    public boolean isProvideUsaTinVisible() {
        // Independent of the home TIN answers.
        return isYes(signUpTO.getHaveUsaTin());
    }

    /**
     * Without a TIN, a reason the tax number cannot be obtained, or another reason, must be
     * explained.
     */
    public boolean isHomeTinAbsenceReasonDetailsVisible() {
        TradeTinAbsenceReasonEnum reason = signUpTO.getHomeTinAbsenceReason();
        // Example: haveTin is not answered yet and the reason is OTHER, so the TIN fields are
        // hidden and the details show. Answering yes to haveTin hides them, even though the stored
        // reason is kept.
        return !isProvideTinVisible()
                && (TradeTinAbsenceReasonEnum.UNABLE_TO_OBTAIN.equals(reason) || TradeTinAbsenceReasonEnum.OTHER.equals(reason));
    }

    public boolean isProvidePoliticallyExposedPersonDetailsVisible() {
        return isYes(signUpTO.getPoliticallyExposedPersonFlag());
    }

    /* -------------------- Answers -------------------- */

    public void resetHaveTin() {
        // Listeners are not notified. The change shows only through maintainTinValueChanged and
        // the TIN visibility checks compared against the last sync().
        signUpTO.setHaveTin(BooleanTO.EMPTY);
        signUpTO.setHaveSecondaryTin(BooleanTO.EMPTY);
    }

    public void resetHomeTinAbsenceReason() {
        signUpTO.setHomeTinAbsenceReason(TradeTinAbsenceReasonEnum.UNKNOWN);
        // UNKNOWN is neither UNABLE_TO_OBTAIN nor OTHER, so after this
        // isHomeTinAbsenceReasonDetailsVisible returns false.
        signUpTO.setHomeTinAbsenceReasonDetails("");
    }

    public void setHaveTin(boolean haveTin) {
        // Like the other boolean setters here, this wraps the value with BooleanTO.of and calls no
        // listener; maintainTinValueChanged picks the change up.
        signUpTO.setHaveTin(booleanTO(haveTin));
    }

    public void setHaveSecondaryTin(boolean haveSecondaryTin) {
        signUpTO.setHaveSecondaryTin(booleanTO(haveSecondaryTin));
    }

    public void setHaveUsaTin(boolean haveUsaTin) {
        signUpTO.setHaveUsaTin(booleanTO(haveUsaTin));
    }

    public void setDifferentWithdrawalsDestinationFlag(boolean differentWithdrawalsDestination) {
        // Feeds the DIFFERENT_WITHDRAWALS_DESTINATION key, which is reported by
        // maintainDifferentWithdrawalsDestinationValueChanged.
        signUpTO.setDifferentWithdrawalsDestinationFlag(booleanTO(differentWithdrawalsDestination));
    }

    public void setElectronicVerificationEnabled(boolean electronicVerificationEnabled) {
        signUpTO.setElectronicVerificationEnabled(booleanTO(electronicVerificationEnabled));
    }

    public void setFullRegistrationTermsAndConditions(boolean accepted) {
        signUpTO.setFullRegistrationTermsAndConditions(booleanTO(accepted));
    }

    public void setPoliticallyExposedPersonFlag(boolean politicallyExposed) {
        signUpTO.setPoliticallyExposedPersonFlag(booleanTO(politicallyExposed));
    }

    public void setPoliticallyExposedPerson(boolean politicallyExposed) {
        // Stored as the string "true" or "false", separate from the BooleanTO flag that
        // isProvidePoliticallyExposedPersonDetailsVisible reads.
        signUpTO.setPoliticallyExposedPerson(String.valueOf(politicallyExposed));
    }

    public void setTaxableInUSA(boolean taxableInUSA) {
        // Writes both the string and the boolean form so that they agree.
        signUpTO.setTaxableInUSA(String.valueOf(taxableInUSA));
        signUpTO.setTaxableInUS(taxableInUSA);
    }

    public void setHaveFinancialExperience(boolean haveFinancialExperience) {
        signUpTO.setHaveFinancialExperience(String.valueOf(haveFinancialExperience));
        // Both forms are written; haveFinancialExperience reads back only the boolean one.
        signUpTO.setHasFinancialExperience(haveFinancialExperience);
    }

    /**
     * "true" or "false".
     */
    public String haveFinancialExperience() {
        return String.valueOf(signUpTO.isHasFinancialExperience());
    }

    public void setMarketingAllowed(boolean marketingAllowed) {
        signUpTO.setMarketingAllowed(marketingAllowed);
    }

    public void setPromoCode(String promoCode) {
        signUpTO.setPromotionCode(promoCode);
    }

    public void setDateOfBirth(int day, int month, int year) {
        // Day, month and year are passed through unchanged, in that order; no range check happens
        // here.
        signUpTO.setDateOfBirth(day, month, year);
    }

    public void setFamiliarServicesList(List familiarServices) {
        signUpTO.setFamiliarServicesList(listTO(familiarServices));
    }

    public void setOriginOfFundsList(List originOfFunds) {
        signUpTO.setOriginOfFundsList(listTO(originOfFunds));
    }

    public ListTO getIncomeSourceList() {
        return signUpTO.getSourceOfIncomeList();
    }

    public void setIncomeSourceList(List incomeSources) {
        // This list drives the source-of-income details rule for KeyWay companies. No listener is
        // called, so the change is reported only through sourceOfIncomeDetailsVisibilityChanged.
        signUpTO.setSourceOfIncomeList(listTO(incomeSources));
    }

    public MarketsReasonForRegistrationEnum getPurposeAndReasonOfRegistration() {
        return signUpTO.getReasonForRegistration();
    }

    public void setPurposeAndReasonOfRegistration(MarketsReasonForRegistrationEnum reason) {
        // Writing before notifying means the derived reason-details visibility already reflects
        // the new value when listeners are compared.
        signUpTO.setReasonForRegistration(reason);
        notifyListeners();
    }

    public void setReasonOfRegistrationDetails(String details) {
        signUpTO.setReasonOfRegistrationDetails(details);
        // Called on each call with the raw text, even when it equals the previous value; no
        // visibility is recomputed here.
        for (EmptyRegistrationModelListener listener : new ArrayList<>(listeners)) {
            listener.reasonOfRegistrationDetailsChanged(details);
        }
    }

    public void setNatureOfTransactionsDetails(String details) {
        signUpTO.setNatureOfTransactionsDetails(details);
        for (EmptyRegistrationModelListener listener : new ArrayList<>(listeners)) {
            listener.natureOfTransactionsDetailsChanged(details);
        }
    }

    public void setFieldOfEducation(MarketsEducationFieldEnum fieldOfEducation) {
        // A field of OTHER can flip the field-of-education details visibility, and notifyListeners
        // reports that flip.
        signUpTO.setEducationField(fieldOfEducation);
        notifyListeners();
    }

    public void setCfdTradingExperience(MarketsTradingExperienceEnum experience) {
        // A change of experience can flip both CFD visibilities at once.
        signUpTO.setCfdTradingExperience(experience);
        notifyListeners();
    }

    public void setCfdTradingFrequency(MarketsTradingFrequencyEnum frequency) {
        signUpTO.setCfdTradingFrequency(frequency);
        // Fires on each call, including a null frequency, even while the question is hidden.
        for (EmptyRegistrationModelListener listener : new ArrayList<>(listeners)) {
            listener.cfdTradingFrequencyChanged(frequency);
        }
    }

    public void setCfdTradingVolume(MarketsTradingVolumeEnum volume) {
        signUpTO.setCfdTradingVolume(volume);
        // Fires on each call with the stored volume, changed or not.
        for (EmptyRegistrationModelListener listener : new ArrayList<>(listeners)) {
            listener.cfdTradingVolumeChanged(volume);
        }
    }

    public MarketsTotalTransactionsVolumeCommoditiesEnum getCommoditiesVolume2Years() {
        return signUpTO.getTotalTransactionsVolumeCommodities();
    }

    /**
     * No listener is called. This answer feeds allVolumeIsNone and the commodities details
     * visibility, which screens read through past2YearsChanged and
     * commoditiesVolume2YearsDetailsVisibilityChanged.
     */
    public void setCommoditiesVolume2Years(MarketsTotalTransactionsVolumeCommoditiesEnum volume) {
        signUpTO.setTotalTransactionsVolumeCommodities(volume);
    }

    public String getCommoditiesVolume2YearsDetails() {
        return signUpTO.getTotalTransactionsVolumeCommoditiesDetails();
    }

    public void setCommoditiesVolume2YearsDetails(String details) {
        signUpTO.setTotalTransactionsVolumeCommoditiesDetails(details);
    }

    public MarketsTotalTransactionsVolumeForexEnum getForexVolume2Years() {
        return signUpTO.getTotalTransactionsVolumeForex();
    }

    public void setForexVolume2Years(MarketsTotalTransactionsVolumeForexEnum volume) {
        // No listener is called. This answer feeds allVolumeIsNone and the forex details
        // visibility, which are reported only by the ...Changed() methods.
        signUpTO.setTotalTransactionsVolumeForex(volume);
    }

    public String getForexVolume2YearsDetails() {
        return signUpTO.getTotalTransactionsVolumeForexDetails();
    }

    public void setForexVolume2YearsDetails(String details) {
        signUpTO.setTotalTransactionsVolumeForexDetails(details);
    }

    public MarketsTradeAmountBelowLeverageCommoditiesEnum getCommoditiesWithLeverage() {
        return signUpTO.getTradeAmountBelowLeverageCommodities();
    }

    public void setCommoditiesWithLeverage(MarketsTradeAmountBelowLeverageCommoditiesEnum amount) {
        // Feeds allExperienceIsNone and the leveraged-products frequency visibility; only the
        // ...Changed() methods report those.
        signUpTO.setTradeAmountBelowLeverageCommodities(amount);
    }

    public MarketsTradeAmountBelowLeverageForexEnum getForexWithLeverage() {
        return signUpTO.getTradeAmountBelowLeverageForex();
    }

    public void setForexWithLeverage(MarketsTradeAmountBelowLeverageForexEnum amount) {
        // Affects the same two derived values as the commodities leverage answer, and calls no
        // listener either.
        signUpTO.setTradeAmountBelowLeverageForex(amount);
    }

    public MarketsPast2YearsExperienceEnum getPast2YearsHave() {
        return past2YearsHave;
    }

    public void setPast2YearsHave(MarketsPast2YearsExperienceEnum past2YearsHave) {
        // Keeps the local copy that getPast2YearsHave returns in step with the transfer object, so
        // this answer should be set only through here.
        this.past2YearsHave = past2YearsHave;
        signUpTO.setPast2YearsExperience(past2YearsHave);
    }

    public MarketsQuestionAppleEnum getQuizAppleAnswer() {
        return signUpTO.getQuestionApple();
    }

    public void setQuizAppleAnswer(MarketsQuestionAppleEnum answer) {
        signUpTO.setQuestionApple(answer);
    }

    public MarketsQuestionCFDTradingEnum getQuizCFDTradeAnswer() {
        return signUpTO.getQuestionCFDTrading();
    }

    public void setQuizCFDTradeAnswer(MarketsQuestionCFDTradingEnum answer) {
        signUpTO.setQuestionCFDTrading(answer);
    }

    public MarketsQuestionFacebookEnum getQuizFbAnswer() {
        return signUpTO.getQuestionFacebook();
    }

    public void setQuizFbAnswer(MarketsQuestionFacebookEnum answer) {
        signUpTO.setQuestionFacebook(answer);
    }

    public MarketsQuestionLeverageBehaviorEnum getQuizLeverageBehaviorAnswer() {
        return signUpTO.getQuestionLeverageBehavior();
    }

    public void setQuizLeverageBehaviorAnswer(MarketsQuestionLeverageBehaviorEnum answer) {
        signUpTO.setQuestionLeverageBehavior(answer);
    }

    public MarketsQuestionLeverageMaxPositionEnum getQuizLeverageMaxPositionAnswer() {
        return signUpTO.getQuestionLeverageMaxPosition();
    }

    public void setQuizLeverageMaxPositionAnswer(MarketsQuestionLeverageMaxPositionEnum answer) {
        signUpTO.setQuestionLeverageMaxPosition(answer);
    }

    public TradeQuiz1AnswerEnum getTradeQuiz1Answer() {
        return tradeQuiz1Answer;
    }

    public void setTradeQuiz1Answer(TradeQuiz1AnswerEnum answer) {
        // Each quiz setter follows the same pattern: a local copy serves the getter and the
        // transfer object carries the answer.
        tradeQuiz1Answer = answer;
        signUpTO.setTradeQuiz1Answer(answer);
    }

    public TradeQuiz2AnswerEnum getTradeQuiz2Answer() {
        return tradeQuiz2Answer;
    }

    public void setTradeQuiz2Answer(TradeQuiz2AnswerEnum answer) {
        tradeQuiz2Answer = answer;
        signUpTO.setTradeQuiz2Answer(answer);
    }

    public TradeQuiz3AnswerEnum getTradeQuiz3Answer() {
        return tradeQuiz3Answer;
    }

    public void setTradeQuiz3Answer(TradeQuiz3AnswerEnum answer) {
        tradeQuiz3Answer = answer;
        signUpTO.setTradeQuiz3Answer(answer);
    }

    public TradeQuiz4AnswerEnum getTradeQuiz4Answer() {
        return tradeQuiz4Answer;
    }

    public void setTradeQuiz4Answer(TradeQuiz4AnswerEnum answer) {
        tradeQuiz4Answer = answer;
        signUpTO.setTradeQuiz4Answer(answer);
    }

    public TradeQuiz5AnswerEnum getTradeQuiz5Answer() {
        return tradeQuiz5Answer;
    }

    public void setTradeQuiz5Answer(TradeQuiz5AnswerEnum answer) {
        tradeQuiz5Answer = answer;
        signUpTO.setTradeQuiz5Answer(answer);
    }

    public String getAddress() {
        return signUpTO.getAddress();
    }

    public MarketsStaAvoidMarginStopEnum getAvoidMarginStop() {
        return signUpTO.getAvoidMarginStop();
    }

    public MarketsStaCfdOwnerAssetEnum getCfdOwnerAsset() {
        return signUpTO.getCfdOwnerAsset();
    }

    public MarketsStaCfdStandForEnum getCfdStandFor() {
        return signUpTO.getCfdStandFor();
    }

    public MarketsTradingExperienceEnum getCfdTradingExperience() {
        return signUpTO.getCfdTradingExperience();
    }

    public MarketsTradingFrequencyEnum getCfdTradingFrequency() {
        return signUpTO.getCfdTradingFrequency();
    }

    public MarketsTradingVolumeEnum getCfdTradingVolume() {
        return signUpTO.getCfdTradingVolume();
    }

    public MarketsCountryEnum getCitizenship() {
        return signUpTO.getCitizenship();
    }

    public String getCity() {
        return signUpTO.getCity();
    }

    public MarketsCountryEnum getCountry() {
        return signUpTO.getCountry();
    }

    public int getCountryCode() {
        return signUpTO.getCountryCode();
    }

    public int getDayOfBirth() {
        return signUpTO.getDayOfBirth();
    }

    public MarketsCountryEnum getDifferentWithdrawalsDestinationCountry() {
        return signUpTO.getDifferentWithdrawalsDestinationCountry();
    }

    public BooleanTO getDifferentWithdrawalsDestinationFlag() {
        return signUpTO.getDifferentWithdrawalsDestinationFlag();
    }

    public String getDifferentWithdrawalsDestinationName() {
        return signUpTO.getDifferentWithdrawalsDestinationName();
    }

    public MarketsEmploymentStatusEnum getEmploymentStatus() {
        return signUpTO.getEmploymentStatus();
    }

    public String getEmploymentStatusDetails() {
        return signUpTO.getEmploymentStatusDetails();
    }

    public ListTO getFamiliarServicesList() {
        return signUpTO.getFamiliarServicesList();
    }

    public MarketsEducationFieldEnum getFieldOfEducation() {
        return signUpTO.getFieldOfEducation();
    }

    public String getFieldOfEducationDetails() {
        return signUpTO.getFieldOfEducationDetails();
    }

    public String getFirstName() {
        return signUpTO.getFirstName();
    }

    public MarketsGrossIncomeEnum getGrossIncome() {
        return signUpTO.getGrossIncome();
    }

    public String getGrossIncomeDetails() {
        return signUpTO.getGrossIncomeDetails();
    }

    public BooleanTO getHaveTin() {
        // Returns the raw BooleanTO; isProvideTinVisible is the yes-check on it.
        return signUpTO.getHaveTin();
    }

    public BooleanTO getHaveUsaTin() {
        return signUpTO.getHaveUsaTin();
    }

    public TradeTinAbsenceReasonEnum getHomeTinAbsenceReason() {
        return signUpTO.getHomeTinAbsenceReason();
    }

    public String getHomeTinAbsenceReasonDetails() {
        return signUpTO.getHomeTinAbsenceReasonDetails();
    }

    public String getHomeTinNumber() {
        return signUpTO.getHomeTinNumber();
    }

    public MarketsIncomeSourceEnum getIncomeSource() {
        return signUpTO.getIncomeSource();
    }

    public String getIncomeSourceDetails() {
        return signUpTO.getIncomeSourceDetails();
    }

    public MarketsCountryEnum getIncomingFundsOriginCountry() {
        return signUpTO.getIncomingFundsOriginCountry();
    }

    public MarketsIndustryEnum getIndustry() {
        return signUpTO.getIndustry();
    }

    public String getIndustryDetails() {
        return signUpTO.getIndustryDetails();
    }

    public MarketsStaKnowledgeOfMarketsEnum getKnowledgeOfMarkets() {
        return signUpTO.getKnowledgeOfMarkets();
    }

    public String getLastName() {
        return signUpTO.getLastName();
    }

    public MarketsLevelOfEducationEnum getLevelOfEducation() {
        return signUpTO.getLevelOfEducation();
    }

    public MarketsStaLeverageRisksEnum getLeverageRisks() {
        return signUpTO.getLeverageRisks();
    }

    public MarketsStaMarginCallEnum getMarginCall() {
        return signUpTO.getMarginCall();
    }

    public MarketsStaMaxAmountLeverageEnum getMaxAmountLeverage() {
        return signUpTO.getMaxAmountLeverage();
    }

    public int getMonthOfBirth() {
        return signUpTO.getMonthOfBirth();
    }

    public String getNationalCountryIdentifier() {
        return signUpTO.getNationalCountryIdentifier();
    }

    public MarketsCountryEnum getNationality() {
        return signUpTO.getNationality();
    }

    public MarketsNatureOfTransactionsEnum getNatureOfTransactions() {
        return signUpTO.getNatureOfTransactions();
    }

    public String getNatureOfTransactionsDetails() {
        return signUpTO.getNatureOfTransactionsDetails();
    }

    public String getNetDisposableIncomeDetails() {
        return signUpTO.getNetDisposableIncomeDetails();
    }

    public MarketsNetWorthEnum getNetWorth() {
        return signUpTO.getNetWorth();
    }

    public String getNetWorthDetails() {
        return signUpTO.getNetWorthDetails();
    }

    public ListTO getOriginOfFundsList() {
        return signUpTO.getOriginOfFundsList();
    }

    public String getPhone() {
        return signUpTO.getPhone();
    }

    public MarketsCountryEnum getPlaceOfBirth() {
        return signUpTO.getPlaceOfBirth();
    }

    public String getPoliticallyExposedPersonDetails() {
        return signUpTO.getPoliticallyExposedPersonDetails();
    }

    public MarketsStaPriceAppleDropsEnum getPriceAppleDrops() {
        return signUpTO.getPriceAppleDrops();
    }

    public MarketsQualificationLevelEnum getQualificationLevel() {
        return signUpTO.getQualificationLevel();
    }

    public String getReasonOfRegistrationDetails() {
        return signUpTO.getReasonOfRegistrationDetails();
    }

    public MarketsCountryEnum getSecondaryTinCountry() {
        return signUpTO.getSecondaryTinCountry();
    }

    public String getSecondaryTinNumber() {
        return signUpTO.getSecondaryTinNumber();
    }

    public MarketsSourceOfFundsEnum getSourceOfFunds() {
        return signUpTO.getSourceOfFunds();
    }

    public String getSourceOfFundsDetails() {
        return signUpTO.getSourceOfFundsDetails();
    }

    public MarketsTradingTurnoverEnum getTradingTurnover() {
        return signUpTO.getTradingTurnover();
    }

    public String getTradingTurnoverDetails() {
        return signUpTO.getTradingTurnoverDetails();
    }

    public MarketsStaTrueAboutCFDEnum getTrueAboutCFD() {
        return signUpTO.getTrueAboutCFD();
    }

    public String getUsaTinNumber() {
        return signUpTO.getUsaTinNumber();
    }

    public String getValueOfInitialDeposit() {
        return signUpTO.getValueOfInitialDeposit();
    }

    public MarketsStaVolatilityMarketFluctuatesEnum getVolatilityMarketFluctuates() {
        return signUpTO.getVolatilityMarketFluctuates();
    }

    public int getYearOfBirth() {
        return signUpTO.getYearOfBirth();
    }

    public String getZipCode() {
        return signUpTO.getZipCode();
    }

    public boolean isMarketingAllowed() {
        return signUpTO.isMarketingAllowed();
    }

    public String isPoliticallyExposedPerson() {
        // Returns the string form written by setPoliticallyExposedPerson.
        return signUpTO.isPoliticallyExposedPerson();
    }

    public boolean isRiskAccepted() {
        return signUpTO.isRiskAccepted();
    }

    public String isTaxableInUSA() {
        return signUpTO.isTaxableInUSA();
    }

    public void setAddress(String address) {
        signUpTO.setAddress(address);
    }

    public void setAvoidMarginStop(MarketsStaAvoidMarginStopEnum avoidMarginStop) {
        signUpTO.setAvoidMarginStop(avoidMarginStop);
    }

    public void setCfdOwnerAsset(MarketsStaCfdOwnerAssetEnum cfdOwnerAsset) {
        signUpTO.setCfdOwnerAsset(cfdOwnerAsset);
    }

    public void setCfdStandFor(MarketsStaCfdStandForEnum cfdStandFor) {
        signUpTO.setCfdStandFor(cfdStandFor);
    }

    public void setCitizenship(MarketsCountryEnum citizenship) {
        // Affects citizenshipChanged and isProvideItalianFiscalCodeVisible; no listener is called.
        signUpTO.setCitizenship(citizenship);
    }

    public void setCity(String city) {
        signUpTO.setCity(city);
    }

    public void setCountry(MarketsCountryEnum country) {
        // Reported only through countryChanged, compared against the last sync().
        signUpTO.setCountry(country);
    }

    public void setCountryCode(int countryCode) {
        signUpTO.setCountryCode(countryCode);
    }

    public void setDifferentWithdrawalsDestinationCountry(MarketsCountryEnum differentWithdrawalsDestinationCountry) {
        signUpTO.setDifferentWithdrawalsDestinationCountry(differentWithdrawalsDestinationCountry);
    }

    public void setDifferentWithdrawalsDestinationName(String differentWithdrawalsDestinationName) {
        signUpTO.setDifferentWithdrawalsDestinationName(differentWithdrawalsDestinationName);
    }

    public void setEmail(String email) {
        signUpTO.setEmail(email);
    }

    public void setEmploymentStatus(MarketsEmploymentStatusEnum employment) {
        // Employment status drives the industry and income source visibilities and their details.
        // A single call can therefore produce up to four callbacks, for example from a salaried
        // employee with industry OTHER to a student with income source OTHER.
        signUpTO.setEmploymentStatus(employment);
        notifyListeners();
    }

    public void setEmploymentStatusDetails(String employmentStatusDetails) {
        signUpTO.setEmploymentStatusDetails(employmentStatusDetails);
    }

    public void setFieldOfEducationDetails(String fieldOfEducationDetails) {
        signUpTO.setFieldOfEducationDetails(fieldOfEducationDetails);
    }

    public void setFirstName(String firstName) {
        signUpTO.setFirstName(firstName);
    }

    public void setFrequencyTradingLeveragedProducts(MarketsFrequencyTradingLeveragedProductsEnum frequencyTradingLeveragedProducts) {
        // Stored whether or not the question is currently visible. In this class, hiding a
        // question never clears its answer; only resetHaveTin and resetHomeTinAbsenceReason clear
        // answers.
        signUpTO.setFrequencyTradingLeveragedProducts(frequencyTradingLeveragedProducts);
    }

    public void setGrossIncome(MarketsGrossIncomeEnum grossIncome) {
        signUpTO.setGrossIncome(grossIncome);
    }

    public void setGrossIncomeDetails(String grossIncomeDetails) {
        signUpTO.setGrossIncomeDetails(grossIncomeDetails);
    }

    public void setHomeTinAbsenceReason(TradeTinAbsenceReasonEnum homeTinAbsenceReason) {
        // No listener is called; the home TIN details visibility is reported through
        // homeTinAbsenceReasonDetailsVisibilityChanged.
        signUpTO.setHomeTinAbsenceReason(homeTinAbsenceReason);
    }

    public void setHomeTinAbsenceReasonDetails(String homeTinAbsenceReasonDetails) {
        signUpTO.setHomeTinAbsenceReasonDetails(homeTinAbsenceReasonDetails);
    }

    public void setHomeTinNumber(String homeTinNumber) {
        signUpTO.setHomeTinNumber(homeTinNumber);
    }

    public void setIncomeSource(MarketsIncomeSourceEnum source) {
        // Can flip the income source details visibility. For companies other than KeyWay, the
        // synced source-of-income details value follows it too.
        signUpTO.setIncomeSource(source);
        notifyListeners();
    }

    public void setIncomeSourceDetails(String incomeSourceDetails) {
        signUpTO.setIncomeSourceDetails(incomeSourceDetails);
    }

    public void setIncomingFundsOrigin(String incomingFundsOrigin) {
        signUpTO.setIncomingFundsOrigin(incomingFundsOrigin);
    }

    public void setIncomingFundsOriginCountry(MarketsCountryEnum incomingFundsOriginCountry) {
        signUpTO.setIncomingFundsOriginCountry(incomingFundsOriginCountry);
    }

    public void setIndustry(MarketsIndustryEnum industry) {
        // Industry OTHER shows the industry details only while the employment status shows the
        // industry question.
        signUpTO.setIndustry(industry);
        notifyListeners();
    }

    public void setIndustryDetails(String industryDetails) {
        signUpTO.setIndustryDetails(industryDetails);
    }

    public void setKnowledgeOfMarkets(MarketsStaKnowledgeOfMarketsEnum knowledgeOfMarkets) {
        signUpTO.setKnowledgeOfMarkets(knowledgeOfMarkets);
    }

    public void setLanguage(MarketsLanguageEnum language) {
        signUpTO.setLanguage(language);
    }

    public void setLastName(String lastName) {
        signUpTO.setLastName(lastName);
    }

    public void setLevelOfEducation(MarketsLevelOfEducationEnum levelOfEducation) {
        // A level change that hides the field of education also hides its details, so both
        // callbacks can fire in one call.
        signUpTO.setLevelOfEducation(levelOfEducation);
        notifyListeners();
    }

    public void setLeverageAverageLevel(MarketsLeverageAverageLevelEnum leverageAverageLevel) {
        signUpTO.setLeverageAverageLevel(leverageAverageLevel);
    }

    public void setLeverageRisks(MarketsStaLeverageRisksEnum leverageRisks) {
        signUpTO.setLeverageRisks(leverageRisks);
    }

    public void setMarginCall(MarketsStaMarginCallEnum marginCall) {
        signUpTO.setMarginCall(marginCall);
    }

    public void setMaritalStatus(MarketsMaritalStatusEnum maritalStatus) {
        signUpTO.setMaritalStatus(maritalStatus);
    }

    public void setMaxAmountLeverage(MarketsStaMaxAmountLeverageEnum maxAmountLeverage) {
        signUpTO.setMaxAmountLeverage(maxAmountLeverage);
    }

    public void setNationalCountryIdentifier(String nationalCountryIdentifier) {
        signUpTO.setNationalCountryIdentifier(nationalCountryIdentifier);
    }

    public void setNationality(MarketsCountryEnum nationality) {
        signUpTO.setNationality(nationality);
    }

    public void setNatureOfTransactions(MarketsNatureOfTransactionsEnum natureOfTransactions) {
        // Only OTHER shows the nature-of-transactions details, and the flip reaches listeners from
        // here.
        signUpTO.setNatureOfTransactions(natureOfTransactions);
        notifyListeners();
    }

    public void setNetDisposableIncome(MarketsNetDisposableIncomeEnum netDisposableIncome) {
        // Feeds isNetDisposableIncomeDetailsVisible without a listener call, so screens use
        // netDisposableIncomeDetailsVisibilityChanged.
        signUpTO.setNetDisposableIncome(netDisposableIncome);
    }

    public void setNetDisposableIncomeDetails(String netDisposableIncomeDetails) {
        signUpTO.setNetDisposableIncomeDetails(netDisposableIncomeDetails);
    }

    public void setNetWorth(MarketsNetWorthEnum netWorth) {
        signUpTO.setNetWorth(netWorth);
    }

    public void setNetWorthDetails(String netWorthDetails) {
        signUpTO.setNetWorthDetails(netWorthDetails);
    }

    public void setPassword(String password) {
        signUpTO.setPassword(password);
    }

    public void setPhone(String phone) {
        signUpTO.setPhone(phone);
    }

    public void setPlaceOfBirth(MarketsCountryEnum placeOfBirth) {
        signUpTO.setPlaceOfBirth(placeOfBirth);
    }

    public void setPoliticallyExposedPersonDetails(String politicallyExposedPersonDetails) {
        signUpTO.setPoliticallyExposedPersonDetails(politicallyExposedPersonDetails);
    }

    public void setPriceAppleDrops(MarketsStaPriceAppleDropsEnum priceAppleDrops) {
        signUpTO.setPriceAppleDrops(priceAppleDrops);
    }

    public void setQualificationLevel(MarketsQualificationLevelEnum qualificationLevel) {
        signUpTO.setQualificationLevel(qualificationLevel);
    }

    public void setRiskAccepted(boolean riskAccepted) {
        signUpTO.setRiskAccepted(riskAccepted);
    }

    public void setSecondaryTinCountry(MarketsCountryEnum secondaryTinCountry) {
        signUpTO.setSecondaryTinCountry(secondaryTinCountry);
    }

    public void setSecondaryTinNumber(String secondaryTinNumber) {
        signUpTO.setSecondaryTinNumber(secondaryTinNumber);
    }

    public void setSecurityAnswer(String securityAnswer) {
        signUpTO.setSecurityAnswer(securityAnswer);
    }

    public void setSecurityQuestion(MarketsSecurityQuestionEnum securityQuestion) {
        signUpTO.setSecurityQuestion(securityQuestion);
    }

    public void setSourceOfFunds(MarketsSourceOfFundsEnum sourceOfFunds) {
        signUpTO.setSourceOfFunds(sourceOfFunds);
    }

    public void setSourceOfFundsDetails(String sourceOfFundsDetails) {
        signUpTO.setSourceOfFundsDetails(sourceOfFundsDetails);
    }

    public void setTaxResidencyCountry(MarketsCountryEnum taxResidencyCountry) {
        signUpTO.setTaxResidencyCountry(taxResidencyCountry);
    }

    public void setTradingTurnover(MarketsTradingTurnoverEnum mtte) {
        signUpTO.setTradingTurnover(mtte);
    }

    public void setTradingTurnoverDetails(String s) {
        signUpTO.setTradingTurnoverDetails(s);
    }

    public void setTrueAboutCFD(MarketsStaTrueAboutCFDEnum mstacfde) {
        signUpTO.setTrueAboutCFD(mstacfde);
    }

    public void setUsaTinNumber(String s) {
        signUpTO.setUsaTinNumber(s);
    }

    public void setValueOfInitialDeposit(String s) {
        signUpTO.setValueOfInitialDeposit(s);
    }

    public void setVolatilityMarketFluctuates(MarketsStaVolatilityMarketFluctuatesEnum msvmfe) {
        signUpTO.setVolatilityMarketFluctuates(msvmfe);
    }

    public void setZipCode(String s) {
        signUpTO.setZipCode(s);
    }
}
