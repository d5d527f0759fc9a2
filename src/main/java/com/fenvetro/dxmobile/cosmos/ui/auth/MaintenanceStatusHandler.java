package com.fenvetro.dxmobile.cosmos.ui.auth;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.fenvetro.dxmarket.client.util.TextUtils;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.resources.StringResourceIds;
import g.h.a.f_2;
import g.h.a.u;
import g.h.a.w;
import g.h.a.y;

import java.io.IOException;

public class MaintenanceStatusHandler {
    public static final String PLATFORM_UNDER_MAINTENANCE = "0";

    private final CosmosApplication app;
    private final Context context;
    private final View.OnClickListener listener;
    private View view;

    public MaintenanceStatusHandler(CosmosApplication app, Context context, View.OnClickListener listener) {
        this.app = app;
        this.context = context;
        this.listener = listener;
    }

    /**
     * Production and QA use different pages, chosen by isProdServer.
     */
    private String getMaintenancePageURL() {
        int urlId = app.isProdServer() ? StringResourceIds.maintenance_prod_page : StringResourceIds.maintenance_qa_page;
        return context.getString(urlId);
    }

    private w getMaintenanceStatusRequest() {
        w.b builder = new w.b();
        builder.l(getMaintenanceStatusURL());
        return builder.g();
    }

    private String getMaintenanceStatusURL() {
        int urlId = app.isProdServer() ? StringResourceIds.maintenance_prod_status : StringResourceIds.maintenance_qa_status;
        return context.getString(urlId);
    }

    /**
     * The check is skipped only when both the status URL and the page URL are empty.
     */
    private boolean isMaintenancePageDisabled() {
        return TextUtils.isEmpty(getMaintenanceStatusURL()) && TextUtils.isEmpty(getMaintenancePageURL());
    }

    private void openMaintenancePage() {
        FirebaseCrashlytics.getInstance().log("MaintenancePageShown");
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getMaintenancePageURL()));
        context.startActivity(intent);
    }

    /**
     * Needs both a listener and a stored view. The view is the one from the latest
     * handleMaintenanceLogin call.
     */
    private void processListener() {
        if (listener != null && view != null) {
            listener.onClick(view);
        }
    }

    public void handleMaintenanceLogin(View view) {
        // Stored first, so that both the direct path and the callback forward this view.
        this.view = view;
        if (isMaintenancePageDisabled()) {
            processListener();
            return;
        }

        new u().D(getMaintenanceStatusRequest()).d(maintenanceStatusCallback);
    }

    /**
     * Returns false without using listener when the check is disabled. The caller then proceeds on
     * its own.
     */
    public boolean handleMaintenanceLogin(f_2 listener) {
        if (isMaintenancePageDisabled()) {
            return false;
        }

        new u().D(getMaintenanceStatusRequest()).d(listener);
        return true;
    }

    private f_2 maintenanceStatusCallback = new f_2() {
        @Override
        public void onResponse(y response) throws IOException {
            String responseBody = response.k().f();
            //if response is "0", it says that platform is under maintenance work and we should show wall page
            if (responseBody.trim().equals(PLATFORM_UNDER_MAINTENANCE) && !app.isIgnoreMaintenance()) {
                openMaintenancePage();
            } else {
                processListener();
            }
        }

        @Override
        public void onFailure(w request, IOException e) {
            // A failed status check does not block login; the click is forwarded as if no
            // maintenance were active.
            processListener();
        }
    };
}
