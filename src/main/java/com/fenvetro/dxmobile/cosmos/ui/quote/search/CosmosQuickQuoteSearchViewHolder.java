/*
 * Quick-quote search view holder whose text input is taken from a custom action bar view.
 */
package com.fenvetro.dxmobile.cosmos.ui.quote.search;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.event.common.CustomActionBarViewRequest;
import com.fenvetro.dxmarket.client.ui.misc.ButtonEditText;
import com.fenvetro.dxmarket.client.ui.quote.search.QuickQuotesViewHolder;

import app.resources.ViewIds;

public class CosmosQuickQuoteSearchViewHolder extends QuickQuotesViewHolder {

    public CosmosQuickQuoteSearchViewHolder(Context context, View mainLayout,
            UIEventListener listener) {
        super(context, mainLayout, listener);
    }

    @Override
    protected ButtonEditText resolveInputView(View mainLayout) {
        // The request is filled by whoever handles the fired event, and its result view must
        // contain the quotes manage edit text.
        CustomActionBarViewRequest request = new CustomActionBarViewRequest(this);
        getPerformer().fireEvent(request);
        View view = request.getResultView();
        return (ButtonEditText) view.findViewById(ViewIds.quotes_manage_edit_text);
    }
}
