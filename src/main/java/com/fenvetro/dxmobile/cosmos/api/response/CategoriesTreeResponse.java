/*
 * Pairs a CategoriesTreeRequest with a ListTO of tree paths on top of UpdateResponse. The setters
 * and changeRequest call checkReadOnly before they write a field, and setReadOnly freezes both
 * fields once the superclass accepts it. diffImpl, patchImpl, readSelf and writeSelf each handle
 * the superclass part first, then request, then treePathList.
 */
package com.fenvetro.dxmobile.cosmos.api.response;

import com.fenvetro.dxmobile.cosmos.api.request.CategoriesTreeRequest;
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

public class CategoriesTreeResponse extends UpdateResponse implements CustomSerializable {
    /**
     * The static block below makes this shared instance read-only, and getEmptyInstance returns
     * it; its fields hold the constructor defaults.
     */
    public static final CategoriesTreeResponse EMPTY = new CategoriesTreeResponse();
    static {
        EMPTY.setReadOnly();
    }
    private CategoriesTreeRequest request;
    private ListTO treePathList;
    public CategoriesTreeResponse() {
        this.request = CategoriesTreeRequest.EMPTY;
        this.treePathList = ListTO.EMPTY;
    }
    @Override
    public ChangeRequest changeRequest() {
        checkReadOnly();
        // The result of request.change() is stored back in the field and returned, so the caller
        // edits the same object that getChangeRequest later hands out.
        return (request = (CategoriesTreeRequest)request.change());
    }
    @Override
    public ChangeRequest getChangeRequest() {
        return request;
    }
    @Override
    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }
    public ListTO getTreePathList() {
        return treePathList;
    }
    /**
     * A null request goes to checkIfNull instead of being swapped for an EMPTY constant, as
     * setTreePathList does with its list.
     */
    public void setCategoriesRequest(CategoriesTreeRequest request) {
        checkReadOnly();
        checkIfNull(request);
        this.request = request;
    }
    public void setTreePathList(ListTO treePathList) {
        checkReadOnly();
        // Mapping null to ListTO.EMPTY keeps the field non-null for the direct
        // treePathList.setReadOnly() call in setReadOnly.
        this.treePathList = (treePathList == null ? ListTO.EMPTY : treePathList);
    }
    @Override
    protected Object cloneInternal() {
        CategoriesTreeResponse copy = new CategoriesTreeResponse();
        copySelf(copy);
        return copy;
    }
    /**
     * Only references are copied, so the clone shares the request and list objects with this
     * instance.
     */
    protected void copySelf(CategoriesTreeResponse copy) {
        super.copySelf(copy);
        copy.request = this.request;
        copy.treePathList = this.treePathList;
    }
    @Override
    protected void diffImpl(DiffableObject emptyInstance) {
        super.diffImpl(emptyInstance);
        CategoriesTreeResponse empty = (CategoriesTreeResponse)emptyInstance;
        request = (CategoriesTreeRequest)Util.diff(request, empty.request);
        treePathList = (ListTO)Util.diff(treePathList, empty.treePathList);
    }
    @Override
    public boolean equals(Object obj) {
        if (!super.equals(obj)) return false;
        CategoriesTreeResponse that = (CategoriesTreeResponse)obj;
        if (!(request != null ? request.equals(that.request) : that.request == null)) return false; if (!(treePathList != null ? treePathList.equals(that.treePathList) : that.treePathList == null)) return false;
        return true;
    }
    @Override
    public int hashCode() {
        int result = super.hashCode();
        // With super.hashCode() 1, request hash 2 and list hash 3, this gives (1 * 31 + 2) * 31 +
        // 3 = 1026.
        result = result * 31 + ((request != null) ? request.hashCode() : 0);
        result = result * 31 + ((treePathList != null) ? treePathList.hashCode() : 0);
        return result;
    }
    @Override
    protected void patchImpl(DiffableObject emptyInstance) {
        super.patchImpl(emptyInstance);
        CategoriesTreeResponse empty = (CategoriesTreeResponse)emptyInstance;
        request = (CategoriesTreeRequest)Util.patch(request, empty.request);
        treePathList = (ListTO)Util.patch(treePathList, empty.treePathList);
    }
    @Override
    public void readSelf(CustomInputStream in) throws IOException {
        int version = in.getProtocolVersion();
        // Versions below 163, such as 162, throw before anything is read, and writeSelf applies
        // the same limit.
        if (version < 163)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.readSelf(in);
        // These reads must follow writeSelf's order, request then treePathList; otherwise each
        // value is cast to the wrong type.
        request = (CategoriesTreeRequest)in.readCustomSerializable();
        treePathList = (ListTO)in.readCustomSerializable();
    }
    @Override
    public boolean setReadOnly() {
        // The fields are frozen only when the superclass call returns true; otherwise nothing here
        // changes and false is passed on.
        if (super.setReadOnly()) {
            request.setReadOnly();
            treePathList.setReadOnly();
            return true;
        }
        return false;
    }
    @Override
    public String toString() {
        return "CategoriesTreeResponse{" + "request=" + request + ", " + "treePathList=" + treePathList + ", " + super.toString() + "}";
    }
    @Override
    public void writeSelf(CustomOutputStream out) throws IOException {
        int version = out.getProtocolVersion();
        if (version < 163)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.writeSelf(out);
        out.writeCustomSerializable(request);
        out.writeCustomSerializable(treePathList);
    }
}
