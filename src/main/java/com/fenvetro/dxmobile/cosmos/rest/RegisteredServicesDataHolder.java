/*
 * Keeps on/off flags for two known services, commentary and news, from a map sent by the server.
 * getServiceNames builds the list of names as StringTO items. The base setData passes the reply
 * map to handleData, which stores one Boolean for each String key, and reset clears the flags. A
 * service that is absent from the flags reads as inactive.
 */
package com.fenvetro.dxmobile.cosmos.rest;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmobile.markets.api.wrap.BooleanTO;
import com.fenvetro.dxmobile.markets.api.wrap.StringTO;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.struct.MapTO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RegisteredServicesDataHolder extends WatchersDataHolder<MapTO> {
    public static final String COMMENTARY_SERVICE = "forexlive";
    public static final String NEWS_SERVICE = "news";
    public static final List<String> SERVICES_LIST;

    private Map<String, Boolean> serviceStatuses = new HashMap<>();

    static {
        // Built in a static block and wrapped as unmodifiable, so the order, commentary then news,
        // never changes.
        List<String> list = new ArrayList<>();
        list.add(COMMENTARY_SERVICE);
        list.add(NEWS_SERVICE);
        SERVICES_LIST = Collections.unmodifiableList(list);
    }

    public RegisteredServicesDataHolder(DXMarketApplication application) {
        super(application);
    }

    public ListTO getServiceNames() {
        final ListTO result = new ListTO();
        for (String service : SERVICES_LIST) {
            final StringTO tmp = new StringTO();
            tmp.setValue(service);
            result.add(tmp);
        }

        return result;
    }

    public boolean getStatus(String service) {
        // Because of the containsKey check, an absent service gives false instead of unboxing a
        // missing value.
        return serviceStatuses.containsKey(service) && serviceStatuses.get(service);
    }

    public boolean isCommentaryActive() {
        return getStatus(COMMENTARY_SERVICE);
    }

    public boolean isNewsActive() {
        return getStatus(NEWS_SERVICE);
    }

    @Override
    protected void reset() {
        // The base resetData calls this before it clears its updated flag.
        serviceStatuses.clear();
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void handleData(MapTO data) {
        // Non-String keys are skipped, and each value is cast to BooleanTO, so any other value
        // type throws ClassCastException; entries missing from a new map keep their old flag.
        for (Object key : data.keySet()) {
            if (key instanceof String) {
                String keyStr = (String) key;
                serviceStatuses.put(keyStr, ((BooleanTO) data.get(key)).getValue());
            }
        }
    }
}
