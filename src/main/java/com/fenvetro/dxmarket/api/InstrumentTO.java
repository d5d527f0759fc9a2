package com.fenvetro.dxmarket.api;

import com.fenvetro.dxmarket.api.insurance.InstrumentInsuranceOfferTO;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.LongDecimal;
import com.fenvetro.mobtr.api.TransferObject;

import java.io.IOException;

/**
 * Instrument transfer object. Every own field must appear in copySelf, equals, hashCode, toString,
 * readSelf and writeSelf. A field left out of one of them silently diverges between copies,
 * comparisons or the wire.
 */
public class InstrumentTO extends TransferObject implements CustomSerializable {

    public static final String MARKER = "%priceValue%"; // marker in currency format pattern that represents the place to show value
    /**
     * Shared default instance. It is made read-only below, and every setter passes through
     * checkReadOnly before changing a field.
     */
    public static final InstrumentTO EMPTY = new InstrumentTO();

    static {
        EMPTY.setReadOnly();
    }

    private String symbol = "";
    private String displayName = "";
    private String description = "";
    private String path = "";
    private String ticker = "";
    private String category = "";
    private boolean tradingHours;
    private int nextOpenTimestamp;
    private int closeTimestamp;
    private int expirationPeriod;
    private int openPrice;
    private int closePrice;
    private boolean isDelayed;
    private int pipCount;
    private long lotSize;
    /**
     * Unlike the other strings, lotName has no initializer and is null until setLotName or
     * readSelf assigns it. That is why equals and hashCode must tolerate null here.
     */
    private String lotName;
    private boolean tradingOpened;
    private long marginRate;
    private InstrumentTradingStatusEnum tradingStatus = InstrumentTradingStatusEnum.UNDEFINED;
    private String currencyCode = "";
    private String currencyFormatPattern = "";
    private long sellRate;
    private long buyRate;
    private InstrumentInsuranceOfferTO insuranceOffer = InstrumentInsuranceOfferTO.EMPTY;
    private InstrumentTypeEnum instrumentType = InstrumentTypeEnum.UNDEFINED;
    private boolean alertsConfigured;
    private boolean availableOutOfTradingHours = false;

    public InstrumentTO() {}

    /**
     * Formats given price value with currency format pattern.
     *
     * @param value Price to format.
     * @return Price with currency sign as string.
     */
    public String formatCurrency(long value) {
        // Infinite or NaN values are not formatted at all. The result is a one-character
        // placeholder string, regardless of the pattern.
        if (LongDecimal.isInfinite(value) || LongDecimal.isNaN(value))
            return new String(new char[]{(char) 0x2014});
        // The sign is taken here because the value is printed as its absolute value. The minus is
        // then placed in front of the whole pattern, not at the marker. Example: pattern
        // "$%priceValue%" with a negative value yields "-$" followed by the absolute value's text.
        final boolean negative = value < 0;
        final int index = currencyFormatPattern.indexOf(MARKER);

        // Only the first occurrence of MARKER is replaced. Text before and after it is kept
        // verbatim. With no marker in the pattern, only the absolute value's text is returned.
        return index < 0 ? getValueStr(LongDecimal.abs(value)) :
                new StringBuffer().append(negative ? "-" : "").
                        append(currencyFormatPattern.substring(0, index)).append(getValueStr(LongDecimal.abs(value))).
                        append(currencyFormatPattern.substring(index + MARKER.length())).toString();
    }

    /**
     * Returns buy rate.
     */
    public long getBuyRate() {
        return buyRate;
    }

    /**
     * Returns instrument category.
     *
     * @return Instrument category.
     */
    public String getCategory() {
        return category;
    }

    /**
     * Returns price for the last trading session.
     *
     * @return Price for the last trading session.
     */
    public int getClosePrice() {
        return closePrice;
    }

    /**
     * Returns timestamp of closing instrument trading session.
     *
     * @return Timestamp of closing instrument trading session.
     */
    public long getCloseTimestamp() {
        // Stored as whole seconds in an int, so the millisecond result is always a multiple of
        // 1000.
        return closeTimestamp * 1000L;
    }

