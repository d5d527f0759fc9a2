/*
 * Holds the state of one trading account for the manage-accounts request: platform, account type,
 * status and instrument type, ids, currency, payment reference, money figures kept as long values,
 * and two bonus flags. As a DiffableObject it can be cloned through copySelf, turned into a delta
 * against an older instance by diffImpl and rebuilt from one by patchImpl. It is also compared
 * field by field and written to or read from the custom binary streams, with a gate on protocol
 * version. Every setter calls checkReadOnly first, and setReadOnly freezes the nested currency and
 * enum values along with this object. When a field is added it must be added to copySelf,
 * diffImpl, patchImpl, equals, hashCode, readSelf, writeSelf and toString, and readSelf and
 * writeSelf must keep the same order.
 */
package com.fenvetro.dxmarket.api.manageaccounts;

import com.fenvetro.dxmarket.api.withdrawal.automatic.CurrencyTO;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

/** Class defines data transfer object that contains <code>Manage Accounts Request</code> fields.
 */
public class ManageAccountsTO extends DiffableObject  implements CustomSerializable {

    /**
     * Shared instance left with every field at its default value, returned by getEmptyInstance as
     * the baseline object of this type.
     */
    public static ManageAccountsTO EMPTY;

    static {
        EMPTY = new ManageAccountsTO();
        // This goes through the override below, so it also calls setReadOnly on CurrencyTO.EMPTY
        // and on the four UNDEFINED enum constants, because those are this instance's field
        // values.
        EMPTY.setReadOnly();
    }

    /**
     * These defaults are non-null, and the reference and String setters replace null with these
     * same defaults, so setReadOnly can call methods on the currency and enum fields without a
     * null check.
     */
    private TradePlatformTypeEnum tradingPlatformType = TradePlatformTypeEnum.UNDEFINED;
    private TradingAccountTypeEnum tradingAccountType = TradingAccountTypeEnum.UNDEFINED;
    private TradingAccountStatusEnum tradingAccountStatus = TradingAccountStatusEnum.UNDEFINED;
    private TradingAccountInstrumentTypeEnum tradingAccountInstrumentType = TradingAccountInstrumentTypeEnum.UNDEFINED;
    private long accountId = 0L;
    private String platformAccountId = "";
    private CurrencyTO currency = CurrencyTO.EMPTY;
    private String currencyFormatPattern = "";
    private String paymentReference = "";
    /**
     * This field is exposed as the balance: getBalance and setBalance read and write it, and
     * toString prints it as "balance=".
     */
    private long cash = 0L;
    private long availableForWithdrawal = 0L;
    private long leverage = 0L;
    private long marginLevel = 0L;
    private long equity = 0L;
    private long freeMargin = 0L;
    private long usedMargin = 0L;
    private long maintenanceMargin = 0L;
    private long profitLoss = 0L;
    private long accountBonusesAmount = 0L;
    private long pendingDeposit = 0L;
    private boolean hasBonuses = false;
    private boolean hasCashBonuses = false;

    /**
     * Starts every field at its declared default; cloneInternal creates its copies through this
     * constructor before it fills them.
     */
    public ManageAccountsTO() {
    }

    public long getAccountBonusesAmount() {
        return accountBonusesAmount;
    }

    public long getAccountId() {
        return accountId;
    }

    public long getAvailableForWithdrawal() {
        return availableForWithdrawal;
    }

    /**
     * Returns the cash field; no separate balance field exists.
     */
    public long getBalance() {
        return cash;
    }

    public CurrencyTO getCurrency() {
        return currency;
    }

    public String getCurrencyFormatPattern() {
        return currencyFormatPattern;
    }

    /**
     * Returns the shared frozen EMPTY rather than a new instance, so callers must not expect to be
     * able to change the object they get back.
     */
    @Override
    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public long getEquity() {
        return equity;
    }

    public long getFreeMargin() {
        return freeMargin;
    }

