/*
 * Wraps one PushAppTO as a change request that can be compared, cloned, diffed against another
 * instance, patched from one, frozen, and written to or read from the custom stream. A shared
 * EMPTY instance is frozen when the class loads; it serves as the empty instance and as the
 * reference for isEmpty. setPushData maps null to PushAppTO.EMPTY, so pushData starts non-null and
 * stays non-null through the setter. Reading and writing refuse protocol versions below 132, and
 * both handle pushData after the superclass fields.
 */
package com.fenvetro.dxmarket.api.push;

import com.fenvetro.dxmarket.api.authentication.PushAppTO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class UpdatePushNotificationDataRequest extends ChangeRequest implements CustomSerializable {

    /**
     * Built by the no-argument constructor, so it holds PushAppTO.EMPTY; the static block then
     * calls setReadOnly, which, through the override below, also reaches its pushData.
     */
    public static final UpdatePushNotificationDataRequest EMPTY = new UpdatePushNotificationDataRequest();

    static {
        EMPTY.setReadOnly();
    }

    private PushAppTO pushData;

    public UpdatePushNotificationDataRequest() {
        this.pushData = PushAppTO.EMPTY;
    }

    @Override
    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public PushAppTO getPushData() {
        return pushData;
    }

    @Override
    public boolean isEmpty() {
        // Compares by value, so any instance whose fields all equal the defaults counts as empty,
        // not just the EMPTY object itself.
        return equals(EMPTY);
    }

    public void setPushData(PushAppTO pushData) {
        checkReadOnly();
        this.pushData = pushData == null ? PushAppTO.EMPTY : pushData;
    }

    @Override
    protected Object cloneInternal() {
        UpdatePushNotificationDataRequest c = new UpdatePushNotificationDataRequest();
        copySelf(c);
        return c;
    }

    protected void copySelf(UpdatePushNotificationDataRequest selfObj) {
        super.copySelf(selfObj);
        // Copies the reference, so the clone and the original share one PushAppTO.
        selfObj.pushData = pushData;
    }

    protected void diffImpl(DiffableObject baseObj) {
        super.diffImpl(baseObj);
        UpdatePushNotificationDataRequest baseObjT = (UpdatePushNotificationDataRequest) baseObj;
        // Replaces pushData with whatever Util.diff derives from this value and the base's value;
        // patchImpl runs Util.patch over the same field.
        pushData = (PushAppTO) Util.diff(pushData, baseObjT.pushData);
    }

    public boolean equals(Object obj) {
        if (!super.equals(obj)) {
            return false;
        }
        UpdatePushNotificationDataRequest that = (UpdatePushNotificationDataRequest) obj;
        if (pushData != null ? !pushData
                .equals(that.pushData) : that.pushData != null) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (pushData!=null?pushData.hashCode():0);
        return result;
    }

    protected void patchImpl(DiffableObject baseObj) {
        super.patchImpl(baseObj);
        UpdatePushNotificationDataRequest baseObjT = (UpdatePushNotificationDataRequest) baseObj;
        pushData = (PushAppTO) Util.patch(pushData, baseObjT.pushData);
    }

    public void readSelf(CustomInputStream in) throws IOException {
        int version = in.getProtocolVersion();
        // Versions below 132 fail with InvalidObjectException before super.readSelf reads
        // anything; writeSelf checks the same bound, so both directions accept the same versions.
        if (!(version >= 132)) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version "
                    + in.getProtocolVersion());
        }
        super.readSelf(in);
        pushData = (PushAppTO) in.readCustomSerializable();
    }

    public boolean setReadOnly() {
        if (super.setReadOnly()) {
            pushData.setReadOnly();
            return true;
        }
        return false;
    }

    public String toString() {
        StringBuilder tmpSb = new StringBuilder(UpdatePushNotificationDataRequest.class.getSimpleName())
                .append('{');
        tmpSb.append("pushData=").append(String.valueOf(pushData));
        tmpSb.append(", ").append(super.toString());
        tmpSb.append('}');
        return tmpSb.toString();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int version = out.getProtocolVersion();
        if (!(version >= 132)) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version "
                    + out.getProtocolVersion());
        }
        super.writeSelf(out);
        out.writeCustomSerializable(pushData);
    }
}
