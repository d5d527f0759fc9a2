/*
 * List data holder for the news list that defines no columns. All columns and the initial column
 * ids are empty collections, and the title column string id is 0.
 */
package com.fenvetro.dxmarket.client.uitablet.news;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.uitablet.generic.data.DataColumn;
import com.fenvetro.dxmarket.client.uitablet.generic.data.GenericListDataHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

public class NewsListDataHolder extends GenericListDataHolder {
    public NewsListDataHolder(DXMarketApplication app) {
        super(app);
    }

    @Override
    protected Collection<DataColumn> getAllColumns() {
        // Each call returns a new empty set.
        return new HashSet<DataColumn>();
    }

    @Override
    protected List<String> getInitialColumnsIdList() {
        return new ArrayList<String>();
    }

    @Override
    public int getTitleColumnStringId() {
        return 0;
    }
}
