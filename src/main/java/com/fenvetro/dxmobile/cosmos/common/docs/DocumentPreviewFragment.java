/*
 * Preview screen for a picked verification document, driven by DocumentPreviewViewController. When
 * that controller raises a RetakeFileEvent, the fragment relaunches the same pick method and
 * stores the new file in the shared documents data holder.
 */
package com.fenvetro.dxmobile.cosmos.common.docs;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;

import com.fenvetro.dxmarket.client.ui.generic.controller.ViewController;
import com.fenvetro.dxmarket.client.ui.generic.details.ViewControllerFragment;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmobile.cosmos.common.MarketsApplication;
import com.fenvetro.dxmobile.cosmos.common.docs.event.RetakeFileEvent;

import app.resources.StringResourceIds;

import ua.gartevan.cosmos.utils.DataHolderProvider;

/**
 * Document preview fragment
 */
public class DocumentPreviewFragment extends ViewControllerFragment {

    @Override
    protected int getActionBarTitleId() {
        return StringResourceIds.verification_center;
    }

    @Override
    protected ViewController newViewController() {
        return new DocumentPreviewViewController(getActivity());
    }

    /**
     * Handles a retaken file. Unlike ChooseDocumentFragment, it changes neither the holder's
     * method nor its selected document and fires no event; it only replaces the file.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed retake keeps the previous file in the holder.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        DocumentsDataHolder docDataHolder = DataHolderProvider.factory.getDocumentsDataHolder((MarketsApplication) getApp());

        // A camera retake reads the holder's picture path; a file browser retake reads the Uri
        // from data.
        if (DocumentsDataHolder.ChooseMethod.CAMERA.getRequestCode() == requestCode) {
            docDataHolder.setFileFromPicturePath();
        } else {
            docDataHolder.setFilePath(data.getData());
        }
    }

    @Override
    public boolean onEvent(UIEvent event) {
        // Relaunches the method carried by the event; its result returns through onActivityResult
        // with that method's request code.
        if (event instanceof RetakeFileEvent) {
            DocumentsDataHolder.ChooseMethod method = ((RetakeFileEvent) event).getMethod();
            Intent intent = method.prepareIntent(DataHolderProvider.factory.getDocumentsDataHolder((MarketsApplication) getApp()));
            startActivityForResult(intent, method.getRequestCode());
        }
        // The event is still passed to the superclass after any relaunch, and its result is
        // returned.
        return super.onEvent(event);
    }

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
    public boolean addToBackstack() {
        return false;
    }
}
