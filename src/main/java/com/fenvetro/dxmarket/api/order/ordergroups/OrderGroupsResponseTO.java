/*
 * Carries the answer to an OrderGroupsRequestTO: account and order-group lists, an error message
 * string with its detailed ErrorTO, and the request it belongs to. The constructor starts every
 * field at a shared EMPTY instance, and setError fills both error fields from one ErrorTO. Clone,
 * diff, patch, equals, hashCode and toString each handle the UpdateResponse part first and then
 * walk the same five fields. Stream I/O refuses protocol versions below 64 and sends the ErrorTO
 * only from version 70 on, so the reader and writer must agree on the version.
 */
package com.fenvetro.dxmarket.api.order.ordergroups;

import com.fenvetro.dxmarket.api.ErrorTO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.api.Util;

public class OrderGroupsResponseTO extends UpdateResponse implements CustomSerializable {
    public static final OrderGroupsResponseTO EMPTY = new OrderGroupsResponseTO();

    static {
        // Marks the shared instance read-only at class load; the overridden setReadOnly passes
        // this on to its four object fields.
        EMPTY.setReadOnly();
    }

    private ListTO accounts;
    /**
     * Plain message text, filled from the ErrorTO's message by setError; below protocol version 70
     * it is the only error data on the stream.
     */
    private java.lang.String error;
    private ListTO orderGroups;
    private OrderGroupsRequestTO request;
    /**
     * Detailed error.
     */
    private ErrorTO errorTO;

    public OrderGroupsResponseTO() {
        super();
        accounts = ListTO.EMPTY;
        this.orderGroups = ListTO.EMPTY;
        this.error = "";
        this.errorTO = ErrorTO.EMPTY;
        // setReadOnly calls methods on these fields without a null check, so they start at shared
        // EMPTY instances rather than null.
        this.request = OrderGroupsRequestTO.EMPTY;
    }

    /**
     * Returns the change request object.
     * @see com.fenvetro.mobtr.api.UpdateResponse#changeRequest()
     */
    public ChangeRequest changeRequest() {
        checkReadOnly();
        // The read-only check runs first; the result of change() on the stored request is then
        // cast to ChangeRequest.
        return (ChangeRequest) this.request.change();
    }

    public ListTO getAccounts() {
        return accounts;
    }

