/*
 * Lets the user pick how to upload a verification document: by camera or by file, for the front
 * and, for proof of ID, the back. The document type is read from the shared documents data holder,
 * and the layout is shaped to it. Each tap records an analytics event, narrows selectedType to the
 * chosen side, then launches the camera (after a runtime permission check) or a file browser. An
 * OK result writes the method, side and file into the holder, then fires a PreviewResultEvent to
 * move on. The holder's state goes into the instance-state bundle so it survives recreation.
 */
package com.fenvetro.dxmobile.cosmos.common.docs;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fenvetro.dxmarket.client.ui.generic.GenericFragment;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.common.docs.event.PreviewResultEvent;
import com.fenvetro.dxmobile.markets.api.DocumentTypeEnum;

import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.StringResourceIds;
import app.resources.ViewIds;

import ua.gartevan.cosmos.utils.DataHolderProvider;

/**
 * Chose document type fragment
 */
public class ChooseDocumentFragment extends GenericFragment {


    /**
     * Request code for the camera permission prompt, matched in onRequestPermissionsResult to
     * resume the camera flow.
     */
    public final static int MY_PERMISSIONS_REQUEST_CAMERA = 1986;
    /**
     * Bundle key under which the holder's saved state is written in onSaveInstanceState and read
     * back in onCreate.
     */
    private static final String UPLOAD_DOCUMENT_HOLDER_KEY = "UDDH";

    /**
     * Side written into the holder when a file returns. It starts as the holder's document in
     * onCreate and is narrowed on tap, e.g. PROOF_OF_ID becomes PROOF_OF_ID_FRONT; for proof of
     * residence it keeps its onCreate value.
     */
    private DocumentTypeEnum selectedType;

