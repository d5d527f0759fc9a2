package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Play services client (Play services can't run here): it never connects. An
 * auto-managed client reports the failure to its connection-failed listener when built.
 */
public class GoogleApiClient {
    private final List<Api<?>> apis;

    private GoogleApiClient(List<Api<?>> apis) {
        this.apis = apis;
    }

    public boolean hasConnectedApi(Api<?> api) {
        return false;
    }

    public boolean isConnected() {
        return false;
    }

    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    public static class Builder {
        private final List<Api<?>> apis = new ArrayList<>();
        private final List<ConnectionCallbacks> connectionCallbacks = new ArrayList<>();
        private OnConnectionFailedListener failedListener;

        public Builder(Context context) {
        }

        public Builder addApi(Api<?> api) {
            apis.add(api);
            return this;
        }

        public <O> Builder addApi(Api<O> api, O options) {
            apis.add(api);
            return this;
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks callbacks) {
            connectionCallbacks.add(callbacks);
            return this;
        }

        public Builder enableAutoManage(FragmentActivity activity, int clientId, OnConnectionFailedListener listener) {
            failedListener = listener;
            return this;
        }

        public Builder enableAutoManage(FragmentActivity activity, OnConnectionFailedListener listener) {
            return enableAutoManage(activity, 0, listener);
        }

        public GoogleApiClient build() {
            GoogleApiClient client = new GoogleApiClient(new ArrayList<>(apis));
            if (failedListener != null) {
                // The listener runs synchronously inside build, before the caller holds the
                // client, whereas Play services reports failures later through the auto-managed
                // activity's lifecycle; connection callbacks are never called and API options are
                // ignored.
                failedListener.onConnectionFailed(new ConnectionResult(ConnectionResult.SERVICE_MISSING,
                        "Google Play services are not available"));
            }
            return client;
        }
    }
}
