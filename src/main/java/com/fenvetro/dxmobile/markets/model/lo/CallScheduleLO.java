package com.fenvetro.dxmobile.markets.model.lo;

import com.fenvetro.dxmarket.client.model.lo.AbstractLO;
import com.fenvetro.dxmobile.markets.api.verification.callschedule.CallScheduleRequest;
import com.fenvetro.dxmobile.markets.api.verification.callschedule.CallScheduleResponse;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class CallScheduleLO extends AbstractLO {

    /**
     * Lets a caller supply its own initial response. getInstance uses the private constructor,
     * which starts from an empty CallScheduleResponse.
     */
    protected CallScheduleLO(String internalId, UpdateResponse initialResponse) {
        super(internalId, initialResponse);
    }

    /**
     * callScheduleLO is the predefined LiveObject URI.
     * Use this name to retrieve an instance of CallScheduleLO. Do not use other names.
     *
     * @param registry live object registry.
     * @return The instance of CallScheduleLO.
     */
    public static CallScheduleLO getInstance(LiveObjectRegistry registry) {
        return getInstance(registry, "callScheduleLO");
    }

    public CallScheduleRequest newCallScheduleRequest() {
        // Returns the new request unchanged, and the caller fills it in.
        return (CallScheduleRequest) newChangeRequest();
    }

    private CallScheduleLO(String internalId) {
        super(internalId, new CallScheduleResponse());
    }

    public static CallScheduleLO getInstance(LiveObjectRegistry registry, String internalId) {
        // Reuses the instance registered under this id, or creates and registers one. An id held
        // by another type makes the cast fail.
        CallScheduleLO result = (CallScheduleLO) registry.getLiveObject(internalId);
        if (result == null) {
            result = new CallScheduleLO(internalId);
            registry.register(result);
        }
        return result;
    }
}
