package com.fenvetro.dxmobile.markets.model;

/**
 * Supplies a document to DocumentUploader as text chunks, one per request.
 */
public interface DocumentChunkProvider {

    /**
     * Releases the document's stream; called when the upload ends, however it ends.
     */
    void clear();

    int getChunksAmount();

    /**
     * The next chunk, or null when nothing could be read.
     */
    String nextChunk();
}
