/*
 * Holds plain mutable values for the position-opening flow, built on DataHolder from the
 * application. Each value has a getter and a setter that do no checking.
 */
package com.fenvetro.dxmarket.client.util;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.conf.data.DataHolder;
import com.fenvetro.dxmarket.client.ui.order.editor.OpenPositionSource;

public class OpenPositionSourceDataHolder extends DataHolder {

    /**
     * This and the next two fields stay null until set.
     */
    private String path;
    private String input;
    private String categoryId;
    /**
     * Starts as an empty array, so the getter returns non-null until a caller sets null. The array
     * is stored and returned as the same object, so changes made by either side are shared.
     */
    private String[] lastOrderCustomFields = new String[0];
    /**
     * Source reported when none has been set.
     */
    private OpenPositionSource openPositionSource = OpenPositionSource.POPULAR;

    public OpenPositionSourceDataHolder(DXMarketApplication application) {
        super(application);
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getInput() {
        return input;
    }

    public String[] getLastOrderCustomFields() {
        return lastOrderCustomFields;
    }

    public String getPath() {
        return path;
    }

    public OpenPositionSource getSource() {
        return openPositionSource;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setInput(String input) {
        this.input = input;
    }

    public void setLastOrderCustomFields(String[] lastOrderCustomFields) {
        this.lastOrderCustomFields = lastOrderCustomFields;
    }

    public void setOpenPositionSource(OpenPositionSource openPositionSource) {
        this.openPositionSource = openPositionSource;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
