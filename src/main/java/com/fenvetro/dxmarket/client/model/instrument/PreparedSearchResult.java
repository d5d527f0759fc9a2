package com.fenvetro.dxmarket.client.model.instrument;

import com.fenvetro.dxmarket.api.InstrumentTO;

import java.util.List;

/**
 * An instrument search split in two: the matches already in the user's list, and the other
 * instruments the server found.
 */
public class PreparedSearchResult {
    private final List<InstrumentTO> alreadyInList;
    private final List<InstrumentTO> searchResult;

    public PreparedSearchResult(List<InstrumentTO> alreadyInList, List<InstrumentTO> searchResult) {
        this.alreadyInList = alreadyInList;
        this.searchResult = searchResult;
    }

    public List<InstrumentTO> getAlreadyInList() {
        return alreadyInList;
    }

    public List<InstrumentTO> getSearchResult() {
        return searchResult;
    }
}
