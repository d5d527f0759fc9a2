package net.simonvt.messagebar;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Stand-in for the MessageBar library (net.simonvt.messagebar, not served): a bar at the bottom of
 * the activity's content that shows a short message, fades it in, and fades it out again after a
 * while or when asked. Only the members the app calls.
 */
public class MessageBar {

    private static final long DURATION = 3000;
    private static final long ANIMATION_DURATION = 300;

    private final View container;
    private final TextView message;
    private final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            hide(true);
        }
    };

    public MessageBar(Activity activity) {
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        // the bar it inflated (found by id, a second screen's bar took the first one's and left its own shown, empty)
        container = LayoutInflater.from(activity).inflate(MessageBarLayoutIds.mb__messagebar, content, false);
        content.addView(container);
        message = (TextView) container.findViewById(MessageBarIds.mbMessage);
        container.setVisibility(View.GONE);
    }

    /** Shows the message at once in place of any shown one, and hides it after a few seconds. */
    public void show(String text) {
        container.removeCallbacks(hideRunnable);
        container.animate().cancel();
        message.setText(text);
        container.setAlpha(0f);
        container.setVisibility(View.VISIBLE);
        container.animate().alpha(1f).setDuration(ANIMATION_DURATION).start();
        container.postDelayed(hideRunnable, DURATION);
    }

    /** Hides the bar, fading it out when animate is true. */
    public void hide(boolean animate) {
        container.removeCallbacks(hideRunnable);
        container.animate().cancel();
        if (animate && container.getVisibility() == View.VISIBLE) {
            container.animate().alpha(0f).setDuration(ANIMATION_DURATION).withEndAction(new Runnable() {
                @Override
                public void run() {
                    container.setVisibility(View.GONE);
                }
            }).start();
        } else {
            container.setVisibility(View.GONE);
        }
    }
}
