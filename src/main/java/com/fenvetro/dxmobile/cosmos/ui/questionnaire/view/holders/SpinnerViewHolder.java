/*
 * Renders a single-choice question as a title and a spinner of its answer options. A free-text
 * field appears only while an option marked as an "other" field is selected. init builds the
 * spinner and registers its validator. The selection callback and the text watcher each report the
 * answer to the QuestionnaireListener under the question's key, and fillData restores a saved
 * answer from the data holder. init must run before fillData, because fillData reads question and
 * spinner.
 */
package com.fenvetro.dxmobile.cosmos.ui.questionnaire.view.holders;

import android.text.Editable;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.ui.misc.ButtonEditText;
import com.fenvetro.dxmarket.client.ui.misc.SimpleTextWatcher;
import com.fenvetro.dxmarket.client.util.DynamicStringResourceSupplier;
import com.fenvetro.dxmobile.cosmos.common.auth.validation.MarketsFieldValidationErrorStringProvider;
import com.fenvetro.dxmobile.cosmos.common.util.SpinnerFieldUtils;
import com.fenvetro.dxmobile.cosmos.ui.questionnaire.QuestionnaireDataHolder;
import com.fenvetro.dxmobile.cosmos.ui.questionnaire.QuestionnaireListener;
import com.fenvetro.dxmobile.markets.api.questionnaire.AnswerOptionTO;
import com.fenvetro.dxmobile.markets.api.questionnaire.AnswerTO;
import com.fenvetro.dxmobile.markets.api.questionnaire.QuestionTO;
import com.fenvetro.dxmobile.markets.api.questionnaire.ValidatorTO;
import com.fenvetro.dxmobile.markets.api.questionnaire.ValidatorTypeEnum;
import com.fenvetro.dxmobile.markets.api.wrap.StringTO;
import com.fenvetro.dxmobile.markets.model.validation.FieldValueValidator;
import com.fenvetro.dxmobile.markets.model.validation.validators.EmptyValueValidator;
import com.fenvetro.mobtr.api.DiffableObject;

import app.resources.DrawableIds;
import app.resources.ViewIds;

import java.util.ArrayList;

public class SpinnerViewHolder extends CommonViewHolder {

    /**
     * Wrapper around the free-text field: shown by initOtherField and hidden with GONE, taking no
     * space, by terminateOtherField.
     */
    private final View otherContainer;
    private final ButtonEditText other;
    private final TextView title;
    /**
     * These three are assigned in init rather than the constructor, so the text watcher, the
     * selection callback and fillData all depend on init having run first.
     */
    private Spinner spinner;
    private QuestionTO question;
    private QuestionnaireListener listener;

    public SpinnerViewHolder(View itemView, QuestionnaireDataHolder dataHolder) {
        super(itemView, dataHolder);
        title = (TextView) itemView.findViewById(ViewIds.spinner_view_holder_title);
        otherContainer = itemView.findViewById(ViewIds.spinner_view_holder_other_container);
        other = (ButtonEditText) itemView.findViewById(ViewIds.spinner_view_holder_other);
    }

