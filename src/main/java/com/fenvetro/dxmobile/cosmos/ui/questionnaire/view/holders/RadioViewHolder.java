/*
 * Binds a single-choice question to a radio group built at runtime from the question's options.
 * init sets the title and optional description, picks vertical or horizontal layout from the
 * render style, creates one radio button per option tagged with the option key, then wires the
 * change listener and validators. Selecting a button stores an answer holding that button's tag.
 * fillData, which needs init first, checks the button whose tag matches a stored key.
 */
package com.fenvetro.dxmobile.cosmos.ui.questionnaire.view.holders;

import android.graphics.Typeface;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fenvetro.dxmarket.client.util.DynamicStringResourceSupplier;
import com.fenvetro.dxmobile.cosmos.ui.questionnaire.QuestionnaireDataHolder;
import com.fenvetro.dxmobile.cosmos.ui.questionnaire.QuestionnaireListener;
import com.fenvetro.dxmobile.markets.api.questionnaire.AnswerOptionTO;
import com.fenvetro.dxmobile.markets.api.questionnaire.AnswerTO;
import com.fenvetro.dxmobile.markets.api.questionnaire.QuestionTO;
import com.fenvetro.dxmobile.markets.api.questionnaire.RenderStyleEnum;
import com.fenvetro.dxmobile.markets.api.questionnaire.ValidatorTO;
import com.fenvetro.dxmobile.markets.api.questionnaire.ValidatorTypeEnum;
import com.fenvetro.dxmobile.markets.api.wrap.StringTO;
import com.fenvetro.dxmobile.markets.model.validation.FieldValueContainer;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ListTO;

import app.resources.DimenRes;
import app.resources.StyleIds;
import app.resources.ViewIds;

import java.util.Random;

public class RadioViewHolder extends CommonViewHolder {
    private final TextView title;
    private final TextView desc;
    /**
     * Holds only the generated RadioButton children, since fillData casts every child to
     * RadioButton.
     */
    private final RadioGroup radioGroupContainer;
    private QuestionTO question;

    public RadioViewHolder(@NonNull View itemView, QuestionnaireDataHolder dataHolder) {
        super(itemView, dataHolder);

        title = itemView.findViewById(ViewIds.radio_view_holder_title);
        desc = itemView.findViewById(ViewIds.radio_view_holder_desc);
        radioGroupContainer = itemView.findViewById(ViewIds.radio_view_holder_items_container);
    }

    @Override
    public void init(@NonNull DiffableObject item,
                     @NonNull QuestionnaireListener questionnaireListener) {
        question = (QuestionTO) item;
        title.setText(getTitleText(question.getTitleInfo()));

        Spanned descValue = getTitleText(question.getDescriptionInfo());
        if (TextUtils.isEmpty(descValue)) {
            desc.setVisibility(View.GONE);
        } else {
            desc.setVisibility(View.VISIBLE);
            desc.setText(descValue);
        }

        // RADIO style gives a vertical list with a bold title; any other style gives a horizontal
        // row with a normal title. The same check in initRadioButtons picks bottom or right
        // margins to match.
        if (question.getQuestionRenderStyle() == RenderStyleEnum.RADIO) {
            radioGroupContainer.setOrientation(LinearLayout.VERTICAL);
            title.setTypeface(Typeface.create(title.getTypeface(), Typeface.BOLD));
        } else {
            radioGroupContainer.setOrientation(LinearLayout.HORIZONTAL);
            title.setTypeface(Typeface.create(title.getTypeface(), Typeface.NORMAL));
        }

        // Buttons must exist before fillData runs, because it finds them by tag.
        initRadioButtons();
        addOnCheckedChangeListener(questionnaireListener);
        addFieldValidators();
    }

    @Override
    public void fillData() {
        AnswerTO answerTO = dataHolder.getAnswer(question.getTitleInfo().getKey());

        if (answerTO.equals(AnswerTO.EMPTY)) {
            return;
        }

        // For each stored key, the first child with an equal tag is checked, and keys without a
        // matching button are skipped. Each check runs the group listener, which stores an answer
        // with only that key, and with several keys the group keeps only the last match checked.
        for (int i = 0; i < answerTO.getAnswerKeys().size(); i++) {
            String key = ((StringTO) answerTO.getAnswerKeys().get(i)).getValue();

            for (int j = 0; j < radioGroupContainer.getChildCount(); j++) {
                final RadioButton radioButton = (RadioButton) radioGroupContainer.getChildAt(j);

                if (key.equals(radioButton.getTag())) {
                    radioButton.setChecked(true);
                    break;
                }
            }
        }
    }

    private void initRadioButtons() {
        ListTO options = question.getOptions();
        for (int i = 0; i < options.size(); i++) {
            RadioButton radioButton = new RadioButton(getContext());

            ViewGroup.MarginLayoutParams params
                    = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (question.getQuestionRenderStyle() == RenderStyleEnum.RADIO) {
                // getDimension returns pixels as a float and the cast drops the fraction, e.g.
                // 12.75 becomes 12.
                params.bottomMargin = (int) getContext().getResources().getDimension(DimenRes.questionnaire_radio_margin_bottom);
            } else {
                params.rightMargin = (int) getContext().getResources().getDimension(DimenRes.questionnaire_radio_margin_right);
            }

            radioButton.setLayoutParams(params);
            AnswerOptionTO option = (AnswerOptionTO) options.get(i);
            // The group reports the checked button by id, and the listener finds the button again
            // with findViewById, so each button needs an id.
            radioButton.setId(Math.abs(new Random().nextInt()));
            // The option key lives in the tag; fillData and the listener both use it to map
            // between buttons and answer keys.
            radioButton.setTag(option.getTitleInfo().getKey());
            // The label key joins the question key and the option key, while the default text
            // comes from the option.
            radioButton.setText(getTitleText(question.getTitleInfo(), option.getTitleInfo()));
            radioButton.setTextAppearance(getContext(), StyleIds.SignUpEditTextField);
            radioGroupContainer.addView(radioButton);
        }
    }

    private void addOnCheckedChangeListener(@NonNull final QuestionnaireListener questionnaireListener) {
        radioGroupContainer.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                FieldValueContainer container = validatorMap.get(radioGroupContainer);
                if (container != null) {
                    container.clearError();
                }

                // checkedId is the id assigned in initRadioButtons, so this lookup returns the
                // button whose tag holds the option key.
                final View radioButton = radioGroupContainer.findViewById(checkedId);

                String answerKey = (String) radioButton.getTag();

                AnswerTO answerTO = getAnswerTO("", answerKey);
                questionnaireListener.setAnswer(question.getTitleInfo().getKey(), answerTO);
            }
        });
    }

    @Override
    public void addFieldValidators() {
        final String questionKey = question.getTitleInfo().getKey();
        // Only NOT_EMPTY_FIELD validators register a container, keyed by the radio group that the
        // listener uses to clear errors.
        for (ValidatorTO vto : (Iterable<ValidatorTO>) question.getValidators()) {
            if (ValidatorTypeEnum.NOT_EMPTY_FIELD.equals(vto.getValidatorType())) {
                String error = DynamicStringResourceSupplier.getErrorString(dataHolder.getApp(), vto.getErrorTO());

                addRadioFieldValidator(
                        questionKey,
                        radioGroupContainer,
                        ViewIds.radio_view_holder_error,
                        error);
            }
        }
    }
}
