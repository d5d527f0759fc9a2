package com.fenvetro.dxmobile.cosmos.rest.parsers;

import com.fenvetro.dxmobile.cosmos.rest.model.FeedItemDetailsModel;
import com.google.gson.Gson;

/**
 * A new Gson is made on each call, so nothing is shared between parses.
 */
public class CommentaryDetailsParser extends CustomJsonParser<FeedItemDetailsModel> {
    @Override
    public FeedItemDetailsModel parse(String body) {
        return new Gson().fromJson(body, FeedItemDetailsModel.class);
    }
}
