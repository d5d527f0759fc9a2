/*
 * Showcase target for a view found by id in the activity. A view that is found is wrapped in a
 * ViewTarget with the given margins. If findViewById returns null, the target falls back to
 * Target.NONE, so the getters still return values for a missing view.
 */
package com.fenvetro.dxmobile.cosmos.ui.showcase.target;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

public class ActionItemTarget extends Target {
    private Target target;

    public ActionItemTarget(Activity activity, int itemId) {
        this(activity, itemId, 0, 0);
    }

    public ActionItemTarget(Activity activity, int itemId, int margin, int verticalMargin) {

        View targetView = activity.findViewById(itemId);

        if (targetView != null) {
            target = new ViewTarget(targetView, margin, verticalMargin);
        } else {
            target = Target.NONE;
        }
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
