/*
 * A drawer footer holder that shows the connection status in its footer_status_name text view
 * through an extended AuthStatusHelper. Each auth action it receives is visited by that helper. If
 * the layout has no such view, no helper is created and updates are ignored.
 */
package com.fenvetro.dxmarket.client.ui.dashboard.drawer;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.application.auth.AuthActionWithResult;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.util.WeakAppStateListenerWrapper;
import com.fenvetro.dxmarket.library.R;

public class DrawerFooterStatusViewHolder
        extends GenericViewHolder<AuthActionWithResult> {

    private AuthStatusHelper statusHelper;

    public DrawerFooterStatusViewHolder(Context context, View rootView, UIEventListener performer) {
        super(context, rootView, performer);
        TextView statusText = (TextView) rootView.findViewById(R.id.footer_status_name);
        if (statusText != null) {
            statusHelper = new AuthStatusHelper(context, statusText, true);
            // Seeds the label from the current net state before registering, so it is correct
            // before the first state change arrives.
            statusHelper.onNetStateChanged(getApp().getState().getCurrentNetState());
            getApp().getState().addStateListener(new WeakAppStateListenerWrapper(getApp(), statusHelper));
        }
    }

    @Override
    protected AuthActionWithResult getObjectFromUpdate(Object update) {
        // The cast is unchecked, so an update of any other type throws here, unlike the server
        // footer, which returns null.
        return (AuthActionWithResult) update;
    }

    @Override
    public void setDataFromObject(AuthActionWithResult data) {
        if (statusHelper != null) {
            data.visit(statusHelper);
        }
    }
}
