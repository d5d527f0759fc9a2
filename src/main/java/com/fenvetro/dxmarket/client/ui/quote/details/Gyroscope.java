/*
 * Turns the device angle reported by OrientationEventListener into portrait or landscape values
 * and passes only changes on to subscribed observers. Readings from 330 to 30 and from 150 to 210
 * degrees count as portrait, and readings from 60 to 120 and from 240 to 300 count as landscape.
 * Angles in the gaps between bands, and negative readings, match nothing, so the last orientation
 * is kept. For example, tilting to 45 degrees sends nothing, while 70 switches to landscape. The
 * sensor listener is enabled on subscribe and disabled once the last observer is disposed.
 */
package com.fenvetro.dxmarket.client.ui.quote.details;

import android.content.Context;
import android.content.res.Configuration;
import android.view.OrientationEventListener;

import java.util.ArrayList;
import java.util.List;

public class Gyroscope {

    private final int BOTTOM_START = 330;
    private final int BOTTOM_END = 30;
    private final int LEFT_START = 60;
    private final int LEFT_END = 120;
    private final int TOP_START = 150;
    private final int TOP_END = 210;
    private final int RIGHT_START = 240;
    private final int RIGHT_END = 300;

    private int orientation;

    private OrientationEventListener listener;
    private List<IObserver> observers;

    public Gyroscope(Context context) {
        // Starts from the configuration's orientation so that a new subscriber gets a value at
        // once.
        orientation = context.getResources().getConfiguration().orientation;
        observers = new ArrayList<>();
        listener = new OrientationEventListener(context) {
            @Override
            public void onOrientationChanged(int i) {
                if (i >= BOTTOM_START || (i >= 0 && i < BOTTOM_END)) {
                    Gyroscope.this.notify(Configuration.ORIENTATION_PORTRAIT);
                }
                if (i >= LEFT_START && i < LEFT_END) {
                    Gyroscope.this.notify(Configuration.ORIENTATION_LANDSCAPE);
                }
                if (i >= TOP_START && i < TOP_END) {
                    Gyroscope.this.notify(Configuration.ORIENTATION_PORTRAIT);
                }
                if (i >= RIGHT_START && i < RIGHT_END) {
                    Gyroscope.this.notify(Configuration.ORIENTATION_LANDSCAPE);
                }
            }
        };
    }

    private void notify(int orientation) {
        if (this.orientation == orientation || orientation == Configuration.ORIENTATION_UNDEFINED) {
            return;
        }
        // Stored before the observers run, so a repeat of the same value during the loop is
        // dropped.
        this.orientation = orientation;
        for (IObserver next : observers) {
            next.onNext(this.orientation);
        }
    }

    public void dispose(IObserver observer) {
        observers.remove(observer);
        if (observers.isEmpty()) {
            listener.disable();
        }
    }

    public void subscribe(IObserver observer) {
        observers.add(observer);
        listener.enable();
        observer.onNext(orientation);
    }

    public interface IObserver {
        void onNext(int orientation);
    }
}
