/*
 * Keeps a set of objects that hold off the full screen chart. Full screen is allowed only while
 * Utils.isAccelerometerRotationAllowed returns true for the app and that set is empty. Because it
 * is a set, adding one object twice registers it once, and a single remove clears it.
 */
package com.fenvetro.dxmarket.client.ui.quote.details;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.conf.data.DataHolder;
import com.fenvetro.dxmarket.client.util.Utils;

import java.util.HashSet;
import java.util.Set;

public class FullscreenChartDataHolder extends DataHolder {
    private final Set<Object> fullScreenBlockers = new HashSet<>();

    public FullscreenChartDataHolder(DXMarketApplication app) {
        super(app);
    }

    public void addFullScreenBlocker(Object blocker) {
        fullScreenBlockers.add(blocker);
    }

    public boolean hasFullScreenBlocker(Object blocker) {
        return fullScreenBlockers.contains(blocker);
    }

    public boolean isAllowFullScreen() {
        return Utils.isAccelerometerRotationAllowed(getApp()) && fullScreenBlockers.isEmpty();
    }

    public void removeFullScreenBlocker(Object blocker) {
        fullScreenBlockers.remove(blocker);
    }

    /**
     * Shows the dialog and counts it as a blocker until it is dismissed. The dismiss hook replaces
     * any listener already on the dialog, so the caller's listener, which may be null, is chained
     * after the blocker is removed.
     */
    public void showAndRegisterAsBlocker(final AlertDialog dialog, final DialogInterface.OnDismissListener listener) {
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                removeFullScreenBlocker(dialog);
                if (listener != null) {
                    listener.onDismiss(dialogInterface);
                }
            }
        });
        dialog.show();
        addFullScreenBlocker(dialog);
    }

}