    /**
     * Attached only while an "other" option is selected. On each edit it reports an answer
     * combining the typed text with the selected option's key, so the stored answer follows every
     * keystroke. It then clears the field's error, since the value has changed.
     */
    private SimpleTextWatcher otherTextWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            String text = s.toString();
            AnswerOptionTO selected = (AnswerOptionTO) spinner.getSelectedItem();
            listener.setAnswer(question.getTitleInfo().getKey(),
                    getAnswerTO(text, selected.getTitleInfo().getKey()));
            validatorMap.get(other).clearError();
        }

    };


    /**
     * For each NOT_EMPTY_FIELD validator on the question, registers an empty-value check on the
     * free-text field. Its error shows in spinner_view_holder_error and the field background
     * becomes bg_error_edit_text. Other validator types are ignored here.
     */
    private void addOtherFieldValidators() {
        String key = question.getTitleInfo().getKey();
        for (ValidatorTO validatorTO : (Iterable<ValidatorTO>) question.getValidators()) {
            if (ValidatorTypeEnum.NOT_EMPTY_FIELD.equals(validatorTO.getValidatorType())) {
                FieldValueValidator[] validators = new FieldValueValidator[]{
                        new EmptyValueValidator(new MarketsFieldValidationErrorStringProvider(
                                getContext()),
                                DynamicStringResourceSupplier.getErrorString(dataHolder.getApp(),
                                        validatorTO.getErrorTO())) {
                            // The message reported is the inherited fieldName, which this subclass
                            // returns in place of the superclass's text.
                            @Override
                            public String getErrorString() {
                                return fieldName;
                            }
                        }
                };
                addEditTextFieldValidator(key, other, ViewIds.spinner_view_holder_error,
                        validators, DrawableIds.bg_error_edit_text);
            }
        }
    }

    /**
     * Wires focus handling, the text watcher and the validators to the free-text field before
     * making it visible, so typing is tracked from the first character.
     */
    private void initOtherField(QuestionnaireListener listener) {
        addFocusChangeListener(other);
        other.addTextChangedListener(otherTextWatcher);
        addOtherFieldValidators();
        otherContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Undoes initOtherField. The watcher is removed before the text is cleared, so setText("")
     * does not fire afterTextChanged and report an empty "other" answer. The field is then hidden.
     */
    private void terminateOtherField() {
        other.setOnFocusChangeListener(null);
        other.removeTextChangedListener(otherTextWatcher);
        terminateValidator(other);
        other.setText("");
        otherContainer.setVisibility(View.GONE);
    }

    @Override
    public void addFieldValidators() {
        String key = question.getTitleInfo().getKey();
        addSpinnerFieldValidator(key, spinner, ViewIds.spinner_view_holder_error);
    }

    @Override
    public void fillData() {
        // A question with no saved answer yields AnswerTO.EMPTY here, and the spinner keeps
        // whatever selection init gave it.
        AnswerTO answerTO = dataHolder.getAnswer(question.getTitleInfo().getKey());
        if (answerTO.equals(AnswerTO.EMPTY)) {
            return;
        }
        // The callbacks in this class store one option key per answer, so only the first key is
        // read.
        String selectedKey = ((StringTO) answerTO.getAnswerKeys().get(0)).getValue();
        // Linear search for the adapter position whose option key matches the saved one. For
        // example, saved key "B" among options A, B, C selects position 1. The loop stops at the
        // first match, and nothing changes if no option matches.
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            if (((AnswerOptionTO) spinner.getAdapter()
                    .getItem(i)).getTitleInfo().getKey().equals(selectedKey)) {
                spinner.setSelection(i);
                // Reads the option at the same index from question.getOptions(), relying on the
                // adapter listing options in that order.
                AnswerOptionTO selectedAnswer = (AnswerOptionTO) question.getOptions().get(i);
                if (selectedAnswer.isOtherField()) {
                    // Restores the typed text for an "other" option from the saved answer.
                    other.setText(answerTO.getOther());
                }
                break;
            }
        }
    }

    @Override
    public void init(DiffableObject object, QuestionnaireListener listener) {
        // question and listener are stored first because both callbacks below read them.
        this.question = (QuestionTO) object;
        this.listener = listener;
        title.setText(getTitleText(question.getTitleInfo()));
        ArrayList<AnswerOptionTO> answerOptionTOs = new ArrayList<>(question.getOptions());
        spinner = SpinnerFieldUtils.initSpinnerField(getContext(), itemView, ViewIds.spinner_view_holder_item, answerOptionTOs,
                new SpinnerFieldUtils.SpinnerSelectCallBack<AnswerOptionTO>() {
                    @Override
                    public String getTitle(AnswerOptionTO item) {
                        return getTitleText(question.getTitleInfo(), item.getTitleInfo()).toString();
                    }

                    @Override
                    public void onItemSelected(AnswerOptionTO selectedItem) {
                        // Choosing an "other" option defers reporting until text is typed.
                        // Choosing any other option hides and clears the free-text field, then
                        // reports that option's key with empty text at once.
                        if (selectedItem.isOtherField()) {
                            initOtherField(listener);
                        } else {
                            terminateOtherField();
                            listener.setAnswer(question.getTitleInfo().getKey(),
                                    getAnswerTO("", selectedItem.getTitleInfo().getKey()));
                        }
                        // Any selection clears the spinner's error, since a value is now chosen.
                        validatorMap.get(spinner.getId()).clearError();
                    }
                }, true);
        // Runs last, once spinner is assigned, because addFieldValidators registers the spinner
        // itself.
        addFieldValidators();
    }

}
