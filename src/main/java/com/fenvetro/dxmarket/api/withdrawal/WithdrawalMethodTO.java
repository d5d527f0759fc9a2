/*
 * Holds one withdrawal option's settings (a maximum amount, per-currency minimums, a name, a
 * payment method id, a type and a last-money flag) as a diffable, serializable transfer object.
 * Setters first pass through checkReadOnly. They replace null with the shared empty map, an empty
 * string or UNDEFINED. cloneInternal, diffImpl and patchImpl each run the superclass step first
 * and then work through the fields declared here. readSelf and writeSelf must visit the same
 * fields in the same order under the same version tests, because fields are added or dropped by
 * protocol version.
 */
package com.fenvetro.dxmarket.api.withdrawal;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;
import com.fenvetro.mobtr.api.struct.MapTO;

import java.io.IOException;
import java.io.InvalidObjectException;

public class WithdrawalMethodTO extends DiffableObject implements CustomSerializable  {

    /**
     * Hands back the shared EMPTY instance, which the static block below makes read-only when the
     * class loads.
     */
    @Override
    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    /**
     * Built with the no-argument constructor, so every field holds its initial default.
     */
    public static WithdrawalMethodTO EMPTY = new WithdrawalMethodTO();

    static {
        // As the setReadOnly override below shows, this also makes the nested map and type
        // read-only.
        EMPTY.setReadOnly();
    }

    /**
     * Written and read as a compact long at every supported protocol version.
     */
    private long maxWithdrawalAmount;
    /**
     * Starts as MapTO.EMPTY, and the setter swaps null for it. It travels on the wire only from
     * protocol version 124.
     */
    private MapTO minAmountByCurrency = MapTO.EMPTY;
    private String name = "";
    /**
     * Travels on the wire only from protocol version 123, so older streams leave it at 0.
     */
    private int paymentMethodId;
    private WithdrawalMethodEnum type = WithdrawalMethodEnum.UNDEFINED;
    /**
     * Travels on the wire only from protocol version 129, so older streams leave it false.
     */
    private boolean withdrawLastMoney = false;

    public WithdrawalMethodTO() {

    }

    /**
     * Returns max withdrawal amount.
     */
    public long getMaxWithdrawalAmount() {
        return maxWithdrawalAmount;
    }
    /**
     * Returns map of minimum amount for withdrawal by currency.
     */
    public MapTO getMinAmountByCurrency() {
        return minAmountByCurrency;
    }
    /**
     * Returns method name.
     */
    public String getName() {
        return name;
    }
    /**
     * Returns payment method id.
     */
    public int getPaymentMethodId() {
        return paymentMethodId;
    }
    /**
     * Returns payment method type.
     */
    public WithdrawalMethodEnum getType() {
        return type;
    }
    /**
     * Returns the withdraw-last-money flag.
     */
    public boolean isWithdrawLastMoney() {
        return withdrawLastMoney;
    }
    /**
     * Sets max withdrawal amount.
     * @param maxWithdrawalAmount amount to set
     */
    public void setMaxWithdrawalAmount(long maxWithdrawalAmount) {
        checkReadOnly();
        this.maxWithdrawalAmount = maxWithdrawalAmount;
    }
    /**
     * Sets map of minimum amount for withdrawal by currency.
     * @param minAmountByCurrency minAmountByCurrency to set
     */
    public void setMinAmountByCurrency(MapTO minAmountByCurrency) {
        checkReadOnly();
        // Null falls back to the shared empty map, so setReadOnly and toString can use the field
        // without a null check.
        this.minAmountByCurrency = minAmountByCurrency != null ? minAmountByCurrency : MapTO.EMPTY;
    }
    /**
     * Sets method name.
     * @param name name to set
     */
    public void setName(String name) {
        checkReadOnly();
        // Null becomes the empty string, matching the field's initial value.
        this.name = name != null ? name : "";
    }
    /**
     * Sets payment method id.
     * @param paymentMethodId paymentMethodId to set
     */
    public void setPaymentMethodId(int paymentMethodId) {
        checkReadOnly();
        this.paymentMethodId = paymentMethodId;
    }
    /**
     * Sets payment method type.
     * @param type type to set
     */
    public void setType(WithdrawalMethodEnum type) {
        checkReadOnly();
        // Null becomes UNDEFINED, so setReadOnly can call type.setReadOnly() without a null check.
        this.type = type != null ? type : WithdrawalMethodEnum.UNDEFINED;
    }
    /**
     * Sets the withdraw-last-money flag.
     * @param withdrawLastMoney withdrawLastMoney to set
     */
    public void setWithdrawLastMoney(boolean withdrawLastMoney) {
        checkReadOnly();
        this.withdrawLastMoney = withdrawLastMoney;
    }

