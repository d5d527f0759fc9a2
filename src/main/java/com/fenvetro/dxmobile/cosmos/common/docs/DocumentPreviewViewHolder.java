/*
 * Shows the file chosen for upload and offers upload and retake actions. An image file is decoded
 * at a reduced sample size, turned to portrait if it is landscape, and put into the ImageView. Any
 * other file hides the image and shows an icon with the last segment of its Uri. The holder
 * registers with the shared documents data holder, refreshes the preview when "file_path" changes
 * and clears the image on "upload_complete". The upload button forwards an UploadDocumentEvent
 * through the performer, and the retake button fires a RetakeFileEvent carrying the holder's
 * method.
 */
package com.fenvetro.dxmobile.cosmos.common.docs;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.ui.generic.SimpleViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmarket.client.ui.generic.event.common.DataHolderChangedEvent;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.common.docs.event.RetakeFileEvent;
import com.fenvetro.dxmobile.cosmos.common.docs.event.UploadDocumentEvent;
import com.fenvetro.dxmobile.cosmos.common.event.DefaultMarketsUIEventProcessor;
import com.fenvetro.dxmobile.markets.api.DocumentTypeEnum;

import app.resources.StringResourceIds;
import app.resources.ViewIds;

import java.io.InputStream;

import ua.gartevan.cosmos.utils.DataHolderProvider;

public class DocumentPreviewViewHolder extends SimpleViewHolder {

    private ImageView previewImageView;

    private TextView fileNameView;

    private View fileIconView;

    /**
     * Reacts to data holder change notifications by name; any other name returns false, so onEvent
     * passes it to the superclass.
     */
    private UIEventProcessor processor = new DefaultMarketsUIEventProcessor() {
        @Override
        public boolean process(DataHolderChangedEvent event) {
            if (event.getDataName().equals("upload_complete")) {
                // Resource id 0 clears the ImageView.
                previewImageView.setImageResource(0);
                return true;
            }

            if (event.getDataName().equals("file_path")) {
                updatePreviewVisibility();
                return true;
            }
            return false;
        }
    };

    public DocumentPreviewViewHolder(Context context, View view, UIEventListener listener) {
        super(context, view, listener);

        initViews(view);
        initListeners(view);
    }

