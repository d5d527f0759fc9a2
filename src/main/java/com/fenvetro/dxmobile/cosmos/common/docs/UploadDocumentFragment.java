package com.fenvetro.dxmobile.cosmos.common.docs;

import com.fenvetro.dxmarket.client.ui.generic.controller.ViewController;
import com.fenvetro.dxmarket.client.ui.generic.details.ViewControllerFragment;

import app.resources.StringResourceIds;

/**
 * The verification center: the status of each document and the buttons that upload them.
 */
public class UploadDocumentFragment extends ViewControllerFragment {

    public static final String TAG = "upload_document_fragment";

    @Override
    protected int getActionBarTitleId() {
        return StringResourceIds.verification_center;
    }

    @Override
    protected ViewController newViewController() {
        return new UploadDocumentViewController(getActivity());
    }
}
