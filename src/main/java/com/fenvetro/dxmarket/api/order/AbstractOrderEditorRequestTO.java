package com.fenvetro.dxmarket.api.order;

import com.fenvetro.dxmarket.api.InstrumentTO;
import com.fenvetro.dxmarket.api.account.AccountTO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;

/**
 * Base class for order editor requests.
 */
public abstract class AbstractOrderEditorRequestTO extends ChangeRequest implements CustomSerializable {
    /**
     * Each field starts as a shared EMPTY instance, so getters and setReadOnly never meet null on
     * a freshly built request.
     */
    private AccountTO account = AccountTO.EMPTY;
    private InstrumentTO instrument = InstrumentTO.EMPTY;
    private OrderIssuePreferencesTO preferences = MarketOrderIssuePreferencesTO.EMPTY;

    /**
     * Returns appropriate value in request.
     * @return value of 'account' parameter in request
     */
    public AccountTO getAccount() {
        return account;
    }

    /**
     * Returns appropriate value in request.
     * @return value of 'instrument' parameter in request
     */
    public InstrumentTO getInstrument() {
        return instrument;
    }

    /**
     * Returns appropriate value in request.
     * @return value of 'preferences' parameter in request
     */
    public OrderIssuePreferencesTO getPreferences() {
        return preferences;
    }

    /**
     * Sets value of parameter 'account' in request.
     * @param account Value to set for 'account' parameter in request.
     */
    public void setAccount(AccountTO account) {
        // The read-only check runs first, so a frozen request rejects the change before the
        // argument is looked at.
        checkReadOnly();
        checkIfNull(account);
        this.account = account;
    }

    /**
     * Sets value of parameter 'instrument' in request.
     * @param instrument Value to set for 'instrument' parameter in request.
     */
    public void setInstrument(InstrumentTO instrument) {
        checkReadOnly();
        checkIfNull(instrument);
        this.instrument = instrument;
    }

    /**
     * Sets value for 'preferences' parameter in request.
     * @param preferences Value to set for 'preferences' parameter in request.
     */
    public void setPreferences(OrderIssuePreferencesTO preferences) {
        checkReadOnly();
        checkIfNull(preferences);
        this.preferences = preferences;
    }

    @Override
    protected Object cloneInternal() {
        // abstract base: no instance of its own to clone
        return null;
    }

    /**
     * Copies references only, so the copy shares the same account, instrument and preferences
     * objects with this request.
     */
    protected void copySelf(AbstractOrderEditorRequestTO to) {
        super.copySelf(to);
        to.account = account;
        to.instrument = instrument;
        to.preferences = preferences;
    }

    @Override
    protected void diffImpl(DiffableObject o) {
        // Superclass state is handled first, then the three fields in the same order patchImpl
        // uses.
        super.diffImpl(o);
        AbstractOrderEditorRequestTO to = (AbstractOrderEditorRequestTO)o;
        account = (AccountTO)Util.diff(account, to.account);
        instrument = (InstrumentTO)Util.diff(instrument, to.instrument);
        preferences = (OrderIssuePreferencesTO)Util.diff(preferences, to.preferences);
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) {
            return false;
        }

        // The cast relies on super.equals having accepted o; it is reached only when that call
        // returned true.
        AbstractOrderEditorRequestTO to = (AbstractOrderEditorRequestTO)o;
        if (account != null ? !account.equals(to.account) : to.account != null) {
            return false;
        }
        if (instrument != null ? !instrument.equals(to.instrument) : to.instrument != null) {
            return false;
        }
        if (preferences != null ? !preferences.equals(to.preferences) : to.preferences != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Mixes in exactly the fields equals compares, so equal requests always get equal hash
        // codes.
        result = result * 31 + (account != null ? account.hashCode() : 0);
        result = result * 31 + (instrument != null ? instrument.hashCode() : 0);
        result = result * 31 + (preferences != null ? preferences.hashCode() : 0);
        return result;
    }

    @Override
    protected void patchImpl(DiffableObject o) {
        super.patchImpl(o);
        AbstractOrderEditorRequestTO to = (AbstractOrderEditorRequestTO)o;
        account = (AccountTO)Util.patch(account, to.account);
        instrument = (InstrumentTO)Util.patch(instrument, to.instrument);
        preferences = (OrderIssuePreferencesTO)Util.patch(preferences, to.preferences);
    }

    /**
     * Deserialization is here.
     */
    public void readSelf(CustomInputStream in) throws IOException {
        // Read order must match writeSelf exactly: superclass data, then account, instrument,
        // preferences. Any reordering shifts every later field.
        super.readSelf(in);
        account = (AccountTO)in.readCustomSerializable();
        instrument = (InstrumentTO)in.readCustomSerializable();
        preferences = (OrderIssuePreferencesTO)in.readCustomSerializable();
    }

    public boolean setReadOnly() {
        // Nested objects are frozen only when super.setReadOnly() reports true; otherwise this
        // returns false and leaves them alone.
        if (super.setReadOnly()) {
            account.setReadOnly();
            instrument.setReadOnly();
            preferences.setReadOnly();
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("AbstractOrderEditorRequestTO").append("{");
        sb.append("account=").append(String.valueOf(account));
        sb.append(", ");
        sb.append("instrument=").append(String.valueOf(instrument));
        sb.append(", ");
        sb.append("preferences=").append(String.valueOf(preferences));
        sb.append(", ");
        sb.append(super.toString());
        sb.append("}");
        return sb.toString();
    }

    /**
     * Serialization is here.
     */
    public void writeSelf(CustomOutputStream out) throws IOException {
        // Must stay in step with readSelf, field for field.
        super.writeSelf(out);
        out.writeCustomSerializable(account);
        out.writeCustomSerializable(instrument);
        out.writeCustomSerializable(preferences);
    }

}
