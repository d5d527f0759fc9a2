/*
 * Keeps one SymbolDetailsParamsTO per id and registers it with the MultiQuoteDetailsLO when that
 * id is first requested. A fixed time after removeParamsDelayed is called, the params are removed
 * from both the live object and this helper's maps. Asking for the same id again within that
 * window cancels the pending removal and returns the same params object, so a quick release and
 * reacquire does not register the params again.
 */
package com.fenvetro.dxmarket.client.uitablet.quotes.details;

import android.os.Handler;
import android.os.Message;

import com.fenvetro.dxmarket.api.quote.SymbolDetailsParamsTO;
import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.model.lo.MultiQuoteDetailsLO;

import java.util.HashMap;
import java.util.Map;

/**
 * Helps to obtain quote details params with certain id.
 */
public class QuoteDetailsParamsHelper {

    /**
     * Delay in milliseconds between a call to removeParamsDelayed and the actual removal.
     */
    public static final int PARAMS_REMOVAL_TIMEOUT = 3000;
    private static final int REMOVE_PARAMS_FROM_LO = 1;

    private final DXMarketApplication app;
    /**
     * Created with the no-argument constructor, so it delivers messages on the Looper of the
     * thread that builds this helper.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == REMOVE_PARAMS_FROM_LO) {
                String id = (String) msg.obj;
                MultiQuoteDetailsLO lo = MultiQuoteDetailsLO.getInstance(app.getRegistry());
                lo.removeParams(id);

                paramsRegistry.remove(id);
                keyRegistry.remove(id);
            }
        }
    };

    private final Map<String, SymbolDetailsParamsTO> paramsRegistry = new HashMap<String, SymbolDetailsParamsTO>();
    private final Map<String, String> keyRegistry = new HashMap<String, String>();


    public QuoteDetailsParamsHelper(DXMarketApplication app) {
        this.app = app;
    }

    public SymbolDetailsParamsTO obtainParamsWithId(String data) {
        String key = keyRegistry.remove(data);
        if (key != null) {
            // Handler.removeMessages matches msg.obj by reference, which is why the exact key
            // instance posted earlier is taken from keyRegistry instead of passing data itself.
            handler.removeMessages(REMOVE_PARAMS_FROM_LO, key);
        }

        SymbolDetailsParamsTO params = paramsRegistry.get(data);
        if (params == null) {
            params = new SymbolDetailsParamsTO();
            params.setId(data);
            paramsRegistry.put(data, params);
            MultiQuoteDetailsLO lo = MultiQuoteDetailsLO.getInstance(app.getRegistry());
            lo.addParams(params);
        }

        return params;
    }

    public void removeParamsDelayed(String key) {
        // The key is stored as its own value so the same String instance can be recovered later to
        // cancel this message.
        keyRegistry.put(key, key);
        handler.sendMessageDelayed(
                handler.obtainMessage(REMOVE_PARAMS_FROM_LO, key),
                PARAMS_REMOVAL_TIMEOUT
        );
    }
}
