package com.fenvetro.dxmobile.cosmos.common.docs;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.conf.data.DataHolder;
import com.fenvetro.dxmobile.markets.api.DocumentTypeEnum;

import java.util.HashSet;
import java.util.Set;

import app.resources.StringResourceIds;

/**
 * The document being uploaded, shared by the verification screens: its type, the file picked for
 * it (camera or file browser), the id it belongs to (a credit card, a withdrawal method), and the
 * screen to return to when the upload is done.
 */
public class DocumentsDataHolder extends DataHolder {

    public static final String FILE_PATH = "file_path";
    public static final String UPLOAD_COMPLETE = "upload_complete";
    public static final String WITHDRAWAL_DOCUMENT_UPLOAD_COMPLETE = "withdrawal_document_upload_complete";

    private static final String SELECTED_DOCUMENT_KEY = "documents_selected_document";
    private static final String DOCUMENT_ID_KEY = "documents_document_id";
    private static final String MANUAL_KEY = "documents_manual";
    private static final String DATA_KEY = "documents_data";
    private static final String FILE_PATH_KEY = "documents_file_path";
    private static final String PICTURE_PATH_KEY = "documents_picture_path";
    private static final String METHOD_KEY = "documents_method";
    private static final String PARENT_FRAGMENT_KEY = "documents_parent_fragment";
    private static final String LAST_UPLOADED_DOCUMENT_ID_KEY = "documents_last_uploaded_document_id";

