/*
 * Shows a multiple-choice question as a title over a nested RecyclerView of checkboxes, one per
 * option. It passes itself to MultiCheckboxAdapter as the listener, so every checkbox change comes
 * back here. Here the full set of checked option keys is collected and forwarded to the outer
 * QuestionnaireListener under the question's key. Saved state is restored by each row's own
 * fillData, and the answer-count rule is registered as a validator on the checkbox list.
 */
package com.fenvetro.dxmobile.cosmos.ui.questionnaire.view.holders.multi.checkbox;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvetro.dxmarket.client.util.DynamicStringResourceSupplier;
import com.fenvetro.dxmobile.cosmos.ui.questionnaire.QuestionnaireDataHolder;
import com.fenvetro.dxmobile.cosmos.ui.questionnaire.QuestionnaireListener;
import com.fenvetro.dxmobile.cosmos.ui.questionnaire.view.holders.CommonViewHolder;
import com.fenvetro.dxmobile.markets.api.questionnaire.AnswerTO;
import com.fenvetro.dxmobile.markets.api.questionnaire.QuestionTO;
import com.fenvetro.dxmobile.markets.api.questionnaire.ValidatorTO;
import com.fenvetro.dxmobile.markets.api.questionnaire.ValidatorTypeEnum;
import com.fenvetro.mobtr.api.DiffableObject;

import app.resources.ViewIds;

import java.util.ArrayList;
import java.util.List;

public class MultiCheckboxViewHolder extends CommonViewHolder implements
        QuestionnaireListener {

    private final RecyclerView checkboxItemsContainer;
    private final TextView title;
    private QuestionTO question;
    /**
     * The outer listener that receives the combined answer; the listener handed to the adapter is
     * this holder.
     */
    private QuestionnaireListener listener;

    public MultiCheckboxViewHolder(View itemView, QuestionnaireDataHolder dataHolder) {
        super(itemView, dataHolder);
        title = (TextView) itemView.findViewById(ViewIds.multi_checkbox_view_holder_title);
        checkboxItemsContainer = (RecyclerView) itemView.findViewById(ViewIds.multi_checkbox_view_holder_rv);
    }

    @Override
    public void addFieldValidators() {
        String key = question.getTitleInfo().getKey();
        // For each MULTIPLE_ANSWERS_COUNT validator, registers a check on the checkbox list using
        // the question's minimum and maximum possible answers. Its message shows in
        // multi_checkbox_view_holder_error.
        for (ValidatorTO validatorTO : (Iterable<ValidatorTO>) question.getValidators()) {
            if(ValidatorTypeEnum.MULTIPLE_ANSWERS_COUNT.equals(validatorTO.getValidatorType())) {
                addMultiCheckBoxFieldValidator(key, checkboxItemsContainer,
                        ViewIds.multi_checkbox_view_holder_error,
                        DynamicStringResourceSupplier.getErrorString(dataHolder.getApp(), validatorTO.getErrorTO()),
                        question.getMinPossibleAnswers(), question.getMaxPossibleAnswers());
            }
        }
    }

    @Override
    public void init(DiffableObject object, QuestionnaireListener listener) {
        this.question = (QuestionTO) object;
        this.listener = listener;
        title.setText(getTitleText(question.getTitleInfo()));
        // The layout manager is set before the adapter, since RecyclerView lays out nothing
        // without one.
        checkboxItemsContainer.setLayoutManager(new LinearLayoutManager(getContext()));

        // question.getTitleInfo() becomes the parent info item, so rows read saved answers under
        // the same key that setAnswer writes.
        checkboxItemsContainer.setAdapter(new MultiCheckboxAdapter(
                question.getTitleInfo(), question.getOptions(),
                dataHolder, this));
        // Nested scrolling is turned off so the outer list handles scroll gestures. Fixed size is
        // off because the row count varies by question.
        checkboxItemsContainer.setNestedScrollingEnabled(false);
        checkboxItemsContainer.setHasFixedSize(false);
        addFieldValidators();
    }

    @Override
    public void fillData() {
        //nothing to do here
    }

    @Override
    public void setAnswer(String questionKey, AnswerTO answer) {
        validatorMap.clear();
        List<String> answerList = new ArrayList<>();
        for(int i = 0; i<checkboxItemsContainer.getLayoutManager().getChildCount(); i++){
            CheckBox checkBox = (CheckBox) checkboxItemsContainer.getLayoutManager().getChildAt(i).
                    findViewById(ViewIds.checkbox_view_holder_item);
            if(checkBox.isChecked()){
                answerList.add((String) checkBox.getTag());
            }
        }
        // Built with empty other-text and the collected keys, then stored under this question's
        // key.
        AnswerTO result = getAnswerTO("",
                answerList.toArray(new String[answerList.size()]));
        listener.setAnswer(question.getTitleInfo().getKey(), result);
    }


}
