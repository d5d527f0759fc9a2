/*
 * Requests the localized string dictionary from "/dxmobile/dictionaryCall" and parses the body
 * into a String-to-String map with LocalizationsParser. The parse listener set in the constructor
 * hands the map to the application's localization service. It reaches onFinish on every outcome,
 * which forwards to the optional OnFinishListener given through withParseFinishListener. The
 * one-argument constructor supplies a listener whose dataChanged does nothing.
 */
package com.fenvetro.dxmobile.cosmos.rest.localizations.actions;

import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.OnFinishListener;
import com.fenvetro.dxmobile.cosmos.rest.BaseRestAction;
import com.fenvetro.dxmobile.cosmos.rest.DefaultRequestContext;
import com.fenvetro.dxmobile.cosmos.rest.parsers.CustomJsonParser;
import com.fenvetro.dxmobile.cosmos.rest.parsers.LocalizationsParser;
import com.fenvetro.dxmobile.cosmos.rest.parsers.localizations.LocalizationsParseListener;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;

import java.util.HashMap;

public class GetLocalizationsAction extends BaseRestAction<HashMap<String, String>> {
    /**
     * Null until withParseFinishListener is called. The parse listener reads it only when parsing
     * ends, so setting it after construction still takes effect if that happens before the
     * response is handled.
     */
    private OnFinishListener parseFinisListener;
    public GetLocalizationsAction(CosmosApplication application) {
        // Callers that only need the parse outcome get a listener that ignores data changes.
        this(application, new SimpleLiveObjectListener() {
            @Override
            public void dataChanged(LiveObject liveObject) {

            }
        });
    }

    @Override
    protected CustomJsonParser<HashMap<String, String>> prepareDefaultParser() {
        return new LocalizationsParser();
    }

    /**
     * Replaces any listener set earlier and returns this so it can be chained after the
     * constructor.
     */
    public GetLocalizationsAction withParseFinishListener(OnFinishListener parseFinishListener){
        this.parseFinisListener = parseFinishListener;
        return this;
    }

    public GetLocalizationsAction(CosmosApplication application, LiveObjectListener listener) {
        super(new DefaultRequestContext(application), listener);
        addPath("/dxmobile/dictionaryCall");
        setParser(prepareDefaultParser());
        setParseListener(new LocalizationsParseListener(application) {
            @Override
            public void onFinish() {
                // The guard keeps onFinish harmless when no finish listener was registered.
                if (parseFinisListener != null){
                    parseFinisListener.onFinish();
                }
            }
        });
    }
}
