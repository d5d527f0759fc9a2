package com.fenvetro.dxmobile.cosmos.rest.parsers;

import com.fenvetro.dxmobile.cosmos.rest.model.FeedItemDetailsModel;
import com.google.gson.f_2;

/**
 * A new f_2 is made on each call, so nothing is shared between parses.
 */
public class CommentaryDetailsParser extends CustomJsonParser<FeedItemDetailsModel> {
    @Override
    public FeedItemDetailsModel parse(String body) {
        return new f_2().i(body, FeedItemDetailsModel.class);
    }
}
