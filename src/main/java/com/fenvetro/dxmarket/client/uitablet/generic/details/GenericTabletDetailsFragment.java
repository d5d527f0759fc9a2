/*
 * Base class for tablet detail fragments; its final override fixes the action bar title id at
 * zero.
 */
package com.fenvetro.dxmarket.client.uitablet.generic.details;

import com.fenvetro.dxmarket.client.ui.generic.details.GenericDetailsFragment;

public abstract class GenericTabletDetailsFragment extends GenericDetailsFragment {

    @Override
    protected final int getActionBarTitleId() {
        return 0;
    }
}
