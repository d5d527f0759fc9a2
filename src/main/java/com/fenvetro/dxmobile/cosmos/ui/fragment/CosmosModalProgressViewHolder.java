/*
 * Modal progress view holder that shows the app's CosmosProgressDialog in place of the base
 * dialog; both constructors pass their arguments straight to ModalProgressViewHolder, and only
 * createDialog changes.
 */
package com.fenvetro.dxmobile.cosmos.ui.fragment;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.fenvetro.dxmarket.client.ui.generic.ModalProgressViewHolder;
import com.fenvetro.dxmobile.cosmos.ui.custom.elements.CosmosProgressDialog;

public class CosmosModalProgressViewHolder extends ModalProgressViewHolder {
    public CosmosModalProgressViewHolder(Context context, OnModalProgressCanceledListener listener, boolean blockMain) {
        super(context, listener, blockMain);
    }

    @SuppressWarnings("UnusedDeclaration")
    public CosmosModalProgressViewHolder(Context context, OnModalProgressCanceledListener listener) {
        super(context, listener);
    }

    @Override
    protected AlertDialog createDialog(Context context) {
        return new CosmosProgressDialog(context);
    }
}
