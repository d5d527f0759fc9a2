package com.fenvetro.mobtr.model;

/**
 * Live object event.
 *
 */
public class LiveObjectEvent {
    /**
     * Live object data changed event type.
     */
    public static final int DATACHANGED = 3;
    /**
     * Live object become inactive event type.
     */
    public static final int INACTIVE = 0;
    /**
     * Live object become not up to date event type.
     */
    public static final int NOTUPTODATE = 2;
    /**
     * Live object become up to date event type.
     */
    public static final int UPTODATE = 1;
    private LiveObject lo;
    private int type;

    /**
     * Constructs live object event.
     *
     * @param lo the live object
     * @param t  live object event type
     */
    public LiveObjectEvent(LiveObject lo, int t) {
        this.lo = lo;
        this.type = t;
    }

    /**
     * Fires the event.
     *
     * @param listener the listener
     */
    public void fire(LiveObjectListener listener) {
        // Dispatch relies on the four type constants being distinct.
        switch (type) {
            case UPTODATE:
                listener.becomeUpToDate(lo);
                break;

            case DATACHANGED:
                listener.dataChanged(lo);
                break;

            case NOTUPTODATE:
                listener.becomeNotUpToDate(lo);
                break;

            case INACTIVE:
                listener.becomeInactive(lo);
                break;

            default:
                // A type other than the four constants fails only when fired, not when the event
                // is constructed.
                throw new IllegalArgumentException();
        }
    }
}