    @Override
    protected Object cloneInternal() {
        // Copying goes through copySelf, so any field added to the class must also be copied
        // there.
        WithdrawalMethodTO c = new WithdrawalMethodTO();
        copySelf(c);
        return c;
    }

    protected void copySelf(WithdrawalMethodTO dst) {
        super.copySelf(dst);
        dst.maxWithdrawalAmount = maxWithdrawalAmount;
        // References are copied, not nested objects: the clone shares the same MapTO and type
        // instances with the source.
        dst.minAmountByCurrency = minAmountByCurrency;
        dst.name = name;
        dst.paymentMethodId = paymentMethodId;
        dst.type = type;
        dst.withdrawLastMoney = withdrawLastMoney;
    }

    @Override
    protected void diffImpl(DiffableObject base) {
        super.diffImpl(base);
        WithdrawalMethodTO baseImpl = (WithdrawalMethodTO)base;
        // Each field is replaced by Util.diff of its value against the base's value. patchImpl
        // applies Util.patch to the same list, so the two methods must stay in step.
        maxWithdrawalAmount = Util.diff(maxWithdrawalAmount, baseImpl.maxWithdrawalAmount);
        minAmountByCurrency = (MapTO)Util.diff(minAmountByCurrency, baseImpl.minAmountByCurrency);
        name = (String)Util.diff(name, baseImpl.name);
        paymentMethodId = Util.diff(paymentMethodId, baseImpl.paymentMethodId);
        type = (WithdrawalMethodEnum)Util.diff(type, baseImpl.type);
    }

    @Override
    public boolean equals(Object o) {
        // The cast below is reached only after super.equals(o) has accepted o.
        if (!super.equals(o)) {
            return false;
        }
        WithdrawalMethodTO that = (WithdrawalMethodTO)o;
        return
            maxWithdrawalAmount == that.maxWithdrawalAmount &&
            (minAmountByCurrency != null ? minAmountByCurrency.equals(that.minAmountByCurrency) : that.minAmountByCurrency == null) &&
            (name != null ? name.equals(that.name) : that.name == null) &&
            paymentMethodId == that.paymentMethodId &&
            (type != null ? type.equals(that.type) : that.type == null) &&
            withdrawLastMoney == that.withdrawLastMoney;
    }

    @Override
    public int hashCode() {
        int hash = super.hashCode();
        // The cast keeps only the low 32 bits of the long. For example, 4294967297 (2^32 + 1)
        // contributes 1.
        hash = hash * 31 + (int)maxWithdrawalAmount;
        hash = hash * 31 + (minAmountByCurrency != null ? minAmountByCurrency.hashCode() : 0);
        hash = hash * 31 + (name != null ? name.hashCode() : 0);
        hash = hash * 31 + paymentMethodId;
        hash = hash * 31 + (type != null ? type.hashCode() : 0);
        hash = hash * 31 + (withdrawLastMoney ? 1 : 0);
        return hash;
    }

