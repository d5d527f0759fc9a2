/*
 * Supplies the live chat screen: the action bar title comes from the live chat menu string, and
 * the content comes from a new LiveChatViewController built on the hosting activity.
 */
package com.fenvetro.dxmobile.cosmos.ui.chat;

import com.fenvetro.dxmarket.client.ui.generic.controller.ViewController;
import com.fenvetro.dxmarket.client.ui.generic.details.ViewControllerFragment;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;

import app.resources.StringResourceIds;

public class LiveChatFragment extends ViewControllerFragment {

    @Override
    protected int getActionBarTitleId() {
        return StringResourceIds.live_chat_menu_item;
    }

    @Override
    protected ViewController newViewController() {
        return new LiveChatViewController(getActivity());
    }

    @Override
    protected CosmosApplication getApp() {
        // Narrows the base application to CosmosApplication, so the host's application must be of
        // that type.
        return (CosmosApplication) super.getApp();
    }
}
