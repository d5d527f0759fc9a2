package com.fenvetro.dxmobile.cosmos.ui.campaigns;

import com.fenvetro.dxmobile.cosmos.ui.campaigns.model.CampaignDataModel;

import java.util.Comparator;

/**
 * Orders campaigns by priority, highest first, so the first campaign of a sorted list is the one
 * to show.
 */
public class CampaignDataModelComparator implements Comparator<CampaignDataModel> {

    @Override
    public int compare(CampaignDataModel first, CampaignDataModel second) {
        return Integer.compare(second.getPriority(), first.getPriority());
    }
}
