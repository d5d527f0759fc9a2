/*
 * Carries a withdrawal request as a change request holding a single withdrawal-method detail
 * object, which starts as the credit-card method's EMPTY instance. That object is checked for null
 * when set and made read-only together with the request. Clone, diff, patch, equality and
 * serialization all handle it like any other field. Serialization is refused below protocol
 * version 70.
 */
package com.fenvetro.dxmarket.api.withdrawal;

import com.fenvetro.dxmarket.api.withdrawal.method.WithdrawalMethodCreditCardTO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class WithdrawalRequestTO extends ChangeRequest implements CustomSerializable  {

    @Override
    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    /**
     * Shared read-only default, which isEmpty compares against.
     */
    public static final WithdrawalRequestTO EMPTY = new WithdrawalRequestTO();

    static {
        EMPTY.setReadOnly();
    }

    /**
     * Declared with the abstract method type so any subclass can be stored. The default is the
     * credit-card variant's EMPTY.
     */
    private AbstractWithdrawalMethodTO methodTO = WithdrawalMethodCreditCardTO.EMPTY;

    public WithdrawalRequestTO() {

    }

    /**
     * Returns withdrawal method details.
     */
    public AbstractWithdrawalMethodTO getMethodTO() {
        return methodTO;
    }
    /**
     * Sets withdrawal method details.
     * @param methodTO methodTO to set
     */
    public void setMethodTO(AbstractWithdrawalMethodTO methodTO) {
        checkReadOnly();
        // Null goes to checkIfNull before assignment rather than being replaced by a default.
        checkIfNull(methodTO);
        this.methodTO = methodTO;
    }

    @Override
    protected Object cloneInternal() {
        WithdrawalRequestTO c = new WithdrawalRequestTO();
        copySelf(c);
        return c;
    }

    protected void copySelf(WithdrawalRequestTO dst) {
        super.copySelf(dst);
        // The clone shares the same method object rather than a copy of it.
        dst.methodTO = methodTO;
    }

    @Override
    protected void diffImpl(DiffableObject base) {
        super.diffImpl(base);
        WithdrawalRequestTO baseImpl = (WithdrawalRequestTO)base;
        // Diffed against the base's method object. patchImpl reverses this with Util.patch on the
        // same field.
        methodTO = (AbstractWithdrawalMethodTO)Util.diff(methodTO, baseImpl.methodTO);
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) {
            return false;
        }
        WithdrawalRequestTO that = (WithdrawalRequestTO)o;
        return
            (methodTO != null ? methodTO.equals(that.methodTO) : that.methodTO == null);
    }

    @Override
    public int hashCode() {
        int hash = super.hashCode();
        hash = hash * 31 + (methodTO != null ? methodTO.hashCode() : 0);
        return hash;
    }

    @Override
    protected void patchImpl(DiffableObject base) {
        super.patchImpl(base);
        WithdrawalRequestTO baseImpl = (WithdrawalRequestTO)base;
        methodTO = (AbstractWithdrawalMethodTO)Util.patch(methodTO, baseImpl.methodTO);
    }

    @Override
    public void readSelf(CustomInputStream in) throws IOException {
        int protocolVersion = in.getProtocolVersion();
        // Both directions use version floor 70. Below it, InvalidObjectException is thrown before
        // anything is read.
        if (protocolVersion < 70) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
        super.readSelf(in);
        // The result is cast to the abstract type, so any concrete method subclass read from the
        // stream is accepted.
        methodTO = (AbstractWithdrawalMethodTO)in.readCustomSerializable();
    }

    @Override
    public void writeSelf(CustomOutputStream out) throws IOException {
        int protocolVersion = out.getProtocolVersion();
        if (protocolVersion < 70) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
        super.writeSelf(out);
        out.writeCustomSerializable(methodTO);
    }

    @Override
    public boolean isEmpty() {
        // Empty means equal to EMPTY by equals. A separate instance whose fields all match the
        // defaults therefore also counts as empty.
        return this.equals(EMPTY);
    }

    @Override
    public boolean setReadOnly() {
        if (super.setReadOnly()) {
            // The nested method object is made read-only only when the superclass call returns
            // true.
            methodTO.setReadOnly();
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("WithdrawalRequestTO").append('{');
        sb.append("methodTO=").append(methodTO).append(", ");
        sb.append(super.toString()).append('}');
        return sb.toString();
    }
}
