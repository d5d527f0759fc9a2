/*
 * Carries a request to validate an order under edit, adding an order target and a rules flag to
 * the fields its superclass holds. An instance stays mutable until setReadOnly freezes it, and
 * each setter checks for that first. Fields go out through writeSelf and come back through
 * readSelf in the same order, superclass fields first, and each field is included only when the
 * protocol version is high enough. Copies are made through copySelf, and changes are tracked by
 * diff and patch against the shared EMPTY instance.
 */
package com.fenvetro.dxmarket.api.order;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;

public class OrderValidationRequestTO extends AbstractOrderEditorRequestTO implements CustomSerializable{
    /**
     * Shared default instance, frozen in the static block below; isEmpty compares against it and
     * getEmptyInstance hands it out as the baseline for diff and patch.
     */
    public static final OrderValidationRequestTO EMPTY = new OrderValidationRequestTO();

    static {
        EMPTY.setReadOnly();
    }

    private OrderTargetEnum orderTarget;
    private boolean sendRules;

    public OrderValidationRequestTO() {
        // These defaults are what EMPTY holds, and a read leaves them in place for fields that an
        // older protocol version does not carry.
        orderTarget = OrderTargetEnum.UNDEFINED;
        sendRules = false;
    }

    public OrderTargetEnum getOrderTarget() {
        return orderTarget;
    }

    public boolean isSendRules() {
        return sendRules;
    }

    public void setSendRules(boolean sendRules) {
        checkReadOnly();
        this.sendRules = sendRules;
    }

    public void setOrderTarget(OrderTargetEnum orderTarget) {
        checkReadOnly();
        checkIfNull(orderTarget);
        this.orderTarget = orderTarget;
    }

    @Override
    public void readSelf(CustomInputStream in) throws IOException {
        int v = in.getProtocolVersion();
        super.readSelf(in);

        // The version gates must match writeSelf exactly, or later bytes are misread; at version
        // 36 only sendRules is read, at 37 both fields are, and below 36 neither is.
        if (v >= 37)
            orderTarget = (OrderTargetEnum) in.readCustomSerializable();

        if (v >= 36)
            sendRules = in.readBoolean();
    }

    @Override
    public void writeSelf(CustomOutputStream out) throws IOException {
        int v = out.getProtocolVersion();
        super.writeSelf(out);

        if (v >= 37)
            out.writeCustomSerializable(orderTarget);

        if (v >= 36)
            out.writeBoolean(sendRules);
    }

    @Override
    public boolean setReadOnly() {
        // orderTarget is frozen only when the superclass call returns true, and that same result
        // is passed back to the caller.
        if (super.setReadOnly()) {
            orderTarget.setReadOnly();
            return true;
        }
        return false;
    }

    @Override
    protected Object cloneInternal() {
        OrderValidationRequestTO copy = new OrderValidationRequestTO();
        copySelf(copy);
        return copy;
    }

    protected void copySelf(OrderValidationRequestTO that) {
        super.copySelf(that);
        // The orderTarget reference is shared with the copy, not duplicated.
        that.orderTarget = this.orderTarget;
        that.sendRules = this.sendRules;
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) return false;

        OrderValidationRequestTO that = (OrderValidationRequestTO) o;

        if (orderTarget != null ? !orderTarget.equals(that.orderTarget) : that.orderTarget != null)
            return false;
        if (sendRules != that.sendRules)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (orderTarget != null ? orderTarget.hashCode() : 0);
        result = 31 * result + (sendRules ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "OrderValidationRequestTO{" +
                "orderTarget=" + orderTarget + ", " +
                "sendRules=" + sendRules + ", " +
                super.toString() +
                '}';
    }

    @Override
    public boolean isEmpty() {
        return this.equals(EMPTY);
    }

    @Override
    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    @Override
    protected void diffImpl(DiffableObject object0) {
        super.diffImpl(object0);
        OrderValidationRequestTO that = (OrderValidationRequestTO) object0;

        // orderTarget takes whatever Util.diff returns for this value and the other request's
        // value; patchImpl below applies the matching Util.patch step.
        this.orderTarget = (OrderTargetEnum) Util.diff(this.orderTarget, that.orderTarget);
    }

    @Override
    protected void patchImpl(DiffableObject object0) {
        super.patchImpl(object0);
        OrderValidationRequestTO that = (OrderValidationRequestTO) object0;

        this.orderTarget = (OrderTargetEnum) Util.patch(this.orderTarget, that.orderTarget);
    }

    @Override
    public boolean isActionRequest() {
        return false;
    }

}