    public long getLeverage() {
        return leverage;
    }

    public long getMaintenanceMargin() {
        return maintenanceMargin;
    }

    public long getMarginLevel() {
        return marginLevel;
    }

    public String getPaymentReference() {
        return paymentReference;
    }

    public long getPendingDeposit() {
        return pendingDeposit;
    }

    public String getPlatformAccountId() {
        return platformAccountId;
    }

    public long getProfitLoss() {
        return profitLoss;
    }

    public TradePlatformTypeEnum getTradePlatformType() {
        return tradingPlatformType;
    }

    public TradingAccountInstrumentTypeEnum getTradingAccountInstrumentType() {
        return tradingAccountInstrumentType;
    }

    public TradingAccountStatusEnum getTradingAccountStatus() {
        return tradingAccountStatus;
    }

    public TradingAccountTypeEnum getTradingAccountType() {
        return tradingAccountType;
    }

    public long getUsedMargin() {
        return usedMargin;
    }

    public boolean isHasBonuses() {
        return hasBonuses;
    }

    public boolean isHasCashBonuses() {
        return hasCashBonuses;
    }

    /**
     * Like every setter here, this calls checkReadOnly before it assigns, so the read-only guard
     * runs before any field changes.
     */
    public void setAccountBonusesAmount(long accountBonusesAmount) {
        checkReadOnly();
        this.accountBonusesAmount = accountBonusesAmount;
    }

    public void setAccountId(long accountId) {
        checkReadOnly();
        this.accountId = accountId;
    }

    public void setAvailableForWithdrawal(long availableForWithdrawal) {
        checkReadOnly();
        this.availableForWithdrawal = availableForWithdrawal;
    }

    public void setBalance(long balance) {
        checkReadOnly();
        this.cash = balance;
    }

    /**
     * A null argument is stored as CurrencyTO.EMPTY, which keeps the field non-null for
     * setReadOnly and equals.
     */
    public void setCurrency(CurrencyTO currency) {
        checkReadOnly();
        this.currency = (currency == null) ? CurrencyTO.EMPTY : currency;
    }

    /**
     * A null argument is stored as the empty string; the other String setters do the same.
     */
    public void setCurrencyFormatPattern(String currencyFormatPattern) {
        checkReadOnly();
        this.currencyFormatPattern = (currencyFormatPattern == null) ? "" : currencyFormatPattern;
    }

    public void setEquity(long equity) {
        checkReadOnly();
        this.equity = equity;
    }

    public void setFreeMargin(long freeMargin) {
        checkReadOnly();
        this.freeMargin = freeMargin;
    }

    public void setHasBonuses(boolean hasBonuses) {
        checkReadOnly();
        this.hasBonuses = hasBonuses;
    }

    public void setHasCashBonuses(boolean hasCashBonuses) {
        checkReadOnly();
        this.hasCashBonuses = hasCashBonuses;
    }

    public void setLeverage(long leverage) {
        checkReadOnly();
        this.leverage = leverage;
    }

    public void setMaintenanceMargin(long maintenanceMargin) {
        checkReadOnly();
        this.maintenanceMargin = maintenanceMargin;
    }

    public void setMarginLevel(long marginLevel) {
        checkReadOnly();
        this.marginLevel = marginLevel;
    }

    public void setPaymentReference(String paymentReference) {
        checkReadOnly();
        this.paymentReference = (paymentReference == null) ? "" : paymentReference;
    }

    public void setPendingDeposit(long pendingDeposit) {
        checkReadOnly();
        this.pendingDeposit = pendingDeposit;
    }

    public void setPlatformAccountId(String platformAccountId) {
        checkReadOnly();
        this.platformAccountId = (platformAccountId == null) ? "" : platformAccountId;
    }

    public void setProfitLoss(long profitLoss) {
        checkReadOnly();
        this.profitLoss = profitLoss;
    }

