/*
 * Routes this activity's menu and lifecycle callbacks to an ActionBarHelper, so subclasses drive
 * the support action bar through getActionBarHelper(). onCreate and onPostCreate run the
 * superclass first and then the helper. onTitleChanged tells the helper before the superclass.
 */
package com.fenvetro.dxmarket.client.ui.misc.actionbar;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Generic Action Bar Activity. It delegates action bar handling to the {@link ActionBarHelper}
 * created for this activity.
 */
public abstract class ActionBarActivity extends AppCompatActivity {

    /**
     * The helper is built as the activity object is constructed, before onCreate. Its constructor
     * only stores the activity, so nothing touches the action bar at that point.
     */
    final ActionBarHelper mActionBarHelper = ActionBarHelper.createInstance(this);

    /**
     * Returns a {@link ActionBarHelper} for controlling the action bar.
     */
    public ActionBarHelper getActionBarHelper() {
        return mActionBarHelper;
    }

    /**
     * @see MenuInflater#inflate(int, Menu)
     */
    @Override
    public MenuInflater getMenuInflater() {
        return mActionBarHelper.getMenuInflater(super.getMenuInflater());
    }

    public void invalidateMenu() {
        mActionBarHelper.invalidateOptionsMenu();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActionBarHelper.onCreate(savedInstanceState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The helper is always called first, and because |= does not short-circuit, the superclass
        // is called too. The menu is shown if either of them returns true, and the base helper
        // returns true.
        boolean retValue = mActionBarHelper.onCreateOptionsMenu(menu);
        retValue |= super.onCreateOptionsMenu(menu);
        return retValue;
    }

    @Override
    public boolean onCreatePanelMenu(int featureId, Menu menu) {
        return super.onCreatePanelMenu(featureId, menu);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        mActionBarHelper.onPostCreate(savedInstanceState);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Returning true means the menu is shown whatever the superclass would decide.
        mActionBarHelper.onPrepareOptionsMenu(menu);
        return true;
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        mActionBarHelper.onTitleChanged(title, color);
        super.onTitleChanged(title, color);
    }
}
