/*
 * Carries out each helper operation by forwarding it to the activity's support ActionBar, which is
 * fetched again on every call. It keeps three pieces of state: the show-as-action choice per menu
 * item id, the adapter used for list navigation, and the custom view. setShowAsAction fills the
 * choices and invalidateOptionsMenu clears them. setSelectedNavigationItem checks positions
 * against the adapter, so setListNavigationCallbacks must run first. The title update methods
 * search the custom view for its av_custom_text_view child, so they only act after a setCustomView
 * overload has stored a view.
 */
package com.fenvetro.dxmarket.client.ui.misc.actionbar;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.fenvetro.dxmarket.library.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * An extension of {@link ActionBarHelper} that works on top of the
 * support action bar APIs.
 */
public class ActionBarHelperHoneycomb extends ActionBarHelper {

    /**
     * Maps a menu item id to the last enum passed to setShowAsAction. Ids with no entry read back
     * as NEVER.
     */
    private Map<Integer, ShowAsAction> mKnownActions = new HashMap<Integer, ActionBarHelper.ShowAsAction>();
    private BaseAdapter mNavigationAdapter;
    private View customView;

    /**
     * The normal constructor.
     */
    protected ActionBarHelperHoneycomb(AppCompatActivity activity) {
        super(activity);
    }

    @Override
    public void disableActionBarShowHideAnimation() {
        ActionBar actionBar = mActivity.getSupportActionBar();
        try {
            // getDeclaredMethod finds only a method declared on the concrete action bar class, not
            // an inherited one. Any exception, including a missing method, moves to the
            // field-based fallback.
            Method setShowHideAnimationEnabledMethod = actionBar.getClass()
                    .getDeclaredMethod("setShowHideAnimationEnabled", Boolean.TYPE);
            setShowHideAnimationEnabledMethod.invoke(actionBar, false);
        } catch (Exception e1) {
            try {
                // The fallback reads an "mActionBar" field declared on the action bar's
                // superclass. On the object it holds, it turns off the show/hide animation flag
                // and clears the running animation. If any step throws, the exception is swallowed
                // and the call has no effect.
                Field field = actionBar.getClass().getSuperclass().getDeclaredField("mActionBar");
                field.setAccessible(true);
                Object actionBarWrapper = field.get(actionBar);

                Field field1 = actionBarWrapper.getClass().getDeclaredField("mShowHideAnimationEnabled");
                field1.setAccessible(true);
                field1.set(actionBarWrapper, false);

                Field field2 = actionBarWrapper.getClass().getDeclaredField("mCurrentShowAnim");
                field2.setAccessible(true);
                field2.set(actionBarWrapper, null);

            } catch (Exception e2) {
            }
        }
    }

    @Override
    public ShowAsAction getShowAsAction(MenuItem item) {
        // For example, after setShowAsAction(item with id 7, IF_ROOM), this returns IF_ROOM for id
        // 7. An id that was never set returns NEVER.
        ShowAsAction actionEnum = mKnownActions.get(item.getItemId());
        return actionEnum != null ? actionEnum : ShowAsAction.NEVER;
    }

    @Override
    public void hide() {
        mActivity.getSupportActionBar().hide();
    }

    @Override
    public void invalidateOptionsMenu() {
        // Clearing first means every item reports NEVER until setShowAsAction records it again
        // after the menu is rebuilt.
        mKnownActions.clear();
        mActivity.invalidateOptionsMenu();
    }

    @Override
    public boolean isShowing() {
        return mActivity.getSupportActionBar().isShowing();
    }

    @Override
    public void setActionView(MenuItem item, View view, int menuId) {
        item.setActionView(view);
    }

    @Override
    public void setBackgroundDrawable(Drawable drawable) {
        mActivity.getSupportActionBar().setBackgroundDrawable(drawable);
    }

    @Override
    public void setCustomView(int resId) {
        mActivity.getSupportActionBar().setCustomView(resId);
        // Reads back the view inflated from resId so the title updates can search it. The other
        // two overloads store the given view directly.
        customView = mActivity.getSupportActionBar().getCustomView();
    }

    @Override
    public void setCustomViewEnabled(boolean enabled) {
        mActivity.getSupportActionBar().setDisplayShowCustomEnabled(enabled);
    }