    /**
     * A null argument is stored as UNDEFINED, which matches the field's default; the other three
     * enum setters handle null in the same way.
     */
    public void setTradePlatformType(TradePlatformTypeEnum tradingPlatformType) {
        checkReadOnly();
        this.tradingPlatformType = (tradingPlatformType == null) ?
                TradePlatformTypeEnum.UNDEFINED : tradingPlatformType;
    }

    public void setTradingAccountInstrumentType(TradingAccountInstrumentTypeEnum tradingAccountInstrumentType) {
        checkReadOnly();
        this.tradingAccountInstrumentType = (tradingAccountInstrumentType == null) ?
                TradingAccountInstrumentTypeEnum.UNDEFINED : tradingAccountInstrumentType;
    }

    public void setTradingAccountStatus(TradingAccountStatusEnum tradingAccountStatus) {
        checkReadOnly();
        this.tradingAccountStatus = (tradingAccountStatus == null) ?
                TradingAccountStatusEnum.UNDEFINED : tradingAccountStatus;
    }

    public void setTradingAccountType(TradingAccountTypeEnum tradingAccountType) {
        checkReadOnly();
        this.tradingAccountType = (tradingAccountType == null) ? TradingAccountTypeEnum.UNDEFINED : tradingAccountType;
    }

    public void setUsedMargin(long usedMargin) {
        checkReadOnly();
        this.usedMargin = usedMargin;
    }

    @Override
    protected Object cloneInternal() {
        ManageAccountsTO clonedObject = new ManageAccountsTO();
        copySelf(clonedObject);
        return clonedObject;
    }

    /**
     * Copies the superclass state first, then assigns each field by reference, so a nested
     * CurrencyTO stays shared between source and copy.
     */
    protected void copySelf(ManageAccountsTO mat) {
        super.copySelf(mat);
        mat.tradingPlatformType = tradingPlatformType;
        mat.tradingAccountType = tradingAccountType;
        mat.tradingAccountStatus = tradingAccountStatus;
        mat.tradingAccountInstrumentType = tradingAccountInstrumentType;
        mat.accountId = accountId;
        mat.platformAccountId = platformAccountId;
        mat.currency = currency;
        mat.currencyFormatPattern = currencyFormatPattern;
        mat.paymentReference = paymentReference;
        mat.cash = cash;
        mat.availableForWithdrawal = availableForWithdrawal;
        mat.leverage = leverage;
        mat.marginLevel = marginLevel;
        mat.equity = equity;
        mat.freeMargin = freeMargin;
        mat.usedMargin = usedMargin;
        mat.maintenanceMargin = maintenanceMargin;
        mat.profitLoss = profitLoss;
        mat.accountBonusesAmount = accountBonusesAmount;
        mat.pendingDeposit = pendingDeposit;
        mat.hasBonuses = hasBonuses;
        mat.hasCashBonuses = hasCashBonuses;
    }

