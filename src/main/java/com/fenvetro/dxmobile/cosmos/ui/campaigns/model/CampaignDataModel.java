/*
 * Read-only holder for one campaign's display settings: identifiers, image and action links, size
 * and margin values, timing values, display counts, opacity, priority and a first-login flag. Each
 * field is exposed through a getter, and the class declares no setters or constructor, so any
 * field not assigned by other means keeps Java's default of 0, false or null.
 */
package com.fenvetro.dxmobile.cosmos.ui.campaigns.model;

import com.fenvetro.dxmarket.client.util.TextUtils;

@SuppressWarnings("unused")
public class CampaignDataModel {

    private long campaignStartDate;
    private String campaignContentType;
    private String id;
    private boolean closeButton;
    private String imageUrl;
    private String actionUrl;
    private String action;
    private String openTicketId;
    private int width;
    private int height;
    private int marginHeight;
    private int delayedDisplay;
    private int duration;
    private int closeButtonDelay;
    private int displayCount;
    private int displayInterval;
    private int opacity;
    private int priority;
    private boolean firstLogin;

    public long getCampaignStartDate() {
        return campaignStartDate;
    }

    public String getCampaignContentType() {
        return campaignContentType;
    }

    public String getId() {
        return id;
    }

    public boolean isCloseButton() {
        return closeButton;
    }

    public String getImageURL() {
        return imageUrl;
    }

    public String getActionUrl() {
        return actionUrl;
    }

    public String getAction() {
        return action;
    }

    public String getOpenTicketId() {
        return openTicketId;
    }

    public int getWidthPercentage() {
        return width;
    }

    public int getHeightPercentage() {
        return height;
    }

    public int getMarginHeight() {
        return marginHeight;
    }

    public int getDelayedDisplayTime() {
        return delayedDisplay;
    }

    /**
     * The int field is widened to long on return, so the value is unchanged, e.g. a stored 5000
     * comes back as 5000L.
     */
    public long getDuration() {
        return duration;
    }

    public int getCloseButtonDelay() {
        return closeButtonDelay;
    }

    public int getDisplayCount() {
        return displayCount;
    }

    public int getDisplayInterval() {
        return displayInterval;
    }

    public int getOpacity() {
        return opacity;
    }

    public int getPriority() {
        return priority;
    }

    public boolean getFirstLoginDisplay() {
        return firstLogin;
    }

    /**
     * Emptiness depends only on id, so a model with every other field filled but an empty id still
     * counts as empty.
     */
    public boolean isEmprty() {
        return TextUtils.isEmpty(id);
    }

}
