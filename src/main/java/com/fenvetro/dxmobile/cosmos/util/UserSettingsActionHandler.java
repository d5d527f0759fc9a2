/*
 * Sends one user-setting update to the server and keeps retrying it every second until a reply
 * arrives. sendRequest schedules a message, and handleMessage builds and executes a fresh
 * UpdateUserSettingsAction. A failed execute or a detected disconnect schedules another attempt.
 */
package com.fenvetro.dxmobile.cosmos.util;

import android.os.Handler;
import android.os.Message;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.model.atomic.UpdateUserSettingsAction;
import com.fenvetro.dxmarket.client.ui.generic.action.AndroidActionData;
import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener;
import com.fenvetro.dxmobile.markets.api.UpdateUserSettingsResponse;
import com.fenvetro.dxmobile.markets.api.UserSettingsEnum;
import com.fenvetro.mobtr.model.LiveObject;

public class UserSettingsActionHandler extends Handler {

    private static final int MESSAGE_CODE = 0;
    private static final int RETRY_DELAY = 1000;
    private final DXMarketApplication app;
    private final Runnable callback;
    private final UserSettingsEnum setting;

    public UserSettingsActionHandler(DXMarketApplication app, UserSettingsEnum setting, Runnable callback) {
        this.app = app;
        this.callback = callback;
        this.setting = setting;
    }

    @Override
    public void handleMessage(Message msg) {
        final AndroidActionData actionData = new AndroidActionData(app, null);
        // Only a response with an empty error runs callback and cancels pending retries; a
        // response with an error neither runs callback nor schedules a retry.
        SimpleLiveObjectListener simpleLiveObjectListener = new SimpleLiveObjectListener() {
            @Override
            public void dataChanged(LiveObject object) {

                if (((UpdateUserSettingsResponse) object.getCurrent()).getError().isEmpty()) {

                    callback.run();

                    //received an answer from server, stop sending requests
                    stopSendingRequests();
                }
            }
        };

        UpdateUserSettingsAction action = new UpdateUserSettingsAction(actionData, simpleLiveObjectListener, setting) {
            @Override
            protected void onDisconnectDetection(boolean willRetry) {
                UserSettingsActionHandler.this.sendRequest(); // resend
            }
        };

        if (!action.execute()) {
            sendRequest(); // resend
        }
    }

    public void sendRequest() {
        // The message is posted after RETRY_DELAY milliseconds, so even the first attempt waits
        // one second.
        sendEmptyMessageDelayed(MESSAGE_CODE, RETRY_DELAY);
    }

    public void stopSendingRequests() {
        // Drops queued retries only; an action already executing is not cancelled.
        removeMessages(MESSAGE_CODE);
    }
}
