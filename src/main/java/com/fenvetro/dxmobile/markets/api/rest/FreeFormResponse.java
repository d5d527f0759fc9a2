/*
 * Holds the result of a free-form request on top of the UpdateResponse base: the originating
 * FreeFormRequest, a numeric response code defaulting to 200, a redirect URL, a text body and an
 * ErrorTO. Each setter checks the read-only flag first and turns null into an empty value, so
 * fields set through setters stay non-null. Copying, diffing, patching, equality, hashing and
 * stream I/O each handle the base fields through super before the five fields of this class.
 * readSelf and writeSelf must list the fields in the same order, and both refuse protocol versions
 * below 132.
 */
package com.fenvetro.dxmobile.markets.api.rest;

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

public class FreeFormResponse extends UpdateResponse implements CustomSerializable {

    /**
     * Shared empty instance, made read-only in the static block below, so a setter called on it
     * fails in checkReadOnly instead of altering the value every empty reference sees.
     */
    public final static FreeFormResponse EMPTY = new FreeFormResponse();
    static {
        EMPTY.setReadOnly();
    }

    public final static int HTTP_STATUS_OK = 200;
    /**
     * Starts as FreeFormRequest.EMPTY rather than null, so setReadOnly and changeRequest can call
     * methods on it without a null check.
     */
    private FreeFormRequest request = FreeFormRequest.EMPTY;

    /**
     * A response built without calling setResponseCode reports 200.
     */
    private int responseCode = HTTP_STATUS_OK;

    private String redirectUrl = "";

    private String body = "";

    private ErrorTO errorTO = ErrorTO.EMPTY;

    public String getBody() {
        return body;
    }

