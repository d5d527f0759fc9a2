/*
 * Tablet UI helpers. VerticalScrollInterceptor is a touch listener that, once a drag turns out to
 * be mostly vertical, asks the parents not to intercept touches so the view keeps the gesture.
 * There is also a factory for header text views styled with WidgetABText.
 */
package com.fenvetro.dxmarket.client.util;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.TextView;

import com.fenvetro.dxmarket.library.R;

public class TabletUIUtils {

	public static class VerticalScrollInterceptor implements
			View.OnTouchListener {

		private boolean scrolling;
		/**
		 * -1 means no start point has been recorded for the current gesture.
		 */
		private float firstScrollX = -1, firstScrollY = -1;

		public static final int DISTANCE_THRESHOLD = 3;

		@Override
		public boolean onTouch(View v, MotionEvent event) {

			final int action = event.getActionMasked();
			if (action == MotionEvent.ACTION_DOWN
					|| action == MotionEvent.ACTION_MOVE) {

				// Only the first DOWN or MOVE of a gesture sets the start point, and later moves
				// are measured from it.
				if (firstScrollX < 0.0f || firstScrollY < 0.0f) {
					firstScrollX = event.getX();
					firstScrollY = event.getY();
				}
			}

			if (action == MotionEvent.ACTION_MOVE) {

				if (!scrolling) {
					float dY = Math.abs(firstScrollY - event.getY());
					float dX = Math.abs(firstScrollX - event.getX());
					// Movement must be more than 3 pixels on some axis, and the vertical distance
					// must be larger. For example, dX 2 and dY 5 claims the gesture, while dX 5
					// and dY 4 does not but is checked again on the next move.
					if (dX > DISTANCE_THRESHOLD || dY > DISTANCE_THRESHOLD) {
						if (dY > dX) {

							scrolling = true;

							ViewParent parent = v.getParent();
                            if (parent != null) {
								parent.requestDisallowInterceptTouchEvent(true);
							}
						}
					}
				}
			}

			// UP and CANCEL end the gesture, so the next touch starts from a fresh point.
			if (action == MotionEvent.ACTION_CANCEL
					|| action == MotionEvent.ACTION_UP) {
				firstScrollX = firstScrollY = -1.0f;
				scrolling = false;
			}

			// Always returns false, so the view still handles every event itself.
			return false;
		}
	}

	public static TextView newHeaderTextView(Context context, String title) {
        TextView tv = new TextView(context);
        tv.setTextAppearance(context, R.style.WidgetABText);
		tv.setText(title);
        return tv;
	}

}
