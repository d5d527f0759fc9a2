/*
 * Sends a user-settings update. constructActionRequest asks the UpdateUserSettingsLO for a new
 * change request, then fills in which setting is targeted and the payload stored with it. The
 * payload comes from the caller, or it defaults to ErrorTO.EMPTY when the three-argument
 * constructor is used.
 */
package com.fenvetro.dxmarket.client.model.atomic;

import com.fenvetro.dxmarket.api.ErrorTO;
import com.fenvetro.dxmarket.client.model.lo.UpdateUserSettingsLO;
import com.fenvetro.dxmobile.markets.api.UpdateUserSettingsRequest;
import com.fenvetro.dxmobile.markets.api.UserSettingsEnum;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.TransferObject;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class UpdateUserSettingsAction extends AbstractAtomicRequestPerformer {

    /**
     * Sent as the request data; it can be any TransferObject that suits settingsEnum.
     */
    private final TransferObject transferObject;
    private final UserSettingsEnum settingsEnum;

    public UpdateUserSettingsAction(
        AtomicRequestContext context,
        LiveObjectListener listener,
        UserSettingsEnum settingsEnum)
    {
        this(context, listener, settingsEnum, ErrorTO.EMPTY);
    }

    public UpdateUserSettingsAction(
            AtomicRequestContext context,
            LiveObjectListener listener,
            UserSettingsEnum settingsEnum,
            TransferObject transferObject)
    {
        // Unlike the login and logout actions, this passes a LiveObjectListener to the base
        // instead of an AuthManager.
        super(context, listener);
        this.transferObject = transferObject;
        this.settingsEnum = settingsEnum;
    }

    @Override
    protected ChangeRequest constructActionRequest(LiveObject liveObject) {
        // The cast relies on the live object's newChangeRequest yielding an
        // UpdateUserSettingsRequest; any other type fails here with ClassCastException.
        UpdateUserSettingsRequest request = (UpdateUserSettingsRequest) liveObject.newChangeRequest();
        request.setUserSettingsEnum(settingsEnum);
        request.setData(transferObject);
        return request;
    }

    @Override
    protected LiveObject constructLiveObject(String cid, LiveObjectRegistry registry) {
        // The argument order is cid then registry, the reverse of AuthLO.getInstance.
        return UpdateUserSettingsLO.getInstance(cid, registry);
    }

}