    public FreeFormRequest getRequest() {
        return request;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setBody(String body) {
        checkReadOnly();
        this.body = (body == null ? "" : body);
    }

    public void setRequest(FreeFormRequest request) {
        checkReadOnly();
        this.request = (request == null ? FreeFormRequest.EMPTY : request);
    }

    public void setResponseCode(int responseCode) {
        checkReadOnly();
        this.responseCode = responseCode;
    }

    public void setRedirectUrl(String redirectUrl) {
        checkReadOnly();
        this.redirectUrl = (redirectUrl == null ? "" : redirectUrl);
    }

    public ChangeRequest getChangeRequest() {return request;}

    /**
     * checkReadOnly runs first, so a read-only response throws before its request is touched. The
     * held request is replaced by whatever change() returns on the current one, and that object is
     * returned, so later edits go to the request this response now holds. The cast requires
     * change() to return a FreeFormRequest.
     */
    public ChangeRequest changeRequest() {
        checkReadOnly();
        request = (FreeFormRequest)getChangeRequest().change();
        return request;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    protected Object cloneInternal() {
        FreeFormResponse clone = new FreeFormResponse();
        copySelf(clone);
        return clone;
    }

    public ErrorTO getErrorTO() {
        return errorTO;
    }

    public void setErrorTO(ErrorTO errorTO) {
        checkReadOnly();
        this.errorTO = errorTO == null ? ErrorTO.EMPTY : errorTO;
    }

    /**
     * Copies references only, so the clone shares the same request and errorTO instances with this
     * object; the strings are immutable and the int is copied by value.
     */
    protected void copySelf(FreeFormResponse copy) {
        super.copySelf(copy);
        copy.request = request;
        copy.responseCode = responseCode;
        copy.redirectUrl = redirectUrl;
        copy.body = body;
        copy.errorTO = errorTO;
    }


    /**
     * Each field is overwritten with Util.diff of its current value against the same field of old,
     * so after this call the object holds the diff results rather than its previous state.
     * patchImpl mirrors this with Util.patch over the same five fields.
     */
    protected void diffImpl(DiffableObject old) {
        super.diffImpl(old);
        FreeFormResponse oldFreeFormResponse = (FreeFormResponse)old;
        body = (String) Util.diff(body, oldFreeFormResponse.body);
        errorTO = (ErrorTO) Util.diff(errorTO, oldFreeFormResponse.errorTO);
        redirectUrl = (String) Util.diff(redirectUrl, oldFreeFormResponse.redirectUrl);
        request = (FreeFormRequest) Util.diff(request, oldFreeFormResponse.request);
        responseCode = Util.diff(responseCode, oldFreeFormResponse.responseCode);
    }

    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        FreeFormResponse that = (FreeFormResponse)o;
        if (body != null ? !body.equals(that.body) : that.body != null) return false;
        if (errorTO != null ? !errorTO.equals(that.errorTO) : that.errorTO != null) return false;
        if (redirectUrl != null ? !redirectUrl.equals(that.redirectUrl) : that.redirectUrl != null) return false;
        if (request != null ? !request.equals(that.request) : that.request != null) return false;
        if (!(responseCode == that.responseCode)) return false;
        return true;
    }

    /**
     * Folds super's hash and the five fields with multiplier 31. Two responses that differ only in
     * responseCode, say 200 and 404, get hashes exactly 204 apart, because responseCode is the
     * last term added.
     */
    public int hashCode() {
        int result = super.hashCode();
        result = result * 31 + (body != null ? body.hashCode() : 0);
        result = result * 31 + (errorTO != null ? errorTO.hashCode() : 0);
        result = result * 31 + (redirectUrl != null ? redirectUrl.hashCode() : 0);
        result = result * 31 + (request != null ? request.hashCode() : 0);
        result = result * 31 + responseCode;
        return result;
    }


    protected void patchImpl(DiffableObject diff) {
        super.patchImpl(diff);
        FreeFormResponse diffFreeFormResponse = (FreeFormResponse)diff;
        body = (String) Util.patch(body, diffFreeFormResponse.body);
        errorTO = (ErrorTO) Util.patch(errorTO, diffFreeFormResponse.errorTO);
        redirectUrl = (String) Util.patch(redirectUrl, diffFreeFormResponse.redirectUrl);
        request = (FreeFormRequest) Util.patch(request, diffFreeFormResponse.request);
        responseCode = Util.patch(responseCode, diffFreeFormResponse.responseCode);
    }

    /**
     * Fields are read in exactly the order writeSelf writes them: base fields, body, errorTO,
     * redirectUrl, request, responseCode. Reordering either method alone would misalign the
     * stream. The version check throws before any field is read.
     */
    public void readSelf(CustomInputStream in) throws IOException {
        int version = in.getProtocolVersion();
        if (version < 132) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.readSelf(in);
        body = in.readString();
        errorTO = (ErrorTO) in.readCustomSerializable();
        redirectUrl = in.readString();
        request = (FreeFormRequest) in.readCustomSerializable();
        responseCode = in.readCompactInt();
    }

    /**
     * errorTO and request are frozen only when super.setReadOnly returns true. When it returns
     * false, the nested objects are left as they are and false is passed back.
     */
    public boolean setReadOnly() {
        if (!super.setReadOnly()) return false;
        errorTO.setReadOnly();
        request.setReadOnly();
        return true;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("FreeFormResponse").append("{");
        sb.append("body=").append(body).append(", ");
        sb.append("errorTO=").append(errorTO).append(", ");
        sb.append("redirectUrl=").append(redirectUrl).append(", ");
        sb.append("request=").append(request).append(", ");
        sb.append("responseCode=").append(responseCode).append(", ");
        sb.append(super.toString());
        sb.append("}");
        return sb.toString();
    }

    /**
     * The compact int is written last, matching readCompactInt at the end of readSelf. A version
     * below 132 throws InvalidObjectException before this method writes anything.
     */
    public void writeSelf(CustomOutputStream out) throws IOException {
        int version = out.getProtocolVersion();
        if (version < 132) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.writeSelf(out);
        out.writeString(body);
        out.writeCustomSerializable(errorTO);
        out.writeString(redirectUrl);
        out.writeCustomSerializable(request);
        out.writeCompactInt(responseCode);
    }

}
