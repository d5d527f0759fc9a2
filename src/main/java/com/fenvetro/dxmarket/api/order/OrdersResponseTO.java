/*
 * Carries the response to an order-list request: the accounts and orders lists, an error both as
 * text and as a structured object, a submission code and the request being answered. Unlike the
 * validation response, its setters turn null into an empty default instead of rejecting it, so the
 * fields hold a value even when callers pass null. Serialization writes the fields in a fixed
 * order, with accounts and the structured error depending on the protocol version. setReadOnly
 * freezes every nested object, and changeRequest swaps in a changeable version of the held
 * request.
 */
package com.fenvetro.dxmarket.api.order;

import com.fenvetro.dxmarket.api.ErrorTO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;

public final class OrdersResponseTO extends UpdateResponse implements CustomSerializable {
    /**
     * Frozen baseline that getEmptyInstance returns for diff and patch.
     */
    public static final OrdersResponseTO EMPTY = new OrdersResponseTO();

    static {
        EMPTY.setReadOnly();
    }

    private OrdersRequestTO request;
    private ListTO accounts;
    private ListTO orders;
    private String error;
    private ErrorTO errorTO;
    private String submissionCode;

    public OrdersResponseTO() {
        request = OrdersRequestTO.EMPTY;
        // Both lists start as the one shared ListTO.EMPTY reference.
        accounts = orders = ListTO.EMPTY;
        error = "";
        errorTO = ErrorTO.EMPTY;
        submissionCode = "";
    }

    public ListTO getAccounts() {
        return accounts;
    }

    /**
     * Returns the structured error; the plain text field has no getter and shows up only in
     * serialization, equals, hashCode, toString and diff.
     */
    public ErrorTO getError() {
        return errorTO;
    }

    public ListTO getOrders() {
        return orders;
    }

    public OrdersRequestTO getRequest() {
        return request;
    }

    public String getSubmissionCode() {
        return submissionCode;
    }

    public void setAccounts(ListTO accounts) {
        checkReadOnly();
        // A null argument stores ListTO.EMPTY, so getAccounts returns that instead of null.
        this.accounts = accounts == null ? ListTO.EMPTY : accounts;
    }

    public void setError(ErrorTO errorTO) {
        checkReadOnly();

        // Both error fields are set together: the text is taken from the structured error's
        // message, and a null argument resets them to "" and ErrorTO.EMPTY.
        this.error = (errorTO != null) ? errorTO.getMessage() : "";
        this.errorTO = (errorTO != null) ? errorTO : ErrorTO.EMPTY;
    }

    public void setOrders(ListTO orders) {
        checkReadOnly();
        this.orders = orders == null ? ListTO.EMPTY : orders;
    }

    public void setRequest(OrdersRequestTO request) {
        checkReadOnly();
        this.request = request == null ? OrdersRequestTO.EMPTY : request;
    }

    public void setSubmissionCode(String submissionCode) {
        checkReadOnly();
        this.submissionCode = submissionCode == null ? "" : submissionCode;
    }

    @Override
    public void readSelf(CustomInputStream in) throws IOException {
        int v = in.getProtocolVersion();
        super.readSelf(in);

        // accounts appears from version 9 and the structured error from version 70; a version-60
        // stream, for example, carries accounts and the error text, while errorTO keeps its
        // current value.
        if (v >= 9)
            accounts = (ListTO) in.readCustomSerializable();

        // The error text goes out on every version, so a peer below 70 still gets the message even
        // without the structured error.
        error = in.readString();

        if (v >= 70)
            errorTO = (ErrorTO) in.readCustomSerializable();

        orders = (ListTO) in.readCustomSerializable();
        request = (OrdersRequestTO) in.readCustomSerializable();
        submissionCode = in.readString();
    }

    @Override
    public void writeSelf(CustomOutputStream out) throws IOException {
        int v = out.getProtocolVersion();
        super.writeSelf(out);

        if (v >= 9)
            out.writeCustomSerializable(accounts);

        out.writeString(error);

        if (v >= 70)
            out.writeCustomSerializable(errorTO);

        out.writeCustomSerializable(orders);
        out.writeCustomSerializable(request);
        out.writeString(submissionCode);
    }

