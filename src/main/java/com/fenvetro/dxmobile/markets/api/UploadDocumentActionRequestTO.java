/*
 * Carries one chunk of an uploaded document together with its position, given as chunkIndex out of
 * chunksAmount, the upload's uniqueId, and the document's server id, type, file name and display
 * name. Every setter first goes through checkReadOnly, and the reference-typed ones also through
 * checkIfNull, so no field of an instance built here starts out null. Cloning, diff and patch,
 * value equality, hashing and stream I/O all follow the shared transfer-object pattern. The fields
 * are written and read in alphabetical order.
 */
package com.fenvetro.dxmobile.markets.api;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;

/**
 * Sends one chunk of a document the user uploads, or cancels the upload.
 */
public class UploadDocumentActionRequestTO extends ChangeRequest implements CustomSerializable {

    /**
     * Frozen in the static block right after creation; its default field values are what isEmpty
     * compares against.
     */
    public static final UploadDocumentActionRequestTO EMPTY = new UploadDocumentActionRequestTO();

    static {
        EMPTY.setReadOnly();
    }

    /**
     * True to drop the upload of the document.
     */
    private boolean cancel;
    /**
     * Base64 data of this chunk.
     */
    private String chunk = "";
    /**
     * Zero-based index of this chunk.
     */
    private int chunkIndex;
    /**
     * The total number of chunks in the upload; with 3 chunks, chunkIndex takes the values 0, 1
     * and 2. Nothing in this class checks that relation.
     */
    private int chunksAmount;
    /**
     * Id the server gave the document; empty for a new one.
     */
    private String documentId = "";
    /**
     * Defaults to UNKNOWN, the constant with ordinal 0, rather than null.
     */
    private DocumentTypeEnum documentType = DocumentTypeEnum.UNKNOWN;
    private String fileName = "";
    private boolean manual;
    /**
     * Document name as the user sees it.
     */
    private String name = "";
    /**
     * Same for every chunk of one upload.
     */
    private String uniqueId = "";

    /**
     * Leaves every field at its default: empty strings, zero counts, false flags and UNKNOWN. As a
     * result, a fresh instance is equal to EMPTY.
     */
    public UploadDocumentActionRequestTO() {
    }

    public boolean isCancel() {
        return cancel;
    }

    public String getChunk() {
        return chunk;
    }

    public int getChunkIndex() {
        return chunkIndex;
    }

    public int getChunksAmount() {
        return chunksAmount;
    }

    public String getDocumentId() {
        return documentId;
    }

    public DocumentTypeEnum getDocumentType() {
        return documentType;
    }

    public String getFileName() {
        return fileName;
    }

    public boolean isManual() {
        return manual;
    }

    public String getName() {
        return name;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    /**
     * Always true for this type.
     */
    public boolean isActionRequest() {
        return true;
    }

    public boolean isEmpty() {
        return equals(EMPTY);
    }

    /**
     * A primitive field, so there is no null check, only the read-only check.
     */
    public void setCancel(boolean value) {
        checkReadOnly();
        cancel = value;
    }

    public void setChunk(String value) {
        checkReadOnly();
        checkIfNull(value);
        chunk = value;
    }

    /**
     * Accepts any int, including negatives or values at or above chunksAmount.
     */
    public void setChunkIndex(int value) {
        checkReadOnly();
        chunkIndex = value;
    }

    public void setChunksAmount(int value) {
        checkReadOnly();
        chunksAmount = value;
    }

    public void setDocumentId(String value) {
        checkReadOnly();
        checkIfNull(value);
        documentId = value;
    }

    public void setDocumentType(DocumentTypeEnum value) {
        checkReadOnly();
        checkIfNull(value);
        documentType = value;
    }

    public void setFileName(String value) {
        checkReadOnly();
        checkIfNull(value);
        fileName = value;
    }

    public void setManual(boolean value) {
        checkReadOnly();
        manual = value;
    }

    public void setName(String value) {
        checkReadOnly();
        checkIfNull(value);
        name = value;
    }

    public void setUniqueId(String value) {
        checkReadOnly();
        checkIfNull(value);
        uniqueId = value;
    }

    protected Object cloneInternal() {
        UploadDocumentActionRequestTO to = new UploadDocumentActionRequestTO();
        copySelf(to);
        return to;
    }

    /**
     * A shallow copy: the strings are immutable, and documentType is a shared reference to the
     * same constant.
     */
    protected void copySelf(UploadDocumentActionRequestTO to) {
        super.copySelf(to);
        to.cancel = cancel;
        to.chunk = chunk;
        to.chunkIndex = chunkIndex;
        to.chunksAmount = chunksAmount;
        to.documentId = documentId;
        to.documentType = documentType;
        to.fileName = fileName;
        to.manual = manual;
        to.name = name;
        to.uniqueId = uniqueId;
    }

    /**
     * Only the strings, the two ints and the type pass through Util here and in patchImpl; the two
     * boolean fields, cancel and manual, are not passed to Util and keep their own values.
     */
    protected void diffImpl(DiffableObject base) {
        super.diffImpl(base);
        UploadDocumentActionRequestTO that = (UploadDocumentActionRequestTO) base;
        chunk = (String) Util.diff(chunk, that.chunk);
        chunkIndex = Util.diff(chunkIndex, that.chunkIndex);
        chunksAmount = Util.diff(chunksAmount, that.chunksAmount);
        documentId = (String) Util.diff(documentId, that.documentId);
        documentType = (DocumentTypeEnum) Util.diff(documentType, that.documentType);
        fileName = (String) Util.diff(fileName, that.fileName);
        name = (String) Util.diff(name, that.name);
        uniqueId = (String) Util.diff(uniqueId, that.uniqueId);
    }

    protected void patchImpl(DiffableObject base) {
        super.patchImpl(base);
        UploadDocumentActionRequestTO that = (UploadDocumentActionRequestTO) base;
        chunk = (String) Util.patch(chunk, that.chunk);
        chunkIndex = Util.patch(chunkIndex, that.chunkIndex);
        chunksAmount = Util.patch(chunksAmount, that.chunksAmount);
        documentId = (String) Util.patch(documentId, that.documentId);
        documentType = (DocumentTypeEnum) Util.patch(documentType, that.documentType);
        fileName = (String) Util.patch(fileName, that.fileName);
        name = (String) Util.patch(name, that.name);
        uniqueId = (String) Util.patch(uniqueId, that.uniqueId);
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!super.equals(o))
            return false;
        UploadDocumentActionRequestTO that = (UploadDocumentActionRequestTO) o;
        // Compares all ten fields in alphabetical order; the reference fields use a null-safe
        // comparison.
        if (cancel != that.cancel)
            return false;
        if (chunk != null ? !chunk.equals(that.chunk) : that.chunk != null)
            return false;
        if (chunkIndex != that.chunkIndex)
            return false;
        if (chunksAmount != that.chunksAmount)
            return false;
        if (documentId != null ? !documentId.equals(that.documentId) : that.documentId != null)
            return false;
        if (documentType != null ? !documentType.equals(that.documentType) : that.documentType != null)
            return false;
        if (fileName != null ? !fileName.equals(that.fileName) : that.fileName != null)
            return false;
        if (manual != that.manual)
            return false;
        if (name != null ? !name.equals(that.name) : that.name != null)
            return false;
        if (uniqueId != null ? !uniqueId.equals(that.uniqueId) : that.uniqueId != null)
            return false;
        return true;
    }

