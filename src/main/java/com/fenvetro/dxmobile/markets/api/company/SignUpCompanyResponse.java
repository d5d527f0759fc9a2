/*
 * Answers a company sign-up with the request it responds to, an error, a list of companies, a
 * default company and a timestamp. Each reference field starts at its type's shared EMPTY
 * instance. setRequest and setError reject null, while setCompanyList and setDefaultCompany turn
 * null back into EMPTY, so setReadOnly can freeze all four nested objects without null checks.
 * Copy, diff, patch and serialization handle the superclass state first, then the fields in the
 * order companyList, defaultCompany, errorTO, request, timestamp. readSelf and writeSelf refuse
 * protocol versions below 151.
 */
package com.fenvetro.dxmobile.markets.api.company;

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

/**
 * Response of {@code SignUpCompanyRequest}.
 *
 * @see SignUpCompanyRequest
 */
public class SignUpCompanyResponse extends UpdateResponse implements CustomSerializable {

    /**
     * These defaults point at frozen shared instances. Replacing one through a setter works, but
     * calling setters on a default object itself fails in checkReadOnly.
     */
    private SignUpCompanyRequest request = SignUpCompanyRequest.EMPTY;
    private ErrorTO errorTO = ErrorTO.EMPTY;
    private ListTO companyList = ListTO.EMPTY;
    private CompanyTO defaultCompany = CompanyTO.EMPTY;
    private long timestamp = 0;

