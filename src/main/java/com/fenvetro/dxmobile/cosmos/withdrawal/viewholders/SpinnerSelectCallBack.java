package com.fenvetro.dxmobile.cosmos.withdrawal.viewholders;

/**
 * Gives a spinner the title of each item and is told which item was selected (null for none).
 */
public interface SpinnerSelectCallBack<T> {

    String getTitle(T item);

    void onItemSelected(T item);
}