    public int hashCode() {
        int h = super.hashCode();
        // A boolean contributes 1 for true and 0 for false; each field is folded in with a
        // multiplier of 31, in the same order as equals.
        h = 31 * h + (cancel ? 1 : 0);
        h = 31 * h + (chunk != null ? chunk.hashCode() : 0);
        h = 31 * h + chunkIndex;
        h = 31 * h + chunksAmount;
        h = 31 * h + (documentId != null ? documentId.hashCode() : 0);
        h = 31 * h + (documentType != null ? documentType.hashCode() : 0);
        h = 31 * h + (fileName != null ? fileName.hashCode() : 0);
        h = 31 * h + (manual ? 1 : 0);
        h = 31 * h + (name != null ? name.hashCode() : 0);
        h = 31 * h + (uniqueId != null ? uniqueId.hashCode() : 0);
        return h;
    }

    public boolean setReadOnly() {
        if (!super.setReadOnly())
            return false;
        // Only documentType is frozen here, because the other fields are strings or primitives.
        documentType.setReadOnly();
        return true;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("UploadDocumentActionRequestTO{");
        sb.append("cancel=").append(cancel).append(", ");
        sb.append("chunk=").append(chunk).append(", ");
        sb.append("chunkIndex=").append(chunkIndex).append(", ");
        sb.append("chunksAmount=").append(chunksAmount).append(", ");
        sb.append("documentId=").append(documentId).append(", ");
        sb.append("documentType=").append(documentType).append(", ");
        sb.append("fileName=").append(fileName).append(", ");
        sb.append("manual=").append(manual).append(", ");
        sb.append("name=").append(name).append(", ");
        sb.append("uniqueId=").append(uniqueId).append(", ");
        sb.append(super.toString());
        sb.append("}");
        return sb.toString();
    }

    /**
     * Fields in alphabetical order, the same as writeSelf.
     */
    public void readSelf(CustomInputStream in) throws IOException {
        super.readSelf(in);
        // The fields are read in exactly the order writeSelf writes them, with the two counts in
        // compact int form and the type as a nested serializable object.
        cancel = in.readBoolean();
        chunk = in.readString();
        chunkIndex = in.readCompactInt();
        chunksAmount = in.readCompactInt();
        documentId = in.readString();
        documentType = (DocumentTypeEnum) in.readCustomSerializable();
        fileName = in.readString();
        manual = in.readBoolean();
        name = in.readString();
        uniqueId = in.readString();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        super.writeSelf(out);
        out.writeBoolean(cancel);
        out.writeString(chunk);
        // Compact int encoding is used for both counts; readSelf must use readCompactInt for them
        // in the same positions.
        out.writeCompactInt(chunkIndex);
        out.writeCompactInt(chunksAmount);
        out.writeString(documentId);
        out.writeCustomSerializable(documentType);
        out.writeString(fileName);
        out.writeBoolean(manual);
        out.writeString(name);
        out.writeString(uniqueId);
    }
}
