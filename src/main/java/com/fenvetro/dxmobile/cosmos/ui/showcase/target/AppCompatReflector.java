/*
 * Finds the activity's action bar home button. It tries the framework android.R.id.home first,
 * then an id named home that is resolved at runtime in the app's own package. If neither lookup
 * gives a view, it throws a RuntimeException instead of returning null.
 */
package com.fenvetro.dxmobile.cosmos.ui.showcase.target;

import android.app.Activity;
import android.view.View;

public class AppCompatReflector {

    private Activity mActivity;

    public AppCompatReflector(Activity activity) {
        mActivity = activity;
    }

    public View getHomeButton() {
        View home = mActivity.findViewById(android.R.id.home);
        if (home != null) {
            return home;
        }

        int homeId = mActivity.getResources().getIdentifier("home", "id", mActivity.getPackageName());

        home = mActivity.findViewById(homeId);
        if (home != null) {
            return home;
        } else {
            throw new RuntimeException("insertShowcaseViewWithType cannot be used when the theme has no ActionBar");
        }
    }
}