    @Override
    protected void diffImpl(DiffableObject oldMAT) {
        super.diffImpl(oldMAT);
        // oldMAT must be a ManageAccountsTO; any other DiffableObject makes this cast throw
        // ClassCastException.
        ManageAccountsTO manageAccountsTO = (ManageAccountsTO) oldMAT;
        accountBonusesAmount = Util.diff(accountBonusesAmount, manageAccountsTO.accountBonusesAmount);
        accountId  = Util.diff(accountId, manageAccountsTO.accountId);
        availableForWithdrawal = Util.diff(availableForWithdrawal, manageAccountsTO.availableForWithdrawal);
        cash = Util.diff(cash, manageAccountsTO.cash);
        currency = (CurrencyTO) Util.diff(currency, manageAccountsTO.currency);
        currencyFormatPattern = (String) Util.diff(currencyFormatPattern, manageAccountsTO.currencyFormatPattern);
        equity = Util.diff(equity, manageAccountsTO.equity);
        freeMargin = Util.diff(freeMargin, manageAccountsTO.freeMargin);
        leverage = Util.diff(leverage, manageAccountsTO.leverage);
        maintenanceMargin = Util.diff(maintenanceMargin, manageAccountsTO.maintenanceMargin);
        marginLevel = Util.diff(marginLevel, manageAccountsTO.marginLevel);
        paymentReference = (String) Util.diff(paymentReference, manageAccountsTO.paymentReference);
        pendingDeposit = Util.diff(pendingDeposit, manageAccountsTO.pendingDeposit);
        platformAccountId = (String) Util.diff(platformAccountId, manageAccountsTO.platformAccountId);
        profitLoss = Util.diff(profitLoss, manageAccountsTO.profitLoss);
        tradingPlatformType = (TradePlatformTypeEnum) Util.diff(tradingPlatformType, manageAccountsTO.tradingPlatformType);
        tradingAccountInstrumentType = (TradingAccountInstrumentTypeEnum) Util.diff(tradingAccountInstrumentType, manageAccountsTO.tradingAccountInstrumentType);
        tradingAccountStatus = (TradingAccountStatusEnum) Util.diff(tradingAccountStatus, manageAccountsTO.tradingAccountStatus);
        tradingAccountType = (TradingAccountTypeEnum) Util.diff(tradingAccountType, manageAccountsTO.tradingAccountType);
        usedMargin = Util.diff(usedMargin, manageAccountsTO.usedMargin);
    }

    @Override
    public boolean equals(Object object) {
        if (!super.equals(object)) return false;
        ManageAccountsTO manageAccountsTO = (ManageAccountsTO) object;
        if (accountBonusesAmount != manageAccountsTO.accountBonusesAmount) return false;
        if (accountId != manageAccountsTO.accountId) return false;
        if (availableForWithdrawal != manageAccountsTO.availableForWithdrawal) return false;
        if (cash != manageAccountsTO.cash) return false;
        // The reference comparisons allow null on either side, because readSelf stores whatever
        // the stream returns and does not apply the setters' defaults.
        if (currency != null ? !currency.equals(manageAccountsTO.currency) : manageAccountsTO.currency != null)
            return false;
        if (currencyFormatPattern != null ? !currencyFormatPattern.equals(manageAccountsTO.currencyFormatPattern) : manageAccountsTO.currencyFormatPattern!=null)
            return false;
        if (equity != manageAccountsTO.equity) return false;
        if (freeMargin != manageAccountsTO.freeMargin) return false;
        if (hasBonuses != manageAccountsTO.hasBonuses) return false;
        if (hasCashBonuses != manageAccountsTO.hasCashBonuses) return false;
        if (leverage != manageAccountsTO.leverage) return false;
        if (maintenanceMargin != manageAccountsTO.maintenanceMargin) return false;
        if (marginLevel != manageAccountsTO.marginLevel) return false;
        if (paymentReference != null ? !paymentReference.equals(manageAccountsTO.paymentReference) : manageAccountsTO.paymentReference != null)
            return false;
        if (pendingDeposit != manageAccountsTO.pendingDeposit) return false;
        if (platformAccountId != null ? !platformAccountId.equals(manageAccountsTO.platformAccountId) : manageAccountsTO.platformAccountId != null)
            return false;
        if (profitLoss != manageAccountsTO.profitLoss) return false;
        if (tradingPlatformType != null ? !tradingPlatformType.equals(manageAccountsTO.tradingPlatformType) : manageAccountsTO.tradingPlatformType != null)
            return false;
        if (tradingAccountInstrumentType != null ? !tradingAccountInstrumentType.equals(manageAccountsTO.tradingAccountInstrumentType) : manageAccountsTO.tradingAccountInstrumentType != null)
            return false;
        if (tradingAccountStatus != null ? !tradingAccountStatus.equals(manageAccountsTO.tradingAccountStatus) : manageAccountsTO.tradingAccountStatus != null)
            return false;
        if (tradingAccountType != null ? !tradingAccountType.equals(manageAccountsTO.tradingAccountType) : manageAccountsTO.tradingAccountType != null)
            return false;
        // The last comparison is returned directly, so two objects are equal only when the
        // superclass state and all 22 fields match.
        return usedMargin == manageAccountsTO.usedMargin;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (int) accountBonusesAmount;
        result = 31 * result + (int) accountId;
        result = 31 * result + (int) availableForWithdrawal;
        result = 31 * result + (int) cash;
        result = 31 * result + (currency != null ? currency.hashCode() : 0);
        result = 31 * result + (currencyFormatPattern != null ? currencyFormatPattern.hashCode() : 0);
        result = 31 * result + (int) equity;
        result = 31 * result + (int) freeMargin;
        result = 31 * result + (hasBonuses ? 1 : 0);
        result = 31 * result + (hasCashBonuses ? 1 : 0);
        result = 31 * result + (int) leverage;
        result = 31 * result + (int) maintenanceMargin;
        result = 31 * result + (int) marginLevel;
        result = 31 * result + (paymentReference != null ? paymentReference.hashCode() : 0);
        result = 31 * result + (int) pendingDeposit;
        result = 31 * result + (platformAccountId != null ? platformAccountId.hashCode() : 0);
        result = 31 * result + (int) profitLoss;
        result = 31 * result + (tradingPlatformType != null ? tradingPlatformType.hashCode() : 0);
        result = 31 * result + (tradingAccountInstrumentType != null ? tradingAccountInstrumentType.hashCode() : 0);
        result = 31 * result + (tradingAccountStatus != null ? tradingAccountStatus.hashCode() : 0);
        result = 31 * result + (tradingAccountType != null ? tradingAccountType.hashCode() : 0);
        result = 31 * result + (int) usedMargin;
        return result;
    }