    /**
     * Returns instrument currency code.
     */
    public String getCurrencyCode() {
        return currencyCode;
    }

    /**
     * Returns instrument currency format pattern, where {@link #MARKER} marks the place of the value.
     */
    public String getCurrencyFormatPattern() {
        return currencyFormatPattern;
    }

    /**
     * Returns instrument description.
     */
    public String getDescription() {
        return description;
    }

    /**
     * Returns display name to show the instrument.
     */
    public String getDisplayName() {
        return displayName;
    }

    /**
     * Returns optional expiration period for the trading session.
     */
    public int getExpirationPeriod() {
        return expirationPeriod;
    }

    /**
     * Returns instrument type.
     *
     * @return Instrument type.
     */
    public InstrumentTypeEnum getInstrumentType() {
        return instrumentType;
    }

    /**
     * Returns instrument time limitation insurance offer.
     *
     * @return Instrument time limitation insurance offer or {@code EMPTY} constant,
     *         if this kind of insurance is not available for the instrument.
     */
    public InstrumentInsuranceOfferTO getInsuranceOffer() {
        return insuranceOffer;
    }

    /**
     * Returns name of the lot.
     */
    public String getLotName() {
        return lotName;
    }

    /**
     * Returns size of the lot.
     */
    public long getLotSize() {
        return lotSize;
    }

    public long getMarginRate() {
        return marginRate;
    }

    /**
     * Returns price of opening of current trading session.
     *
     * @return Price of opening of current trading session.
     */
    public int getOpenPrice() {
        return openPrice;
    }

    /**
     * Returns timestamp of opening of current trading session.
     *
     * @return Timestamp of opening of current trading session.
     */
    public long getOpenTimestamp() {
        // Reads nextOpenTimestamp, which is stored in seconds, and scales it back to milliseconds.
        return nextOpenTimestamp * 1000L;
    }

    /**
     * Returns user-defined tree structure.
     *
     * @return User-defined tree structure.
     */
    public String getPath() {
        return path;
    }

    /**
     * Returns pip count after decimal point.
     *
     * @return Pip count after decimal point.
     */
    public int getPipCount() {
        return pipCount;
    }

