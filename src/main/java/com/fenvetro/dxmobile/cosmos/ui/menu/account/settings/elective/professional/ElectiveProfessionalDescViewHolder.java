/*
 * Static content for the elective-professional description page. The constructor looks up three
 * views, attaches the submit handler and fills both texts immediately from localized keys run
 * through Utils.fromHtml; there is no response object to wait for. Tapping submit raises an
 * OpenQuestionnaireEvent for the elective-professional questionnaire type.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.elective.professional;

import android.content.Context;
import android.text.Spanned;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.ui.generic.SimpleViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.util.Utils;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.common.auth.event.OpenQuestionnaireEvent;
import com.fenvetro.dxmobile.markets.api.questionnaire.QuestionnaireTypeEnum;

import app.resources.ViewIds;

public class ElectiveProfessionalDescViewHolder extends SimpleViewHolder {
    private final TextView pageDesc;
    private final TextView notes;
    private final Button submitButton;

    public ElectiveProfessionalDescViewHolder(Context context, View view, UIEventListener uiEventListener) {
        super(context, view, uiEventListener);

        pageDesc = (TextView) view.findViewById(ViewIds.elective_professional_desc_page_desc);
        notes = (TextView) view.findViewById(ViewIds.elective_professional_desc_notes_title);
        submitButton = (Button) view.findViewById(ViewIds.elective_professional_desc_submit_button);

        // Order matters: both calls use the fields assigned above, so they must stay after the
        // lookups.
        initListeners();
        updateUI();
    }

    private void initListeners() {
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The source is the click listener instance; the trailing true is passed as is to
                // the event.
                onEvent(new OpenQuestionnaireEvent(this, QuestionnaireTypeEnum.ELECTIVE_PROFESSIONAL, true));
            }
        });
    }

    /**
     * Single formatting hook for both texts, so a subclass can override it to change how every
     * localized string is rendered.
     */
    protected Spanned getFormattedText(String text) {
        return Utils.fromHtml(text);
    }

    @Override
    protected CosmosApplication getApp() {
        // Narrowed so getLocalizationService is reachable in updateUI; the cast fails for any
        // other application type.
        return (CosmosApplication) super.getApp();
    }

    @Override
    protected void updateUI() {
        pageDesc.setText(
                getFormattedText(
                        getApp().getLocalizationService()
                                .getTextForKey("elective_professional_desc_page_desc")));
        notes.setText(
                getFormattedText(
                        getApp().getLocalizationService()
                                .getTextForKey("elective_professional_desc_notes")));
    }
}
