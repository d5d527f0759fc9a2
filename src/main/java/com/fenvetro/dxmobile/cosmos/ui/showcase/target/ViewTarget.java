/*
 * Showcase target backed by a live View, with positions in window coordinates. Each getter reads
 * the location again, so a view that moves after construction is still followed. getShowcaseRect
 * widens the bounds by offsetX on the left and right and by offsetY on the top and bottom.
 */
package com.fenvetro.dxmobile.cosmos.ui.showcase.target;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

/**
 * This target use a View as basis for creating the ShowcaseView.
 *
 */
public class ViewTarget extends Target {

    private final View mView;
    /**
     * Two-element buffer holding x then y, reused and overwritten by each getter. Each call still
     * returns a new Point or Rect.
     */
    private final int[] location;

    private final int offsetX;
    private final int offsetY;

    public ViewTarget(View view) {
        this(view, 0, 0);
    }

    public ViewTarget(View view, int offsetX, int offsetY) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        mView = view;
        location = new int[2];
        // The location is captured here. getPoint, getRect and getShowcaseRect each refresh it
        // before use.
        view.getLocationInWindow(location); // window coordinates
    }

    @Override
    public Point getPoint() {
        mView.getLocationInWindow(location);
        int x = location[0] + mView.getWidth() / 2;
        int y = location[1] + mView.getHeight() / 2;
        return new Point(x, y);
    }

    @Override
    public Rect getRect() {
        mView.getLocationInWindow(location);
        return new Rect(location[0], location[1], location[0] + mView.getWidth(), location[1] + mView.getHeight());
    }

    /**
     * Example: a view at (100, 200) that is 40 by 20, with offsets 8 and 4, gives the rect (92,
     * 196, 148, 224). getPoint for the same view gives (120, 210).
     */
    @Override
    public Rect getShowcaseRect() {
        mView.getLocationInWindow(location);
        return new Rect(location[0] - offsetX, location[1] - offsetY,
                location[0] + mView.getWidth() + offsetX, location[1] + mView.getHeight() + offsetY);
    }
}
