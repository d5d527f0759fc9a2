package com.fenvetro.dxmobile.markets.model.lo;

import com.fenvetro.dxmarket.api.account.settings.ChangePasswordRequestTO;
import com.fenvetro.dxmarket.api.account.settings.ChangePasswordResponseTO;
import com.fenvetro.dxmarket.client.model.lo.AbstractLO;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class ChangePasswordLO extends AbstractLO {

    /**
     * Lets a caller supply its own initial response. getInstance uses the private constructor,
     * which starts from an empty ChangePasswordResponseTO.
     */
    protected ChangePasswordLO(String internalId, UpdateResponse initialResponse) {
        super(internalId, initialResponse);
    }
    
    /**
     * ChangePassword is the predefined LiveObject URI.
     * Use this name to retrieve an instance of ChangePasswordLO. Do not use other names.
     * 
     * @param registry live object registry.
     * @return The instance of ChangePasswordLO.
     */
    public static ChangePasswordLO getInstance(LiveObjectRegistry registry) {
        return getInstance(registry, "ChangePassword");
    }

    public ChangePasswordRequestTO newChangePasswordRequest() {
        // Returns the new request unchanged, and the caller fills it in.
        return (ChangePasswordRequestTO) newChangeRequest();
    }
    
    private ChangePasswordLO(String internalId) {
        super(internalId, new ChangePasswordResponseTO());
    }

    public static ChangePasswordLO getInstance(LiveObjectRegistry registry, String internalId) {
        // Reuses the instance registered under this id, or creates and registers one. An id held
        // by another type makes the cast fail.
        ChangePasswordLO result = (ChangePasswordLO) registry.getLiveObject(internalId);
        if (result == null) {
            result = new ChangePasswordLO(internalId);
            registry.register(result);
        }
        return result;
    }
}
