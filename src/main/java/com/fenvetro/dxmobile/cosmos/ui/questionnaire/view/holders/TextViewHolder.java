/*
 * Shows a read-only item: a title and an optional description, both with tappable links, and no
 * answer, validation or saved state.
 */
package com.fenvetro.dxmobile.cosmos.ui.questionnaire.view.holders;

import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.fenvetro.dxmobile.cosmos.ui.questionnaire.QuestionnaireDataHolder;
import com.fenvetro.dxmobile.cosmos.ui.questionnaire.QuestionnaireListener;
import com.fenvetro.dxmobile.markets.api.questionnaire.QuestionTO;
import com.fenvetro.mobtr.api.DiffableObject;

import app.resources.ViewIds;

public class TextViewHolder extends CommonViewHolder {

    private final TextView title;
    private final TextView desc;
    private QuestionTO question;

    public TextViewHolder(View itemView, QuestionnaireDataHolder dataHolder) {
        super(itemView, dataHolder);
        title = (TextView) itemView.findViewById(ViewIds.text_view_holder_title);
        desc = (TextView) itemView.findViewById(ViewIds.text_view_holder_desc);
        // LinkMovementMethod makes link spans in the Spanned text respond to taps. It is set once
        // here because the same views are rebound on every init.
        title.setMovementMethod(LinkMovementMethod.getInstance());
        desc.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void init(DiffableObject object, QuestionnaireListener listener) {
        this.question = (QuestionTO) object;
        title.setText(getTitleText(question.getTitleInfo()));
        Spanned descText = getTitleText(question.getDescriptionInfo());
        // An empty or null description hides the view with GONE so it takes no space. Visibility
        // is set explicitly in both branches so a rebound view does not keep the state from an
        // earlier question.
        if (TextUtils.isEmpty(descText)) {
            desc.setVisibility(View.GONE);
        } else {
            desc.setVisibility(View.VISIBLE);
            desc.setText(descText);
        }
    }

    /**
     * Nothing to validate or restore, because this item collects no answer.
     */
    @Override
    public void addFieldValidators() {

    }

    @Override
    public void fillData() {

    }

}
