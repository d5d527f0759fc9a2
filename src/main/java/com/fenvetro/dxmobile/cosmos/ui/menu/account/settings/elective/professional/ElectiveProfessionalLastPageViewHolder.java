/*
 * Shows the final page of a multi-page flow. The page has a localized description rendered from
 * HTML and a close button that fires a screen-close event through the holder's performer. The
 * constructor does all the work: it looks up both views, sets the text, then wires the listener.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.elective.professional;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.ui.generic.SimpleViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.util.Utils;
import com.fenvetro.dxmobile.cosmos.common.auth.event.MarketsCloseScreenEvent;

import app.resources.ViewIds;

public class ElectiveProfessionalLastPageViewHolder extends SimpleViewHolder {

    private final TextView closeBtn;
    private final TextView pageDesc;

    public ElectiveProfessionalLastPageViewHolder(Context context, View view, UIEventListener listener) {
        super(context, view, listener);

        this.closeBtn = (Button) view.findViewById(ViewIds.elective_professional_last_page_close_button);

        this.pageDesc = view.findViewById(ViewIds.elective_professional_last_page_view_holder_desc);
        this.pageDesc.setText(Utils.fromHtml(getApp().getLocalizationService().getTextForKey("elective_professional_last_page_desc")));
        // Listener wiring runs last because it reads closeBtn, which is assigned above; calling it
        // earlier would dereference a null field.
        initListeners();
    }

    public void initListeners() {
        this.closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPerformer().fireEvent(new MarketsCloseScreenEvent(this));
            }
        });
    }
}
