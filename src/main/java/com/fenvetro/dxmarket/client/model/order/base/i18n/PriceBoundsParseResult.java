package com.fenvetro.dxmarket.client.model.order.base.i18n;

/**
 * A localized price bound text, and whether the bound is relative (so the price error takes its
 * other wording).
 */
public class PriceBoundsParseResult {
    private final String strResult;
    private final boolean relative;

    public PriceBoundsParseResult(String strResult, boolean relative) {
        this.strResult = strResult;
        this.relative = relative;
    }

    public String getStrResult() {
        return strResult;
    }

    public boolean isRelative() {
        return relative;
    }
}
