/*
 * Checks a remote maintenance status before letting a login continue. handleMaintenanceLogin(View)
 * stores the tapped view and requests the prod or QA status URL. A trimmed body of "0" opens the
 * maintenance page in a browser unless the app ignores maintenance; any other body, or a network
 * failure, forwards the view to the click listener. When both URLs are empty, no request is made
 * and the listener is called at once. The Callback overload hands the response to the caller and
 * returns false when the check is disabled.
 */
package com.fenvetro.dxmobile.cosmos.ui.auth;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.fenvetro.dxmarket.client.util.TextUtils;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.resources.StringResourceIds;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

public class MaintenanceStatusHandler {
    public static final String PLATFORM_UNDER_MAINTENANCE = "0";

    private final CosmosApplication app;
    private final Context context;
    private final View.OnClickListener listener;
    /**
     * Holds the most recent tapped view. A later tap overwrites it before an earlier response
     * arrives, so the listener receives the latest view.
     */
    private View view;

    public MaintenanceStatusHandler(CosmosApplication app, Context context, View.OnClickListener listener) {
        this.app = app;
        this.context = context;
        this.listener = listener;
    }

    private String getMaintenancePageURL() {
        int urlId = app.isProdServer() ? StringResourceIds.maintenance_prod_page : StringResourceIds.maintenance_qa_page;
        return context.getString(urlId);
    }

    private Request getMaintenanceStatusRequest() {
        Request.Builder builder = new Request.Builder();
        builder.url(getMaintenanceStatusURL());
        return builder.build();
    }

    private String getMaintenanceStatusURL() {
        int urlId = app.isProdServer() ? StringResourceIds.maintenance_prod_status : StringResourceIds.maintenance_qa_status;
        return context.getString(urlId);
    }

    private boolean isMaintenancePageDisabled() {
        // The check is skipped only when both the status URL and the page URL are empty.
        return TextUtils.isEmpty(getMaintenanceStatusURL()) && TextUtils.isEmpty(getMaintenancePageURL());
    }

    private void openMaintenancePage() {
        FirebaseCrashlytics.getInstance().log("MaintenancePageShown");
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getMaintenancePageURL()));
        context.startActivity(intent);
    }

    private void processListener() {
        if (listener != null && view != null) {
            listener.onClick(view);
        }
    }

    public void handleMaintenanceLogin(View view) {
        this.view = view;
        if (isMaintenancePageDisabled()) {
            processListener();
            return;
        }

        // Each call builds a new OkHttpClient. OkHttp runs the enqueued callback on a background
        // thread, so the listener is then called off the main thread; in the disabled path above,
        // it runs on the caller's thread.
        new OkHttpClient().newCall(getMaintenanceStatusRequest()).enqueue(maintenanceStatusCallback);
    }

    /**
     * Returns true when a request was enqueued, with the given callback receiving the raw
     * response. False means the check is disabled and no callback will run.
     */
    public boolean handleMaintenanceLogin(Callback listener) {
        if (isMaintenancePageDisabled()) {
            return false;
        }

        new OkHttpClient().newCall(getMaintenanceStatusRequest()).enqueue(listener);
        return true;
    }

    private Callback maintenanceStatusCallback = new Callback() {
        @Override
        public void onResponse(Response response) throws IOException {
            // Reads the whole body as a string. Trimming before the comparison lets a trailing
            // newline still match "0".
            String responseBody = response.body().string();
            //if response is "0", it says that platform is under maintenance work and we should show wall page
            if (responseBody.trim().equals(PLATFORM_UNDER_MAINTENANCE) && !app.isIgnoreMaintenance()) {
                openMaintenancePage();
            } else {
                processListener();
            }
        }

        @Override
        public void onFailure(Request request, IOException e) {
            processListener();
        }
    };
}