    /**
     * How the user supplies the document file.
     */
    public enum ChooseMethod {
        CAMERA(1001, StringResourceIds.upload_document_retake) {
            /**
             * The photo goes to a new entry of the media store, whose uri the holder keeps as the
             * picture path. Null when the device has no camera or the entry cannot be created.
             */
            @Override
            public Intent prepareIntent(DocumentsDataHolder holder) {
                Context context = holder.getApp();
                if (!context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
                    return null;
                }
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, "document_" + System.currentTimeMillis() + ".jpg");
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                Uri pictureUri;
                try {
                    pictureUri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                } catch (RuntimeException e) {
                    pictureUri = null;
                }
                if (pictureUri == null) {
                    return null;
                }
                holder.picturePath = pictureUri;
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, pictureUri);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                return intent;
            }
        },
        FILE_BROWSER(1002, StringResourceIds.upload_document_browse) {
            /**
             * Lets the user pick an image or a PDF.
             */
            @Override
            public Intent prepareIntent(DocumentsDataHolder holder) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("*/*");
                intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "application/pdf"});
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                return intent;
            }
        };

        private final int requestCode;
        private final int textId;

        ChooseMethod(int requestCode, int textId) {
            this.requestCode = requestCode;
            this.textId = textId;
        }

        /**
         * The request code the picking activity is started with.
         */
        public int getRequestCode() {
            return requestCode;
        }

        /**
         * The label of the button that picks the file again the same way.
         */
        public int getTextId() {
            return textId;
        }

        public abstract Intent prepareIntent(DocumentsDataHolder holder);
    }

    private DocumentTypeEnum selectedDocument = DocumentTypeEnum.UNKNOWN;
    private String documentId = "";
    private boolean manual;
    private String data = "";
    private Uri filePath;
    private Uri picturePath;
    private ChooseMethod method = ChooseMethod.FILE_BROWSER;
    private String parentFragment;
    private String lastUploadedDocumentId = "";
    private final Set<DocumentTypeEnum> uploadedDocuments = new HashSet<>();

    public DocumentsDataHolder(DXMarketApplication app) {
        super(app);
    }

    @Override
    public void clear() {
        selectedDocument = DocumentTypeEnum.UNKNOWN;
        documentId = "";
        manual = false;
        data = "";
        filePath = null;
        picturePath = null;
        method = ChooseMethod.FILE_BROWSER;
        parentFragment = null;
        lastUploadedDocumentId = "";
        uploadedDocuments.clear();
    }

    /**
     * Text sent as the document itself, such as a national identifier code.
     */
    public String getData() {
        return data;
    }

    /**
     * The id the document belongs to, "" for none.
     */
    public String getDocumentId() {
        return documentId;
    }

    public Uri getFilePath() {
        return filePath;
    }

    public String getLastUploadedDocumentId() {
        return lastUploadedDocumentId;
    }

    public ChooseMethod getMethod() {
        return method;
    }

    /**
     * The tag of the screen that asked for the document; it is closed back to when the upload is
     * done.
     */
    public String getParentFragment() {
        return parentFragment;
    }

    public DocumentTypeEnum getSelectedDocument() {
        return selectedDocument;
    }

    /**
     * Whether a document of this type was uploaded since the holder was last cleared.
     */
    public boolean isAlreadyUploaded(DocumentTypeEnum docType) {
        return uploadedDocuments.contains(docType);
    }

    /**
     * Whether the document goes to manual review (withdrawal method documents, identifiers).
     */
    public boolean isManual() {
        return manual;
    }

    @Override
    public void restore(Bundle savedInstanceState) {
        super.restore(savedInstanceState);
        if (savedInstanceState.containsKey(SELECTED_DOCUMENT_KEY)) {
            selectedDocument = DocumentTypeEnum.valueOf(savedInstanceState.getInt(SELECTED_DOCUMENT_KEY));
        }
        documentId = savedInstanceState.getString(DOCUMENT_ID_KEY, "");
        manual = savedInstanceState.getBoolean(MANUAL_KEY);
        data = savedInstanceState.getString(DATA_KEY, "");
        filePath = savedInstanceState.getParcelable(FILE_PATH_KEY);
        picturePath = savedInstanceState.getParcelable(PICTURE_PATH_KEY);
        method = ChooseMethod.valueOf(savedInstanceState.getString(METHOD_KEY, ChooseMethod.FILE_BROWSER.name()));
        parentFragment = savedInstanceState.getString(PARENT_FRAGMENT_KEY);
        lastUploadedDocumentId = savedInstanceState.getString(LAST_UPLOADED_DOCUMENT_ID_KEY, "");
    }

    @Override
    public Bundle save() {
        Bundle result = super.save();
        result.putInt(SELECTED_DOCUMENT_KEY, selectedDocument.ordinal());
        result.putString(DOCUMENT_ID_KEY, documentId);
        result.putBoolean(MANUAL_KEY, manual);
        result.putString(DATA_KEY, data);
        result.putParcelable(FILE_PATH_KEY, filePath);
        result.putParcelable(PICTURE_PATH_KEY, picturePath);
        result.putString(METHOD_KEY, method.name());
        result.putString(PARENT_FRAGMENT_KEY, parentFragment);
        result.putString(LAST_UPLOADED_DOCUMENT_ID_KEY, lastUploadedDocumentId);
        return result;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setDocumentId(String documentId) {
        this.documentId = documentId;
    }

    /**
     * The photo taken with the camera becomes the document file.
     */
    public void setFileFromPicturePath() {
        setFilePath(picturePath);
    }

    public void setFilePath(Uri filePath) {
        this.filePath = filePath;
        dataChanged(FILE_PATH);
    }

    public void setLastUploadedDocumentId(String lastUploadedDocumentId) {
        this.lastUploadedDocumentId = lastUploadedDocumentId;
    }

    public void setManual(boolean manual) {
        this.manual = manual;
    }

    /**
     * Takes the method whose request code this is; other codes leave it unchanged.
     */
    public void setMethodFromRequestCode(int requestCode) {
        for (ChooseMethod chooseMethod : ChooseMethod.values()) {
            if (chooseMethod.getRequestCode() == requestCode) {
                method = chooseMethod;
            }
        }
    }

    public void setParentFragment(String parentFragment) {
        this.parentFragment = parentFragment;
    }

    public void setSelectedDocument(DocumentTypeEnum selectedDocument) {
        this.selectedDocument = selectedDocument;
    }

    /**
     * The selected document was uploaded. Listeners get UPLOAD_COMPLETE, and also
     * WITHDRAWAL_DOCUMENT_UPLOAD_COMPLETE for a manual (withdrawal) document; the manual flag
     * applies to that one upload only.
     */
    public void uploadComplete() {
        uploadedDocuments.add(selectedDocument);
        dataChanged(UPLOAD_COMPLETE);
        if (manual) {
            manual = false;
            dataChanged(WITHDRAWAL_DOCUMENT_UPLOAD_COMPLETE);
        }
    }
}
