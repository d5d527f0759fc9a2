/*
 * Parses a JSON array body into FeedListItemModel[] with a new Gson on every call.
 */
package com.fenvetro.dxmobile.cosmos.rest.parsers;

import com.fenvetro.dxmobile.cosmos.rest.model.FeedListItemModel;
import com.google.gson.Gson;

public class FeedListParser extends CustomJsonParser<FeedListItemModel[]> {

    @Override
    public FeedListItemModel[] parse(String body) {
        return new Gson().fromJson(body, FeedListItemModel[].class);
    }
}
