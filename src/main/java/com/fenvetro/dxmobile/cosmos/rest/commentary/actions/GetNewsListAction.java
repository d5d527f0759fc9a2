package com.fenvetro.dxmobile.cosmos.rest.commentary.actions;

import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext;
import com.fenvetro.dxmobile.cosmos.rest.BaseRestAction;
import com.fenvetro.dxmobile.cosmos.rest.RegisteredServicesDataHolder;
import com.fenvetro.dxmobile.cosmos.rest.model.FeedListItemModel;
import com.fenvetro.dxmobile.cosmos.rest.parsers.CustomJsonParser;
import com.fenvetro.dxmobile.cosmos.rest.parsers.FeedListParser;
import com.fenvetro.mobtr.model.LiveObjectListener;

/**
 * Requests the latest news feed from the news service. The
 * listener receives the FreeFormResponse whose body is the JSON list of items.
 */
public class GetNewsListAction extends BaseRestAction<FeedListItemModel[]> {
    public GetNewsListAction(AtomicRequestContext context, LiveObjectListener listener) {
        super(context, listener);
        addServiceName(RegisteredServicesDataHolder.NEWS_SERVICE);
        setParser(prepareDefaultParser());
    }

    /**
     * Each reply to this action is read as an array of FeedListItemModel.
     */
    @Override
    protected CustomJsonParser<FeedListItemModel[]> prepareDefaultParser() {
        return new FeedListParser();
    }
}
