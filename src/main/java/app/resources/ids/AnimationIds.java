package app.resources.ids;

import app.resources.R;

/**
 * Animation resource ids of the fragment stack's transitions: a screen comes in from the right and
 * goes back out to the right when popped.
 */
public final class AnimationIds {
    public static final int enter = R.anim.enter;
    public static final int exit = R.anim.exit;
    public static final int pop_enter = R.anim.pop_enter;
    public static final int pop_exit = R.anim.pop_exit;
}