    /**
     * Shared listener for the four upload containers; it tells them apart by view id.
     */
    private View.OnClickListener btnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int viewId = v.getId();
            DocumentTypeEnum selectedDoc = DataHolderProvider.factory.getDocumentsDataHolder(getApp()).getSelectedDocument();
            if (viewId == ViewIds.upload_front_use_camera_container) {
                // For proof of ID the front buttons pick the front side. For proof of residence
                // only analytics are tracked, and selectedType stays as it was.
                if (selectedDoc == DocumentTypeEnum.PROOF_OF_ID) {
                    selectedType = DocumentTypeEnum.PROOF_OF_ID_FRONT;
                    getApp().getVendorFactory().getAnalyticsManager().trackEventsHubEvent(
                            StringResourceIds.onBoardFlow_category,
                            StringResourceIds.verificationCenter_subCategory,
                            StringResourceIds.action_take_photo_id_front, null);
                } else if (selectedDoc == DocumentTypeEnum.PROOF_OF_RESIDENCE) {
                    getApp().getVendorFactory().getAnalyticsManager().trackEventsHubEvent(
                            StringResourceIds.onBoardFlow_category,
                            StringResourceIds.verificationCenter_subCategory,
                            StringResourceIds.action_take_photo_residence, null);
                }
                // The camera opens only after the permission check; if a prompt is needed, the
                // flow continues in onRequestPermissionsResult.
                checkCameraPermission();
            } else if (viewId == ViewIds.upload_back_use_camera_container) {
                // Back containers get this listener only when initViews sees proof of ID, so in
                // practice this branch sets PROOF_OF_ID_BACK.
                if (DataHolderProvider.factory.getDocumentsDataHolder(getApp()).getSelectedDocument() == DocumentTypeEnum.PROOF_OF_ID) {
                    selectedType = DocumentTypeEnum.PROOF_OF_ID_BACK;
                    getApp().getVendorFactory().getAnalyticsManager().trackEventsHubEvent(
                            StringResourceIds.onBoardFlow_category,
                            StringResourceIds.verificationCenter_subCategory,
                            StringResourceIds.action_take_photo_id_back, null);
                }
                checkCameraPermission();
            } else if (viewId == ViewIds.upload_front_browse_files_container) {
                if (selectedDoc == DocumentTypeEnum.PROOF_OF_ID) {
                    selectedType = DocumentTypeEnum.PROOF_OF_ID_FRONT;
                    getApp().getVendorFactory().getAnalyticsManager().trackEventsHubEvent(
                            StringResourceIds.onBoardFlow_category,
                            StringResourceIds.verificationCenter_subCategory,
                            StringResourceIds.action_browse_id_photo_front, null);
                } else if (selectedDoc == DocumentTypeEnum.PROOF_OF_RESIDENCE) {
                    getApp().getVendorFactory().getAnalyticsManager().trackEventsHubEvent(
                            StringResourceIds.onBoardFlow_category,
                            StringResourceIds.verificationCenter_subCategory,
                            StringResourceIds.action_browse_photo_residence, null);
                }
                // Unlike the camera path, browsing files goes straight to the launch with no
                // permission check.
                uploadDocUseFile();
            } else if (viewId == ViewIds.upload_back_browse_files_container) {
                if (DataHolderProvider.factory.getDocumentsDataHolder(getApp()).getSelectedDocument() == DocumentTypeEnum.PROOF_OF_ID) {
                    selectedType = DocumentTypeEnum.PROOF_OF_ID_BACK;
                    getApp().getVendorFactory().getAnalyticsManager().trackEventsHubEvent(
                            StringResourceIds.onBoardFlow_category,
                            StringResourceIds.verificationCenter_subCategory,
                            StringResourceIds.action_browse_id_photo_back, null);
                }
                uploadDocUseFile();
            }
        }
    };

    /**
     * Opens the camera at once if the permission is already granted; otherwise it asks for it and
     * leaves the launch to the permission callback.
     */
    private void checkCameraPermission() {
        if (ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

            // Calling requestPermissions on the fragment routes the answer to this fragment's
            // onRequestPermissionsResult.
            requestPermissions(new String[]{Manifest.permission.CAMERA}, MY_PERMISSIONS_REQUEST_CAMERA);
        } else {
            uploadDocUseCamera();
        }
    }

    /**
     * Fills the screen for docType. The title is the upload prefix, a space, then the type's name
     * from DOC_TYPE_RESOURCES.
     */
    private void initViews(View view, DocumentTypeEnum docType) {

        TextView titleText = (TextView) view.findViewById(ViewIds.upload_document_title_text);

        titleText.setText(getActivity().getString(StringResourceIds.upload_document_upload_prefix) + " " +
                getActivity().getString(DocumentType.DOC_TYPE_RESOURCES.get(docType)));

        View uploadFrontUseCameraContainer = view.findViewById(ViewIds.upload_front_use_camera_container);
        View uploadFrontBrowseFilesContainer = view.findViewById(ViewIds.upload_front_browse_files_container);
        View uploadBackUseCameraContainer = view.findViewById(ViewIds.upload_back_use_camera_container);
        View uploadBackBrowseFilesContainer = view.findViewById(ViewIds.upload_back_browse_files_container);

        TextView uploadFrontUseCameraTitle = (TextView) view.findViewById(ViewIds.upload_front_use_camera_title);
        TextView uploadFrontBrowseFilesTitle = (TextView) view.findViewById(ViewIds.upload_front_browse_files_title);

        ImageView uploadFrontUseCameraImg = (ImageView) view.findViewById(ViewIds.upload_front_use_camera_img);

        uploadFrontUseCameraContainer.setOnClickListener(btnClickListener);
        uploadFrontBrowseFilesContainer.setOnClickListener(btnClickListener);

        // Back buttons only react for proof of ID, the one type with two sides.
        if(DocumentTypeEnum.PROOF_OF_ID.equals(docType)) {
            uploadBackUseCameraContainer.setOnClickListener(btnClickListener);
            uploadBackBrowseFilesContainer.setOnClickListener(btnClickListener);
        }

        // For proof of ID the front title and icon use front-side wording and art; other types get
        // the generic versions.
        uploadFrontUseCameraTitle.setText(DocumentTypeEnum.PROOF_OF_ID.equals(docType) ?
                getActivity().getString(StringResourceIds.upload_document_front_use_camera) :
                getActivity().getString(StringResourceIds.upload_document_use_camera));

        uploadFrontBrowseFilesTitle.setText(DocumentTypeEnum.PROOF_OF_ID.equals(docType) ?
                getActivity().getString(StringResourceIds.upload_document_front_browse_files) :
                getActivity().getString(StringResourceIds.upload_document_browse_files));

        uploadFrontUseCameraImg.setImageResource(DocumentTypeEnum.PROOF_OF_ID.equals(docType) ? DrawableIds.ic_use_camera_front :
                DrawableIds.ic_use_camera);

        // For every other type the back containers are GONE, so they take no layout space and
        // cannot be tapped.
        uploadBackUseCameraContainer.setVisibility(DocumentTypeEnum.PROOF_OF_ID.equals(docType) ? View.VISIBLE : View.GONE);
        uploadBackBrowseFilesContainer.setVisibility(DocumentTypeEnum.PROOF_OF_ID.equals(docType) ? View.VISIBLE : View.GONE);

    }

    /**
     * Asks the holder's CAMERA method for an intent. A null intent means the camera cannot be
     * used, so a no-camera-access message is shown instead of launching.
     */
    private void uploadDocUseCamera() {
        DocumentsDataHolder.ChooseMethod method = DocumentsDataHolder.ChooseMethod.CAMERA;
        Intent intent = method.prepareIntent(DataHolderProvider.factory.getDocumentsDataHolder(getApp()));
        if (intent == null) {
            getApp().getVendorFactory().newDefaultMessageDisplayer(getActivity())
                    .showMessage(StringResourceIds.upload_document_no_camera_access);
        } else {
            // The result comes back to onActivityResult with CAMERA's request code.
            startActivityForResult(intent, method.getRequestCode());
        }
    }

    /**
     * Launches the file browser; the picked file's Uri arrives in onActivityResult with
     * FILE_BROWSER's request code.
     */
    private void uploadDocUseFile() {
        DocumentsDataHolder.ChooseMethod method = DocumentsDataHolder.ChooseMethod.FILE_BROWSER;
        Intent intent = method.prepareIntent(DataHolderProvider.factory.getDocumentsDataHolder(getApp()));
        startActivityForResult(intent, method.getRequestCode());
    }

    @Override
    protected int getActionBarTitleId() {
        return StringResourceIds.verification_center;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed pick leaves the holder untouched and fires nothing.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        DocumentsDataHolder docDataHolder = DataHolderProvider.factory.getDocumentsDataHolder(getApp());
        // Tells the holder which method produced the file, based on the request code of the
        // launch.
        docDataHolder.setMethodFromRequestCode(requestCode);
        // Replaces the holder's document with the chosen side, e.g. PROOF_OF_ID becomes
        // PROOF_OF_ID_BACK after a back tap.
        docDataHolder.setSelectedDocument(this.selectedType);
        // A camera result takes its file from the holder's picture path, not the returned intent;
        // a file browser result supplies its Uri in data.
        if (DocumentsDataHolder.ChooseMethod.CAMERA.getRequestCode() == requestCode) {
            docDataHolder.setFileFromPicturePath();
        } else {
            docDataHolder.setFilePath(data.getData());
        }

        // Fires the event through the performer so that whatever processes it can move on to the
        // preview.
        PreviewResultEvent previewResultEvent = new PreviewResultEvent(this);
        getPerformer().fireEvent(previewResultEvent);
    }

    @Override
    public void onBeforeFragmentClose() {
        super.onBeforeFragmentClose();
        DocumentTypeEnum selectedDocumentType = DataHolderProvider.factory.getDocumentsDataHolder(getApp()).getSelectedDocument();
        if (DocumentTypeEnum.PROOF_OF_ID.equals(selectedDocumentType)) {
            getApp().getVendorFactory().getAnalyticsManager().trackEventsHubEvent(
                    StringResourceIds.onBoardFlow_category,
                    StringResourceIds.verificationCenter_subCategory,
                    StringResourceIds.action_click_id_back, null);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The holder is restored before selectedType is read, so after recreation the field
        // reflects the saved choice rather than a fresh holder.
        if (savedInstanceState != null && savedInstanceState.containsKey(UPLOAD_DOCUMENT_HOLDER_KEY)) {
            DataHolderProvider.factory.getDocumentsDataHolder(getApp()).restore(savedInstanceState.getBundle(UPLOAD_DOCUMENT_HOLDER_KEY));
        }
        selectedType = DataHolderProvider.factory.getDocumentsDataHolder(getApp()).getSelectedDocument();
    }

    @Override
    protected View onCreateViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The type chosen earlier decides both the analytics display event and how initViews
        // shapes the layout.
        DocumentTypeEnum documentsType = DataHolderProvider.factory.getDocumentsDataHolder(getApp()).getSelectedDocument();
        if(DocumentTypeEnum.PROOF_OF_ID.equals(documentsType)) {
            getApp().getVendorFactory().getAnalyticsManager().trackEventsHubEvent(
                    StringResourceIds.onBoardFlow_category,
                    StringResourceIds.verificationCenter_subCategory,
                    StringResourceIds.action_display_upload_proof_id, null);
        } else if(DocumentTypeEnum.PROOF_OF_RESIDENCE.equals(documentsType)) {
            getApp().getVendorFactory().getAnalyticsManager().trackEventsHubEvent(
                    StringResourceIds.onBoardFlow_category,
                    StringResourceIds.verificationCenter_subCategory,
                    StringResourceIds.action_display_upload_residence, null);
        }
        getApp().getVendorFactory().getAnalyticsManager()
                .trackUploadDocumentsType(documentsType);
        View view = inflater.inflate(LayoutIds.upload_document_choose_type, null);
        initViews(view, documentsType);
        return view;
    }

    /**
     * The action-bar Up button behaves like the back key.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            getActivity().onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only a granted first result for the camera request resumes the camera flow; a denial
        // leaves the user on this screen.
        if (requestCode == ChooseDocumentFragment.MY_PERMISSIONS_REQUEST_CAMERA && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                uploadDocUseCamera();
            }
        }
    }

    /**
     * Stores the holder's state under UPLOAD_DOCUMENT_HOLDER_KEY for onCreate to restore.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundle holderBundle = DataHolderProvider.factory.getDocumentsDataHolder(getApp()).save();
        outState.putBundle(UPLOAD_DOCUMENT_HOLDER_KEY, holderBundle);
    }

    @Override
    protected CosmosApplication getApp() {
        return (CosmosApplication) super.getApp();
    }

    @Override
    public boolean addToBackstack() {
        return false;
    }
}
