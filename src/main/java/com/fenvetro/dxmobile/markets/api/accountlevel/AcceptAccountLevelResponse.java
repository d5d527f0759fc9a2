/*
 * Answers an AcceptAccountLevelRequest by holding that request alongside an ErrorTO and a
 * timestamp, in the same clone, diff, patch, equality and stream pattern as the request. Both
 * nested objects default to their shared EMPTY instances, and setError turns null back into
 * ErrorTO.EMPTY. setReadOnly cascades into the error and the request once the superclass reports
 * success. Streaming requires protocol 138 or later and uses the order error, request, timestamp.
 */
package com.fenvetro.dxmobile.markets.api.accountlevel;

import com.fenvetro.dxmarket.api.ErrorTO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class AcceptAccountLevelResponse extends UpdateResponse implements CustomSerializable{
    public static final AcceptAccountLevelResponse EMPTY = new AcceptAccountLevelResponse();
    static {
        EMPTY.setReadOnly();
    }

    /**
     * Starts as the shared read-only AcceptAccountLevelRequest.EMPTY rather than null.
     */
    private AcceptAccountLevelRequest request = AcceptAccountLevelRequest.EMPTY;

    public ChangeRequest getChangeRequest() {
        return request;
    }

	/**
	 * Replaces the held request with whatever request.change() returns, cast back to
	 * AcceptAccountLevelRequest. Later getChangeRequest calls return that same object.
	 */
	public ChangeRequest changeRequest() {
        return (request = (AcceptAccountLevelRequest)request.change());
    }

	public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    private ErrorTO error = ErrorTO.EMPTY;

    public ErrorTO getError() {
        return error;
    }

    private long timestamp = 0L;

    public long getTimestamp() {
        return timestamp;
    }

    public void setError(ErrorTO error) {
        checkReadOnly();
        // Null is stored as ErrorTO.EMPTY, so setReadOnly and equals see a non-null error after
        // setter use.
        this.error = error == null ? ErrorTO.EMPTY : error;
    }

    public void setRequest(AcceptAccountLevelRequest request) {
        // Unlike setError, null is not swapped for an EMPTY default. The argument goes through
        // checkIfNull before the read-only check.
        checkIfNull(request);
        checkReadOnly();
        this.request = request;
    }

    public void setTimestamp(long timestamp) {
        checkReadOnly();
        this.timestamp = timestamp;
    }

	protected Object cloneInternal() {
        AcceptAccountLevelResponse result = new AcceptAccountLevelResponse();
        copySelf(result);
        return result;
    }
    
	protected void copySelf(AcceptAccountLevelResponse target) {
        super.copySelf(target);
        // Shallow copy: the clone and the original point at the same request and error objects.
        target.request = request;
        target.error = error;
        target.timestamp = timestamp;
    }

	protected void diffImpl(DiffableObject object) {
        super.diffImpl(object);
        AcceptAccountLevelResponse argument = (AcceptAccountLevelResponse)object;
        error = (ErrorTO)Util.diff(error, argument.error);
        // Nested objects go through Util.diff as whole values, with results cast back to their
        // field types.
        request = (AcceptAccountLevelRequest)Util.diff(request, argument.request);
        timestamp = Util.diff(timestamp, argument.timestamp);
    }

	public boolean equals(Object object) {
        if(!super.equals(object)) return false;
        AcceptAccountLevelResponse argument = (AcceptAccountLevelResponse)object;
        if(!(error == null? argument.error == null: error.equals(argument.error))) return false;
        if(!(request == null? argument.request == null: request.equals(argument.request))) return false;
        if(!(timestamp == argument.timestamp)) return false;
        return true;
    }

	public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (error == null? 0: error.hashCode());
        result = 31 * result + (request == null? 0: request.hashCode());
        // Only the low 32 bits of timestamp affect the hash.
        result = 31 * result + ((int)timestamp);
        return result;
    }

	protected void patchImpl(DiffableObject object) {
        super.patchImpl(object);
        AcceptAccountLevelResponse argument = (AcceptAccountLevelResponse)object;
        error = (ErrorTO)Util.patch(error, argument.error);
        request = (AcceptAccountLevelRequest)Util.patch(request, argument.request);
        timestamp = Util.patch(timestamp, argument.timestamp);
    }

	public void readSelf(CustomInputStream in) throws IOException {
        int protocolVersion = in.getProtocolVersion();
        if(protocolVersion < 138) throw new InvalidObjectException(new StringBuffer().append("Unable to serialize/deserialize this class for protocol version ").append(protocolVersion).toString()); 
        super.readSelf(in);
        // Reads error, then request, then timestamp after the superclass state, in the same order
        // writeSelf writes them.
        error = (ErrorTO)in.readCustomSerializable();
        request = (AcceptAccountLevelRequest)in.readCustomSerializable();
        timestamp = in.readCompactLong();
    }

	/**
	 * Freezing cascades to both nested objects only when super.setReadOnly returns true.
	 */
	public boolean setReadOnly() {
        if(super.setReadOnly()) {
            error.setReadOnly();
            request.setReadOnly();
            return true;
        }
        return false;
    }

	public String toString() {
        StringBuffer result = new StringBuffer();
        result.append("AcceptAccountLevelResponse{");
        result.append("error=").append(error).append(", ");
        result.append("request=").append(request).append(", ");
        result.append("timestamp=").append(timestamp).append(", ");
        result.append(super.toString());
        result.append("}");
        return result.toString();
    }

	/**
	 * Writes the superclass state, then error, request and timestamp. readSelf relies on this
	 * sequence.
	 */
	public void writeSelf(CustomOutputStream out) throws IOException {
        int protocolVersion = out.getProtocolVersion();
        if(protocolVersion < 138) throw new InvalidObjectException(new StringBuffer().append("Unable to serialize/deserialize this class for protocol version ").append(protocolVersion).toString()); 
        super.writeSelf(out);
        out.writeCustomSerializable(error);
        out.writeCustomSerializable(request);
        out.writeCompactLong(timestamp);
    }

}
