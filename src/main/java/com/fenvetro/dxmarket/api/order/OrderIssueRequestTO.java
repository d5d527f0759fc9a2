/*
 * Describes an order editor request carrying an action, an order id, a position id and an
 * expiration, layered on AbstractOrderEditorRequestTO. A new request defaults to ISSUE, empty ids
 * and UNDEFINED expiration. A shared EMPTY instance holding those defaults is frozen in the static
 * block and used by isEmpty and getEmptyInstance. Copy, diff, patch, equality and hashing each run
 * the superclass step and then handle action, expiration, orderId and positionId in that order.
 * Streaming adds fields by protocol version: action and orderId from 6, expiration from 11,
 * positionId from 18.
 */
package com.fenvetro.dxmarket.api.order;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;

public class OrderIssueRequestTO extends AbstractOrderEditorRequestTO implements CustomSerializable {
    /**
     * The initializer runs before the static block below, so EMPTY already exists when setReadOnly
     * is called on it.
     */
    public static final OrderIssueRequestTO EMPTY = new OrderIssueRequestTO();
    private OrderEditorAction action;
    private String orderId;
    private String positionId;
    private OrderExpirationEnum expiration;

    static {
        EMPTY.setReadOnly();
    }

    public OrderIssueRequestTO() {
        // These defaults also stand for fields an older protocol version does not carry, since
        // readSelf leaves skipped fields untouched.
        this.action = OrderEditorAction.ISSUE;
        this.orderId = "";
        this.positionId = "";
        this.expiration = OrderExpirationEnum.UNDEFINED;
    }

    public OrderEditorAction getAction() {
        return this.action;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public OrderExpirationEnum getExpiration() {
        return this.expiration;
    }

    public String getOrderId() {
        return this.orderId;
    }

    public String getPositionId() {
        return this.positionId;
    }

    public boolean isEmpty() {
        // True only when every compared field matches EMPTY, including what super.equals compares;
        // a request whose orderId is anything but the empty string is not empty.
        return this.equals(EMPTY);
    }

    public void setAction(OrderEditorAction action) {
        this.checkReadOnly();
        this.action = action;
    }

    public void setExpiration(OrderExpirationEnum expiration) {
        this.checkReadOnly();
        this.checkIfNull(expiration);
        this.expiration = expiration;
    }

    public void setOrderId(String orderId) {
        this.checkReadOnly();
        this.orderId = orderId;
    }

    public void setPositionId(String positionId) {
        this.checkReadOnly();
        this.checkIfNull(positionId);
        this.positionId = positionId;
    }

    protected Object cloneInternal() {
        OrderIssueRequestTO to = new OrderIssueRequestTO();
        this.copySelf(to);
        return to;
    }

    protected void copySelf(OrderIssueRequestTO to) {
        // References are copied, so the enums and strings are shared with the source.
        super.copySelf(to);
        to.action = this.action;
        to.orderId = this.orderId;
        to.positionId = this.positionId;
        to.expiration = this.expiration;
    }

    protected void diffImpl(DiffableObject object) {
        super.diffImpl(object);
        OrderIssueRequestTO to = (OrderIssueRequestTO)object;
        // Each field becomes Util.diff of its value and the other's, so this object is changed in
        // place.
        this.action = (OrderEditorAction)Util.diff(this.action, to.action);
        this.expiration = (OrderExpirationEnum)Util.diff(this.expiration, to.expiration);
        this.orderId = (String)Util.diff(this.orderId, to.orderId);
        this.positionId = (String)Util.diff(this.positionId, to.positionId);
    }

    public boolean equals(Object o) {
        if(!super.equals(o)) {
            return false;
        } else {
            // The cast runs only after super.equals has passed.
            OrderIssueRequestTO to = (OrderIssueRequestTO)o;
            if(this.action != null) {
                if(!this.action.equals(to.action)) {
                    return false;
                }
            } else if(to.action != null) {
                return false;
            }

            if(this.expiration != null) {
                if(!this.expiration.equals(to.expiration)) {
                    return false;
                }
            } else if(to.expiration != null) {
                return false;
            }

            if(this.orderId != null) {
                if(!this.orderId.equals(to.orderId)) {
                    return false;
                }
            } else if(to.orderId != null) {
                return false;
            }

            if(this.positionId != null) {
                if(!this.positionId.equals(to.positionId)) {
                    return false;
                }
            } else if(to.positionId != null) {
                return false;
            }

            return true;
        }
    }

    public int hashCode() {
        int result = super.hashCode();
        result = result * 31 + (this.action != null?this.action.hashCode():0);
        result = result * 31 + (this.expiration != null?this.expiration.hashCode():0);
        result = result * 31 + (this.orderId != null?this.orderId.hashCode():0);
        result = result * 31 + (this.positionId != null?this.positionId.hashCode():0);
        return result;
    }

    public boolean isActionRequest() {
        // Fixed true for this type, whatever the action field holds.
        return true;
    }

    protected void patchImpl(DiffableObject object) {
        super.patchImpl(object);
        OrderIssueRequestTO to = (OrderIssueRequestTO)object;
        this.action = (OrderEditorAction)Util.patch(this.action, to.action);
        this.expiration = (OrderExpirationEnum)Util.patch(this.expiration, to.expiration);
        this.orderId = (String)Util.patch(this.orderId, to.orderId);
        this.positionId = (String)Util.patch(this.positionId, to.positionId);
    }

    public void readSelf(CustomInputStream stream) throws IOException {
        int protocolVersion = stream.getProtocolVersion();
        super.readSelf(stream);
        // Fields are read in write order (action, expiration, orderId, positionId), each behind
        // the same version test as writeSelf. At version 10, action and orderId are read while
        // expiration stays UNDEFINED and positionId stays empty.
        if(protocolVersion >= 6) {
            this.action = (OrderEditorAction)stream.readCustomSerializable();
        }

        if(protocolVersion >= 11) {
            this.expiration = (OrderExpirationEnum)stream.readCustomSerializable();
        }

        if(protocolVersion >= 6) {
            this.orderId = stream.readString();
        }

        if(protocolVersion >= 18) {
            this.positionId = stream.readString();
        }

    }

    public boolean setReadOnly() {
        if(super.setReadOnly()) {
            // The two enum fields are frozen only when the superclass call returns true.
            this.action.setReadOnly();
            this.expiration.setReadOnly();
            return true;
        } else {
            return false;
        }
    }

    public String toString() {
        return "OrderIssueRequestTO{action=" + String.valueOf(this.action) + ", expiration=" + String.valueOf(this.expiration) + ", orderId=" + String.valueOf(this.orderId) + ", positionId=" + String.valueOf(this.positionId) + ", " + super.toString() + "}";
    }

    public void writeSelf(CustomOutputStream stream) throws IOException {
        int protocolVersion = stream.getProtocolVersion();
        super.writeSelf(stream);
        // Same gates and order as readSelf; at version 17 the position id is not sent, and a
        // freshly built reader keeps its empty default.
        if(protocolVersion >= 6) {
            stream.writeCustomSerializable(this.action);
        }

        if(protocolVersion >= 11) {
            stream.writeCustomSerializable(this.expiration);
        }

        if(protocolVersion >= 6) {
            stream.writeString(this.orderId);
        }

        if(protocolVersion >= 18) {
            stream.writeString(this.positionId);
        }

    }
}
