package com.fenvetro.dxmarket.client.ui.auth;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.conf.data.DataHolder;

/**
 * State of the login screens: whether they ignore net state changes, e.g. while a login switches
 * the server itself.
 */
public class LoginDataHolder extends DataHolder {

    private boolean ignoreNetStateChange;

    public LoginDataHolder(DXMarketApplication app) {
        super(app);
    }

    @Override
    public void clear() {
        ignoreNetStateChange = false;
    }

    public boolean isIgnoreNetStateChange() {
        return ignoreNetStateChange;
    }

    public void setIgnoreNetStateChange(boolean ignoreNetStateChange) {
        this.ignoreNetStateChange = ignoreNetStateChange;
    }
}