    public SignUpCompanyResponse() {
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public ChangeRequest getChangeRequest() {
        return request;
    }

    public ChangeRequest changeRequest() {
        // The response is checked for read-only first; then the request is replaced by the result
        // of change(). The returned object is the one now stored, so edits to it show up in this
        // response.
        checkReadOnly();
        return request = (SignUpCompanyRequest) request.change();
    }

    public void setRequest(SignUpCompanyRequest request) {
        checkReadOnly();
        // Read-only state is checked before null here, the reverse of SwitchAccountLevelResponse,
        // so a frozen response reports that first even when the argument is null.
        checkIfNull(request);
        this.request = request;
    }

    public ErrorTO getError() {
        return errorTO;
    }

    public void setError(ErrorTO error) {
        checkReadOnly();
        // Unlike setCompanyList and setDefaultCompany, null is rejected here rather than mapped to
        // EMPTY.
        checkIfNull(error);
        this.errorTO = error;
    }

    /**
     * List of companies.
     */
    public ListTO getCompanyList() {
        return companyList;
    }

    public void setCompanyList(ListTO companyList) {
        checkReadOnly();
        // Null becomes ListTO.EMPTY, so the field stays non-null for setReadOnly, which calls
        // companyList.setReadOnly() directly.
        this.companyList = companyList == null ? ListTO.EMPTY : companyList;
    }

    /**
     * Default company.
     */
    public CompanyTO getDefaultCompany() {
        return defaultCompany;
    }

    public void setDefaultCompany(CompanyTO defaultCompany) {
        checkReadOnly();
        // Null becomes CompanyTO.EMPTY for the same reason: setReadOnly dereferences the field
        // without checking.
        this.defaultCompany = defaultCompany == null ? CompanyTO.EMPTY : defaultCompany;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        checkReadOnly();
        this.timestamp = timestamp;
    }

    protected void copySelf(SignUpCompanyResponse copy) {
        super.copySelf(copy);
        // These are plain reference copies: the clone shares the same request, error, list and
        // company objects, so a change to one of those writable objects shows in both responses.
        copy.request = this.request;
        copy.errorTO = this.errorTO;
        copy.companyList = this.companyList;
        copy.defaultCompany = this.defaultCompany;
        copy.timestamp = this.timestamp;
    }

    protected Object cloneInternal() {
        SignUpCompanyResponse copy = new SignUpCompanyResponse();
        copySelf(copy);
        return copy;
    }

    protected void diffImpl(DiffableObject base_) {
        super.diffImpl(base_);
        SignUpCompanyResponse base = (SignUpCompanyResponse) base_;
        // Fields go through Util.diff in the same order as serialization; patchImpl mirrors this
        // with Util.patch, and the casts expect both sides to be SignUpCompanyResponse.
        this.companyList = (ListTO) Util.diff(this.companyList, base.companyList);
        this.defaultCompany = (CompanyTO) Util.diff(this.defaultCompany, base.defaultCompany);
        this.errorTO = (ErrorTO) Util.diff(this.errorTO, base.errorTO);
        this.request = (SignUpCompanyRequest) Util.diff(this.request, base.request);
        this.timestamp = Util.diff(this.timestamp, base.timestamp);
    }

    protected void patchImpl(DiffableObject diff_) {
        super.patchImpl(diff_);
        SignUpCompanyResponse diff = (SignUpCompanyResponse) diff_;
        this.companyList = (ListTO) Util.patch(this.companyList, diff.companyList);
        this.defaultCompany = (CompanyTO) Util.patch(this.defaultCompany, diff.defaultCompany);
        this.errorTO = (ErrorTO) Util.patch(this.errorTO, diff.errorTO);
        this.request = (SignUpCompanyRequest) Util.patch(this.request, diff.request);
        this.timestamp = Util.patch(this.timestamp, diff.timestamp);
    }

    public boolean setReadOnly() {
        // The four nested objects are frozen only if the superclass returns true. This keeps code
        // from editing, for example, the company list held by a response that is already
        // read-only.
        boolean status = super.setReadOnly();
        if (status) {
            this.companyList.setReadOnly();
            this.defaultCompany.setReadOnly();
            this.errorTO.setReadOnly();
            this.request.setReadOnly();
        }
        return status;
    }

    public void readSelf(CustomInputStream in) throws IOException {
        int version = in.getProtocolVersion();
        // Version 150 or lower throws InvalidObjectException; version 151 and up read the
        // superclass part first.
        if (version < 151) {
            throw new InvalidObjectException(
                "Unable to serialize/deserialize this class for protocol version " + version);
        } else {
            super.readSelf(in);
            // The five reads must keep writeSelf's order. Each cast expects the object written at
            // that position, so reordering only one side breaks the round trip.
            this.companyList = (ListTO) in.readCustomSerializable();
            this.defaultCompany = (CompanyTO) in.readCustomSerializable();
            this.errorTO = (ErrorTO) in.readCustomSerializable();
            this.request = (SignUpCompanyRequest) in.readCustomSerializable();
            this.timestamp = in.readCompactLong();
        }
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int version = out.getProtocolVersion();
        if (version < 151) {
            throw new InvalidObjectException(
                "Unable to serialize/deserialize this class for protocol version " + version);
        } else {
            super.writeSelf(out);
            // Written in the same order readSelf reads them, with the timestamp last as a compact
            // long.
            out.writeCustomSerializable(this.companyList);
            out.writeCustomSerializable(this.defaultCompany);
            out.writeCustomSerializable(this.errorTO);
            out.writeCustomSerializable(this.request);
            out.writeCompactLong(this.timestamp);
        }
    }

    public boolean equals(Object that_) {
        if (!super.equals(that_)) {
            return false;
        } else {
            SignUpCompanyResponse that = (SignUpCompanyResponse) that_;
            // Fields are compared in serialization order, stopping at the first difference; a null
            // field equals only a null field.
            if (this.companyList != null ? !this.companyList.equals(that.companyList) : that.companyList != null) {
                return false;
            } else if (this.defaultCompany != null ? !this.defaultCompany.equals(that.defaultCompany) : that.defaultCompany != null) {
                return false;
            } else if (this.errorTO != null ? !this.errorTO.equals(that.errorTO) : that.errorTO != null) {
                return false;
            } else if (this.request != null ? !this.request.equals(that.request) : that.request != null) {
                return false;
            } else if (this.timestamp != that.timestamp) {
                return false;
            } else {
                return true;
            }
        }
    }

    public int hashCode() {
        int result = super.hashCode();
        result = result * 31 + (this.companyList != null ? this.companyList.hashCode() : 0);
        result = result * 31 + (this.defaultCompany != null ? this.defaultCompany.hashCode() : 0);
        result = result * 31 + (this.errorTO != null ? this.errorTO.hashCode() : 0);
        result = result * 31 + (this.request != null ? this.request.hashCode() : 0);
        // Only the low 32 bits count here: timestamps 1 and 4294967297 (2^32 + 1) hash alike, and
        // equals separates them.
        result = result * 31 + (int) this.timestamp;
        return result;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer("SignUpCompanyResponse{");
        // Nested objects print through their own toString, and the superclass part comes last,
        // just before the closing brace.
        sb.append("companyList=").append(this.companyList);
        sb.append(", ").append("defaultCompany=").append(this.defaultCompany);
        sb.append(", ").append("errorTO=").append(this.errorTO);
        sb.append(", ").append("request=").append(this.request);
        sb.append(", ").append("timestamp=").append(this.timestamp);
        sb.append(", ").append(super.toString());
        sb.append("}");
        return sb.toString();
    }

    /**
     * Shared default returned by getEmptyInstance. It is frozen at class load, and the cascade in
     * setReadOnly also reaches the nested defaults it holds.
     */
    public static final SignUpCompanyResponse EMPTY = new SignUpCompanyResponse();

    static {
        EMPTY.setReadOnly();
    }
}
