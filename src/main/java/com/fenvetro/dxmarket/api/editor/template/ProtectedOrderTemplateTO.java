/*
 * Holds an editable protected-order template. It has a priced main order template, optional
 * stop-loss and take-profit attach templates that each have their own enable flag, and an
 * insurance flag. Each setter calls checkReadOnly before writing, and the three template setters
 * also call checkIfNull. The nested fields start as the read-only EMPTY constants of their types.
 * Cloning, diff/patch, equality, hashing and the stream format all walk the same fields after the
 * superclass has handled its own part. writeSelf and readSelf must keep one field order and the
 * same protocol-version gates.
 */
package com.fenvetro.dxmarket.api.editor.template;

import com.fenvetro.dxmarket.api.editor.validation.OrderValidationParamsTO;
import com.fenvetro.dxmarket.api.editor.validation.ProtectedOrderValidationParamsTO;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class ProtectedOrderTemplateTO extends OrderTemplateTO implements CustomSerializable {

    /**
     * Shared default returned by getEmptyInstance. The static block freezes it right after
     * construction, and through the setReadOnly override that also freezes its three nested EMPTY
     * templates.
     */
    public static final ProtectedOrderTemplateTO EMPTY = new ProtectedOrderTemplateTO();

    static {
        EMPTY.setReadOnly();
    }

    private boolean isInsuranceEnabled;
    /**
     * Starting from MarketOrderTemplateTO.EMPTY means a new instance has a main template rather
     * than null, and any PricedOrderTemplateTO can replace it.
     */
    private PricedOrderTemplateTO orderTemplate = MarketOrderTemplateTO.EMPTY;
    private boolean stopLossEnabled;
    private StopAttachOrderTemplateTO stopLossTemplate = StopAttachOrderTemplateTO.EMPTY;
    private boolean takeProfitEnabled;
    private LimitAttachOrderTemplateTO takeProfitTemplate = LimitAttachOrderTemplateTO.EMPTY;

    @Override
    public OrderValidationParamsTO constructParams() {
        // Each call builds a new ProtectedOrderValidationParamsTO, so callers never share one
        // params object.
        return new ProtectedOrderValidationParamsTO();
    }

    @Override
    public DiffableObject getEmptyInstance() {
        // Hands out the single frozen EMPTY, not a copy, so callers get the same instance each
        // time.
        return EMPTY;
    }

    public PricedOrderTemplateTO getOrderTemplate() {
        return orderTemplate;
    }

    public StopAttachOrderTemplateTO getStopLossTemplate() {
        return stopLossTemplate;
    }

    public LimitAttachOrderTemplateTO getTakeProfitTemplate() {
        return takeProfitTemplate;
    }

    public boolean isInsuranceEnabled() {
        return isInsuranceEnabled;
    }

    public boolean isStopLossEnabled() {
        return stopLossEnabled;
    }

    public boolean isTakeProfitEnabled() {
        return takeProfitEnabled;
    }

    public void setInsuranceEnabled(boolean isInsuranceEnabled) {
        checkReadOnly();
        this.isInsuranceEnabled = isInsuranceEnabled;
    }

    /**
     * checkReadOnly runs before the null check, so a frozen instance is rejected before the
     * argument is looked at. The argument is stored by reference, not copied.
     */
    public void setOrderTemplate(PricedOrderTemplateTO orderTemplate) {
        checkReadOnly();
        checkIfNull(orderTemplate);
        this.orderTemplate = orderTemplate;
    }

    public void setStopLossEnabled(boolean stopLossEnabled) {
        checkReadOnly();
        this.stopLossEnabled = stopLossEnabled;
    }

    public void setStopLossTemplate(StopAttachOrderTemplateTO stopLossTemplate) {
        checkReadOnly();
        checkIfNull(stopLossTemplate);
        this.stopLossTemplate = stopLossTemplate;
    }

    public void setTakeProfitEnabled(boolean takeProfitEnabled) {
        checkReadOnly();
        this.takeProfitEnabled = takeProfitEnabled;
    }

    public void setTakeProfitTemplate(LimitAttachOrderTemplateTO takeProfitTemplate) {
        checkReadOnly();
        checkIfNull(takeProfitTemplate);
        this.takeProfitTemplate = takeProfitTemplate;
    }

    @Override
    public void visitBy(OrderTemplateVisitor visitor) {
        // Passing this with static type ProtectedOrderTemplateTO makes the compiler pick the
        // visitor's overload for this class, which gives double dispatch.
        visitor.visit(this);
    }

    @Override
    protected Object cloneInternal() {
        // Builds a blank instance and fills it through copySelf, which first lets the superclass
        // copy its fields.
        ProtectedOrderTemplateTO msg = new ProtectedOrderTemplateTO();
        copySelf(msg);
        return msg;
    }

    protected void copySelf(ProtectedOrderTemplateTO msg) {
        super.copySelf(msg);
        // The nested templates are assigned by reference, so the clone and this object share the
        // same template objects. The booleans are copied by value.
        msg.orderTemplate = orderTemplate;
        msg.takeProfitEnabled = takeProfitEnabled;
        msg.takeProfitTemplate = takeProfitTemplate;
        msg.stopLossEnabled = stopLossEnabled;
        msg.stopLossTemplate = stopLossTemplate;
        msg.isInsuranceEnabled = isInsuranceEnabled;
    }

    @Override
    protected void diffImpl(DiffableObject obj) {
        // Superclass fields are diffed first. Then each nested template is replaced with the
        // Util.diff result against the matching template of obj, which must be a
        // ProtectedOrderTemplateTO or the cast below fails.
        super.diffImpl(obj);

        ProtectedOrderTemplateTO real = (ProtectedOrderTemplateTO) obj;
        orderTemplate = (PricedOrderTemplateTO) Util.diff(orderTemplate, real.orderTemplate);
        stopLossTemplate = (StopAttachOrderTemplateTO) Util.diff(stopLossTemplate, real.stopLossTemplate);
        takeProfitTemplate = (LimitAttachOrderTemplateTO) Util.diff(takeProfitTemplate, real.takeProfitTemplate);
    }

    @Override
    public boolean equals(Object obj) {
        if (!super.equals(obj))
            return false;
        // This line is reached only after super.equals returned true. The cast still needs obj to
        // be a ProtectedOrderTemplateTO, or it throws ClassCastException.
        ProtectedOrderTemplateTO that = (ProtectedOrderTemplateTO) obj;
        if (isInsuranceEnabled != that.isInsuranceEnabled)
            return false;
        // Null-tolerant check: two null templates count as equal, and a null on only one side
        // counts as different.
        if (orderTemplate != null ? !orderTemplate.equals(that.orderTemplate) : that.orderTemplate != null)
            return false;
        if (stopLossEnabled != that.stopLossEnabled)
            return false;
        if (stopLossTemplate != null ? !stopLossTemplate.equals(that.stopLossTemplate) : that.stopLossTemplate != null)
            return false;
        if (takeProfitEnabled != that.takeProfitEnabled)
            return false;
        if (takeProfitTemplate != null ? !takeProfitTemplate.equals(that.takeProfitTemplate) : that.takeProfitTemplate != null)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, mixed with factor 31 and booleans as 1 or 0. For
        // example, if super.hashCode() is 0 and insurance is on, the value after the next line is
        // 1, and after the order-template step it is 31 plus that template's hash.
        int result = super.hashCode();
        result = 31 * result + (isInsuranceEnabled ? 1 : 0);
        result = 31 * result + (orderTemplate != null ? orderTemplate.hashCode() : 0);
        result = 31 * result + (stopLossEnabled ? 1 : 0);
        result = 31 * result + (stopLossTemplate != null ? stopLossTemplate.hashCode() : 0);
        result = 31 * result + (takeProfitEnabled ? 1 : 0);
        result = 31 * result + (takeProfitTemplate != null ? takeProfitTemplate.hashCode() : 0);
        return result;
    }

    @Override
    protected void patchImpl(DiffableObject obj) {
        // Mirrors diffImpl: the superclass is patched first, then the three nested templates are
        // replaced with the Util.patch results taken from obj.
        super.patchImpl(obj);

        ProtectedOrderTemplateTO real = (ProtectedOrderTemplateTO) obj;
        orderTemplate = (PricedOrderTemplateTO) Util.patch(orderTemplate, real.orderTemplate);
        stopLossTemplate = (StopAttachOrderTemplateTO) Util.patch(stopLossTemplate, real.stopLossTemplate);
        takeProfitTemplate = (LimitAttachOrderTemplateTO) Util.patch(takeProfitTemplate, real.takeProfitTemplate);
    }

    /*
     * Custom serialization/deserialization support
     */

    @Override
    public void readSelf(CustomInputStream in) throws IOException {
        int pv = in.getProtocolVersion();
        // Below protocol version 39 the stream is refused with InvalidObjectException before
        // anything is read. For example, pv 38 fails and pv 39 goes on.
        if(pv < 39)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + pv);
        /*
         * Deserialization for current class version
         */
        // Deserialize super class
        super.readSelf(in);
        // Fields
        if(pv >= 110)
            isInsuranceEnabled = in.readBoolean();
        // If pv is below 110 the stream carries no insurance flag, so isInsuranceEnabled keeps its
        // prior value (false for a new instance). Field order must match writeSelf exactly, or
        // later values are read into the wrong fields.
        orderTemplate = (PricedOrderTemplateTO) in.readCustomSerializable();
        stopLossEnabled = in.readBoolean();
        stopLossTemplate = (StopAttachOrderTemplateTO) in.readCustomSerializable();
        takeProfitEnabled = in.readBoolean();
        takeProfitTemplate = (LimitAttachOrderTemplateTO) in.readCustomSerializable();
    }

    @Override
    public boolean setReadOnly() {
        // The nested templates are frozen only when the superclass call returns true. A later call
        // therefore does not walk the children again, and it passes the flag on unchanged.
        boolean firstTimeSet = super.setReadOnly();
        if(firstTimeSet) {
            orderTemplate.setReadOnly();
            stopLossTemplate.setReadOnly();
            takeProfitTemplate.setReadOnly();
        }
        return firstTimeSet;
    }

    @Override
    public String toString() {
        // String.valueOf prints a null nested template as "null" instead of throwing. The
        // superclass text comes last, inside the braces.
        return "ProtectedOrderTemplateTO{" +
            "isInsuranceEnabled=" + isInsuranceEnabled + ", " +
            "orderTemplate=" + String.valueOf(orderTemplate) + ", " +
            "stopLossEnabled=" + stopLossEnabled + ", " +
            "stopLossTemplate=" + String.valueOf(stopLossTemplate) + ", " +
            "takeProfitEnabled=" + takeProfitEnabled + ", " +
            "takeProfitTemplate=" + String.valueOf(takeProfitTemplate) + ", " +
            super.toString() +
        "}";
    }

    @Override
    public void writeSelf(CustomOutputStream out) throws IOException {
        int pv = out.getProtocolVersion();
        // Writing uses the same version floor as readSelf, so both sides reject the same versions.
        if(pv < 39)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + pv);
        /*
         * Serialization for current class version
         */
        // Serialize super class
        super.writeSelf(out);
        // Fields
        if(pv >= 110)
            out.writeBoolean(isInsuranceEnabled);
        // For pv 110 and above, the insurance flag has just been written ahead of this field. A
        // reader using a different protocol version would read every later field at the wrong
        // place.
        out.writeCustomSerializable(orderTemplate);
        out.writeBoolean(stopLossEnabled);
        out.writeCustomSerializable(stopLossTemplate);
        out.writeBoolean(takeProfitEnabled);
        out.writeCustomSerializable(takeProfitTemplate);
    }

}
