/*
 * Contract for what a showcase highlights: a centre point, the bounds of the target and the bounds
 * to showcase. NONE returns a point at 1000000 on both axes and zero-size rects at that point;
 * ActionItemTarget uses it when its view is not found.
 */
package com.fenvetro.dxmobile.cosmos.ui.showcase.target;

import android.graphics.Point;
import android.graphics.Rect;

public abstract class Target {

    public static final Target NONE = new Target() {

        @Override
        public Point getPoint() {
            return new Point(1000000, 1000000);
        }

        @Override
        public Rect getRect() {
            return new Rect(1000000, 1000000, 1000000, 1000000);
        }

        @Override
        public Rect getShowcaseRect() {
            return new Rect(1000000, 1000000, 1000000, 1000000);
        }
    };

    public abstract Point getPoint();

    public abstract Rect getRect();

    public abstract Rect getShowcaseRect();

}
