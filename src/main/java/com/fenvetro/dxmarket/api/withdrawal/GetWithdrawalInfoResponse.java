/*
 * Response object for GetWithdrawalInfoRequest, holding an error, that request, a list of trading
 * accounts and a compliance flag. Object fields start as the EMPTY instances of their types, and
 * setters replace null with those defaults, so setReadOnly, equals and hashCode normally find
 * non-null children. Diff, patch and copy walk the object fields alongside the base class, and
 * setReadOnly cascades to the children. The wire layout depends on protocol version: 121 and 122
 * carry extra unused slots, 123 adds the accounts list and 124 adds the compliance flag.
 */
package com.fenvetro.dxmarket.api.withdrawal;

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
import java.io.InvalidObjectException;

public class GetWithdrawalInfoResponse extends UpdateResponse implements CustomSerializable {
    private ErrorTO error;
    private GetWithdrawalInfoRequest request;
    private ListTO tradingAccounts;
    private boolean isUserCompliant;
    public static final GetWithdrawalInfoResponse EMPTY = new GetWithdrawalInfoResponse();

    static {
        EMPTY.setReadOnly();
    }

    public GetWithdrawalInfoResponse() {
        // These defaults keep the fields non-null, which setReadOnly relies on when it calls
        // setReadOnly on each child.
        request = GetWithdrawalInfoRequest.EMPTY;
        error = ErrorTO.EMPTY;
        tradingAccounts = ListTO.EMPTY;
    }

    public ChangeRequest changeRequest() {
        // Replaces the held request with the result of change() and hands back that same object,
        // so later edits through the returned reference are seen by this response.
        request = (GetWithdrawalInfoRequest) request.change();
        return request;
    }

