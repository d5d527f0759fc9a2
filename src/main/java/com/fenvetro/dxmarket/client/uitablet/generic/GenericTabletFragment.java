/*
 * Fixes the action bar title id at 0 for every tablet fragment subclass.
 */
package com.fenvetro.dxmarket.client.uitablet.generic;

import com.fenvetro.dxmarket.client.ui.generic.GenericFragment;

public abstract class GenericTabletFragment extends GenericFragment {

    @Override protected final int getActionBarTitleId() {
        return 0;
    }
}