    @Override
    protected void patchImpl(DiffableObject base) {
        super.patchImpl(base);
        WithdrawalMethodTO baseImpl = (WithdrawalMethodTO)base;
        // Mirrors diffImpl field by field, using Util.patch against the base's values.
        maxWithdrawalAmount = Util.patch(maxWithdrawalAmount, baseImpl.maxWithdrawalAmount);
        minAmountByCurrency = (MapTO)Util.patch(minAmountByCurrency, baseImpl.minAmountByCurrency);
        name = (String)Util.patch(name, baseImpl.name);
        paymentMethodId = Util.patch(paymentMethodId, baseImpl.paymentMethodId);
        type = (WithdrawalMethodEnum)Util.patch(type, baseImpl.type);
    }

    @Override
    public void readSelf(CustomInputStream in) throws IOException {
        int protocolVersion = in.getProtocolVersion();
        // Versions below 121 cannot carry this class, so reading fails with InvalidObjectException
        // before anything is taken from the stream.
        if (protocolVersion < 121) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
        super.readSelf(in);
        maxWithdrawalAmount = in.readCompactLong();
        // Versions below 121 have already thrown, so the -27 bound always holds here. This legacy
        // string is therefore read and discarded only for versions 121 and 122.
        if (protocolVersion < 123 && protocolVersion >= -27) in.readString(); // legacy field, ignored
        // From version 124, the per-currency map takes the place of the legacy long read next.
        // Older streams leave the field at MapTO.EMPTY.
        if (protocolVersion >= 124) minAmountByCurrency = (MapTO)in.readCustomSerializable();
        // Versions 121 to 123 carry a legacy long here instead. It is read and discarded so the
        // fields that follow stay aligned.
        if (protocolVersion < 124 && protocolVersion >= -27) in.readCompactLong(); // legacy field, ignored
        name = in.readString();
        if (protocolVersion >= 123) paymentMethodId = in.readCompactInt();
        type = (WithdrawalMethodEnum)in.readCustomSerializable();
        // Example: a version-123 stream holds maxWithdrawalAmount, the legacy long, name,
        // paymentMethodId and type. It has no flag, so withdrawLastMoney keeps false.
        if (protocolVersion >= 129) withdrawLastMoney = in.readBoolean();
    }

    @Override
    public void writeSelf(CustomOutputStream out) throws IOException {
        int protocolVersion = out.getProtocolVersion();
        // Uses the same version floor as readSelf, and fails before any bytes are written.
        if (protocolVersion < 121) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
        super.writeSelf(out);
        out.writeCompactLong(maxWithdrawalAmount);
        // Placeholders keep the older layout. Versions 121 and 122 get an empty string here, and
        // versions 121 to 123 get 0 below, in the positions readSelf discards.
        if (protocolVersion < 123 && protocolVersion >= -27) out.writeString(""); // legacy field placeholder
        if (protocolVersion >= 124) out.writeCustomSerializable(minAmountByCurrency);
        if (protocolVersion < 124 && protocolVersion >= -27) out.writeCompactLong(0L); // legacy field placeholder
        out.writeString(name);
        if (protocolVersion >= 123) out.writeCompactInt(paymentMethodId);
        out.writeCustomSerializable(type);
        // Each write must sit in the same position, under the same version test, as its read in
        // readSelf, or the reader falls out of step.
        if (protocolVersion >= 129) out.writeBoolean(withdrawLastMoney);
    }

    @Override
    public boolean setReadOnly() {
        // The nested map and type are made read-only only when the superclass call returns true.
        // Otherwise false is returned and nothing else changes.
        if (super.setReadOnly()) {
            minAmountByCurrency.setReadOnly();
            type.setReadOnly();
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("WithdrawalMethodTO").append('{');
        sb.append("maxWithdrawalAmount=").append(maxWithdrawalAmount).append(", ");
        sb.append("minAmountByCurrency=").append(minAmountByCurrency).append(", ");
        sb.append("name=").append(name).append(", ");
        sb.append("paymentMethodId=").append(paymentMethodId).append(", ");
        sb.append("type=").append(type).append(", ");
        sb.append("withdrawLastMoney=").append(withdrawLastMoney).append(", ");
        // Superclass state is appended last, inside the same braces.
        sb.append(super.toString()).append('}');
        return sb.toString();
    }
}
