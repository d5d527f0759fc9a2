/*
 * Builds a REST request for a single commentary item and parses its response into a
 * FeedItemDetailsModel. The constructor installs a CommentaryDetailsParser. addCommentaryId
 * appends the "forexlive" service name and then the given id through the inherited addServiceName
 * and addPath, and returns this so the calls can be chained.
 */
package com.fenvetro.dxmobile.cosmos.rest.commentary.actions;

import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext;
import com.fenvetro.dxmobile.cosmos.rest.BaseRestAction;
import com.fenvetro.dxmobile.cosmos.rest.model.FeedItemDetailsModel;
import com.fenvetro.dxmobile.cosmos.rest.parsers.CommentaryDetailsParser;
import com.fenvetro.dxmobile.cosmos.rest.parsers.CustomJsonParser;
import com.fenvetro.mobtr.model.LiveObjectListener;

public class GetCommentaryDetailsAction extends BaseRestAction<FeedItemDetailsModel> {
    public GetCommentaryDetailsAction(AtomicRequestContext context, LiveObjectListener listener) {
        super(context, listener);
        // The parser is installed here, so every instance parses with CommentaryDetailsParser
        // unless setParser is called again later.
        setParser(prepareDefaultParser());
    }

    public GetCommentaryDetailsAction addCommentaryId(String id){
        addServiceName("forexlive");
        addPath(id);
        return this;
    }

    @Override
    protected CustomJsonParser<FeedItemDetailsModel> prepareDefaultParser() {
        return new CommentaryDetailsParser();
    }
}
