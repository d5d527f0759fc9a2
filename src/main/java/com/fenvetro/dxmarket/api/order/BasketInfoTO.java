package com.fenvetro.dxmarket.api.order;

import com.fenvetro.dxmobile.markets.api.wrap.DateTO;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * DTO shares information about basket
 */
public class BasketInfoTO extends DiffableObject implements CustomSerializable {
    public static final BasketInfoTO EMPTY = new BasketInfoTO();

    static {
        // make the shared EMPTY instance immutable
        EMPTY.setReadOnly();
    }

    /**
     * Object fields default to shared EMPTY instances, so setReadOnly and toString never meet null
     * on a new object.
     */
    private ListTO basketInfoItemsList = ListTO.EMPTY;
    private DateTO startDate = DateTO.EMPTY;
    private long startPrice;

    /**
     * Returns appropriate value in this object.
     * @return value of 'basketInfoItemsList' parameter in this object
     */
    public ListTO getBasketInfoItemsList() {
        return basketInfoItemsList;
    }

    /**
     * Returns unmodifiable instance singleton of empty info about basket transfer object.
     * @return unmodifiable info about basket transfer object. If a method needs to
     * return an empty info about basket transfer object then it should use EMPTY constant
     * instead of creating a new instance of BasketInfoTO.
     */
    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    /**
     * Returns appropriate value in this object.
     * @return value of 'startDate' parameter in this object
     */
    public DateTO getStartDate() {
        return startDate;
    }

    /**
     * Returns appropriate value in this object.
     * @return value of 'startPrice' parameter in this object
     */
    public long getStartPrice() {
        return startPrice;
    }

    /**
     * Sets value of parameter 'basketInfoItemsList' in this object.
     * @param basketInfoItemsList Value to set for 'basketInfoItemsList' parameter in this object.
     */
    public void setBasketInfoItemsList(ListTO basketInfoItemsList) {
        checkReadOnly();
        // null is replaced by ListTO.EMPTY, keeping the field non-null for setReadOnly.
        this.basketInfoItemsList = basketInfoItemsList == null ? ListTO.EMPTY : basketInfoItemsList;
    }

    /**
     * Sets value of parameter 'startDate' in this object.
     * @param startDate Value to set for 'startDate' parameter in this object.
     */
    public void setStartDate(DateTO startDate) {
        checkReadOnly();
        // null becomes DateTO.EMPTY for the same reason.
        this.startDate = startDate == null ? DateTO.EMPTY : startDate;
    }

    /**
     * Sets value of parameter 'startPrice' in this object.
     * @param startPrice Value to set for 'startPrice' parameter in this object.
     */
    public void setStartPrice(long startPrice) {
        checkReadOnly();
        this.startPrice = startPrice;
    }

    protected Object cloneInternal() {
        BasketInfoTO to = new BasketInfoTO();
        copySelf(to);
        return to;
    }

    protected void copySelf(BasketInfoTO to) {
        super.copySelf(to);
        // Shares the list and date objects with the copy rather than duplicating them.
        to.basketInfoItemsList = basketInfoItemsList;
        to.startDate = startDate;
        to.startPrice = startPrice;
    }

    protected void diffImpl(DiffableObject o) {
        super.diffImpl(o);
        BasketInfoTO to = (BasketInfoTO)o;
        basketInfoItemsList = (ListTO)Util.diff(basketInfoItemsList, to.basketInfoItemsList);
        startDate = (DateTO)Util.diff(startDate, to.startDate);
        startPrice = Util.diff(startPrice, to.startPrice);
    }

    public boolean equals(Object o) {
        if (!super.equals(o)) {
            return false;
        }

        BasketInfoTO to = (BasketInfoTO)o;
        if (basketInfoItemsList != null ? !basketInfoItemsList.equals(to.basketInfoItemsList) : to.basketInfoItemsList != null) {
            return false;
        }
        if (startDate != null ? !startDate.equals(to.startDate) : to.startDate != null) {
            return false;
        }
        if (startPrice != to.startPrice) {
            return false;
        }

        return true;
    }

    public int hashCode() {
        int result = super.hashCode();
        result = result * 31 + (basketInfoItemsList != null ? basketInfoItemsList.hashCode() : 0);
        result = result * 31 + (startDate != null ? startDate.hashCode() : 0);
        // Only the low 32 bits of startPrice count. For example, 2^32 and 0 give the same
        // contribution.
        result = result * 31 + (int)startPrice;
        return result;
    }

    protected void patchImpl(DiffableObject o) {
        super.patchImpl(o);
        BasketInfoTO to = (BasketInfoTO)o;
        basketInfoItemsList = (ListTO)Util.patch(basketInfoItemsList, to.basketInfoItemsList);
        startDate = (DateTO)Util.patch(startDate, to.startDate);
        startPrice = Util.patch(startPrice, to.startPrice);
    }

    /**
     * Deserialization is here.
     */
    public void readSelf(CustomInputStream in) throws IOException {
        int version = in.getProtocolVersion();
        // This class needs protocol 129 or later, a higher floor than BasketInfoItemTO's 123. A
        // stream at versions 123 to 128 can carry items but not this wrapper.
        if (version < 129)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.readSelf(in);
        // List, then date, then compact long; this order must match writeSelf.
        basketInfoItemsList = (ListTO)in.readCustomSerializable();
        startDate = (DateTO)in.readCustomSerializable();
        startPrice = in.readCompactLong();
    }

    public boolean setReadOnly() {
        // startPrice is a primitive, so only the list and date need freezing, and only when
        // super.setReadOnly() reports true.
        if (super.setReadOnly()) {
            basketInfoItemsList.setReadOnly();
            startDate.setReadOnly();
            return true;
        }
        return false;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("BasketInfoTO").append("{");
        sb.append("basketInfoItemsList=").append(String.valueOf(basketInfoItemsList));
        sb.append(", ");
        sb.append("startDate=").append(String.valueOf(startDate));
        sb.append(", ");
        sb.append("startPrice=").append(startPrice);
        sb.append(", ");
        sb.append(super.toString());
        sb.append("}");
        return sb.toString();
    }

    /**
     * Serialization is here.
     */
    public void writeSelf(CustomOutputStream out) throws IOException {
        int version = out.getProtocolVersion();
        if (version < 129)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.writeSelf(out);
        out.writeCustomSerializable(basketInfoItemsList);
        out.writeCustomSerializable(startDate);
        out.writeCompactLong(startPrice);
    }

}
