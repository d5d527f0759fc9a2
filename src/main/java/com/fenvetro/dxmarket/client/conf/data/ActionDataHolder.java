/*
 * Adds a single "waiting" flag to the shared data holder. The flag is saved into and restored from
 * a Bundle as a string, and listeners are notified under the WAITING_FOR_ACTION_RESULT key when
 * setWaiting changes it.
 */
package com.fenvetro.dxmarket.client.conf.data;

import android.os.Bundle;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.util.ValueWrapper;

public class ActionDataHolder extends DataHolder {

    public static final String WAITING_FOR_ACTION_RESULT = "waiting";

    /**
     * Starts as false; setWaiting relies on updateValue returning whether the stored value
     * changed.
     */
    private ValueWrapper<Boolean> waiting = new ValueWrapper<Boolean>(false);

    public ActionDataHolder(DXMarketApplication app) {
        super(app);
    }

    public Boolean isWaiting() {
        return waiting.getValue();
    }

    @Override
    public void restore(Bundle savedInstanceState) {
        super.restore(savedInstanceState);

        // parseBoolean gives false for a missing (null) or non-"true" string, so a bundle without
        // this key resets the flag to false; savedInstanceState must be non-null, and restoring
        // fires no change event.
        waiting.updateValue(Boolean.parseBoolean(savedInstanceState.getString(WAITING_FOR_ACTION_RESULT)));
    }

    @Override
    public Bundle save() {
        Bundle result = super.save();

        // super.save() returns the base class's single reused Bundle, so the flag is written into
        // that same instance on every save.
        result.putString(WAITING_FOR_ACTION_RESULT, Boolean.toString(waiting.getValue()));

        return result;
    }

    public void setWaiting(Boolean waiting) {
        // An event is fired only when updateValue returns true, so setting the current value again
        // notifies no one.
        if(this.waiting.updateValue(waiting)) {
            dataChanged(WAITING_FOR_ACTION_RESULT);
        }
    }
}
