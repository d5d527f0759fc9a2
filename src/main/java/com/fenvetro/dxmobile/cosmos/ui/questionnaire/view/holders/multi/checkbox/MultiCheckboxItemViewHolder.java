/*
 * Binds one checkbox for a single option of a multiple-choice question. The adapter calls
 * setParentInfoItem, then init, then fillData. init labels the checkbox and tags it with the
 * option key. fillData checks it if that key is in the answer saved under the parent question's
 * key, then attaches the change listener. A change reports no data itself; the listener rebuilds
 * the whole answer.
 */
package com.fenvetro.dxmobile.cosmos.ui.questionnaire.view.holders.multi.checkbox;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.fenvetro.dxmobile.cosmos.ui.questionnaire.QuestionnaireDataHolder;
import com.fenvetro.dxmobile.cosmos.ui.questionnaire.QuestionnaireListener;
import com.fenvetro.dxmobile.cosmos.ui.questionnaire.view.holders.CommonViewHolder;
import com.fenvetro.dxmobile.markets.api.questionnaire.AnswerOptionTO;
import com.fenvetro.dxmobile.markets.api.questionnaire.AnswerTO;
import com.fenvetro.dxmobile.markets.api.questionnaire.InfoItemTO;
import com.fenvetro.dxmobile.markets.api.wrap.StringTO;
import com.fenvetro.mobtr.api.DiffableObject;

import app.resources.ViewIds;

public class MultiCheckboxItemViewHolder extends CommonViewHolder {

    private final CheckBox checkBox;
    private AnswerOptionTO answer;
    /**
     * The parent question's info item, which supplies both the label context and the key under
     * which the combined answer is stored.
     */
    private InfoItemTO parentInfoItem;
    private QuestionnaireListener listener;

    public MultiCheckboxItemViewHolder(View itemView, QuestionnaireDataHolder dataHolder) {
        super(itemView, dataHolder);
        checkBox = (CheckBox) itemView.findViewById(ViewIds.checkbox_view_holder_item);
    }

    /**
     * The empty key and EMPTY answer carry no data. The listener the adapter passes in,
     * MultiCheckboxViewHolder, ignores both and rebuilds the answer from the checkboxes.
     */
    private void addOnCheckedChangeListener(final QuestionnaireListener listener) {
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                listener.setAnswer("",  AnswerTO.EMPTY);
            }
        });


    }

    @Override
    public void addFieldValidators() {
    }

    @Override
    public void fillData() {
        AnswerTO savedAnswer = dataHolder.getAnswer(parentInfoItem.getKey());
        // The listener is detached before resetting and restoring the check state, so rebinding a
        // reused row does not report a change. It is reattached at the end.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(false);
        if(!savedAnswer.equals(AnswerTO.EMPTY)){
            for (int i=0;i<savedAnswer.getAnswerKeys().size(); i++){
                // Compares each saved key with the option key stored as the tag in init. For
                // example, saved keys [A, C] check the rows tagged A and C and leave B unchecked.
                if (((StringTO)savedAnswer.getAnswerKeys().get(i)).getValue().equals(checkBox.getTag())){
                    checkBox.setChecked(true);
                    break;
                }
            }
        }
        addOnCheckedChangeListener(listener);
    }

    @Override
    public void init(DiffableObject answer, QuestionnaireListener listener) {
        this.answer = (AnswerOptionTO) answer;
        this.listener = listener;
        checkBox.setText(getTitleText(parentInfoItem, this.answer.getTitleInfo()));
        // The tag carries the option key, read back by fillData and by MultiCheckboxViewHolder
        // when it collects checked boxes.
        checkBox.setTag(this.answer.getTitleInfo().getKey());
    }

    public void setParentInfoItem(InfoItemTO parentInfoItem){
        this.parentInfoItem = parentInfoItem;
    }

}
