/*
 * When Firebase refreshes the instance id token, the current token is read and written into the
 * application's default shared preferences under a fixed key, replacing any earlier value.
 */
package com.fenvetro.dxmobile.cosmos.firebase;

import android.content.SharedPreferences;
import android.util.Log;

import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class CosmosFirebaseInstanceIDService extends FirebaseInstanceIdService {

	@Override
	public void onTokenRefresh() {
		// Get updated InstanceID token.
		String refreshedToken = FirebaseInstanceId.getInstance().getToken();
		// The log line leaves out the token value itself.
		Log.d("InstanceIdService", "Refreshed token");

		SharedPreferences prefs = getApp().getDefaultSharedPreferences();

		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("firebase_instance_token_key", refreshedToken);
		// commit writes the change synchronously before onTokenRefresh returns.
		editor.commit();
	}

	private CosmosApplication getApp() {
		return (CosmosApplication) getApplication();
	}
}
