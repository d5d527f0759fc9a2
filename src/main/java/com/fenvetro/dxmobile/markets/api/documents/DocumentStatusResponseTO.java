/*
 * Holds a reply to a document status request on top of the UpdateResponse base. It carries the
 * request being answered, a list of documents and two flags. A read-only EMPTY instance is the
 * default, and setDocumentsList maps null to ListTO.EMPTY. The stream format depends on protocol
 * version: 112 is the minimum, the verification flag is present from 125 and the call-schedule
 * flag from 134. readSelf and writeSelf must keep the same field order.
 */
package com.fenvetro.dxmobile.markets.api.documents;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class DocumentStatusResponseTO extends UpdateResponse implements CustomSerializable {
    public final static DocumentStatusResponseTO EMPTY = new DocumentStatusResponseTO();

    static {
        EMPTY.setReadOnly();
    }

    /**
     * Starts as the shared read-only DocumentStatusRequestTO.EMPTY, which changeRequest replaces
     * with the object that change() returns.
     */
    private DocumentStatusRequestTO request = DocumentStatusRequestTO.EMPTY;
    /** List of documents */
    private ListTO documentsList = ListTO.EMPTY;
    /** whether the documents were approved by electronic verification */
    private boolean approvedByElectronicVerification = false;
    /** if set the client should show call schedule to the user */
    private boolean showCallSchedule = false;

    public ChangeRequest changeRequest() {
        // Stores the result of change() back into the field before returning it. Later calls to
        // getChangeRequest and getRequest then return that same object.
        return request = (DocumentStatusRequestTO) request.change();
    }

    public ChangeRequest getChangeRequest() {
        return request;
    }

    public ListTO getDocumentsList() {
        return documentsList;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public DocumentStatusRequestTO getRequest() {
        return request;
    }

    public boolean isApprovedByElectronicVerification() {
        return approvedByElectronicVerification;
    }

    public boolean isShowCallSchedule() {
        return showCallSchedule;
    }

    public void setApprovedByElectronicVerification(boolean approvedByElectronicVerification) {
        checkReadOnly();
        this.approvedByElectronicVerification = approvedByElectronicVerification;
    }

    public void setDocumentsList(ListTO documentsList) {
        checkReadOnly();
        // A null list is stored as ListTO.EMPTY, so setReadOnly can call documentsList.setReadOnly
        // without a null check.
        this.documentsList = documentsList == null ? ListTO.EMPTY : documentsList;
    }

    public void setRequest(DocumentStatusRequestTO request) {
        checkReadOnly();
        // Unlike setDocumentsList, this setter does not replace a null request with EMPTY; the
        // argument goes to checkIfNull first.
        checkIfNull(request);
        this.request = request;
    }

    public void setShowCallSchedule(boolean showCallSchedule) {
        checkReadOnly();
        this.showCallSchedule = showCallSchedule;
    }

    protected Object cloneInternal() {
        DocumentStatusResponseTO clone = new DocumentStatusResponseTO();
        copySelf(clone);
        return clone;
    }

    protected void copySelf(DocumentStatusResponseTO clone) {
        super.copySelf(clone);
        // Makes a shallow copy: the clone shares the same request and list objects with this
        // instance rather than copies of them.
        clone.request = request;
        clone.documentsList = documentsList;
        clone.approvedByElectronicVerification = approvedByElectronicVerification;
        clone.showCallSchedule = showCallSchedule;
    }

    protected void diffImpl(DiffableObject prev) {
        super.diffImpl(prev);
        DocumentStatusResponseTO prev0 = (DocumentStatusResponseTO) prev;
        documentsList = (ListTO) Util.diff(documentsList, prev0.documentsList);
        request = (DocumentStatusRequestTO) Util.diff(request, prev0.request);
    }

    public boolean equals(Object o) {
        if (!super.equals(o)) {
            return false;
        }

        DocumentStatusResponseTO that = (DocumentStatusResponseTO) o;

        if (approvedByElectronicVerification != that.approvedByElectronicVerification) {
            return false;
        }

        if (documentsList != null ? !documentsList.equals(that.documentsList) : that.documentsList != null) {
            return false;
        }

        if (request != null ? !request.equals(that.request) : that.request != null) {
            return false;
        }

        if (showCallSchedule != that.showCallSchedule) {
            return false;
        }

        return true;
    }

    public int hashCode() {
		final int prime = 31;
		int hash = super.hashCode();

		hash = prime * hash + (approvedByElectronicVerification ? 1 : 0);
		// Folds in each field as hash = 31 * hash + part, counting booleans as 1 or 0. equals
		// checks the same four fields, so equal objects hash alike.
		hash = prime * hash + (documentsList != null ? documentsList.hashCode() : 0);
		hash = prime * hash + (request != null ? request.hashCode() : 0);
		hash = prime * hash + (showCallSchedule ? 1 : 0);

		return hash;
	}

    protected void patchImpl(DiffableObject diff) {
        super.patchImpl(diff);
        DocumentStatusResponseTO diff0 = (DocumentStatusResponseTO) diff;
        documentsList = (ListTO) Util.patch(documentsList, diff0.documentsList);
        request = (DocumentStatusRequestTO) Util.patch(request, diff0.request);
    }

    public void readSelf(CustomInputStream in) throws IOException {
        final int protocolVersion = in.getProtocolVersion();

        if (protocolVersion < 112) {
            throw new InvalidObjectException(
                "Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }

        super.readSelf(in);

        // The flag exists on the wire only from version 125. An older stream carries no value for
        // it, and the field keeps whatever it held before the read.
        if (protocolVersion >= 125) {
            approvedByElectronicVerification = in.readBoolean();
        }

        // For example, at version 130 the order is base fields, verification flag, list, request,
        // with no call-schedule flag. At 134 or later that flag follows the request.
        documentsList = (ListTO) in.readCustomSerializable();
        request = (DocumentStatusRequestTO) in.readCustomSerializable();

        if (protocolVersion >= 134) {
            showCallSchedule = in.readBoolean();
        }
    }

    public boolean setReadOnly() {
        // Makes the list and the request read-only only when super.setReadOnly() returns true, and
        // passes that result on.
        if (super.setReadOnly()) {
            documentsList.setReadOnly();
            request.setReadOnly();
            return true;
        } else {
            return false;
        }
    }

    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("DocumentStatusResponseTO").append("{");
        buf.append("approvedByElectronicVerification=").append(approvedByElectronicVerification).append(", ");
        buf.append("documentsList=").append(String.valueOf(documentsList)).append(", ");
        buf.append("request=").append(String.valueOf(request)).append(", ");
        buf.append("showCallSchedule=").append(showCallSchedule).append(", ");
        buf.append(super.toString());
        buf.append("}");
        return buf.toString();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        final int protocolVersion = out.getProtocolVersion();

        if (protocolVersion < 112) {
            throw new InvalidObjectException(
                "Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }

        super.writeSelf(out);

        // Must match the readSelf order exactly, including the 125 and 134 version gates, or the
        // reader will read the wrong fields.
        if (protocolVersion >= 125) {
            out.writeBoolean(approvedByElectronicVerification);
        }

        out.writeCustomSerializable(documentsList);
        out.writeCustomSerializable(request);

        if (protocolVersion >= 134) {
            out.writeBoolean(showCallSchedule);
        }
    }
}
