/*
 * Immutable event carrying two password strings to an event processor, which reads them through
 * the getters in its process overload for this type.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.events;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;

/**
 * Requests a password change from the current password to the new one. Only a
 * CosmosUIEventProcessor handles it.
 */
public class ChangePasswordRequestEvent extends AbstractUIEvent {

    /**
     * Both values are stored exactly as passed, with no null or empty check.
     */
    private final String currentPassword;
    private final String newPassword;

    public ChangePasswordRequestEvent(Object source, String currentPassword, String newPassword) {
        super(source);
        this.currentPassword = currentPassword;
        this.newPassword = newPassword;
    }

    public String getCurrentPassword() {
        return currentPassword;
    }

    public String getNewPassword() {
        return newPassword;
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        // The instanceof test runs first, so the cast cannot fail. Any other processor gets false
        // without a call.
        return processor instanceof CosmosUIEventProcessor && ((CosmosUIEventProcessor) processor).process(this);
    }
}
