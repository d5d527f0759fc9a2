package com.fenvetro.dxmobile.cosmos.ui.campaigns.model;

/**
 * What a campaign click does: its action type (EXTERNAL, INTERNAL, SWITCH_ACCOUNT_TYPE_DEMO or
 * SWITCH_ACCOUNT_TYPE_LIVE) and the url it uses.
 */
public class CampaignActionModel {

    private final String type;
    private final String url;

    public CampaignActionModel(String type, String url) {
        this.type = type;
        this.url = url;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
