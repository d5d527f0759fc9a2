package com.fenvetro.dxmobile.cosmos.ui.mytrading;

/**
 * The gestures that CosmosGestureListener reports: a tap as a click and flings by direction.
 */
public interface CosmosGestureCallbacks {

    void onClick();

    void onFlingLeft();

    void onFlingRight();

    void onFlingUp();

    void onFlingDown();
}
