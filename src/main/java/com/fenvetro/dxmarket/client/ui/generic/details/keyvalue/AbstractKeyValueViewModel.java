/*
 * Base for a single key/value row. It holds a lookup key and a title given either as text or as a
 * string resource id. It also keeps the title TextView and icon that the adapter hands over when
 * building the row.
 */
package com.fenvetro.dxmarket.client.ui.generic.details.keyvalue;

import android.widget.ImageView;
import android.widget.TextView;

public abstract class AbstractKeyValueViewModel<T> implements KeyValueViewModel<T> {
    /**
     * The value -1 means no resource id. The adapter then shows the text title instead.
     */
    private int titleId = -1;
    /**
     * Stays empty when the resource-id constructor is used.
     */
    private String title = "";
    private final String key;
    private TextView titleView;
    private ImageView icon;

    protected AbstractKeyValueViewModel(String title, String key) {
        super();
        this.title = title;
        this.key = key;
    }

    protected AbstractKeyValueViewModel(int titleId, String key) {
        super();
        this.titleId = titleId;
        this.key = key;
    }
    
    @Override
    public String getKey() {
        return key;
    }

    @Override
    public String getTitle() {
        return title;
    }
    
    @Override
    public int getTitleResId() {
        return titleId;
    }

    @Override
    public void initTitle(TextView keyText) {
        this.titleView = keyText;
    }

    @Override
    public void initTitleIcon(ImageView icon) {
        this.icon = icon;
    }

    /**
     * initTitle must have been called first, otherwise titleView is null.
     */
    @Override
    public void updateTitle(CharSequence title) {
        titleView.setText(title);
    }
}