    @Override
    public boolean setReadOnly() {
        // The four nested objects are frozen only when the superclass call returns true; the
        // strings need no freezing.
        if (super.setReadOnly()) {
            accounts.setReadOnly();
            errorTO.setReadOnly();
            orders.setReadOnly();
            request.setReadOnly();
            return true;
        }
        return false;
    }

    @Override
    protected Object cloneInternal() {
        OrdersResponseTO copy = new OrdersResponseTO();
        copySelf(copy);
        return copy;
    }

    protected void copySelf(OrdersResponseTO that) {
        // All six fields are copied by reference.
        super.copySelf(that);
        that.request = this.request;
        that.accounts = this.accounts;
        that.orders = this.orders;
        that.error = this.error;
        that.errorTO = this.errorTO;
        that.submissionCode = this.submissionCode;
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) return false;

        OrdersResponseTO that = (OrdersResponseTO) o;

        if (accounts != null ? !accounts.equals(that.accounts) : that.accounts != null)
            return false;
        if (error != null ? !error.equals(that.error) : that.error != null)
            return false;
        if (errorTO != null ? !errorTO.equals(that.errorTO) : that.errorTO != null)
            return false;
        if (orders != null ? !orders.equals(that.orders) : that.orders != null)
            return false;
        if (request != null ? !request.equals(that.request) : that.request != null)
            return false;
        if (submissionCode != null ? !submissionCode.equals(that.submissionCode) : that.submissionCode != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (accounts != null ? accounts.hashCode() : 0);
        result = 31 * result + (error != null ? error.hashCode() : 0);
        result = 31 * result + (errorTO != null ? errorTO.hashCode() : 0);
        result = 31 * result + (orders != null ? orders.hashCode() : 0);
        result = 31 * result + (request != null ? request.hashCode() : 0);
        result = 31 * result + (submissionCode != null ? submissionCode.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "OrdersResponseTO{" +
                "accounts=" + accounts + ", " +
                "error=" + error + ", " +
                "errorTO=" + errorTO + ", " +
                "orders=" + orders + ", " +
                "request=" + request + ", " +
                "submissionCode=" + submissionCode + ", " +
                super.toString() +
                '}';
    }

    @Override
    protected void diffImpl(DiffableObject object0) {
        super.diffImpl(object0);
        OrdersResponseTO that = (OrdersResponseTO) object0;

        this.accounts = (ListTO) Util.diff(this.accounts, that.accounts);
        // Each field is replaced by what Util.diff returns for it; patchImpl applies Util.patch to
        // the same fields in the same order.
        this.error = (String) Util.diff(this.error, that.error);
        this.errorTO = (ErrorTO) Util.diff(this.errorTO, that.errorTO);
        this.orders = (ListTO) Util.diff(this.orders, that.orders);
        this.request = (OrdersRequestTO) Util.diff(this.request, that.request);
        this.submissionCode = (String) Util.diff(this.submissionCode, that.submissionCode);
    }

    @Override
    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    @Override
    protected void patchImpl(DiffableObject object0) {
        super.patchImpl(object0);
        OrdersResponseTO that = (OrdersResponseTO) object0;

        this.accounts = (ListTO) Util.patch(this.accounts, that.accounts);
        this.error = (String) Util.patch(this.error, that.error);
        this.errorTO = (ErrorTO) Util.patch(this.errorTO, that.errorTO);
        this.orders = (ListTO) Util.patch(this.orders, that.orders);
        this.request = (OrdersRequestTO) Util.patch(this.request, that.request);
        this.submissionCode = (String) Util.patch(this.submissionCode, that.submissionCode);
    }

    @Override
    public ChangeRequest getChangeRequest() {
        return request;
    }

    @Override
    public ChangeRequest changeRequest() {
        // Refused on a read-only object; the held request is replaced by the result of
        // request.change(), and that object is returned and later returned by getChangeRequest.
        checkReadOnly();

        return request = (OrdersRequestTO) request.change();
    }

}
