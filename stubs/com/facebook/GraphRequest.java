package com.facebook;

import android.os.Bundle;

import org.json.JSONObject;

/**
 * Stand-in for a Facebook Graph API request (Facebook can't be reached here): the profile it
 * asks for comes back empty.
 */
public class GraphRequest {
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(GraphJSONObjectCallback callback) {
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(callback);
    }

    public void executeAsync() {
        JSONObject profile = new JSONObject();
        callback.onCompleted(profile, new GraphResponse(profile));
    }

    public Bundle getParameters() {
        return parameters;
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }
}