    @Override
    protected void patchImpl(DiffableObject oldMAT) {
        super.patchImpl(oldMAT);
        ManageAccountsTO manageAccountsTO = (ManageAccountsTO) oldMAT;
        accountBonusesAmount = Util.patch(accountBonusesAmount, manageAccountsTO.accountBonusesAmount);
        accountId  = Util.patch(accountId, manageAccountsTO.accountId);
        availableForWithdrawal = Util.patch(availableForWithdrawal, manageAccountsTO.availableForWithdrawal);
        cash = Util.patch(cash, manageAccountsTO.cash);
        currency = (CurrencyTO) Util.patch(currency, manageAccountsTO.currency);
        currencyFormatPattern = (String) Util.patch(currencyFormatPattern, manageAccountsTO.currencyFormatPattern);
        equity = Util.patch(equity, manageAccountsTO.equity);
        freeMargin = Util.patch(freeMargin, manageAccountsTO.freeMargin);
        leverage = Util.patch(leverage, manageAccountsTO.leverage);
        maintenanceMargin = Util.patch(maintenanceMargin, manageAccountsTO.maintenanceMargin);
        marginLevel = Util.patch(marginLevel, manageAccountsTO.marginLevel);
        paymentReference = (String) Util.patch(paymentReference, manageAccountsTO.paymentReference);
        pendingDeposit = Util.patch(pendingDeposit, manageAccountsTO.pendingDeposit);
        platformAccountId = (String) Util.patch(platformAccountId, manageAccountsTO.platformAccountId);
        profitLoss = Util.patch(profitLoss, manageAccountsTO.profitLoss);
        tradingPlatformType = (TradePlatformTypeEnum) Util.patch(tradingPlatformType, manageAccountsTO.tradingPlatformType);
        tradingAccountInstrumentType = (TradingAccountInstrumentTypeEnum) Util.patch(tradingAccountInstrumentType, manageAccountsTO.tradingAccountInstrumentType);
        tradingAccountStatus = (TradingAccountStatusEnum) Util.patch(tradingAccountStatus, manageAccountsTO.tradingAccountStatus);
        tradingAccountType = (TradingAccountTypeEnum) Util.patch(tradingAccountType, manageAccountsTO.tradingAccountType);
        usedMargin = Util.patch(usedMargin, manageAccountsTO.usedMargin);
    }

