/*
 * Uploads the file picked on a document preview screen. An UploadDocumentEvent makes the event
 * processor read the Uri, selected type, document id and manual flag from the shared documents
 * data holder. It rejects files over 10 MiB and images whose short-to-long side ratio is below
 * 1/3, then passes a DocumentChunkProviderImpl to a DocumentUploader. The provider hands out the
 * file as Base64 text chunk by chunk, and the uploader reports back through the
 * DocumentUploaderListener callbacks here. Those callbacks show and hide a modal progress
 * indication, open error dialogs, and on success store the new document id and close the parent
 * fragment. Cancelling the modal progress, or stopping the controller, cancels the upload.
 */
package com.fenvetro.dxmobile.cosmos.common.docs;

import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.util.Base64;
import android.util.Base64OutputStream;
import android.util.Log;
import android.view.View;
import android.webkit.MimeTypeMap;

import androidx.appcompat.app.AlertDialog;

import com.fenvetro.dxmarket.api.ErrorTO;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.IndicationModel;
import com.fenvetro.dxmarket.client.ui.generic.IndicationType;
import com.fenvetro.dxmarket.client.ui.generic.ModalProgressViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.action.AndroidActionData;
import com.fenvetro.dxmarket.client.ui.generic.controller.DetailsViewController;
import com.fenvetro.dxmarket.client.ui.generic.event.CloseFragmentEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.common.MarketsApplication;
import com.fenvetro.dxmobile.cosmos.common.docs.event.UploadDocumentEvent;
import com.fenvetro.dxmobile.cosmos.common.event.DefaultMarketsUIEventProcessor;
import com.fenvetro.dxmobile.markets.api.DocumentTypeEnum;
import com.fenvetro.dxmobile.markets.model.DocumentChunkProvider;
import com.fenvetro.dxmobile.markets.model.DocumentUploader;
import com.fenvetro.dxmobile.markets.model.DocumentUploaderListener;

import app.resources.LayoutIds;
import app.resources.StringResourceIds;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import ua.gartevan.cosmos.utils.DataHolderProvider;

