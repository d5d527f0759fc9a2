/*
 * Carries the creation options for trading accounts as one list of regulation configs, and is
 * embedded as the configuration field of both account responses. It follows the same pattern as
 * those responses: a frozen EMPTY default, setters guarded by the read-only check and checkIfNull,
 * a clone that shares references, field-wise diff and patch through Util, and a stream form whose
 * read order mirrors its write order.
 */
package com.fenvetro.dxmarket.api.manageaccounts;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;

/**
 * What trading accounts the user may create.
 */
public class ManageAccountsConfigurationTO extends DiffableObject implements CustomSerializable {

    /**
     * Read-only default used as the starting configuration of both responses; setReadOnly on it
     * also reaches the ListTO.EMPTY held in its list field.
     */
    public static final ManageAccountsConfigurationTO EMPTY = new ManageAccountsConfigurationTO();

    static {
        EMPTY.setReadOnly();
    }

    /**
     * RegulationConfigTO: the kinds of trading account the user may open.
     */
    private ListTO regulationConfigs = ListTO.EMPTY;

    public ManageAccountsConfigurationTO() {
    }

    public ListTO getRegulationConfigs() {
        return regulationConfigs;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    /**
     * Fails through checkReadOnly once frozen, so EMPTY cannot be edited; changes have to be made
     * on a clone.
     */
    public void setRegulationConfigs(ListTO value) {
        checkReadOnly();
        checkIfNull(value);
        regulationConfigs = value;
    }

    protected Object cloneInternal() {
        ManageAccountsConfigurationTO to = new ManageAccountsConfigurationTO();
        copySelf(to);
        return to;
    }

    protected void copySelf(ManageAccountsConfigurationTO to) {
        super.copySelf(to);
        // Shares the list reference with the clone rather than copying its items.
        to.regulationConfigs = regulationConfigs;
    }

    protected void diffImpl(DiffableObject base) {
        super.diffImpl(base);
        ManageAccountsConfigurationTO that = (ManageAccountsConfigurationTO) base;
        // The parent state is diffed first, then the list is replaced by Util.diff of it against
        // the base's list.
        regulationConfigs = (ListTO) Util.diff(regulationConfigs, that.regulationConfigs);
    }

    protected void patchImpl(DiffableObject base) {
        super.patchImpl(base);
        ManageAccountsConfigurationTO that = (ManageAccountsConfigurationTO) base;
        regulationConfigs = (ListTO) Util.patch(regulationConfigs, that.regulationConfigs);
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!super.equals(o))
            return false;
        ManageAccountsConfigurationTO that = (ManageAccountsConfigurationTO) o;
        if (regulationConfigs != null ? !regulationConfigs.equals(that.regulationConfigs) : that.regulationConfigs != null)
            return false;
        return true;
    }

    public int hashCode() {
        int h = super.hashCode();
        // With a parent hash of 7 and a list hash of 3, the result is 31*7+3 = 220.
        h = 31 * h + (regulationConfigs != null ? regulationConfigs.hashCode() : 0);
        return h;
    }

    public boolean setReadOnly() {
        if (!super.setReadOnly())
            return false;
        // The list is frozen only after the parent reports that it became read-only.
        regulationConfigs.setReadOnly();
        return true;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("ManageAccountsConfigurationTO{");
        sb.append("regulationConfigs=").append(regulationConfigs).append(", ");
        sb.append(super.toString());
        sb.append("}");
        return sb.toString();
    }

    /**
     * Fields in alphabetical order, the same as writeSelf.
     */
    public void readSelf(CustomInputStream in) throws IOException {
        super.readSelf(in);
        regulationConfigs = (ListTO) in.readCustomSerializable();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        super.writeSelf(out);
        out.writeCustomSerializable(regulationConfigs);
    }
}
