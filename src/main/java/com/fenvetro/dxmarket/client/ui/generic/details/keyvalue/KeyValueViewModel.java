package com.fenvetro.dxmarket.client.ui.generic.details.keyvalue;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * One row of a {@link KeyValueLayout}: a title (the key) and a value view that shows values of
 * type T.
 */
public interface KeyValueViewModel<T> {

    String getKey();

    String getTitle();

    /**
     * @return the title's string resource, -1 when the title is the literal of getTitle
     */
    int getTitleResId();

    void initTitle(TextView keyText);

    void initTitleIcon(ImageView icon);

    View initView(Context context);

    void updateTitle(CharSequence title);

    void updateValue(T value);
}