    public ChangeRequest getChangeRequest() {
        return request;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public ErrorTO getError() {
        return error;
    }

    public ListTO getTradingAccounts() {
        return tradingAccounts;
    }

    public boolean isUserCompliant() {
        return isUserCompliant;
    }

    public void setError(ErrorTO errorTO) {
        checkReadOnly();
        if(errorTO == null) {
            errorTO = ErrorTO.EMPTY;
        }
        error = errorTO;
    }

    public void setRequest(GetWithdrawalInfoRequest getWithdrawalInfoRequest) {
        checkReadOnly();
        // Unlike setError and setTradingAccounts, a null request is not swapped for a default; it
        // goes to checkIfNull instead.
        checkIfNull(getWithdrawalInfoRequest);
        request = getWithdrawalInfoRequest;
    }

    public void setTradingAccounts(ListTO listTO) {
        checkReadOnly();
        if(listTO == null) {
            listTO = ListTO.EMPTY;
        }
        tradingAccounts = listTO;
    }

    public void setUserCompliant(boolean userCompliant) {
        checkReadOnly();
        isUserCompliant = userCompliant;
    }

    protected Object cloneInternal() {
        GetWithdrawalInfoResponse getWithdrawalInfoResponse = new GetWithdrawalInfoResponse();
        copySelf(getWithdrawalInfoResponse);
        return getWithdrawalInfoResponse;
    }

    protected void copySelf(GetWithdrawalInfoResponse getWithdrawalInfoResponse) {
        super.copySelf(getWithdrawalInfoResponse);
        // References are copied, not the child objects, so the clone shares its error, request and
        // accounts list with this response.
        getWithdrawalInfoResponse.request = request;
        getWithdrawalInfoResponse.error = error;
        getWithdrawalInfoResponse.tradingAccounts = tradingAccounts;
        getWithdrawalInfoResponse.isUserCompliant = isUserCompliant;
    }

    protected void diffImpl(DiffableObject diffableObject) {
        super.diffImpl(diffableObject);
        GetWithdrawalInfoResponse getWithdrawalInfoResponse = (GetWithdrawalInfoResponse) diffableObject;
        // Each object field is diffed against the same field of the other response; the cast means
        // diffableObject must be a GetWithdrawalInfoResponse.
        error = (ErrorTO) Util.diff(error, getWithdrawalInfoResponse.error);
        request = (GetWithdrawalInfoRequest) Util.diff(request, getWithdrawalInfoResponse.request);
        tradingAccounts = (ListTO) Util.diff(tradingAccounts, getWithdrawalInfoResponse.tradingAccounts);
    }

    public boolean equals(Object obj) {
        if (!super.equals(obj)) {
            return false;
        }
        GetWithdrawalInfoResponse getWithdrawalInfoResponse = (GetWithdrawalInfoResponse) obj;
        if (error != null) {
            if (!error.equals(getWithdrawalInfoResponse.error)) {
                return false;
            }
        } else if (getWithdrawalInfoResponse.error != null) {
            return false;
        }
        if (isUserCompliant != getWithdrawalInfoResponse.isUserCompliant) {
            return false;
        }
        if (request != null) {
            if (!request.equals(getWithdrawalInfoResponse.request)) {
                return false;
            }
        } else if (getWithdrawalInfoResponse.request != null) {
            return false;
        }
        if (tradingAccounts != null) {
            if (!tradingAccounts.equals(getWithdrawalInfoResponse.tradingAccounts)) {
                return false;
            }
        } else if (getWithdrawalInfoResponse.tradingAccounts != null) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // A 31-multiplier chain over error, the flag (1 or 0), request and accounts, with null
        // children counted as 0; the fields are those compared in equals.
        return (((((((super.hashCode() * 31) + ((error != null) ? error.hashCode() : 0)) * 31) + (isUserCompliant ? 1 : 0)) * 31) + ((request != null) ? request.hashCode() : 0)) * 31) + ((tradingAccounts != null) ? tradingAccounts.hashCode() : 0);
    }

    protected void patchImpl(DiffableObject diffableObject) {
        super.patchImpl(diffableObject);
        GetWithdrawalInfoResponse getWithdrawalInfoResponse = (GetWithdrawalInfoResponse) diffableObject;
        error = (ErrorTO) Util.patch(error, getWithdrawalInfoResponse.error);
        request = (GetWithdrawalInfoRequest) Util.patch(request, getWithdrawalInfoResponse.request);
        tradingAccounts = (ListTO) Util.patch(tradingAccounts, getWithdrawalInfoResponse.tradingAccounts);
    }

    public void readSelf(CustomInputStream customInputStream) throws IOException {
        int protocolVersion = customInputStream.getProtocolVersion();
        // Versions below 121 are rejected outright, so the range checks that follow only ever see
        // 121 or higher.
        if (protocolVersion < 121) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
        super.readSelf(customInputStream);
        // At versions 121 and 122 the stream holds an unused object before the error; it is read
        // and discarded to keep later fields aligned.
        if (protocolVersion < 123 && protocolVersion >= -27) {
            customInputStream.readCustomSerializable();
        }
        error = (ErrorTO) customInputStream.readCustomSerializable();
        // The compliance flag exists only from version 124; at older versions the field keeps
        // whatever value it had, false on a new instance.
        if (protocolVersion >= 124) {
            isUserCompliant = customInputStream.readBoolean();
        }
        if (protocolVersion < 123 && protocolVersion >= -27) {
            customInputStream.readCustomSerializable();
        }
        request = (GetWithdrawalInfoRequest) customInputStream.readCustomSerializable();
        if (protocolVersion < 123 && protocolVersion >= -27) {
            customInputStream.readString();
        }
        // Trace for version 122: discard an object, read error, discard an object, read request,
        // discard a string, and tradingAccounts keeps its prior value. For 123: error, request,
        // accounts. For 124: error, flag, request, accounts.
        if (protocolVersion >= 123) {
            tradingAccounts = (ListTO) customInputStream.readCustomSerializable();
        }
    }

    public boolean setReadOnly() {
        // If the base class returns false, the children are left alone and false is returned;
        // otherwise error, request and accounts are frozen too.
        if (!super.setReadOnly()) {
            return false;
        }
        error.setReadOnly();
        request.setReadOnly();
        tradingAccounts.setReadOnly();
        return true;
    }

    public String toString() {
        return new StringBuffer().append("GetWithdrawalInfoResponse").append("{").append("error=").append(error).append(", ").append("isUserCompliant=").append(isUserCompliant).append(", ").append("request=").append(request).append(", ").append("tradingAccounts=").append(tradingAccounts).append(", ").append(super.toString()).append("}").toString();
    }

    public void writeSelf(CustomOutputStream customOutputStream) throws IOException {
        int protocolVersion = customOutputStream.getProtocolVersion();
        if (protocolVersion < 121) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
        super.writeSelf(customOutputStream);
        // Writes mirror readSelf slot for slot: at 121 and 122 a null object goes before the
        // error, another before the request and an empty string after it, so the reader at that
        // version finds the layout it expects.
        if (protocolVersion < 123 && protocolVersion >= -27) {
            customOutputStream.writeCustomSerializable(null);
        }
        customOutputStream.writeCustomSerializable(error);
        if (protocolVersion >= 124) {
            customOutputStream.writeBoolean(isUserCompliant);
        }
        if (protocolVersion < 123 && protocolVersion >= -27) {
            customOutputStream.writeCustomSerializable(null);
        }
        customOutputStream.writeCustomSerializable(request);
        if (protocolVersion < 123 && protocolVersion >= -27) {
            customOutputStream.writeString("");
        }
        if (protocolVersion >= 123) {
            customOutputStream.writeCustomSerializable(tradingAccounts);
        }
    }
}
