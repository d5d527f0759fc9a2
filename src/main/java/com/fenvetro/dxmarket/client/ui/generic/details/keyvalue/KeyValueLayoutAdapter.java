package com.fenvetro.dxmarket.client.ui.generic.details.keyvalue;

import android.view.View;

/**
 * Makes the rows of a {@link KeyValueLayout} from its view models, one row for each.
 */
public interface KeyValueLayoutAdapter {

    View createView(int index);

    <T> KeyValueViewModel<T> findViewModel(String key, Class<T> cls);

    int getCount();

    /**
     * @return -1 when no view model has the key
     */
    int getIndexById(String key);

    KeyValueViewModel<?> getViewModelByIndex(int index);
}
