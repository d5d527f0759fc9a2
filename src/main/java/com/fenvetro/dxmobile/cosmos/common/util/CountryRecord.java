/*
 * Holds a country's label resource id, ISO code and calling prefix, plus flags for matching by
 * code and by name; there are no setters.
 */
package com.fenvetro.dxmobile.cosmos.common.util;

public final class CountryRecord {
    private int callPrefix;
    private String iso;
    private int titleId;
    private boolean searchByCode;
    private boolean searchByName;

    public CountryRecord(int titleId, String iso, int callPrefix) {
        // The short form turns on both search flags.
        this(titleId, iso, callPrefix, true, true);
    }


    public CountryRecord(int titleId, String iso, int callPrefix, boolean searchByCode, boolean searchByName) {
        this.titleId = titleId;
        this.iso = iso;
        this.callPrefix = callPrefix;
        this.searchByCode = searchByCode;
        this.searchByName = searchByName;
    }


    @Override
    public boolean equals(Object obj) {
        if (obj == null)
            return false;
        if (obj instanceof CountryRecord) {
            final CountryRecord c = (CountryRecord) obj;
            // Compares iso, titleId and callPrefix only; records differing just in the search
            // flags are equal.
            return iso.equals(c.getIso()) && titleId == c.getTitleId() && callPrefix == c.getCallPrefix();
        } else
            return false;
    }

    public int getCallPrefix() {
        return callPrefix;
    }

    public String getIso() {
        return iso;
    }


    public int getTitleId() {
        return titleId;
    }

    @Override
    public int hashCode() {
        // Uses callPrefix and iso, both compared in equals, so equal records hash alike; e.g.
        // prefix 44 gives 44 + 37 * iso.hashCode().
        return (callPrefix + 37 * iso.hashCode());
    }


    public boolean isSearchByCode() {
        return searchByCode;
    }

    public boolean isSearchByName() {
        return searchByName;
    }

}
