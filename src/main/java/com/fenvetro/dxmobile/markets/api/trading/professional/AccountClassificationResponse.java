/*
 * Reports the outcome of an account classification request: the client classification, a
 * questionnaire status with its info item, an error, and the request it answers. Every field
 * starts at a non-null default, and most setters map null back to that default, while
 * changeRequest swaps in an editable form of the request. diffImpl, patchImpl, equals, hashCode,
 * readSelf and writeSelf all walk the five fields in one fixed order (classification, error,
 * request, status, statusInfo), which differs from the declaration order. Serialization needs
 * protocol version 0x83 or later.
 */
package com.fenvetro.dxmobile.markets.api.trading.professional;

import com.fenvetro.dxmarket.api.ErrorTO;
import com.fenvetro.dxmobile.markets.api.questionnaire.InfoItemTO;
import com.fenvetro.dxmobile.markets.api.questionnaire.QuestionnaireStatusEnum;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class AccountClassificationResponse extends UpdateResponse implements CustomSerializable {

    /**
     * Private here, unlike the EMPTY of the request classes, so code outside this class reaches it
     * only through getEmptyInstance.
     */
    private final static AccountClassificationResponse EMPTY = new AccountClassificationResponse();

    static {
        EMPTY.setReadOnly();
    }

    private ClientClassificationEnum clientClassification = ClientClassificationEnum.UNKNOWN;
    private QuestionnaireStatusEnum status = QuestionnaireStatusEnum.UNKNOWN;
    private InfoItemTO statusInfo = InfoItemTO.EMPTY;
    /**
     * Starts as the shared AccountClassificationRequest.EMPTY, which that class's static block
     * marks read-only; changeRequest is the path to an editable request.
     */
    private AccountClassificationRequest request = AccountClassificationRequest.EMPTY;
    private ErrorTO errorTO = ErrorTO.EMPTY;

    /**
     * Requires this response to pass checkReadOnly, then stores whatever request.change() returns
     * back into the field and hands that same object out. Edits made through the returned
     * reference are therefore also what getChangeRequest returns.
     */
    public ChangeRequest changeRequest() {
        checkReadOnly();
        return request = (AccountClassificationRequest) request.change();
    }

    public ChangeRequest getChangeRequest() {
        return request;
    }

    public ClientClassificationEnum getClientClassification() {
        return clientClassification;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public ErrorTO getError() {
        return errorTO;
    }

    public QuestionnaireStatusEnum getStatus() {
        return status;
    }

    public InfoItemTO getStatusInfo() {
        return statusInfo;
    }

    /**
     * Null resets to UNKNOWN instead of being rejected; setError, setStatus and setStatusInfo
     * follow the same pattern with their own defaults.
     */
    public void setClientClassification(ClientClassificationEnum clientClassification) {
        checkReadOnly();
        if (clientClassification == null) {
            clientClassification = ClientClassificationEnum.UNKNOWN;
        }
        this.clientClassification = clientClassification;
    }

    public void setError(ErrorTO errorTO) {
        checkReadOnly();
        if (errorTO == null) {
            errorTO = ErrorTO.EMPTY;
        }
        this.errorTO = errorTO;
    }

    /**
     * The one setter that does not substitute a default for null; the argument goes to checkIfNull
     * instead.
     */
    public void setRequest(AccountClassificationRequest request) {
        checkReadOnly();
        checkIfNull(request);
        this.request = request;
    }

    public void setStatus(QuestionnaireStatusEnum status) {
        checkReadOnly();
        if (status == null) {
            status = QuestionnaireStatusEnum.UNKNOWN;
        }
        this.status = status;
    }

    public void setStatusInfo(InfoItemTO statusInfo) {
        checkReadOnly();
        if (statusInfo == null) {
            statusInfo = InfoItemTO.EMPTY;
        }
        this.statusInfo = statusInfo;
    }

    protected Object cloneInternal() {
        AccountClassificationResponse clone = new AccountClassificationResponse();
        copySelf(clone);
        return clone;
    }

    /**
     * Reference copy: the clone and the source share the same statusInfo, request and error
     * objects.
     */
    protected void copySelf(AccountClassificationResponse clone) {
        super.copySelf(clone);
        clone.clientClassification = clientClassification;
        clone.status = status;
        clone.statusInfo = statusInfo;
        clone.request = request;
        clone.errorTO = errorTO;
    }

    /**
     * Each field is replaced by Util.diff against the matching field of base. Base must be an
     * AccountClassificationResponse, or the cast throws.
     */
    protected void diffImpl(DiffableObject _base) {
        super.diffImpl(_base);
        AccountClassificationResponse base = (AccountClassificationResponse) _base;
        clientClassification = (ClientClassificationEnum) Util.diff(clientClassification, base.clientClassification);
        errorTO = (ErrorTO) Util.diff(errorTO, base.errorTO);
        request = (AccountClassificationRequest) Util.diff(request, base.request);
        status = (QuestionnaireStatusEnum) Util.diff(status, base.status);
        statusInfo = (InfoItemTO) Util.diff(statusInfo, base.statusInfo);
    }

    public boolean equals(Object o) {
        if (!super.equals(o)) {
            return false;
        }
        AccountClassificationResponse that = (AccountClassificationResponse) o;
        if (clientClassification != null ? !clientClassification.equals(that.clientClassification) : that.clientClassification != null) {
            return false;
        }
        if (errorTO != null ? !errorTO.equals(that.errorTO) : that.errorTO != null) {
            return false;
        }
        if (request != null ? !request.equals(that.request) : that.request != null) {
            return false;
        }
        if (status != null ? !status.equals(that.status) : that.status != null) {
            return false;
        }
        if (statusInfo != null ? !statusInfo.equals(that.statusInfo) : that.statusInfo != null) {
            return false;
        }
        return true;
    }

    /**
     * Mixes the five fields with the multiplier 31 in the same order equals compares them.
     * Responses that are equal field by field therefore hash alike, given equal inherited hashes.
     */
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (clientClassification != null ? clientClassification.hashCode() : 0);
        result = 31 * result + (errorTO != null ? errorTO.hashCode() : 0);
        result = 31 * result + (request != null ? request.hashCode() : 0);
        result = 31 * result + (status != null ? status.hashCode() : 0);
        result = 31 * result + (statusInfo != null ? statusInfo.hashCode() : 0);
        return result;
    }

    /**
     * Inverse path of diffImpl, field for field and in the same order, using Util.patch.
     */
    protected void patchImpl(DiffableObject _base) {
        super.patchImpl(_base);
        AccountClassificationResponse base = (AccountClassificationResponse) _base;
        clientClassification = (ClientClassificationEnum) Util.patch(clientClassification, base.clientClassification);
        errorTO = (ErrorTO) Util.patch(errorTO, base.errorTO);
        request = (AccountClassificationRequest) Util.patch(request, base.request);
        status = (QuestionnaireStatusEnum) Util.patch(status, base.status);
        statusInfo = (InfoItemTO) Util.patch(statusInfo, base.statusInfo);
    }

    public void readSelf(CustomInputStream in) throws IOException {
        int version = in.getProtocolVersion();
        // Versions below 0x83 are rejected before super.readSelf runs, matching writeSelf. There
        // is no per-field gate, so all five fields are read whenever the version passes.
        if (version < 0x00000083) { throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version); }
        super.readSelf(in);
        clientClassification = (ClientClassificationEnum) in.readCustomSerializable();
        errorTO = (ErrorTO) in.readCustomSerializable();
        request = (AccountClassificationRequest) in.readCustomSerializable();
        status = (QuestionnaireStatusEnum) in.readCustomSerializable();
        statusInfo = (InfoItemTO) in.readCustomSerializable();
    }

    public boolean setReadOnly() {
        // Pushes the read-only flag into each nested value only when the superclass call returns
        // true; the two enum-typed fields are included because their types expose setReadOnly
        // here.
        if (super.setReadOnly()) {
            clientClassification.setReadOnly();
            errorTO.setReadOnly();
            request.setReadOnly();
            status.setReadOnly();
            statusInfo.setReadOnly();
            return true;
        }
        return false;
    }

    public String toString() {
        return "AccountClassificationResponse{" +
                "clientClassification=" + clientClassification +
                ", " + "errorTO=" + errorTO +
                ", " + "request=" + request +
                ", " + "status=" + status +
                ", " + "statusInfo=" + statusInfo +
                ", " + super.toString() +
                "}";
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int version = out.getProtocolVersion();
        if (version < 0x00000083) { throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version); }
        super.writeSelf(out);
        // The order must stay identical to readSelf, which reads the fields back by position with
        // a cast per slot; swapping two would mis-cast or misassign them.
        out.writeCustomSerializable(clientClassification);
        out.writeCustomSerializable(errorTO);
        out.writeCustomSerializable(request);
        out.writeCustomSerializable(status);
        out.writeCustomSerializable(statusInfo);
    }
}