public class DocumentPreviewViewController extends DetailsViewController implements DocumentUploaderListener,
        ModalProgressViewHolder.OnModalProgressCanceledListener {

    /**
     * Created in the constructor with this controller as its listener, so the upload callbacks
     * below arrive from it.
     */
    private final DocumentUploader documentUploader;

    /**
     * Shows and hides uploadDocumentIndication on viewProvider; failure, cancel, error and finish
     * callbacks each hide it.
     */
    private final IndicationModel indicationModel;

    /**
     * Modal progress view; this controller is its cancel listener, so a cancel there reaches
     * onModalProgressCanceled.
     */
    private final ModalProgressViewHolder viewProvider;

    private final UploadDocumentIndication uploadDocumentIndication = new UploadDocumentIndication();

    /**
     * The error dialog that is currently open, or null; showError reads it to allow only one
     * dialog at a time.
     */
    private AlertDialog dialog;

    /**
     * Handles UploadDocumentEvent and always reports it consumed, even when validation fails or
     * the file can't be read, so such events never fall through to the superclass.
     */
    private UIEventProcessor processor = new DefaultMarketsUIEventProcessor() {
        @Override
        public boolean process(UploadDocumentEvent event) {
            Context context = getContext();
            DocumentsDataHolder documentsDataHolder = DataHolderProvider.factory
                    .getDocumentsDataHolder((MarketsApplication) getApp());
            ContentResolver contentResolver = context.getContentResolver();
            ParcelFileDescriptor parcelFileDescriptor = null;
            try {
                Uri uri = documentsDataHolder.getFilePath();
                parcelFileDescriptor = contentResolver.openFileDescriptor(uri, "r");
                String mimeType = DocumentUtils.getUriMimeType(context, uri);
                // Fallback extension used when the Uri's MIME type can't be determined.
                String extension = "jpg";
                if (mimeType != null) {
                    // image/jpg is not a registered MIME type, so it is mapped to image/jpeg
                    // before the extension lookup so that the lookup finds an extension.
                    if (mimeType.equals("image/jpg")) {
                        mimeType = "image/jpeg";
                    }
                    MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
                    extension = mimeTypeMap.getExtensionFromMimeType(mimeType);
                }
                String errorMsgLimit = context.getString(StringResourceIds.error_action_upload_documents_max_size);
                // Files larger than 10 MiB (10485760 bytes) stop here with the size-limit message,
                // so the chunk provider below is only built for files within the limit.
                if (parcelFileDescriptor.getStatSize() > DocumentChunkProviderImpl.MAX_FILE_SIZE) {
                    showError(errorMsgLimit);
                } else {
                    // Bounds-only decode reads the image dimensions without allocating pixels; it
                    // uses up its own stream, so a fresh stream is opened later for the upload.
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    InputStream boundsStream = contentResolver.openInputStream(uri);
                    BitmapFactory.decodeStream(boundsStream, null, options);
                    if (boundsStream != null) {
                        boundsStream.close();
                    }
                    int imageWidth = options.outWidth;
                    int imageHeight = options.outHeight;

                    // Rejects images whose short side is under a third of the long side, using the
                    // same size-limit message: 900x3000 gives 0.3 and fails, while 1200x3000 gives
                    // 0.4 and passes.
                    if (DocumentChunkProviderImpl.MAX_IMAGE_ASPECT_RATION > (float) Math.min(imageWidth, imageHeight)
                            / Math.max(imageWidth, imageHeight)) {
                        showError(errorMsgLimit);
                    } else {
                        // Gets a new stream because boundsStream was already read and closed; the
                        // stat size decides the chunk count.
                        DocumentChunkProviderImpl documentChunkProvider = new DocumentChunkProviderImpl(
                                contentResolver.openInputStream(uri), parcelFileDescriptor.getStatSize());
                        parcelFileDescriptor.close();
                        DocumentTypeEnum selectedDocument = documentsDataHolder.getSelectedDocument();
                        // The upload name is the selected type's enum name plus the extension, for
                        // example PROOF_OF_ID.jpg.
                        documentUploader.sendDocument(documentsDataHolder.getSelectedDocument().name() + "."
                                + extension, documentChunkProvider, selectedDocument, documentsDataHolder.getDocumentId(),
                                documentsDataHolder.isManual());
                    }
                }
            } catch (FileNotFoundException e) {
                // Caught before IOException because it is a subclass of it; it covers a Uri that
                // no longer opens.
                Log.w("DXM-DATA", "Couldn't read the file", e);
                showError("File doesn't exist");
            } catch (IOException e) {
                Log.w("DXM-DATA", "Couldn't read the file", e);
                showError("Couldn't open the file");
            } finally {
                // Runs on every path, including the error dialogs, so the descriptor opened above
                // is released.
                if (parcelFileDescriptor != null) {
                    try {
                        parcelFileDescriptor.close();
                    } catch (IOException e) {
                        Log.w("DXM-DATA", "Couldn't close the file", e);
                    }
                }
            }
            return true;
        }
    };

    /**
     * viewProvider must exist before indicationModel, which wraps it; the modal progress is
     * created with this controller as its cancel listener.
     */
    public DocumentPreviewViewController(Context context) {
        super(context);
        documentUploader = new DocumentUploader(new AndroidActionData(context, getPerformer()), this);
        viewProvider = getApp().getVendorFactory().newModalProgressViewHolder(context, this, false);
        indicationModel = new IndicationModel(getApp(), viewProvider);
    }

    /**
     * Shows at most one error dialog: while one is open, further messages are dropped, and the
     * dismiss listener clears the field so the next error can open a new one.
     */
    private void showError(String errorMsgLimit) {
        if (dialog != null) {
            return;
        }
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getContext());
        builder.setTitle(StringResourceIds.error_dialog_header);
        builder.setMessage(errorMsgLimit);
        builder.setPositiveButton(StringResourceIds.ok, null);
        dialog = builder.show();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface arg0) {
                dialog = null;
            }
        });
    }

    @Override
    public IndicationType getDefaultIndicationType() {
        return uploadDocumentIndication;
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.upload_document_preview;
    }

    @Override
    protected GenericViewHolder[] newViewHolders(View view) {
        return new GenericViewHolder[] { new DocumentPreviewViewHolder(getContext(), view, this) };
    }

    /**
     * A failed chunk hides the progress indication and shows the generic upload-failed message.
     */
    @Override
    public void onChunkSendFailed() {
        indicationModel.hide(getDefaultIndicationType());
        showError(getContext().getString(StringResourceIds.upload_document_upload_failed));
    }

    /**
     * Maps a chunk index to a percentage that reaches 100 at index chunksAmount - 1: with 5
     * chunks, index 2 gives 100 / 4 * 2 = 50 and index 3 gives 75.
     */
    @Override
    public void onChunkUploaded(int chunkNumber, int chunksAmount) {
        double progress = 100.0 / (double) (chunksAmount - 1) * chunkNumber;
        progress = (int) Math.round(progress);
        setProgress((int) progress);
    }

    /**
     * The local processor sees the event first; only events it doesn't handle go on to the
     * superclass.
     */
    @Override
    public boolean onEvent(UIEvent event) {
        return event.processBy(processor) || super.onEvent(event);
    }

    @Override
    public void onModalProgressCanceled() {
        documentUploader.cancel();
    }

    /**
     * Cancels the upload whenever the controller stops, just as a cancel from the progress dialog
     * does.
     */
    @Override
    protected void onStop() {
        super.onStop();
        documentUploader.cancel();
    }

    @Override
    public void onUploadCanceled() {
        indicationModel.hide(getDefaultIndicationType());
        getApp().getVendorFactory().newDefaultMessageDisplayer(getContext())
                .showMessage(StringResourceIds.upload_document_upload_canceled);
    }

    @Override
    public void onUploadErrorOccurred(ErrorTO arg0) {
        indicationModel.hide(getDefaultIndicationType());
        showError(getContext().getString(StringResourceIds.upload_document_upload_failed));
    }

    /**
     * Records the returned id on the data holder and marks the upload complete there. It then
     * hides the progress and asks the performer to close the parent fragment that the holder
     * names.
     */
    @Override
    public void onUploadFinished(String documentId) {
        setProgress(100);
        DataHolderProvider.factory.getDocumentsDataHolder((MarketsApplication) getApp()).setLastUploadedDocumentId(documentId);
        DataHolderProvider.factory.getDocumentsDataHolder((MarketsApplication) getApp()).uploadComplete();
        indicationModel.hide(getDefaultIndicationType());
        getPerformer().fireEvent(
                new CloseFragmentEvent(DocumentPreviewViewController.this, DataHolderProvider.factory
                        .getDocumentsDataHolder((MarketsApplication) getApp()).getParentFragment()));
    }

    /**
     * Progress restarts at 0 before the indication appears, so a value from an earlier upload
     * isn't shown.
     */
    @Override
    public void onUploadStarted() {
        setProgress(0);
        indicationModel.show(getDefaultIndicationType());
    }

    /**
     * Empty hook, protected so a subclass can override it; it receives 0 on start, per-chunk
     * percentages, and 100 on finish.
     */
    protected void setProgress(int progress) {
    }

    /**
     * Serves an input stream as Base64 text, reading up to 256 KiB of raw input per chunk; the
     * chunk count is fixed at construction from the byte size.
     */
    private static class DocumentChunkProviderImpl implements DocumentChunkProvider {

        /**
         * 256 KiB, which is 262144 bytes of raw input per chunk; Base64 encoding makes the text
         * about a third larger.
         */
        private static final int CHUNK_SIZE = 1024 * 256;
        /**
         * 10 MiB, which is 10485760 bytes; the event processor checks the same limit.
         */
        public static final int MAX_FILE_SIZE = 1024 * 1024 * 10;
        /**
         * Quality of resulted image after compressing
         */
        private static final int QUALITY = 90;
        /**
         * Longest side, in pixels, that oversized images are scaled to.
         */
        public static final int MAX_IMAGE_PIXELS = 1536;
        /**
         * Lowest accepted ratio of an image's short side to its long side.
         */
        public static final float MAX_IMAGE_ASPECT_RATION = 1f / 3f;

        /**
         * Receives the encoded text; it is reset before each chunk, so a chunk holds only text
         * produced since the previous one.
         */
        private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        /**
         * Encodes into bytes; input that doesn't fill a 3-byte group stays buffered and comes out
         * in the next chunk or on close.
         */
        private final Base64OutputStream base64;
        private final int chunksAmount;
        private final InputStream inputStream;

        /**
         * Above MAX_FILE_SIZE, the image is decoded, scaled so its longer side is 1536 pixels and
         * re-encoded as JPEG at quality 90, and the count then comes from the decoded bitmap's
         * byte size. Otherwise the stream and the given size are used as they are.
         */
        public DocumentChunkProviderImpl(InputStream inputStream, long size) {
            long imageSize;
            if (size > MAX_FILE_SIZE) {
                Bitmap image = BitmapFactory.decodeStream(inputStream);
                InputStream compressedIs = compressBitmap(scaleBitmap(image, MAX_IMAGE_PIXELS));
                Bitmap imageCompressed = BitmapFactory.decodeStream(compressedIs);
                imageSize = byteSizeOf(imageCompressed);
                try {
                    // Decoding to measure the image read compressedIs to the end, so reset rewinds
                    // the byte array stream and the same JPEG bytes get streamed.
                    compressedIs.reset();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                this.inputStream = compressedIs;
            } else {
                this.inputStream = inputStream;
                imageSize = size;
            }
            base64 = new Base64OutputStream(bytes, Base64.DEFAULT);
            // One chunk per full 256 KiB, plus one. 600000 bytes gives 2 + 1 = 3 chunks of 262144,
            // 262144 and 75712 bytes. An exact 524288 also gives 3 chunks, where the last read
            // returns -1 and only closes the encoder.
            chunksAmount = (int) (imageSize / CHUNK_SIZE) + 1;
        }

        /**
         * Memory size of the decoded pixels, using the most specific call the running API level
         * offers; a 1536x1152 ARGB_8888 bitmap gives 1536 * 1152 * 4 = 7077888 bytes.
         */
        private int byteSizeOf(Bitmap bitmap) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                return bitmap.getAllocationByteCount();
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
                return bitmap.getByteCount();
            }
            return bitmap.getRowBytes() * bitmap.getHeight();
        }

        /**
         * Re-encodes the bitmap as JPEG at QUALITY into memory and returns a stream over those
         * bytes.
         */
        private InputStream compressBitmap(Bitmap image) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            image.compress(Bitmap.CompressFormat.JPEG, QUALITY, baos);
            return new ByteArrayInputStream(baos.toByteArray());
        }

        /**
         * Reads up to CHUNK_SIZE bytes into the encoder. A short read, including -1 at the end,
         * closes the encoder, so its buffered tail and padding are flushed into bytes before the
         * text is returned as ASCII.
         */
        private String readBytesForBase64() throws IOException {
            byte[] data = new byte[CHUNK_SIZE];
            int read = inputStream.read(data);
            if (read != -1) {
                base64.write(data, 0, read);
            }
            if (read < CHUNK_SIZE) {
                base64.close();
            }
            return new String(bytes.toByteArray(), "US-ASCII");
        }

        /**
         * Fits the longer side to desiredSize and keeps the aspect ratio. 4000x3000 at 1536 gives
         * min(0.384, 0.512) = 0.384, i.e. 1536x1152. Smaller images are scaled up.
         */
        private Bitmap scaleBitmap(Bitmap image, int desiredSize) {
            int imageHeight = image.getHeight();
            int imageWidth = image.getWidth();

            float xCoef = desiredSize / (float) imageWidth;
            float yCoef = desiredSize / (float) imageHeight;
            float resultRatio = Math.min(xCoef, yCoef);
            int newImageWidth = (int) (resultRatio * (float) imageWidth);
            int newImageHeight = (int) (resultRatio * (float) imageHeight);

            // With filter set to false, scaling samples the nearest pixel rather than filtering
            // bilinearly.
            return Bitmap.createScaledBitmap(image, newImageWidth, newImageHeight, false);
        }

        /**
         * Closes the encoder, which flushes any tail into bytes, and then the source stream; an
         * IOException from either is ignored.
         */
        @Override
        public void clear() {
            try {
                base64.close();
                inputStream.close();
            } catch (IOException e) {
                // ignore
            }
        }

        @Override
        public int getChunksAmount() {
            return chunksAmount;
        }

        /**
         * Clears the previous chunk's text before reading, and returns null if the read fails.
         */
        @Override
        public String nextChunk() {
            bytes.reset();
            try {
                return readBytesForBase64();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * Indication shown during an upload: progress-bar style with the upload-progress message, at
     * priority 1.
     */
    private static class UploadDocumentIndication implements IndicationType {
        @Override
        public int getMessageId() {
            return StringResourceIds.upload_document_progress;
        }

        @Override
        public int getPriority() {
            return 1;
        }

        @Override
        public boolean isShowProgress() {
            return true;
        }
    }
}