    public void readSelf(CustomInputStream in) throws IOException {
        // The protocol version comes from the stream, and every field decision below depends on
        // it.
        int objectVersion = in.getProtocolVersion();
        // Streams older than version 150 are rejected with InvalidObjectException before anything
        // is read, so no partial state is applied.
        if (objectVersion<150)
            throw new InvalidObjectException(new StringBuffer().append("Unable to serialize/deserialize this class for protocol version ").append(objectVersion).toString());
        // Superclass data comes first on the wire, matching super.writeSelf at the start of
        // writeSelf.
        super.readSelf(in);
        // The fields are read in exactly the order writeSelf writes them; if either side is
        // reordered, each following value is decoded into the wrong field.
        accountBonusesAmount = in.readCompactLong();
        accountId  = in.readCompactLong();
        availableForWithdrawal = in.readCompactLong();
        cash = in.readCompactLong();
        currency = (CurrencyTO) in.readCustomSerializable();
        currencyFormatPattern = in.readString();
        equity = in.readCompactLong();
        freeMargin = in.readCompactLong();
        hasBonuses = in.readBoolean();
        hasCashBonuses = in.readBoolean();
        leverage = in.readCompactLong();
        // maintenanceMargin, pendingDeposit and profitLoss are on the wire only from version 154.
        // For version 152, for example, leverage is followed straight by marginLevel, and these
        // three fields keep their current values.
        if (objectVersion>=154) {
            maintenanceMargin = in.readCompactLong();
        }
        marginLevel = in.readCompactLong();
        paymentReference = in.readString();
        if (objectVersion>=154) {
            pendingDeposit = in.readCompactLong();
        }
        platformAccountId = in.readString();
        if (objectVersion>=154) {
            profitLoss = in.readCompactLong();
        }
        // The four enum fields are read as custom serializables and cast, so the stream must hold
        // those exact types at these positions.
        tradingPlatformType = (TradePlatformTypeEnum) in.readCustomSerializable();
        tradingAccountInstrumentType = (TradingAccountInstrumentTypeEnum) in.readCustomSerializable();
        tradingAccountStatus = (TradingAccountStatusEnum) in.readCustomSerializable();
        tradingAccountType = (TradingAccountTypeEnum) in.readCustomSerializable();
        usedMargin = in.readCompactLong();
    }

    /**
     * Freezes the nested currency and enum values only when the superclass call returns true, and
     * passes that result on to the caller.
     */
    public boolean setReadOnly() {
        if (super.setReadOnly()) {
            // These calls assume non-null fields, which the defaults and setters ensure; a null
            // value stored by readSelf would throw NullPointerException here.
            currency.setReadOnly();
            tradingPlatformType.setReadOnly();
            tradingAccountInstrumentType.setReadOnly();
            tradingAccountStatus.setReadOnly();
            tradingAccountType.setReadOnly();
            return true;
        }
        return false;
    }

