/*
 * Supplies the text shown for the tab at a given page position.
 */
package com.astuetz.viewpagertabs;

public interface TabTitleProvider {

    public String getTitle(int position);
}
