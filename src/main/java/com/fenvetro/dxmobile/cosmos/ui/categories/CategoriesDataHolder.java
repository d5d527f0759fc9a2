/*
 * Keeps the category tree's root path and the currently selected category, and carries both
 * through a Bundle along with the parent holder's state. save writes them under ROOT_PATH and
 * SEL_CATEGORY, and restore reads them back, passing an empty string as the default.
 */
package com.fenvetro.dxmobile.cosmos.ui.categories;

import android.os.Bundle;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.conf.data.DataHolder;
import com.fenvetro.dxmarket.client.util.Utils;

public class CategoriesDataHolder extends DataHolder {
    public static final String ROOT_PATH = "ROOT_PATH";
    public static final String SEL_CATEGORY = "SEL_CATEGORY";

    private String rootPath = "";
    private String selectedCategory = "";

    public CategoriesDataHolder(DXMarketApplication application) {
        super(application);
    }

    public String getRootPath() {
        return rootPath;
    }

    public String getSelectedCategory() {
        return selectedCategory;
    }

    /**
     * This is true when the selection equals the root path. That includes the initial state, where
     * both are the empty string.
     */
    public boolean isRoot() {
        return rootPath.equals(selectedCategory);
    }

    @Override
    public void restore(Bundle bundle) {
        // Parent state is restored first, and in save the parent's Bundle is created first, so
        // these two keys are added on top of it.
        super.restore(bundle);
        rootPath = Utils.getString(bundle, ROOT_PATH,"");
        selectedCategory = Utils.getString(bundle, SEL_CATEGORY,"");
    }

    @Override
    public Bundle save() {
        Bundle ret = super.save();
        ret.putString(ROOT_PATH, rootPath);
        ret.putString(SEL_CATEGORY, selectedCategory);
        return ret;
    }

    public void setRootPath(String rootPath) { this.rootPath = rootPath; }

    public void setSelectedCategory(String selectedCategory) { this.selectedCategory = selectedCategory; }
}