    public long getSellRate() {
        return sellRate;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getTicker() {
        return ticker;
    }

    /**
     * Returns current trading status of the instrument.
     */
    public InstrumentTradingStatusEnum getTradingStatus() {
        return tradingStatus;
    }

    /**
     * Returns price value as string using long decimal.
     */
    protected String getValueStr(long value) {
        return LongDecimal.toString(value);
    }

    /**
     * Indicates whether user configured alerts for this instrument.
     */
    public boolean isAlertsConfigured() {
        return alertsConfigured;
    }

    public boolean isAvailableOutOfTradingHours() {
        return availableOutOfTradingHours;
    }

    /**
     * Returns true if and only if we use delayed quotes, and false when we use real-time quotes.
     *
     * @return Whether we use delayed or real-time quotes.
     */
    public boolean isDelayed() {
        return isDelayed;
    }

    /**
     * Returns true if instrument is now in trading hours, otherwise false.
     */
    public boolean isTradingHours() {
        return tradingHours;
    }

    /**
     * Can I trade or not now (alert).
     *
     * @return Can I trade or not now.
     */
    public boolean isTradingOpened() {
        return tradingOpened;
    }

    /**
     * Sets whether user configured alerts for this instrument.
     */
    public void setAlertsConfigured(boolean alertsConfigured) {
        checkReadOnly();
        this.alertsConfigured = alertsConfigured;
    }

    public void setAvailableOutOfTradingHours(boolean availableOutOfTradingHours) {
        checkReadOnly();
        this.availableOutOfTradingHours = availableOutOfTradingHours;
    }

    public void setBuyRate(long buyRate) {
        checkReadOnly();
        this.buyRate = buyRate;
    }

    /**
     * Sets instrument category.
     *
     * @param category Instrument category.
     */
    public void setCategory(String category) {
        checkReadOnly();
        // Null is stored as "". The getter then never returns null after this setter. The other
        // string setters follow the same rule.
        this.category = category != null ? category : "";
    }

    /**
     * Sets price for the last trading session.
     *
     * @param closePrice Price for the last trading session.
     */
    public void setClosePrice(int closePrice) {
        checkReadOnly();
        this.closePrice = closePrice;
    }

    /**
     * Sets timestamp of closing instrument trading session.
     *
     * @param closeTimestamp Timestamp of closing instrument trading session.
     */
    public void setCloseTimestamp(long closeTimestamp) {
        checkReadOnly();
        // Integer division truncates sub-second parts: 1 500 ms is stored as 1 and read back as 1
        // 000. Only values whose seconds fit in an int survive the cast unchanged.
        this.closeTimestamp = (int) (closeTimestamp / 1000L);
    }

    /**
     * Sets instrument currency code.
     */
    public void setCurrencyCode(String currencyCode) {
        checkReadOnly();
        this.currencyCode = currencyCode != null ? currencyCode : "";
    }

    /**
     * Sets instrument currency format pattern.
     */
    public void setCurrencyFormatPattern(String currencyFormatPattern) {
        checkReadOnly();
        this.currencyFormatPattern = currencyFormatPattern != null ? currencyFormatPattern : "";
    }

    /**
     * Sets whether we use delayed or real-time quotes.
     *
     * @param isDelayed Whether we use delayed or real-time quotes.
     */
    public void setDelayed(boolean isDelayed) {
        checkReadOnly();
        this.isDelayed = isDelayed;
    }

    /**
     * Sets instrument description.
     *
     * @param description Instrument description.
     */
    public void setDescription(String description) {
        checkReadOnly();
        this.description = description != null ? description : "";
    }

    /**
     * Sets display name to show the instrument.
     */
    public void setDisplayName(String displayName) {
        checkReadOnly();
        this.displayName = displayName != null ? displayName : "";
    }

    public void setExpirationPeriod(int expirationPeriod) {
        checkReadOnly();
        this.expirationPeriod = expirationPeriod;
    }

    /**
     * Sets instrument type.
     *
     * @param instrumentType Instrument type.
     */
    public void setInstrumentType(InstrumentTypeEnum instrumentType) {
        checkReadOnly();
        this.instrumentType = instrumentType != null ? instrumentType : InstrumentTypeEnum.UNDEFINED;
    }

    /**
     * Sets instrument time limitation insurance offer.
     *
     * @param insuranceOffer Instrument time limitation insurance offer or NULL, if this kind of insurance is not available for the instrument.
     */
    public void setInsuranceOffer(InstrumentInsuranceOfferTO insuranceOffer) {
        checkReadOnly();
        // A null offer is replaced by the shared EMPTY offer. getInsuranceOffer therefore returns
        // EMPTY, never null, once this setter has run.
        this.insuranceOffer = insuranceOffer != null ? insuranceOffer : InstrumentInsuranceOfferTO.EMPTY;
    }

    /**
     * Sets lot name.
     */
    public void setLotName(String lotName) {
        checkReadOnly();
        this.lotName = lotName != null ? lotName : "";
    }

    /**
     * Sets lot size.
     */
    public void setLotSize(long lotSize) {
        checkReadOnly();
        this.lotSize = lotSize;
    }

    public void setMarginRate(long marginRate) {
        checkReadOnly();
        this.marginRate = marginRate;
    }

    /**
     * Sets price of opening of current trading session.
     *
     * @param openPrice Price of opening of current trading session.
     */
    public void setOpenPrice(int openPrice) {
        checkReadOnly();
        this.openPrice = openPrice;
    }

    /**
     * Sets timestamp of opening of current trading session.
     *
     * @param openTimestamp Timestamp of opening of current trading session.
     */
    public void setOpenTimestamp(long openTimestamp) {
        checkReadOnly();
        // Same seconds truncation and int range as setCloseTimestamp. The value is stored into
        // nextOpenTimestamp.
        this.nextOpenTimestamp = (int) (openTimestamp / 1000L);
    }

    /**
     * Sets user-defined tree structure.
     *
     * @param path User-defined tree structure.
     */
    public void setPath(String path) {
        checkReadOnly();
        this.path = path != null ? path : "";
    }

    /**
     * Sets pip count after decimal point.
     */
    public void setPipCount(int pipCount) {
        checkReadOnly();
        this.pipCount = pipCount;
    }

    public void setSellRate(long sellRate) {
        checkReadOnly();
        this.sellRate = sellRate;
    }

    /**
     * Sets symbol of the instrument.
     */
    public void setSymbol(String symbol) {
        checkReadOnly();
        this.symbol = symbol != null ? symbol : "";
    }

    public void setTicker(String ticker) {
        checkReadOnly();
        this.ticker = ticker != null ? ticker : "";
    }

    /**
     * Sets whether instrument is now in trading hours.
     *
     * @param tradingHours Whether instrument is now in trading hours.
     */
    public void setTradingHours(boolean tradingHours) {
        checkReadOnly();
        this.tradingHours = tradingHours;
    }

    /**
     * Sets whether you can trade now or not.
     *
     * @param tradingOpened Whether you can trade now or not.
     */
    public void setTradingOpened(boolean tradingOpened) {
        checkReadOnly();
        this.tradingOpened = tradingOpened;
    }

    /**
     * Sets current trading status of the instrument.
     */
    public void setTradingStatus(InstrumentTradingStatusEnum tradingStatus) {
        checkReadOnly();
        this.tradingStatus = tradingStatus != null ? tradingStatus : InstrumentTradingStatusEnum.UNDEFINED;
    }

    /**
     * Creates new clone of this instance.
     *
     * @return Clone of this instance.
     */
    protected Object cloneInternal() {
        // Builds a fresh, writable instance and fills it through copySelf. The read-only state is
        // not carried into the copy here.
        InstrumentTO copy = new InstrumentTO();
        copySelf(copy);
        return copy;
    }

    /**
     * Copies all fields of this instance to given one.
     *
     * @param copy Given one.
     */
    protected void copySelf(InstrumentTO copy) {
        // The superclass state is copied first, then the own fields. Every field is assigned by
        // reference, including insuranceOffer, instrumentType and tradingStatus.
        super.copySelf(copy);
        copy.symbol = symbol;
        copy.displayName = displayName;
        copy.description = description;
        copy.path = path;
        copy.ticker = ticker;
        copy.category = category;
        copy.tradingHours = tradingHours;
        copy.nextOpenTimestamp = nextOpenTimestamp;
        copy.closeTimestamp = closeTimestamp;
        copy.expirationPeriod = expirationPeriod;
        copy.openPrice = openPrice;
        copy.closePrice = closePrice;
        copy.isDelayed = isDelayed;
        copy.pipCount = pipCount;
        copy.lotSize = lotSize;
        copy.lotName = lotName;
        copy.tradingOpened = tradingOpened;
        copy.marginRate = marginRate;
        copy.tradingStatus = tradingStatus;
        copy.currencyCode = currencyCode;
        copy.currencyFormatPattern = currencyFormatPattern;
        copy.sellRate = sellRate;
        copy.buyRate = buyRate;
        // The offer object is shared with the copy, not cloned.
        copy.insuranceOffer = insuranceOffer;
        copy.instrumentType = instrumentType;
        copy.alertsConfigured = alertsConfigured;
        copy.availableOutOfTradingHours = availableOutOfTradingHours;
    }

    /**
     * Returns true if and only if the object represents the same instrument.
     */
    public boolean equals(Object o) {
        // The superclass check must reject objects that are not InstrumentTO before the cast on
        // the next line. Otherwise that cast throws.
        if (!super.equals(o)) return false;
        InstrumentTO that = (InstrumentTO) o;
        if (alertsConfigured != that.alertsConfigured) return false;
        if (availableOutOfTradingHours != that.availableOutOfTradingHours) return false;
        if (buyRate != that.buyRate) return false;
        if (category != null ? !category.equals(that.category) : that.category != null) return false;
        if (closePrice != that.closePrice) return false;
        if (closeTimestamp != that.closeTimestamp) return false;
        if (currencyCode != null ? !currencyCode.equals(that.currencyCode) : that.currencyCode != null) return false;
        if (currencyFormatPattern != null ? !currencyFormatPattern.equals(that.currencyFormatPattern) : that.currencyFormatPattern != null)
            return false;
        if (description != null ? !description.equals(that.description) : that.description != null) return false;
        if (displayName != null ? !displayName.equals(that.displayName) : that.displayName != null) return false;
        if (expirationPeriod != that.expirationPeriod) return false;
        if (instrumentType != null ? !instrumentType.equals(that.instrumentType) : that.instrumentType != null)
            return false;
        if (insuranceOffer != null ? !insuranceOffer.equals(that.insuranceOffer) : that.insuranceOffer != null)
            return false;
        if (isDelayed != that.isDelayed) return false;
        // lotName may be null on both sides. Two nulls count as equal.
        if (lotName != null ? !lotName.equals(that.lotName) : that.lotName != null) return false;
        if (lotSize != that.lotSize) return false;
        if (marginRate != that.marginRate) return false;
        if (nextOpenTimestamp != that.nextOpenTimestamp) return false;
        if (openPrice != that.openPrice) return false;
        if (path != null ? !path.equals(that.path) : that.path != null) return false;
        if (pipCount != that.pipCount) return false;
        if (sellRate != that.sellRate) return false;
        if (symbol != null ? !symbol.equals(that.symbol) : that.symbol != null) return false;
        if (ticker != null ? !ticker.equals(that.ticker) : that.ticker != null) return false;
        if (tradingHours != that.tradingHours) return false;
        if (tradingOpened != that.tradingOpened) return false;
        return tradingStatus != null ? tradingStatus.equals(that.tradingStatus) : that.tradingStatus == null;
    }

    /**
     * Returns hash code.
     */
    public int hashCode() {
        // Combines exactly the fields compared in equals. A field added to one method must be
        // added to the other.
        int result = super.hashCode();
        result = 31 * result + (alertsConfigured ? 1 : 0);
        result = 31 * result + (availableOutOfTradingHours ? 1 : 0);
        // Long fields are folded to their low 32 bits. Equal values still hash equally, so the
        // contract with equals holds.
        result = 31 * result + (int) buyRate;
        result = 31 * result + (category != null ? category.hashCode() : 0);
        result = 31 * result + closePrice;
        result = 31 * result + closeTimestamp;
        result = 31 * result + (currencyCode != null ? currencyCode.hashCode() : 0);
        result = 31 * result + (currencyFormatPattern != null ? currencyFormatPattern.hashCode() : 0);
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + (displayName != null ? displayName.hashCode() : 0);
        result = 31 * result + expirationPeriod;
        result = 31 * result + (instrumentType != null ? instrumentType.hashCode() : 0);
        result = 31 * result + (insuranceOffer != null ? insuranceOffer.hashCode() : 0);
        result = 31 * result + (isDelayed ? 1 : 0);
        result = 31 * result + (lotName != null ? lotName.hashCode() : 0);
        result = 31 * result + (int) lotSize;
        result = 31 * result + (int) marginRate;
        result = 31 * result + nextOpenTimestamp;
        result = 31 * result + openPrice;
        result = 31 * result + (path != null ? path.hashCode() : 0);
        result = 31 * result + pipCount;
        result = 31 * result + (int) sellRate;
        result = 31 * result + (symbol != null ? symbol.hashCode() : 0);
        result = 31 * result + (ticker != null ? ticker.hashCode() : 0);
        result = 31 * result + (tradingHours ? 1 : 0);
        result = 31 * result + (tradingOpened ? 1 : 0);
        result = 31 * result + (tradingStatus != null ? tradingStatus.hashCode() : 0);
        return result;
    }

    /**
     * Reads this instance of this object from the given stream.
     *
     * @param in Input stream.
     */
    public void readSelf(CustomInputStream in) throws IOException {
        // Wire layout for this class. Fields are read in alphabetical order of their names, each
        // gated by the protocol version that introduced it. The sequence must mirror writeSelf
        // exactly. A field added later needs a new version gate at the same position in both
        // methods, or every later field shifts.
        int protocolVersion = in.getProtocolVersion();
        super.readSelf(in);
        // Fields skipped for an older protocol keep whatever value the instance already holds. On
        // a fresh instance that is the field initializer, e.g. category stays "" below version
        // 131.
        if (protocolVersion >= 131)
            alertsConfigured = in.readBoolean();
        if (protocolVersion >= 146)
            availableOutOfTradingHours = in.readBoolean();
        if (protocolVersion >= 100)
            buyRate = in.readCompactLong();
        if (protocolVersion >= 125)
            category = in.readString();
        closePrice = in.readCompactInt();
        closeTimestamp = in.readCompactInt();
        if (protocolVersion >= 65) currencyCode = in.readString();
        if (protocolVersion >= 65) currencyFormatPattern = in.readString();
        description = in.readString();
        if (protocolVersion >= 85)
            displayName = in.readString();
        if (protocolVersion >= 126)
            expirationPeriod = in.readCompactInt();
        if (protocolVersion >= 120)
            instrumentType = (InstrumentTypeEnum) in.readCustomSerializable();
        if (protocolVersion >= 112)
            insuranceOffer = (InstrumentInsuranceOfferTO) in.readCustomSerializable();
        isDelayed = in.readBoolean();
        // Versions 110 and 111 carried one extra boolean at this position. It is consumed and
        // dropped so that lotName and the fields after it line up.
        if (protocolVersion < 112 && protocolVersion >= 110)
            in.readBoolean(); // legacy field, skipped
        if (protocolVersion >= 70) lotName = in.readString();
        if (protocolVersion >= 41) lotSize = in.readCompactLong();
        if (protocolVersion >= 50) marginRate = in.readCompactLong();
        // Versions from -27 up to 84 carried one extra string here. It must be consumed even
        // though nothing is kept, or nextOpenTimestamp would read string bytes.
        if (protocolVersion < 85 && protocolVersion >= -27)
            in.readString(); // legacy field, skipped
        // Timestamps travel as int seconds, not milliseconds, matching the stored fields.
        nextOpenTimestamp = in.readCompactInt();
        openPrice = in.readCompactInt();
        if (protocolVersion >= 8) path = in.readString();
        if (protocolVersion >= 40) pipCount = in.readCompactInt();
        if (protocolVersion >= 100)
            sellRate = in.readCompactLong();
        symbol = in.readString();
        if (protocolVersion >= 85)
            ticker = in.readString();
        if (protocolVersion >= 128)
            tradingHours = in.readBoolean();
        if (protocolVersion >= 50) tradingOpened = in.readBoolean();
        if (protocolVersion >= 50) tradingStatus = (InstrumentTradingStatusEnum)in.readCustomSerializable();
    }

    /**
     * Disables any further modifications.
     *
     * @return true, if succeeded.
     */
    public boolean setReadOnly() {
        // Nested objects are frozen only after the superclass succeeds. If it reports false, they
        // are left untouched and false is returned.
        if (!super.setReadOnly()) return false;
        // nested objects: make them readonly as well
        instrumentType.setReadOnly();
        // The default EMPTY offer is shared, so freezing it here affects every holder of that same
        // instance.
        insuranceOffer.setReadOnly();
        tradingStatus.setReadOnly();
        return true;
    }

    /**
     * Returns string representation of this object.
     */
    public String toString() {
        // Prints the raw stored timestamps in seconds, not the millisecond values returned by the
        // getters.
        return new StringBuffer().
                append("InstrumentTO{").
                append("alertsConfigured=").append(alertsConfigured).
                append(", ").append("availableOutOfTradingHours=").append(availableOutOfTradingHours).
                append(", ").append("buyRate=").append(buyRate).
                append(", ").append("category=").append(category).
                append(", ").append("closePrice=").append(closePrice).
                append(", ").append("closeTimestamp=").append(closeTimestamp).
                append(", ").append("currencyCode=").append(currencyCode).
                append(", ").append("currencyFormatPattern=").append(currencyFormatPattern).
                append(", ").append("description=").append(description).
                append(", ").append("displayName=").append(displayName).
                append(", ").append("expirationPeriod=").append(expirationPeriod).
                append(", ").append("instrumentType=").append(instrumentType).
                append(", ").append("insuranceOffer=").append(insuranceOffer).
                append(", ").append("isDelayed=").append(isDelayed).
                append(", ").append("lotName=").append(lotName).
                append(", ").append("lotSize=").append(lotSize).
                append(", ").append("marginRate=").append(marginRate).
                append(", ").append("nextOpenTimestamp=").append(nextOpenTimestamp).
                append(", ").append("openPrice=").append(openPrice).
                append(", ").append("path=").append(path).
                append(", ").append("pipCount=").append(pipCount).
                append(", ").append("sellRate=").append(sellRate).
                append(", ").append("symbol=").append(symbol).
                append(", ").append("ticker=").append(ticker).
                append(", ").append("tradingHours=").append(tradingHours).
                append(", ").append("tradingOpened=").append(tradingOpened).
                append(", ").append("tradingStatus=").append(tradingStatus).
                append(", ").append(super.toString()).
                append("}").
                toString();
    }

    /**
     * Writes own fields of this instance of this object to the specified output stream.
     * @param out Output stream.
     */
    public void writeSelf(CustomOutputStream out) throws IOException {
        // Must produce exactly the sequence readSelf consumes for the same protocol version. Any
        // reorder, or any gate changed on one side only, breaks decoding of every following field.
        int protocolVersion = out.getProtocolVersion();
        super.writeSelf(out);
        if (protocolVersion >= 131)
            out.writeBoolean(alertsConfigured);
        if (protocolVersion >= 146)
            out.writeBoolean(availableOutOfTradingHours);
        if (protocolVersion >= 100)
            out.writeCompactLong(buyRate);
        if (protocolVersion >= 125)
            out.writeString(category);
        out.writeCompactInt(closePrice);
        out.writeCompactInt(closeTimestamp);
        if (protocolVersion >= 65) out.writeString(currencyCode);
        if (protocolVersion >= 65) out.writeString(currencyFormatPattern);
        out.writeString(description);
        if (protocolVersion >= 85)
            out.writeString(displayName);
        if (protocolVersion >= 126)
            out.writeCompactInt(expirationPeriod);
        if (protocolVersion >= 120)
            out.writeCustomSerializable(instrumentType);
        if (protocolVersion >= 112)
            out.writeCustomSerializable(insuranceOffer);
        out.writeBoolean(isDelayed);
        // Fills the boolean slot that versions 110 and 111 expect, so the peer's field alignment
        // holds. The value false is never read back into a field.
        if (protocolVersion < 112 && protocolVersion >= 110)
            out.writeBoolean(false); // legacy field placeholder
        if (protocolVersion >= 70) out.writeString(lotName);
        if (protocolVersion >= 41) out.writeCompactLong(lotSize);
        if (protocolVersion >= 50) out.writeCompactLong(marginRate);
        // Fills the string slot that versions -27 through 84 expect. readSelf discards it.
        if (protocolVersion < 85 && protocolVersion >= -27)
            out.writeString(""); // legacy field placeholder
        out.writeCompactInt(nextOpenTimestamp);
        out.writeCompactInt(openPrice);
        if (protocolVersion >= 8) out.writeString(path);
        if (protocolVersion >= 40) out.writeCompactInt(pipCount);
        if (protocolVersion >= 100)
            out.writeCompactLong(sellRate);
        out.writeString(symbol);
        if (protocolVersion >= 85)
            out.writeString(ticker);
        if (protocolVersion >= 128)
            out.writeBoolean(tradingHours);
        if (protocolVersion >= 50) out.writeBoolean(tradingOpened);
        if (protocolVersion >= 50) out.writeCustomSerializable(tradingStatus);
    }
}