    @Override
    public void setDisplayHomeAsUpEnabled(boolean enabled) {
        mActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(enabled);
    }

    @Override
    public void setDisplayShowHomeEnabled(boolean enabled) {
        mActivity.getSupportActionBar().setDisplayShowHomeEnabled(enabled);
    }

    @Override
    public void setDisplayUseLogoEnabled(boolean enabled) {
        mActivity.getSupportActionBar().setDisplayUseLogoEnabled(enabled);
    }

    @Override
    public void setListNavigationCallbacks(final OnNavigationListener listener, List<String> objects) {

        // Switches to list mode, then builds the adapter through the application's vendor factory.
        // The adapter is kept so that setSelectedNavigationItem can check its item count.
        mActivity.getSupportActionBar().setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
        mNavigationAdapter = newActionbarAdapter(objects);

        // Wraps the helper's listener so the support bar's position and id pass through unchanged,
        // and the listener's return value is handed back.
        mActivity.getSupportActionBar().setListNavigationCallbacks(mNavigationAdapter, new ActionBar.OnNavigationListener() {
            @Override
            public boolean onNavigationItemSelected(int itemPosition, long l) {
                return listener.onNavigationItemSelected(itemPosition, l);
            }
        });
    }

    @Override
    public void setSelectedNavigationItem(int position) {
        // With a 3-item adapter, positions 0 to 2 are applied, while -1 or 3 are silently ignored.
        if (position >= 0 && mNavigationAdapter.getCount() > position) {
            mActivity.getSupportActionBar().setSelectedNavigationItem(position);
        }
    }

    @Override
    public void setShowAsAction(MenuItem item, ShowAsAction action) {
        // Each enum value maps to exactly one platform constant, starting from 0. For example,
        // WITH_TEXT is passed on alone, without ALWAYS or IF_ROOM.
        int flags = 0;
        switch (action) {
            case ALWAYS:
                flags |= MenuItem.SHOW_AS_ACTION_ALWAYS;
                break;
            case IF_ROOM:
                flags |= MenuItem.SHOW_AS_ACTION_IF_ROOM;
                break;
            case NEVER:
                flags |= MenuItem.SHOW_AS_ACTION_NEVER;
                break;
            case WITH_TEXT:
                flags |= MenuItem.SHOW_AS_ACTION_WITH_TEXT;
                break;
        }
        item.setShowAsAction(flags);
        // Recorded after the flags are applied, so getShowAsAction returns this enum for the
        // item's id.
        mKnownActions.put(item.getItemId(), action);
    }

    @Override
    public void show() {
        mActivity.getSupportActionBar().show();
    }

    @Override
    public void updateTitleDrawable(int resId) {
        // If there is no custom view, or it has no av_custom_text_view child, nothing changes.
        if (customView != null) {
            View view = customView.findViewById(R.id.av_custom_text_view);
            if (view instanceof TextView) {
                TextView textView = (TextView) view;
                // From API 17 the drawable is placed at the start edge, which is the right side in
                // right-to-left layouts. On older versions it is placed on the left.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    textView.setCompoundDrawablesRelativeWithIntrinsicBounds(resId, 0, 0, 0);
                } else {
                    textView.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
                }
            } else if (view != null) {
                // A child that is not a TextView gets the resource as its background instead.
                view.setBackgroundResource(resId);
            }
        }
    }

    @Override
    public void updateTitleText(int titleId) {
        // Only a TextView child receives the text. Otherwise the call does nothing.
        if (customView != null) {
            View v = customView.findViewById(R.id.av_custom_text_view);
            if (v instanceof TextView && v != null) {
                ((TextView) v).setText(titleId);
            }
        }
    }

    @Override
    public void setCustomView(View view) {
        customView = view;
        mActivity.getSupportActionBar().setCustomView(view);
    }

    @Override
    public void setCustomView(View view, int width) {
        customView = view;
        // The given width is used, the height wraps the content, and the view is centred both
        // horizontally and vertically.
        mActivity.getSupportActionBar().setCustomView(view, new ActionBar.LayoutParams(width,
                ActionBar.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL));
    }

    @Override
    public void updateTitleText(String aValue) {
        if (customView != null) {
            View v = customView.findViewById(R.id.av_custom_text_view);
            if (v instanceof TextView && v != null) {
                ((TextView) v).setText(aValue);
            }
        }
    }
}
