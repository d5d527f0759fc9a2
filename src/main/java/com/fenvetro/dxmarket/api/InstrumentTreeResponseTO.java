/*
 * Pairs an instrument tree request with a node and a list of sub-nodes inside an UpdateResponse.
 * The three parts start as shared EMPTY defaults, are frozen together with this object by
 * setReadOnly, and are handled one by one in clone, diff, patch, equals and hashCode after the
 * superclass. On the wire they are written and read as nested custom-serializable objects in the
 * order node, request, subNodes, for protocol versions 8 and above. changeRequest swaps the held
 * request for the result of calling change on it.
 */
package com.fenvetro.dxmarket.api;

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

public class InstrumentTreeResponseTO extends UpdateResponse implements CustomSerializable {
    public static final InstrumentTreeResponseTO EMPTY = new InstrumentTreeResponseTO();

    static {
        EMPTY.setReadOnly();
    }

    /**
     * Defaults are read-only EMPTY instances, so none of these three starts null; the setters run
     * checkIfNull before replacing them.
     */
    private ListTO subNodes = ListTO.EMPTY;
    private InstrumentTreeNodeTO node = InstrumentTreeNodeTO.EMPTY;
    private InstrumentTreeRequestTO request = InstrumentTreeRequestTO.EMPTY;

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    //GEN-BEGIN:getNode
    public InstrumentTreeNodeTO getNode() {
        return node;
    }

    //GEN-END:getNode

    //GEN-BEGIN:getRequest
    public InstrumentTreeRequestTO getRequest() {
        return request;
    }

    //GEN-END:getRequest

    //GEN-BEGIN:getSubNodes
    public ListTO getSubNodes() {
        return subNodes;
    }

    //GEN-END:getSubNodes

    //GEN-BEGIN:setNode
    public void setNode(InstrumentTreeNodeTO node) {
        checkReadOnly();
        checkIfNull(node);
        this.node = node;
    }

    //GEN-END:setNode

    //GEN-BEGIN:setRequest
    public void setRequest(InstrumentTreeRequestTO request) {
        checkReadOnly();
        checkIfNull(request);
        this.request = request;
    }

    //GEN-END:setRequest

    //GEN-BEGIN:setSubNodes
    public void setSubNodes(ListTO subNodes) {
        checkReadOnly();
        checkIfNull(subNodes);
        this.subNodes = subNodes;
    }

    //GEN-END:setSubNodes

    //GEN-BEGIN:setReadOnly
    public boolean setReadOnly() {
        // Freezes node, request and subNodes only when super.setReadOnly returns true; these may
        // be objects held elsewhere too, since the setters and copySelf store references.
        if (super.setReadOnly()) {
            node.setReadOnly();
            request.setReadOnly();
            subNodes.setReadOnly();
            return true;
        }
        return false;
    }

    //GEN-END:setReadOnly

    protected Object cloneInternal() {
        InstrumentTreeResponseTO dst = new InstrumentTreeResponseTO();
        copySelf(dst);
        return dst;
    }

    //GEN-BEGIN:copySelf
    protected void copySelf(InstrumentTreeResponseTO dst) {
        super.copySelf(dst);

        // Reference copies: the clone shares node, request and subNodes with the source.
        dst.request = request;

        dst.node = node;

        dst.subNodes = subNodes;
    }

    //GEN-END:copySelf

    //GEN-BEGIN:diffImpl
    protected void diffImpl(DiffableObject editable) {
        super.diffImpl(editable);
        InstrumentTreeResponseTO prev = (InstrumentTreeResponseTO) editable;

        // Each part goes through Util.diff against the matching part of prev, after the superclass
        // step.
        node = (com.fenvetro.dxmarket.api.InstrumentTreeNodeTO) Util.diff(node, prev.node);
        request = (com.fenvetro.dxmarket.api.InstrumentTreeRequestTO) Util.diff(request, prev.request);
        subNodes = (com.fenvetro.mobtr.api.ListTO) Util.diff(subNodes, prev.subNodes);
    }

    //GEN-END:diffImpl

    //GEN-BEGIN:equals
    public boolean equals(Object obj) {
        if (!super.equals(obj))
            return false;
        InstrumentTreeResponseTO that = (InstrumentTreeResponseTO) obj;

        if (node != null ? !node.equals(that.node) : that.node != null) {
            return false;
        }
        if (request != null ? !request.equals(that.request) : that.request != null) {
            return false;
        }
        if (subNodes != null ? !subNodes.equals(that.subNodes) : that.subNodes != null) {
            return false;
        }
        return true;
    }

    //GEN-END:equals

    //GEN-BEGIN:hashCode
    public int hashCode() {
        int result = super.hashCode();

        // Folds node, request and subNodes in the same order as equals, so equal responses hash
        // equally.
        result = 31 * result + (node != null ? node.hashCode() : 0);

        result = 31 * result + (request != null ? request.hashCode() : 0);

        result = 31 * result + (subNodes != null ? subNodes.hashCode() : 0);
        return result;
    }

    //GEN-END:hashCode

    //GEN-BEGIN:patchImpl
    protected void patchImpl(DiffableObject editable) {
        super.patchImpl(editable);
        InstrumentTreeResponseTO prev = (InstrumentTreeResponseTO) editable;

        node = (com.fenvetro.dxmarket.api.InstrumentTreeNodeTO) Util.patch(node, prev.node);
        request = (com.fenvetro.dxmarket.api.InstrumentTreeRequestTO) Util.patch(request, prev.request);
        subNodes = (com.fenvetro.mobtr.api.ListTO) Util.patch(subNodes, prev.subNodes);
    }

    //GEN-END:patchImpl

    //GEN-BEGIN:readSelf
    public void readSelf(CustomInputStream in) throws IOException {
        int version = in.getProtocolVersion();
        if (version < 8) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }
        super.readSelf(in);
        // The order node, request, subNodes must match writeSelf; reordering one side alone would
        // assign each read object to the wrong field.
        node = (com.fenvetro.dxmarket.api.InstrumentTreeNodeTO) in.readCustomSerializable();
        request = (com.fenvetro.dxmarket.api.InstrumentTreeRequestTO) in.readCustomSerializable();
        subNodes = (com.fenvetro.mobtr.api.ListTO) in.readCustomSerializable();
    }

    //GEN-END:readSelf

    //GEN-BEGIN:toString
    public String toString() {
        return "InstrumentTreeResponseTO{" +
                "node=" + node + ", " +
                "request=" + request + ", " +
                "subNodes=" + subNodes + ", " +
                super.toString() +
                "}";
    }

    //GEN-END:toString

    //GEN-BEGIN:writeSelf
    public void writeSelf(CustomOutputStream out) throws IOException {
        int version = out.getProtocolVersion();
        if (version < 8) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }
        super.writeSelf(out);
        out.writeCustomSerializable(node);
        out.writeCustomSerializable(request);
        out.writeCustomSerializable(subNodes);
    }

    //GEN-END:writeSelf

    public ChangeRequest changeRequest() {
        // Refused by checkReadOnly on a read-only response; otherwise request.change() replaces
        // the held request and that new value is returned, so later getRequest and
        // getChangeRequest calls see it.
        checkReadOnly();
        return request = (InstrumentTreeRequestTO) request.change();
    }

    /**
     * Returns the held request as is, without calling change or checking read-only state.
     */
    public ChangeRequest getChangeRequest() {
        return request;
    }
}
