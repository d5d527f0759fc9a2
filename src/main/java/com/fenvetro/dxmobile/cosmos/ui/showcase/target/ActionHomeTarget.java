/*
 * Showcase target for the action bar home button. The constructor finds the button through
 * AppCompatReflector, which throws if there is none. It wraps the button in a ViewTarget whose
 * margins become the horizontal and vertical showcase padding. Each getter delegates to that
 * ViewTarget.
 */
package com.fenvetro.dxmobile.cosmos.ui.showcase.target;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

public class ActionHomeTarget extends Target {
    private final Activity mActivity;
    private final ViewTarget target;
    AppCompatReflector mReflector;


    public ActionHomeTarget(Activity activity) {
        this(activity, 0, 0);
    }

    public ActionHomeTarget(Activity activity, int margin, int verticalMargin) {
        mActivity = activity;
        mReflector = new AppCompatReflector(activity);
        View homeView = mReflector.getHomeButton();
        target = new ViewTarget(homeView, margin, verticalMargin);
    }

    @Override
    public Point getPoint() {
        return target.getPoint();
    }

    @Override
    public Rect getRect() {
        return target.getRect();
    }

    @Override
    public Rect getShowcaseRect() {
        return target.getShowcaseRect();
    }
}
