package com.fenvetro.dxmobile.cosmos.order.editor;

import android.text.TextUtils;

import com.fenvetro.dxmarket.client.ui.order.editor.OrderEditor;
import com.fenvetro.dxmarket.client.util.BaseDataHolderHelper;

/**
 * The Cosmos order editor screen. Its title is the one prepared with the order (for example
 * "Buy EUR/USD") in the order editor data holder; without one it falls back to the generic title.
 */
public class CosmosOrderEditor extends OrderEditor {

    @Override
    public String getTitle() {
        String title = BaseDataHolderHelper.getOrderEditorDataHolder(getApp()).getTitle();
        return TextUtils.isEmpty(title) ? super.getTitle() : title;
    }
}