    /**
     * Prints the fields in roughly alphabetical order. cash is labeled "balance" and
     * tradingPlatformType is labeled "tradePlatformType", and the superclass's toString is added
     * last, just before the closing brace.
     */
    public String toString() {
        return new StringBuffer().append("ManageAccountsTO{").append(
                new StringBuffer().append("accountBonusesAmount=").append(accountBonusesAmount).append(", ").toString()).append(
                new StringBuffer().append("accountId=").append(accountId).append(", ").toString()).append(
                new StringBuffer().append("availableForWithdrawal=").append(availableForWithdrawal).append(", ").toString()).append(
                new StringBuffer().append("balance=").append(cash).append(", ").toString()).append(
                new StringBuffer().append("currency=").append(currency).append(", ").toString()).append(
                new StringBuffer().append("currencyFormatPattern=").append(currencyFormatPattern).append(", ").toString()).append(
                new StringBuffer().append("equity=").append(equity).append(", ").toString()).append(
                new StringBuffer().append("freeMargin=").append(freeMargin).append(", ").toString()).append(
                new StringBuffer().append("hasBonuses=").append(hasBonuses).append(", ").toString()).append(
                new StringBuffer().append("hasCashBonuses=").append(hasCashBonuses).append(", ").toString()).append(
                new StringBuffer().append("leverage=").append(leverage).append(", ").toString()).append(
                new StringBuffer().append("maintenanceMargin=").append(maintenanceMargin).append(", ").toString()).append(
                new StringBuffer().append("marginLevel=").append(marginLevel).append(", ").toString()).append(
                new StringBuffer().append("paymentReference=").append(paymentReference).append(", ").toString()).append(
                new StringBuffer().append("pendingDeposit=").append(pendingDeposit).append(", ").toString()).append(
                new StringBuffer().append("platformAccountId=").append(platformAccountId).append(", ").toString()).append(
                new StringBuffer().append("profitLoss=").append(profitLoss).append(", ").toString()).append(
                new StringBuffer().append("tradePlatformType=").append(tradingPlatformType).append(", ").toString()).append(
                new StringBuffer().append("tradingAccountInstrumentType=").append(tradingAccountInstrumentType).append(", ").toString()).append(
                new StringBuffer().append("tradingAccountStatus=").append(tradingAccountStatus).append(", ").toString()).append(
                new StringBuffer().append("tradingAccountType=").append(tradingAccountType).append(", ").toString()).append(
                new StringBuffer().append("usedMargin=").append(usedMargin).append(", ").toString()).append(
                new StringBuffer().append(super.toString()).append("}").toString()).toString();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        // Applies the same version gate as readSelf, so writing also fails below version 150 and
        // no bytes are written after the check.
        int objectVersion = out.getProtocolVersion();
        if (objectVersion<150)
            throw new InvalidObjectException(new StringBuffer().append("Unable to serialize/deserialize this class for protocol version ").append(objectVersion).toString());
        // Superclass data is written first, so readSelf can read it back with super.readSelf
        // before reading the fields of this class.
        super.writeSelf(out);
        out.writeCompactLong(accountBonusesAmount);
        out.writeCompactLong(accountId);
        out.writeCompactLong(availableForWithdrawal);
        out.writeCompactLong(cash);
        out.writeCustomSerializable(currency);
        out.writeString(currencyFormatPattern);
        out.writeCompactLong(equity);
        out.writeCompactLong(freeMargin);
        out.writeBoolean(hasBonuses);
        out.writeBoolean(hasCashBonuses);
        out.writeCompactLong(leverage);
        // Below version 154 these three fields are left out, so writing and then reading at
        // version 152 loses maintenanceMargin, pendingDeposit and profitLoss, and a fresh reader
        // leaves them at 0.
        if (objectVersion>=154) {
            out.writeCompactLong(maintenanceMargin);
        }
        out.writeCompactLong(marginLevel);
        out.writeString(paymentReference);
        if (objectVersion>=154) {
            out.writeCompactLong(pendingDeposit);
        }
        out.writeString(platformAccountId);
        if (objectVersion>=154) {
            out.writeCompactLong(profitLoss);
        }
        // The enum values are written as custom serializables, in the same order readSelf casts
        // them back.
        out.writeCustomSerializable(tradingPlatformType);
        out.writeCustomSerializable(tradingAccountInstrumentType);
        out.writeCustomSerializable(tradingAccountStatus);
        out.writeCustomSerializable(tradingAccountType);
        out.writeCompactLong(usedMargin);
    }
}
