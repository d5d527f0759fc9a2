/*
 * Stores the current tablet cell width and height alongside the shared application state; both
 * stay zero until set together through setCurrentTabletCellDimenstions, and the getters return the
 * last values set.
 */
package com.fenvetro.dxmarket.client.application;

public class AndroidApplicationStateHolder extends ApplicationStateHolder {
    private int currentTabletCellHeight;
    private int currentTabletCellWidth;

    public AndroidApplicationStateHolder(LoginInfo loginInfo) {
        super(loginInfo);
    }
    public int getCurrentTabletCellHeight() {
        return currentTabletCellHeight;
    }
    public int getCurrentTabletCellWidth() {
        return currentTabletCellWidth;
    }

    public void setCurrentTabletCellDimenstions(int currentTabletCellWidth, int currentTabletCellHeight) {
        this.currentTabletCellWidth = currentTabletCellWidth;
        this.currentTabletCellHeight = currentTabletCellHeight;
    }
}
