/*
 * Binds a free-text question to an input field: the typed text is stored as the answer's other
 * text, paired with the key of the question's first option. init must run before fillData; it sets
 * the title, wires focus-loss validation, adds a text watcher that writes every edit to the
 * listener, and registers validators. fillData restores saved text only when the stored key
 * matches the first option. Subclasses swap views, the error id and the background through the
 * constructor and the two protected getters.
 */
package com.fenvetro.dxmobile.cosmos.ui.questionnaire.view.holders;

import android.text.Editable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fenvetro.dxmarket.client.ui.misc.ButtonEditText;
import com.fenvetro.dxmarket.client.ui.misc.SimpleTextWatcher;
import com.fenvetro.dxmarket.client.util.DynamicStringResourceSupplier;
import com.fenvetro.dxmobile.cosmos.common.auth.validation.MarketsFieldValidationErrorStringProvider;
import com.fenvetro.dxmobile.cosmos.ui.questionnaire.QuestionnaireDataHolder;
import com.fenvetro.dxmobile.cosmos.ui.questionnaire.QuestionnaireListener;
import com.fenvetro.dxmobile.markets.api.questionnaire.AnswerOptionTO;
import com.fenvetro.dxmobile.markets.api.questionnaire.AnswerTO;
import com.fenvetro.dxmobile.markets.api.questionnaire.QuestionTO;
import com.fenvetro.dxmobile.markets.api.questionnaire.ValidatorTO;
import com.fenvetro.dxmobile.markets.api.questionnaire.ValidatorTypeEnum;
import com.fenvetro.dxmobile.markets.api.wrap.StringTO;
import com.fenvetro.dxmobile.markets.model.validation.FieldValueContainer;
import com.fenvetro.dxmobile.markets.model.validation.FieldValueValidator;
import com.fenvetro.dxmobile.markets.model.validation.validators.EmptyValueValidator;
import com.fenvetro.mobtr.api.DiffableObject;

import app.resources.DrawableIds;
import app.resources.ViewIds;

public class EditTextViewHolder extends CommonViewHolder {
    protected QuestionTO question;
    /**
     * Non-final so a subclass constructor can point these at its own layout's views.
     */
    protected TextView title;
    protected ButtonEditText editText;

    public EditTextViewHolder(@NonNull View view, QuestionnaireDataHolder dataHolder) {
        super(view, dataHolder);
        title = view.findViewById(ViewIds.edit_text_view_holder_title);
        editText = view.findViewById(ViewIds.edit_text_view_holder_item);
    }

    @Override
    public void init(@NonNull DiffableObject item,
                     @NonNull final QuestionnaireListener questionnaireListener) {
        question = (QuestionTO) item;

        title.setText(getTitleText(question.getTitleInfo()));
        addFocusChangeListener(editText);
        addTextWatcher(questionnaireListener);
        addFieldValidators();
    }

    @Override
    public void fillData() {
        AnswerTO answerTO = dataHolder.getAnswer(question.getTitleInfo().getKey());

        // With nothing stored, the field keeps whatever text it has rather than being cleared.
        if (answerTO.equals(AnswerTO.EMPTY)) {
            return;
        }

        // Only the first stored key is compared with the first option. setText here triggers the
        // text watcher, which stores the same answer back.
        if (((StringTO) answerTO.getAnswerKeys().get(0)).getValue()
                .equals(((AnswerOptionTO) question.getOptions().get(0)).getTitleInfo().getKey())) {

            editText.setText(answerTO.getOther());
        }
    }

    private void addTextWatcher(final @NonNull QuestionnaireListener questionnaireListener) {
        // Fires after every edit, so each keystroke replaces the stored answer; e.g. typing "ab"
        // stores other "a" and then "ab", both under the first option's key. An emptied field
        // still stores an answer with other "", not AnswerTO.EMPTY.
        SimpleTextWatcher textWatcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                String other = editable.toString();

                final AnswerOptionTO option = (AnswerOptionTO) question.getOptions().get(0);
                AnswerTO answerTO = getAnswerTO(other, option.getTitleInfo().getKey());
                questionnaireListener
                        .setAnswer(question.getTitleInfo().getKey(), answerTO);

                // The error is cleared after storing, so it stays hidden until the field loses
                // focus and validates again.
                FieldValueContainer fieldValueContainer = validatorMap.get(editText);
                if (fieldValueContainer != null) {
                    fieldValueContainer.clearError();
                }
            }
        };

        editText.addTextChangedListener(textWatcher);
    }

    @Override
    public void addFieldValidators() {
        final String questionKey = question.getTitleInfo().getKey();
        for (ValidatorTO vto : (Iterable<ValidatorTO>) question.getValidators()) {
            if (ValidatorTypeEnum.NOT_EMPTY_FIELD.equals(vto.getValidatorType())) {
                String error = DynamicStringResourceSupplier.getErrorString(dataHolder.getApp(), vto.getErrorTO());

                // The anonymous subclass reports the validator's fieldName field as its error
                // string instead of the default.
                FieldValueValidator[] validators = {
                        new EmptyValueValidator(
                                new MarketsFieldValidationErrorStringProvider(getContext()),
                                error) {
                            @Override
                            public String getErrorString() {
                                return fieldName;
                            }
                        }};

                addEditTextFieldValidator(
                        questionKey,
                        editText,
                        getErrorField(),
                        validators,
                        getErrorBackground());
            }
        }
    }

    /**
     * Subclasses override this when their layout uses another error view id; the id is resolved
     * through getErrorView.
     */
    protected int getErrorField() {
        return ViewIds.edit_text_view_holder_error;
    }

    protected int getErrorBackground() {
        return DrawableIds.bg_error_edit_text;
    }
}
