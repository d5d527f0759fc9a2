package com.fenvetro.dxmobile.cosmos.rest.parsers;

import com.fenvetro.dxmobile.cosmos.rest.model.FeedListItemModel;
import com.google.gson.f_2;

/**
 * Expects the body to be a JSON array, and each element becomes one FeedListItemModel.
 */
public class FeedListParser extends CustomJsonParser<FeedListItemModel[]> {

    @Override
    public FeedListItemModel[] parse(String body) {
        return new f_2().i(body, FeedListItemModel[].class);
    }
}
