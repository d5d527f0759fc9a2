/*
 * Holds the data for one navigation list entry: an icon, text given as a resource id or a literal
 * string, an optional action button with its callback, a badge icon and a parent category.
 * Description and colours are set after construction. All constructors funnel into the
 * eight-argument one, where -1 means absent for the text, button and badge ids. View holders read
 * the getters to bind rows, and visitBy lets a visitor branch on the item's type, with this class
 * calling visitDefault.
 */
package com.fenvetro.dxmarket.client.ui.generic.navigation;

import com.fenvetro.dxmarket.client.ui.generic.navigation.visitor.NavigationItemVisitor;

/**
 * The type parameter bounds the visitor that visitBy accepts, so subclasses can require a narrower
 * visitor type.
 */
public class NavigationItem<T extends NavigationItemVisitor> {
    private final int iconId;

    private final int badgeIconId;

    private CharSequence textStr;

    /**
     * The view holders take the text from textId when it is positive and from textStr otherwise.
     * updateNavigationItemText clears textId to 0 to force the string.
     */
    private int textId;

    /**
     * A value greater than 0 shows an action. SimpleNavigationItemViewHolder reads it as a string
     * resource, while ExtendedNavigationItemViewHolder reads it as a drawable.
     */
    private final int buttonResourceId;

    private Runnable buttonCallback;

    private final String id;

    private final String parentCategoryName;

    private boolean isSelected;

    /**
     * Description and colours default to null and 0, and the view holders treat a colour of 0 as
     * "use the default colour".
     */
    private String description;
    private int descriptionColor;
    private int titleColor;
    private int backgroundColor;

    public NavigationItem(int iconId, int textResId) {
        this(null, iconId, textResId, -1, null);
    }

    public NavigationItem(String id, int iconId, int textResId) {
        this(id, iconId, textResId, -1, null);
    }

    public NavigationItem(String id, int iconId, int textResId, int badgeIconId) {
        this(id, iconId, textResId, -1, badgeIconId, null);
    }

    public NavigationItem(String id, int textResId, int badgeIconId, String parentCategoryName) {
        // Icon id 0 and button resource -1 here, so the entry has no icon and no action button.
        this(id, 0, textResId, null, -1, badgeIconId, parentCategoryName, null);
    }

    public NavigationItem(String id, int iconId, int textResId,
                          int buttonResourceId,
                          int badgeIconId,
                          Runnable buttonCallback) {
        this(id, iconId, textResId, null, buttonResourceId, badgeIconId, null, buttonCallback);
    }

    public NavigationItem(String id, int iconId, int textResId,
                          int buttonResourceId,
                          Runnable buttonCallback) {
        this(id, iconId, textResId, null, buttonResourceId, -1, null, buttonCallback);
    }

    public NavigationItem(String id, int iconId, CharSequence iconText,
                          int buttonResourceId,
                          Runnable buttonCallback) {
        this(id, iconId, -1, iconText, buttonResourceId, -1, null, buttonCallback);
    }

    public NavigationItem(String id, int iconId, CharSequence iconText,
                          int buttonResourceId, String parentCategoryName,
                          Runnable buttonCallback) {
        this(id, iconId, -1, iconText, buttonResourceId, -1, parentCategoryName, buttonCallback);
    }

    public NavigationItem(String id, int iconId, int textResId,
                          CharSequence textStr,
                          int buttonResourceId,
                          int badgeIconId,
                          String parentCategoryName,
                          Runnable buttonCallback) {
        this.buttonCallback = buttonCallback;
        this.buttonResourceId = buttonResourceId;
        this.badgeIconId = badgeIconId;
        this.textStr = textStr;
        this.textId = textResId;
        this.iconId = iconId;
        this.id = id;
        this.parentCategoryName = parentCategoryName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Items of different concrete classes are never equal, even with identical fields. The id,
        // badge, parent category, description, colours and selection are ignored, so two entries
        // that differ only in id compare equal.
        if (o == null || getClass() != o.getClass()) return false;
        NavigationItem that = (NavigationItem) o;
        if (buttonResourceId != that.buttonResourceId || iconId != that.iconId || textId != that.textId)
            return false;
        return textStr != null ? textStr.equals(that.textStr) : that.textStr == null;
    }

    @Override
    public int hashCode() {
        // Mixes the same four fields that equals compares, so equal items get equal hashes.
        // Changing the text later through the update methods changes the hash.
        int result = iconId;
        result = 31 * result + textId;
        result = 31 * result + (textStr != null ? textStr.hashCode() : 0);
        result = 31 * result + buttonResourceId;
        return result;
    }

    public int getButtonResourceId() {
        return buttonResourceId;
    }

    public Runnable getButtonCallback() {
        return buttonCallback;
    }

    public CharSequence getTextStr() {
        return textStr;
    }

    public int getTextId() {
        return textId;
    }

    public int getIconId() {
        return iconId;
    }

    public String getId() {
        return id;
    }

    /**
     * If parent category name is not null then this item belong to category names "parentCategoryName"
     * @return name of this item parent category or null if item is on first level, rendered as regular item
     */
    public String getParentCategoryName() {
        return parentCategoryName;
    }

    public boolean isShowBadge() {
        // Both -1 and 0 hide the badge, since only positive ids count.
        return badgeIconId > 0;
    }

    public boolean isSubCategory() {
        return parentCategoryName != null;
    }

    /**
     * If badge is needed for this item - return resource id of badge icon.
     * @return Undisplayed badge icon resource - return -1.
     */
    public int getBadgeIconId() {
        return badgeIconId;
    }

    public boolean isSelected() {
        return this.isSelected;
    }

    public void setSelected(boolean selected) {
        this.isSelected = selected;
    }

    public CharSequence getDescription() {
        return description;
    }

    public int getDescriptionColor() {
        return descriptionColor;
    }

    public int  getTitleColor() {
        return titleColor;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getTextColorRes() {
        return -1;
    }

    public void setClickAction(Runnable actionRunnable) {
        this.buttonCallback = actionRunnable;
    }

    public void setDescription(String s) {
        this.description = s;
    }

    /**
     * allows to customize string resource in compare with default settings
     */
    public void updateNavigationItemTexId(int textResId) {
        this.textId = textResId;
    }

    /**
     * allows to customize string resource in compare with default settings
     */
    public void updateNavigationItemText(String text){
        // Zeroing textId makes the view holders, which use textId only when it is positive,
        // display this string instead of the resource.
        this.textStr = text;
        this.textId = 0;
    }

    public void setDescriptionColor(int color) {
        this.descriptionColor = color;
    }

    public void setTitleColor(int color) {
        this.titleColor = color;
    }

    public void setBackgroundColor(int color) {
        this.backgroundColor = color;
    }

    public void visitBy(T visitor) {
        // Subclasses override this to call a more specific visit method; FragmentedNavigationItem
        // calls visit(this).
        visitor.visitDefault(this);
    }

}
