package com.fenvetro.dxmobile.cosmos.common.util;

/**
 * A language with its title resource id and the three-letter ISO 639 codes that stand for it.
 */
public final class LanguageRecord {
    private final int titleId;
    private final String[] iso;

    public LanguageRecord(int titleId, String... iso) {
        this.titleId = titleId;
        this.iso = iso;
    }

    public String[] getIso() {
        return iso;
    }

    public int getTitleId() {
        return titleId;
    }
}