    /**
     * Returns a downsampled, portrait-oriented bitmap of the image at uri, or null on any failure,
     * which leaves the ImageView empty.
     */
    private Bitmap decode(ContentResolver contentResolver, Uri uri) {
        int orientation = 0;
        try {
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            // This stream is for the bounds pass only; once it is used up, a second stream is
            // opened for the real decode.
            InputStream inputStream = contentResolver.openInputStream(uri);
            BitmapFactory.decodeStream(inputStream, null, o);
            inputStream.close();

            inputStream = contentResolver.openInputStream(uri);

            DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();

            int width_tmp = o.outWidth;
            int height_tmp = o.outHeight;

            // landscape images are measured and shown rotated to portrait
            if (width_tmp > height_tmp) {
                orientation = 1;
                width_tmp = o.outHeight;
                height_tmp = o.outWidth;
            }

            // define scale
            int i = 1;
            // Doubles the sample size while both sides, divided by it, are still at least the
            // screen size. A 3000x4000 image on a 1080x1920 screen goes 1, 2, 4 and stops at 4
            // (750x1000), because 750 is below 1080.
            while ((width_tmp / i >= metrics.widthPixels) && (height_tmp / i >= metrics.heightPixels)) {
                i *= 2;
            }

            // decode with inSampleSize
            o = new BitmapFactory.Options();
            o.inSampleSize = i;
            Bitmap b = BitmapFactory.decodeStream(inputStream, null, o);
            inputStream.close();
            // Rotates a landscape source 90 degrees with filtering, so the bitmap matches the
            // swapped dimensions measured above.
            if (orientation != 0) {
                Matrix matrix = new Matrix();
                matrix.postRotate(90);
                b = Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), matrix, true);
            }
            return b;
        } catch (Exception e) {
            // Any failure, such as a stream that can't be opened or read, is logged and yields
            // null.
            Log.w("DXM-DATA", "Image couldn't be processed", e);
            return null;
        }

    }

    /**
     * Dispatches on view id for both buttons that initListeners registers.
     */
    private View.OnClickListener btnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == ViewIds.upload_document_upload_btn) {
                DocumentTypeEnum selectedDocument = DataHolderProvider.factory.getDocumentsDataHolder(getApp())
                        .getSelectedDocument();
                // Analytics are sent only for types other than proof of ID (whole, front or back)
                // and proof of residence.
                if (!DocumentTypeEnum.PROOF_OF_ID.equals(selectedDocument)
                        && !DocumentTypeEnum.PROOF_OF_ID_FRONT.equals(selectedDocument)
                        && !DocumentTypeEnum.PROOF_OF_ID_BACK.equals(selectedDocument)
                        && !DocumentTypeEnum.PROOF_OF_RESIDENCE.equals(selectedDocument)) {
                    getApp().getVendorFactory()
                            .getAnalyticsManager()
                            .trackEventsHubEvent(
                                    StringResourceIds.onBoardFlow_category,
                                    StringResourceIds.verificationCenter_subCategory,
                                    StringResourceIds.action_click_other_documents_submit,
                                    new String[] { getContext().getString(
                                            StringResourceIds.event_attribute_upload_other_doc_comment, false) });
                }
                // The upload itself is done by whoever handles the forwarded UploadDocumentEvent.
                getPerformer().forwardEvent(DocumentPreviewViewHolder.this, new UploadDocumentEvent(DocumentPreviewViewHolder.this));
            } else if (id == ViewIds.upload_document_retake_btn) {
                // Carries the holder's current method, whose text also labels this button.
                getPerformer().fireEvent(
                        new RetakeFileEvent(DocumentPreviewViewHolder.this, DataHolderProvider.factory
                                .getDocumentsDataHolder(getApp()).getMethod()));
            }
        }
    };

    private void initListeners(View view) {
        view.findViewById(ViewIds.upload_document_upload_btn).setOnClickListener(btnClickListener);
        view.findViewById(ViewIds.upload_document_retake_btn).setOnClickListener(btnClickListener);
    }

    /**
     * Registers for data holder changes and fills in the title and the retake label. The three
     * preview views must be looked up before updatePreviewVisibility, which uses them.
     */
    private void initViews(View view) {
        DocumentsDataHolder documentsDataHolder = DataHolderProvider.factory.getDocumentsDataHolder(getApp());
        documentsDataHolder.addListener(this);
        DocumentTypeEnum selectedDocument = documentsDataHolder.getSelectedDocument();

        TextView textView = (TextView) view.findViewById(ViewIds.upload_document_title);
        // The title is the upload prefix and the type's label from
        // DocumentType.DOC_TYPE_RESOURCES, joined by a space.
        textView.setText(getContext().getString(StringResourceIds.upload_document_upload_prefix)
                + " " + getContext().getString(DocumentType.DOC_TYPE_RESOURCES.get(selectedDocument)));

        fileNameView = (TextView) view.findViewById(ViewIds.upload_document_preview_file_name);
        previewImageView = (ImageView) view.findViewById(ViewIds.upload_document_preview_image);
        fileIconView = view.findViewById(ViewIds.upload_document_preview_file_icon);

        Button retakeButton = (Button) view.findViewById(ViewIds.upload_document_retake_btn);
        retakeButton.setText(documentsDataHolder.getMethod().getTextId());

        updatePreviewVisibility();
    }

    /**
     * Chooses the image or the file view by MIME type prefix; a null type falls to the file
     * branch, which shows the Uri's last path segment.
     */
    private void updatePreviewVisibility() {
        DocumentsDataHolder documentsDataHolder = DataHolderProvider.factory.getDocumentsDataHolder(getApp());

        Context context = getContext();
        Uri uri = documentsDataHolder.getFilePath();
        String mimeType = DocumentUtils.getUriMimeType(context, uri);

        if (mimeType != null && mimeType.startsWith("image")) {
            fileIconView.setVisibility(View.GONE);
            fileNameView.setVisibility(View.GONE);
            previewImageView.setVisibility(View.VISIBLE);
            Bitmap bitmap = decode(context.getContentResolver(), uri);
            previewImageView.setImageBitmap(bitmap);
        } else {
            previewImageView.setVisibility(View.GONE);
            fileIconView.setVisibility(View.VISIBLE);
            fileNameView.setVisibility(View.VISIBLE);
            fileNameView.setText(uri.getLastPathSegment());
        }
    }

    @Override
    public boolean onEvent(UIEvent event) {
        return event.processBy(processor) || super.onEvent(event);
    }

    /**
     * Narrows the application type so the data holder factory calls here receive a
     * CosmosApplication.
     */
    @Override
    protected CosmosApplication getApp() {
        return (CosmosApplication) super.getApp();
    }
}
