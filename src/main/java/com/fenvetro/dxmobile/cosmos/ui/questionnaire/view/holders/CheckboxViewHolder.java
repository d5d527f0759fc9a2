/*
 * Binds a single-checkbox questionnaire question to its views and keeps its answer in step with
 * the shared data holder. init must run first: it stores the question, picks the checkbox label
 * and header text, wires the change listener and registers validators. fillData then reads the
 * stored answer by the question's title key and sets the checked state. Checking the box stores an
 * answer holding the first option's key; unchecking stores AnswerTO.EMPTY under the same key.
 */
package com.fenvetro.dxmobile.cosmos.ui.questionnaire.view.holders;

import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fenvetro.dxmarket.client.util.DynamicStringResourceSupplier;
import com.fenvetro.dxmobile.cosmos.ui.questionnaire.QuestionnaireDataHolder;
import com.fenvetro.dxmobile.cosmos.ui.questionnaire.QuestionnaireListener;
import com.fenvetro.dxmobile.markets.api.questionnaire.AnswerOptionTO;
import com.fenvetro.dxmobile.markets.api.questionnaire.AnswerTO;
import com.fenvetro.dxmobile.markets.api.questionnaire.QuestionTO;
import com.fenvetro.dxmobile.markets.api.questionnaire.ValidatorTO;
import com.fenvetro.dxmobile.markets.api.questionnaire.ValidatorTypeEnum;
import com.fenvetro.dxmobile.markets.api.wrap.StringTO;
import com.fenvetro.dxmobile.markets.model.validation.FieldValueContainer;
import com.fenvetro.mobtr.api.DiffableObject;

import app.resources.ViewIds;

/**
 * The first answer option is the box's only meaning; every method here reads option 0 and ignores
 * any further options.
 */
public class CheckboxViewHolder extends CommonViewHolder {
    private final TextView title;
    private final TextView desc;
    private final CheckBox checkBox;
    /**
     * Set by init; fillData, the change listener and addFieldValidators all read it, so none of
     * them can run before init.
     */
    private QuestionTO question;

    public CheckboxViewHolder(@NonNull View view, QuestionnaireDataHolder dataHolder) {
        super(view, dataHolder);
        title = view.findViewById(ViewIds.checkbox_view_holder_title);
        desc = view.findViewById(ViewIds.checkbox_view_holder_desc);
        checkBox = view.findViewById(ViewIds.checkbox_view_holder_item);
    }

    @Override
    public void init(@NonNull DiffableObject item,
                     @NonNull final QuestionnaireListener questionnaireListener) {
        question = (QuestionTO) item;

        // Starts empty so that a question without options falls through to the question's own
        // title below.
        Spanned text = new SpannedString("");
        if (question.getOptions().size() != 0) {
            text = getTitleText(((AnswerOptionTO) question.getOptions().get(0)).getTitleInfo());
        }

        // If the first option has text, it labels the checkbox and the question title goes in the
        // separate title view. Otherwise the title view is hidden and the question title moves
        // onto the checkbox, e.g. an option whose localized text is empty leaves one line of text
        // on the box itself.
        if (TextUtils.isEmpty(text)) {
            title.setVisibility(View.GONE);
            text = getTitleText(question.getTitleInfo());
        } else {
            title.setVisibility(View.VISIBLE);
            title.setText(getTitleText(question.getTitleInfo()));
        }

        Spanned descValue = getTitleText(question.getDescriptionInfo());
        if (TextUtils.isEmpty(descValue)) {
            desc.setVisibility(View.GONE);
        } else {
            desc.setVisibility(View.VISIBLE);
            desc.setText(descValue);
        }

        checkBox.setText(text);

        // setOnCheckedChangeListener replaces any earlier listener, so repeated init calls do not
        // stack listeners.
        addOnCheckedChangeListener(questionnaireListener);
        addFieldValidators();
    }

    @Override
    public void fillData() {
        AnswerTO answerTO = dataHolder.getAnswer(question.getTitleInfo().getKey());

        // setChecked runs the change listener only when the state actually changes, and the answer
        // it then stores matches what the data holder already has.
        if (answerTO.equals(AnswerTO.EMPTY)) {
            checkBox.setChecked(false);
            return;
        }

        // Only the first stored answer key and the first option are compared, so both lists must
        // be non-empty here. A mismatch unchecks the checkbox.
        checkBox.setChecked(((StringTO) answerTO.getAnswerKeys().get(0)).getValue()
                .equals(((AnswerOptionTO) question.getOptions().get(0)).getTitleInfo().getKey()));
    }

    private void addOnCheckedChangeListener(@NonNull final QuestionnaireListener questionnaireListener) {
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Any change clears a shown error before the new answer is stored; the container
                // exists only if addFieldValidators registered a NOT_EMPTY_FIELD validator.
                FieldValueContainer container = validatorMap.get(checkBox);
                if (container != null) {
                    container.clearError();
                }

                if (!isChecked) {
                    questionnaireListener
                            .setAnswer(question.getTitleInfo().getKey(), AnswerTO.EMPTY);
                    return;
                }
                // Without options there is no key to store, so checking the box leaves the stored
                // answer unchanged.
                if (question.getOptions().size() == 0) {
                    return;
                }
                final AnswerOptionTO option = (AnswerOptionTO) question.getOptions().get(0);
                // Builds an answer with empty other text and a single key, e.g. option key "agree"
                // gives answer keys ["agree"].
                AnswerTO answerTO = getAnswerTO("", option.getTitleInfo().getKey());
                questionnaireListener
                        .setAnswer(question.getTitleInfo().getKey(), answerTO);
            }
        });
    }

    @Override
    public void addFieldValidators() {
        final String questionKey = question.getTitleInfo().getKey();
        // Only NOT_EMPTY_FIELD validators are acted on and other types are skipped; if several
        // match, the last container wins in validatorMap.
        for (ValidatorTO vto : (Iterable<ValidatorTO>) question.getValidators()) {
            if (ValidatorTypeEnum.NOT_EMPTY_FIELD.equals(vto.getValidatorType())) {
                String error = DynamicStringResourceSupplier.getErrorString(dataHolder.getApp(), vto.getErrorTO());
                addCheckBoxFieldValidator(questionKey, checkBox, ViewIds.checkbox_view_holder_error, error);
            }
        }
    }
}