    /**
     * Returns the request this response belongs to.
     * @see com.fenvetro.mobtr.api.UpdateResponse#getChangeRequest()
     */
    public ChangeRequest getChangeRequest() {
        // Returns the stored request itself, unlike changeRequest, which goes through change().
        return this.request;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    /**
     * Detailed error.
     * @return the error TO
     */
    public ErrorTO getError() {
        return errorTO;
    }

    public ListTO getOrderGroups() {
        return orderGroups;
    }

    public void setAccounts(ListTO accounts) {
        checkReadOnly();
        checkIfNull(accounts);
        this.accounts = accounts;
    }

    public void setError(ErrorTO error) {
        checkReadOnly();
        checkIfNull(error);
        // The null check runs before getMessage is called, and setting both fields from one
        // argument keeps the string equal to that ErrorTO's message.
        this.error = error.getMessage();
        this.errorTO = error;
    }

    public void setOrderGroups(ListTO orderGroups) {
        checkReadOnly();
        checkIfNull(orderGroups);
        this.orderGroups = orderGroups;
    }

    public void setRequest(OrderGroupsRequestTO request) {
        this.request = request;
    }

    protected java.lang.Object cloneInternal() {
        final OrderGroupsResponseTO clone = new OrderGroupsResponseTO();
        copySelf(clone);
        return clone;
    }

    protected void copySelf(OrderGroupsResponseTO to) {
        super.copySelf(to);
        to.accounts = accounts;
        to.orderGroups = orderGroups;
        to.error = error;
        to.errorTO = errorTO;
        // References are shared, not deep-copied, so the clone and the original point at the same
        // list, ErrorTO and request objects.
        to.request = request;
    }

    protected void diffImpl(DiffableObject obj) {
        super.diffImpl(obj);
        final OrderGroupsResponseTO o = (OrderGroupsResponseTO) obj;
        accounts = (ListTO) Util.diff(accounts, o.accounts);
        error = (java.lang.String) Util.diff(error, o.error);
        errorTO = (ErrorTO) Util.diff(errorTO, o.errorTO);
        orderGroups = (ListTO) Util.diff(orderGroups, o.orderGroups);
        // Each field goes through Util.diff in the same order patchImpl uses for Util.patch; a new
        // field needs an entry in both methods.
        request = (OrderGroupsRequestTO) Util.diff(request, o.request);
    }

    public boolean equals(java.lang.Object o) {
        if (!super.equals(o))
            return false;
        // Reached only after super.equals has accepted o; each field is then compared null-safely,
        // with two nulls counting as equal.
        final OrderGroupsResponseTO that = (OrderGroupsResponseTO) o;
        if (accounts != null ? !accounts.equals(that.accounts) : that.accounts != null)
            return false;
        if (error != null ? !error.equals(that.error) : that.error != null)
            return false;
        if (errorTO != null ? !errorTO.equals(that.errorTO) : that.errorTO != null)
            return false;
        if (orderGroups != null ? !orderGroups.equals(that.orderGroups) : that.orderGroups != null)
            return false;
        if (request != null ? !request.equals(that.request) : that.request != null)
            return false;
        return true;
    }

    public int hashCode() {
        int result = super.hashCode();
        // The same fields as equals are folded in with the 31 multiplier and null contributes 0,
        // so objects that compare equal hash equally.
        result = 31 * result + (accounts != null ? accounts.hashCode() : 0);
        result = 31 * result + (error != null ? error.hashCode() : 0);
        result = 31 * result + (errorTO != null ? errorTO.hashCode() : 0);
        result = 31 * result + (orderGroups != null ? orderGroups.hashCode() : 0);
        result = 31 * result + (request != null ? request.hashCode() : 0);
        return result;
    }

    protected void patchImpl(DiffableObject obj) {
        super.patchImpl(obj);
        final OrderGroupsResponseTO o = (OrderGroupsResponseTO) obj;
        accounts = (ListTO) Util.patch(accounts, o.accounts);
        error = (java.lang.String) Util.patch(error, o.error);
        errorTO = (ErrorTO) Util.patch(errorTO, o.errorTO);
        orderGroups = (ListTO) Util.patch(orderGroups, o.orderGroups);
        request = (OrderGroupsRequestTO) Util.patch(request, o.request);
    }

    public void readSelf(CustomInputStream in) throws java.io.IOException {
        final int version = in.getProtocolVersion();
        if (version < 64)
            throw new java.io.InvalidObjectException(new StringBuffer()
                .append("Unable to serialize/deserialize this class for protocol version ").append(version)
                .toString());
        super.readSelf(in);
        // Fields are read in exactly the order writeSelf writes them: accounts, error, errorTO
        // from version 70 on, orderGroups, request.
        this.accounts = (ListTO) in.readCustomSerializable();
        this.error = in.readString();
        // A version 65 stream, for example, holds no ErrorTO, so errorTO keeps its current value
        // (ErrorTO.EMPTY on a freshly built instance) while error still holds the message text.
        if (version >= 70) {
            this.errorTO = (ErrorTO) in.readCustomSerializable();
        }
        this.orderGroups = (ListTO) in.readCustomSerializable();
        this.request = (OrderGroupsRequestTO) in.readCustomSerializable();
    }

    public boolean setReadOnly() {
        // Children are made read-only only when super.setReadOnly returns true, and that result is
        // returned to the caller.
        if (super.setReadOnly()) {
            accounts.setReadOnly();
            errorTO.setReadOnly();
            orderGroups.setReadOnly();
            request.setReadOnly();
            return true;
        }
        return false;
    }

    public java.lang.String toString() {
        return new StringBuffer().append("OrderGroupsResponseTO{").append("accounts=").append(String.valueOf(accounts))
            .append(", ").append("error=").append(String.valueOf(error)).append(", ").append("errorTO=")
            .append(String.valueOf(errorTO)).append(", ").append("orderGroups=").append(String.valueOf(orderGroups))
            .append(", ").append("request=").append(String.valueOf(request)).append(", ").append(super.toString())
            .append("}").toString();
    }

    public void writeSelf(CustomOutputStream out) throws java.io.IOException {
        final int version = out.getProtocolVersion();
        if (version < 64)
            throw new java.io.InvalidObjectException(new StringBuffer()
                .append("Unable to serialize/deserialize this class for protocol version ").append(version)
                .toString());
        super.writeSelf(out);
        out.writeCustomSerializable(this.accounts);
        out.writeString(this.error);
        // This test must match the one in readSelf; if they differed, the reader would misread
        // every field that follows.
        if (version >= 70) {
            out.writeCustomSerializable(this.errorTO);
        }
        out.writeCustomSerializable(this.orderGroups);
        out.writeCustomSerializable(this.request);
    }
}
