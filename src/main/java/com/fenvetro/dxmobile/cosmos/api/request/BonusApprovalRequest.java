/*
 * Holds a change request that carries a bonus id, an approved flag and a ListTO of bonus approval
 * entries, on top of the ChangeRequest state. Setters call checkReadOnly before they assign.
 * cloneInternal and copySelf build a copy, and diffImpl and patchImpl run the id and the list
 * through Util.diff and Util.patch against a second instance. readSelf and writeSelf move the
 * fields through the custom binary streams in one fixed order, gated by protocol version. A frozen
 * EMPTY instance is the reference that isEmpty and getEmptyInstance use.
 */
package com.fenvetro.dxmobile.cosmos.api.request;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class BonusApprovalRequest extends ChangeRequest implements CustomSerializable {

    /**
     * Shared prototype for the empty state; the static block at the end makes it read-only once
     * the class is initialized.
     */
    public static final BonusApprovalRequest EMPTY = new BonusApprovalRequest();
    private long approvalBonusId = 0;
    private boolean approved = false;

    /**
     * Starts as ListTO.EMPTY rather than null, and the setter maps a null argument back to it.
     */
    private ListTO bonusApprovalList = ListTO.EMPTY;

    public long getApprovalBonusId() {
        return approvalBonusId;
    }

    public ListTO getBonusApprovalList() {
        return bonusApprovalList;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public boolean isApproved() {
        return approved;
    }

    public boolean isEmpty() {
        // Uses equals, so the superclass state and all three fields must match EMPTY; one changed
        // field makes this false.
        return equals(EMPTY);
    }

    public void setApprovalBonusId(long approvalBonusId) {
        checkReadOnly();
        this.approvalBonusId = approvalBonusId;
    }

    public void setApproved(boolean approved) {
        checkReadOnly();
        this.approved = approved;
    }

    public void setBonusApprovalList(ListTO bonusApprovalList) {
        checkReadOnly();
        // A null list is stored as ListTO.EMPTY, so equals, hashCode and toString see a list
        // object after any call to this setter.
        this.bonusApprovalList = bonusApprovalList == null ? ListTO.EMPTY : bonusApprovalList;
    }

    protected Object cloneInternal() {
        BonusApprovalRequest obj = new BonusApprovalRequest();
        copySelf(obj);
        return obj;
    }

    protected void copySelf(BonusApprovalRequest obj) {
        super.copySelf(obj);
        obj.approvalBonusId = approvalBonusId;
        obj.approved = approved;

        // Assigns the reference, so the clone and the original share one ListTO instance.
        obj.bonusApprovalList = bonusApprovalList;
    }

    protected void diffImpl(DiffableObject newObject) {
        super.diffImpl(newObject);
        BonusApprovalRequest obj = (BonusApprovalRequest) newObject;
        // The superclass part is diffed first, then the id and the list are combined with the
        // matching fields of newObject through Util.diff.
        approvalBonusId = Util.diff(approvalBonusId, obj.approvalBonusId);

        bonusApprovalList = (ListTO) Util.diff(bonusApprovalList, obj.bonusApprovalList);
    }

    public boolean equals(Object oobj) {
        if (!super.equals(oobj))
            return false;
        BonusApprovalRequest obj = (BonusApprovalRequest) oobj;
        if (approvalBonusId != obj.approvalBonusId)
            return false;
        else if (approved != obj.approved)
            return false;

        else if (bonusApprovalList != null ? !bonusApprovalList.equals(obj.bonusApprovalList) : obj.bonusApprovalList != null)
            return false;
        return true;
    }

    public int hashCode() {
        int result = super.hashCode();
        // The cast keeps only the low 32 bits of the id, so 4294967297L and 1L add the same amount
        // to the hash.
        result = 31 * result + (int) approvalBonusId;
        result = 31 * result + (approved ? 1 : 0);

        result = 31 * result + (bonusApprovalList != null ? bonusApprovalList.hashCode() : 0);
        return result;
    }

    protected void patchImpl(DiffableObject newObject) {
        super.patchImpl(newObject);
        BonusApprovalRequest obj = (BonusApprovalRequest) newObject;
        approvalBonusId = Util.patch(approvalBonusId, obj.approvalBonusId);

        bonusApprovalList = (ListTO) Util.patch(bonusApprovalList, obj.bonusApprovalList);
    }

    public void readSelf(CustomInputStream inputStream) throws IOException {
        int protocolVersion = inputStream.getProtocolVersion();
        // Streams older than protocol 82 are rejected before super.readSelf runs, so nothing is
        // read from them.
        if (protocolVersion < 82)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);

        super.readSelf(inputStream);
        // Reading order must mirror writeSelf: superclass data, compact id, flag, then the list.
        approvalBonusId = inputStream.readCompactLong();
        approved = inputStream.readBoolean();

        // The list exists only from protocol 103 on; for 82 to 102 it is not read, and the field
        // keeps its prior value, which is ListTO.EMPTY on a new instance.
        if (protocolVersion >= 103)
            bonusApprovalList = (ListTO) inputStream.readCustomSerializable();
    }

    public boolean setReadOnly() {
        if (super.setReadOnly()) {

            // The list is made read-only only when the superclass call returns true, so it follows
            // the request into the read-only state.
            bonusApprovalList.setReadOnly();
            return true;
        }
        return false;
    }

    public String toString() {
        StringBuffer result = new StringBuffer();
        result.append("BonusApprovalRequest{");
        // Gives, for example, BonusApprovalRequest{approvalBonusId=5, approved=true,
        // bonusApprovalList=..., followed by the superclass text and a closing brace.
        result.append("approvalBonusId=").append(approvalBonusId)
                .append(", ")
                .append("approved=").append(approved)
                .append(", ")

                .append("bonusApprovalList=").append(bonusApprovalList)
                .append(", ")
                .append(super.toString())
                .append("}");

        return result.toString();
    }

    public void writeSelf(CustomOutputStream outputStream) throws IOException {
        int protocolVersion = outputStream.getProtocolVersion();
        if (protocolVersion < 82)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);

        super.writeSelf(outputStream);
        outputStream.writeCompactLong(approvalBonusId);
        outputStream.writeBoolean(approved);

        // Same gate as readSelf: at protocol 100 the list is left out, and at 103 or later it is
        // written after the flag.
        if (protocolVersion >= 103)
            outputStream.writeCustomSerializable(bonusApprovalList);
    }

    static {

        // Runs after EMPTY is built, so the prototype is read-only before any other code can reach
        // it.
        EMPTY.setReadOnly();
    }
}
