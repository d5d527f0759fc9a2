/*
 * Atomic request performer that keeps the current and new passwords given at construction. It
 * obtains a ChangePasswordLO from the registry by internal id and fills a change-password request
 * from that live object with both values.
 */
package com.fenvetro.dxmobile.markets.model;

import com.fenvetro.dxmarket.api.account.settings.ChangePasswordRequestTO;
import com.fenvetro.dxmarket.client.model.atomic.AbstractAtomicRequestPerformer;
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext;
import com.fenvetro.dxmobile.markets.model.lo.ChangePasswordLO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

/**
 * Changes the password of the logged-in user.
 */
public class ChangePasswordAction extends AbstractAtomicRequestPerformer {

    /**
     * Both passwords are held as final fields for the life of the action and are copied into each
     * request it builds. No checks are made on them here.
     */
    private final String oldPassword;

    private final String newPassword;

    public ChangePasswordAction(AtomicRequestContext context, LiveObjectListener listener, String oldPassword, String newPassword) {
        super(context, listener);
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
    }

    @Override
    protected ChangeRequest constructActionRequest(LiveObject lObject) {
        ChangePasswordRequestTO request = ((ChangePasswordLO) lObject).newChangePasswordRequest();
        request.setCurrentPassword(oldPassword);
        request.setNewPassword(newPassword);
        return request;
    }

    @Override
    protected LiveObject constructLiveObject(String internalId, LiveObjectRegistry registry) {
        return ChangePasswordLO.getInstance(registry, internalId);
    }
}
