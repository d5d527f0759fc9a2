package com.fenvetro.dxmobile.cosmos.rest.commentary.actions;

import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext;
import com.fenvetro.dxmobile.cosmos.rest.BaseRestAction;
import com.fenvetro.dxmobile.cosmos.rest.RegisteredServicesDataHolder;
import com.fenvetro.dxmobile.cosmos.rest.model.FeedListItemModel;
import com.fenvetro.dxmobile.cosmos.rest.parsers.CustomJsonParser;
import com.fenvetro.dxmobile.cosmos.rest.parsers.FeedListParser;
import com.fenvetro.mobtr.model.LiveObjectListener;

/**
 * Requests the latest commentary feed from the commentary (forexlive) service. The
 * listener receives the FreeFormResponse whose body is the JSON list of items.
 */
public class GetCommentaryListAction extends BaseRestAction<FeedListItemModel[]> {
    public GetCommentaryListAction(AtomicRequestContext context, LiveObjectListener listener) {
        super(context, listener);
        addServiceName(RegisteredServicesDataHolder.COMMENTARY_SERVICE);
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
