/*
 * Describes one order-editor request: an action plus the context, template, parameters and
 * validation data it applies to, along with a separate forceRequestDummy string. Every
 * make...Request method goes through makeRequestImpl, which null-checks the four objects and
 * replaces them together with the action; makeOutRequest resets them to their EMPTY instances.
 * Each nested field starts as its type's EMPTY, and setReadOnly cascades into them. Clone, diff,
 * patch, equals, hashCode and stream I/O cover all six fields, with validationData on the stream
 * only from protocol version 114.
 */
package com.fenvetro.dxmarket.api.editor;

import com.fenvetro.dxmarket.api.editor.calculations.OrderEditValidationTO;
import com.fenvetro.dxmarket.api.editor.template.MarketOrderTemplateTO;
import com.fenvetro.dxmarket.api.editor.template.OrderTemplateTO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class OrderEditorRequest extends ChangeRequest implements CustomSerializable {
    /**
     * Default request with UNDEFINED action and EMPTY parts; the static block calls setReadOnly on
     * it, and isEmpty compares against it.
     */
    public static final OrderEditorRequest EMPTY;

    private OrderEditorActionEnum action = OrderEditorActionEnum.UNDEFINED;
    private OrderEditorContextTO context = OrderEditorContextTO.EMPTY;
    /**
     * Default template is the market template's EMPTY instance, held under the wider
     * OrderTemplateTO type so any template subtype can be stored.
     */
    private OrderTemplateTO template = MarketOrderTemplateTO.EMPTY;
    private OrderEditorParametersTO parameters = OrderEditorParametersTO.EMPTY;
    /**
     * No make method sets this; only setForceRequestDummy changes it, and because it takes part in
     * equals and hashCode, changing it alone makes two otherwise identical requests differ.
     */
    private String forceRequestDummy = "";
    /**
     * Defaults to EMPTY, and readSelf leaves it unchanged for streams below protocol 114.
     */
    private OrderEditValidationTO validationData = OrderEditValidationTO.EMPTY;

    static {
        EMPTY = new OrderEditorRequest();
        EMPTY.setReadOnly();
    }

    /**
     * Runs checkReadOnly and the four null checks before assigning any field; action is not
     * null-checked, and every caller here passes a constant. All five fields are replaced
     * together, so a later make call overwrites an earlier one completely, while forceRequestDummy
     * keeps its value. Unlike the context's make methods, this does not call setReadOnly.
     */
    private void makeRequestImpl(OrderEditorContextTO context, OrderTemplateTO template, OrderEditorParametersTO parameters, OrderEditorActionEnum action, OrderEditValidationTO validationData) {
        this.checkReadOnly();
        this.checkIfNull(context);
        this.checkIfNull(template);
        this.checkIfNull(parameters);
        this.checkIfNull(validationData);
        this.action = action;
        this.parameters = parameters;
        this.context = context;
        this.template = template;
        this.validationData = validationData;
    }

    public OrderEditorActionEnum getAction() {
        return this.action;
    }

    public OrderEditorContextTO getContext() {
        return this.context;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public String getForceRequestDummy() {
        return this.forceRequestDummy;
    }

    public OrderTemplateTO getOrderTemplate() {
        return this.template;
    }

    public OrderEditorParametersTO getParameters() {
        return this.parameters;
    }

    public OrderEditValidationTO getValidationData() {
        return this.validationData;
    }

    /**
     * True for every action except VALIDATE, so UNDEFINED, ISSUE and OUT all count as action
     * requests.
     */
    public boolean isActionRequest() {
        return !(OrderEditorActionEnum.VALIDATE.equals(this.action));
    }

    /**
     * Uses equals rather than identity, so a fresh request with all defaults counts as empty,
     * while one differing only in forceRequestDummy does not.
     */
    public boolean isEmpty() {
        return this.equals(EMPTY);
    }

    public void makeIssueRequest(OrderEditorContextTO context, OrderTemplateTO template, OrderEditorParametersTO parameters, OrderEditValidationTO validationData) {
        this.makeRequestImpl(context, template, parameters, OrderEditorActionEnum.ISSUE, validationData);
    }

    /**
     * Resets every part to its EMPTY instance with action OUT; forceRequestDummy is left as it
     * was.
     */
    public void makeOutRequest() {
        this.makeRequestImpl(OrderEditorContextTO.EMPTY, MarketOrderTemplateTO.EMPTY, OrderEditorParametersTO.EMPTY, OrderEditorActionEnum.OUT, OrderEditValidationTO.EMPTY);
    }

    public void makeValidationRequest(OrderEditorContextTO context, OrderTemplateTO template, OrderEditorParametersTO parameters, OrderEditValidationTO validationData) {
        this.makeRequestImpl(context, template, parameters, OrderEditorActionEnum.VALIDATE, validationData);
    }

    public void setForceRequestDummy(String forceRequestDummy) {
        this.checkReadOnly();
        this.checkIfNull(forceRequestDummy);
        this.forceRequestDummy = forceRequestDummy;
    }

    /**
     * Same as the four-argument ISSUE overload, with OrderEditValidationTO.EMPTY as the validation
     * data.
     */
    public void makeIssueRequest(OrderEditorContextTO context, OrderTemplateTO template, OrderEditorParametersTO parameters) {
        this.makeRequestImpl(context, template, parameters, OrderEditorActionEnum.ISSUE, OrderEditValidationTO.EMPTY);
    }

    /**
     * Same as the four-argument VALIDATE overload, with OrderEditValidationTO.EMPTY as the
     * validation data.
     */
    public void makeValidationRequest(OrderEditorContextTO context, OrderTemplateTO template, OrderEditorParametersTO parameters) {
        this.makeRequestImpl(context, template, parameters, OrderEditorActionEnum.VALIDATE, OrderEditValidationTO.EMPTY);
    }

    protected Object cloneInternal() {
        OrderEditorRequest clone = new OrderEditorRequest();
        this.copySelf(clone);
        return clone;
    }

    /**
     * Shallow copy: the clone shares the same context, template, parameters and validation objects
     * as this request rather than copies of them.
     */
    protected void copySelf(OrderEditorRequest dst) {
        super.copySelf(dst);
        dst.action = this.action;
        dst.context = this.context;
        dst.template = this.template;
        dst.parameters = this.parameters;
        dst.forceRequestDummy = this.forceRequestDummy;
        dst.validationData = this.validationData;
    }

    protected void diffImpl(DiffableObject diff) {
        super.diffImpl(diff);
        OrderEditorRequest src = ((OrderEditorRequest) diff);
        this.action = ((OrderEditorActionEnum) Util.diff(this.action, src.action));
        this.context = ((OrderEditorContextTO) Util.diff(this.context, src.context));
        this.forceRequestDummy = (String) Util.diff(this.forceRequestDummy, src.forceRequestDummy);
        this.parameters = (OrderEditorParametersTO) Util.diff(this.parameters, src.parameters);
        // Class.cast performs the same check as a plain cast to OrderTemplateTO on the value
        // Util.diff returns.
        this.template = OrderTemplateTO.class.cast(Util.diff(this.template, src.template));
        this.validationData = (OrderEditValidationTO) Util.diff(this.validationData, src.validationData);
    }

    /**
     * The cast is reached only after super.equals returned true; all six fields, forceRequestDummy
     * included, are compared null-safely.
     */
    public boolean equals(Object o) {
        if (!super.equals(o))
            return false;
        OrderEditorRequest that = (OrderEditorRequest) o;
        return ((this.action == null ?
                that.action == null : this.action.equals(that.action)) &&
                (this.context == null ? that.context == null : this.context.equals(that.context)) &&
                (this.forceRequestDummy == null ? that.forceRequestDummy == null : this.forceRequestDummy.equals(that.forceRequestDummy)) &&
                (this.parameters == null ? that.parameters == null : this.parameters.equals(that.parameters)) &&
                (this.template == null ? that.template == null : this.template.equals(that.template)) &&
                (this.validationData == null ? that.validationData == null : this.validationData.equals(that.validationData))
        );
    }

    /**
     * Folds the same six fields as equals, in the same order, with multiplier 31 and null as 0.
     */
    public int hashCode() {
        int result = super.hashCode();
        result = result * 31 + (this.action != null ? this.action.hashCode() : 0);
        result = result * 31 + (this.context != null ? this.context.hashCode() : 0);
        result = result * 31 + (this.forceRequestDummy != null ? this.forceRequestDummy.hashCode() : 0);
        result = result * 31 + (this.parameters != null ? this.parameters.hashCode() : 0);
        result = result * 31 + (this.template != null ? this.template.hashCode() : 0);
        result = result * 31 + (this.validationData != null ? this.validationData.hashCode() : 0);
        return result;
    }

    protected void patchImpl(DiffableObject diff) {
        super.patchImpl(diff);
        OrderEditorRequest src = ((OrderEditorRequest) diff);
        this.action = ((OrderEditorActionEnum) Util.patch(this.action, src.action));
        this.context = ((OrderEditorContextTO) Util.patch(this.context, src.context));
        this.forceRequestDummy = (String) Util.patch(this.forceRequestDummy, src.forceRequestDummy);
        this.parameters = (OrderEditorParametersTO) Util.patch(this.parameters, src.parameters);
        this.template = OrderTemplateTO.class.cast(Util.patch(this.template, src.template));
        this.validationData = (OrderEditValidationTO) Util.patch(this.validationData, src.validationData);
    }

    /**
     * After the base data the order is action, context, forceRequestDummy, parameters, template,
     * then validationData, matching writeSelf. Below version 39 it throws; from 39 to 113
     * validationData is not on the stream and keeps its prior value, e.g. at version 100 five
     * fields are read and a fresh object keeps EMPTY.
     */
    public void readSelf(CustomInputStream in) throws IOException {
        int protocolVersion = in.getProtocolVersion();
        if (protocolVersion < 39)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.readSelf(in);
        this.action = ((OrderEditorActionEnum) in.readCustomSerializable());
        this.context = ((OrderEditorContextTO) in.readCustomSerializable());
        this.forceRequestDummy = in.readString();
        this.parameters = ((OrderEditorParametersTO) in.readCustomSerializable());
        this.template = ((OrderTemplateTO) in.readCustomSerializable());
        // Must use the same threshold as writeSelf, or the reader would consume bytes the writer
        // never sent or leave bytes unread.
        if (protocolVersion >= 114) {
            this.validationData = ((OrderEditValidationTO) in.readCustomSerializable());
        }
    }

    /**
     * Cascades to the action and the four nested objects only when the base call returns true;
     * forceRequestDummy is an immutable String and gets no call.
     */
    public boolean setReadOnly() {
        if (!super.setReadOnly())
            return false;
        this.action.setReadOnly();
        this.context.setReadOnly();
        this.parameters.setReadOnly();
        this.template.setReadOnly();
        this.validationData.setReadOnly();
        return true;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("OrderEditorRequest");
        sb.append("{");
        sb.append("action=").append(this.action);
        sb.append(", context=").append(this.context);
        sb.append(", forceRequestDummy=").append(this.forceRequestDummy);
        sb.append(", parameters=").append(this.parameters);
        sb.append(", template=").append(this.template);
        sb.append(", validationData=").append(this.validationData);
        sb.append(", ").append(super.toString());
        sb.append("}");
        return sb.toString();
    }

    /**
     * Writes in the order readSelf expects; below version 114 validationData is omitted, so a
     * version-113 stream carries five fields after the base data.
     */
    public void writeSelf(CustomOutputStream out) throws IOException {
        int protocolVersion = out.getProtocolVersion();
        if (protocolVersion < 39)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.writeSelf(out);
        out.writeCustomSerializable(this.action);
        out.writeCustomSerializable(this.context);
        out.writeString(this.forceRequestDummy);
        out.writeCustomSerializable(this.parameters);
        out.writeCustomSerializable(this.template);
        if (protocolVersion >= 114) {
            out.writeCustomSerializable(this.validationData);
        }
    }
}
