package com.fenvetro.dxmobile.cosmos.common.docs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenvetro.dxmarket.client.ui.generic.GenericFragment;

import app.resources.LayoutIds;
import app.resources.StringResourceIds;

/**
 * Explains the further steps that activate an account pending activation; opened from the
 * question mark of the verification center.
 */
public class AccountActivationPendingTooltipFragment extends GenericFragment {

    @Override
    protected int getActionBarTitleId() {
        return StringResourceIds.upload_documents_upload_account_activating_pending;
    }

    @Override
    protected View onCreateViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.upload_documents_aap, container, false);
    }
}
