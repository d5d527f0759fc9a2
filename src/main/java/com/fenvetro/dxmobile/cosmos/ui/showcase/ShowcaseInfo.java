/*
 * Holds the four int resource ids for one onboarding slide: the background image, the icon, the
 * title text and the description text. All four are set only in the constructor.
 */
package com.fenvetro.dxmobile.cosmos.ui.showcase;

public class ShowcaseInfo {

    private int backgroundDrawable;
    private int descriptionDrawable;
    private int descriptionText;
    private int descriptionTitleText;

    /**
     * The arguments take the title before the description text, which is not the order the fields
     * are declared in. Swapping the last two arguments would swap the title and the body.
     */
    public ShowcaseInfo(int backgroundDrawable, int descriptionDrawable, int descriptionTitleText, int descriptionText) {
        this.backgroundDrawable = backgroundDrawable;
        this.descriptionDrawable = descriptionDrawable;
        this.descriptionTitleText = descriptionTitleText;
        this.descriptionText = descriptionText;
    }

    public int getBackgroundDrawable() {
        return backgroundDrawable;
    }

    public int getDescriptionDrawable() {
        return descriptionDrawable;
    }

    public int getDescriptionText() {
        return descriptionText;
    }

    public int getDescriptionTitleText() {
        return descriptionTitleText;
    }
}
