/*
 * Shared base for questionnaire list rows: it keeps the data holder, the row view and its context,
 * and offers helpers that subclasses call from init. Each add*Validator helper builds a field
 * container bound to a widget and an error view, registers it with the data holder under the
 * question key, and records it in validatorMap keyed by the widget so listeners can clear or run
 * it later. terminateValidator undoes both steps. getTitleText builds localized, HTML-rendered
 * labels, and getAnswerTO packs option keys and free text into an answer.
 */
package com.fenvetro.dxmobile.cosmos.ui.questionnaire.view.holders;

import android.app.Activity;
import android.content.Context;
import android.text.Spanned;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvetro.dxmarket.client.ui.misc.ButtonEditText;
import com.fenvetro.dxmarket.client.util.Utils;
import com.fenvetro.dxmobile.cosmos.common.auth.validation.CheckboxFieldContainer;
import com.fenvetro.dxmobile.cosmos.ui.questionnaire.QuestionnaireDataHolder;
import com.fenvetro.dxmobile.cosmos.ui.questionnaire.QuestionnaireListener;
import com.fenvetro.dxmobile.cosmos.ui.questionnaire.view.holders.validators.MultiCheckboxFieldContainer;
import com.fenvetro.dxmobile.cosmos.ui.questionnaire.view.holders.validators.RadioFieldContainer;
import com.fenvetro.dxmobile.cosmos.validation.CosmosEditTextFieldContainer;
import com.fenvetro.dxmobile.cosmos.validation.CosmosSpinnerFieldContainer;
import com.fenvetro.dxmobile.markets.api.questionnaire.AnswerTO;
import com.fenvetro.dxmobile.markets.api.questionnaire.InfoItemTO;
import com.fenvetro.dxmobile.markets.api.wrap.StringTO;
import com.fenvetro.dxmobile.markets.model.validation.FieldValueContainer;
import com.fenvetro.dxmobile.markets.model.validation.FieldValueValidator;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ListTO;

import app.resources.ViewIds;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class CommonViewHolder extends RecyclerView.ViewHolder {
    /**
     * Keys are the widgets themselves, or the spinner's id for spinners, so a lookup must use the
     * same object the helper stored. LinkedHashMap keeps registration order.
     */
    protected final Map<Object, FieldValueContainer> validatorMap;
    protected final QuestionnaireDataHolder dataHolder;
    protected final View itemView;
    private final Context context;

    public CommonViewHolder(@NonNull View view, QuestionnaireDataHolder dataHolder) {
        super(view);

        this.context = view.getContext();
        this.itemView = view;
        this.dataHolder = dataHolder;

        validatorMap = new LinkedHashMap<>();
    }

    public abstract void addFieldValidators();

    /**
     * errorView is a view id resolved through getErrorView; the validators array is returned as-is
     * by the container on every getValidators call.
     */
    protected void addEditTextFieldValidator(@NonNull final String fieldId,
                                             EditText editText,
                                             int errorView,
                                             final FieldValueValidator[] validators,
                                             final int errorBackground) {

        CosmosEditTextFieldContainer container
                = new CosmosEditTextFieldContainer(editText, (TextView) getErrorView(errorView), true, errorBackground) {

            @Override
            public FieldValueValidator[] getValidators() {
                return validators;
            }
        };

        // Registering with the data holder and storing in validatorMap go together, because
        // terminateValidator must find the container here to unregister it.
        dataHolder.addValidationListener(fieldId, container);
        validatorMap.put(editText, container);
    }

    protected void addCheckBoxFieldValidator(@NonNull final String fieldId,
                                             final CheckBox checkBox,
                                             int errorViewId,
                                             final String errors) {
        // The error text is fixed at registration; getError returns the same string each time.
        final CheckboxFieldContainer container = new CheckboxFieldContainer(checkBox, (TextView) getErrorView(errorViewId)) {
            @Override
            protected String getError() {
                return errors;
            }
        };

        dataHolder.addValidationListener(fieldId, container);
        validatorMap.put(checkBox, container);
    }

    /**
     * Validation runs when the field loses focus, using the container stored for this view; a
     * field without a registered container is ignored.
     */
    protected void addFocusChangeListener(final ButtonEditText editText) {
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean focused) {
                if (!focused) {
                    FieldValueContainer validator = validatorMap.get(view);
                    if (validator != null) {
                        validator.validate();
                    }
                }
            }
        });
    }

    protected void addRadioFieldValidator(@NonNull final String fieldId,
                                          final RadioGroup radioGroup,
                                          int errorViewId,
                                          final String errors) {
        final RadioFieldContainer container = new RadioFieldContainer(radioGroup, (TextView) getErrorView(errorViewId)) {
            @Override
            protected String getError() {
                return errors;
            }
        };

        dataHolder.addValidationListener(fieldId, container);
        validatorMap.put(radioGroup, container);
    }

    protected void addMultiCheckBoxFieldValidator(@NonNull final String fieldId,
                                                  final RecyclerView checkboxRecycler,
                                                  int errorViewId,
                                                  final String errors,
                                                  int minChecked,
                                                  int maxChecked) {
        // minChecked and maxChecked go straight to the container, which is handed the recycler
        // holding the individual checkboxes.
        final MultiCheckboxFieldContainer container
                = new MultiCheckboxFieldContainer(checkboxRecycler,
                (TextView) getErrorView(errorViewId),
                minChecked,
                maxChecked) {
            @Override
            protected String getError() {
                return errors;
            }
        };

        dataHolder.addValidationListener(fieldId, container);
        validatorMap.put(checkboxRecycler, container);
    }

    protected void addSpinnerFieldValidator(@NonNull final String fieldId,
                                            Spinner spinner,
                                            int errorViewId) {
        final CosmosSpinnerFieldContainer container
                = new CosmosSpinnerFieldContainer(spinner, (TextView) getErrorView(errorViewId), "");

        dataHolder.addValidationListener(fieldId, container);
        // Keyed by the spinner's integer id rather than the view, so lookups for it must pass
        // spinner.getId().
        validatorMap.put(spinner.getId(), container);
    }

    private View getDefaultErrorView() {
        // Searches the activity window rather than this row, so the context must be an Activity;
        // any other Context type throws ClassCastException here.
        return ((Activity) context).getWindow().getDecorView().findViewById(ViewIds.questionnaire_container_error);
    }

    // A page with a single question shows its error in the page-level error view.
    private View getErrorView(int errorViewId) {
        if (dataHolder.getCurrentPage().getQuestions().size() == 1) {
            return getDefaultErrorView();
        }

        // With two or more questions, the id is searched only inside this row, so each row shows
        // its own error.
        return itemView.findViewById(errorViewId);
    }

    protected Context getContext() {
        return context;
    }

    /**
     * Builds the localization key from the data holder's type text plus "_" and each item's key in
     * order, e.g. type "reg" with keys "q1" and "opt2" gives "reg_q1_opt2". The fallback default
     * comes from the last item only, and at least one item is required, since an empty call
     * indexes -1.
     */
    public Spanned getTitleText(InfoItemTO... infoItemTOS) {
        String textKey = dataHolder.getTypeText();

        for (InfoItemTO infoItemTO : infoItemTOS) {
            textKey += "_" + infoItemTO.getKey();
        }

        String defaultValue = infoItemTOS[infoItemTOS.length - 1].getDefaultValue();

        // <li/> tags are swapped for a bullet character entity before the text is rendered as HTML
        // into a Spanned.
        String text = dataHolder.getApp().getLocalizationService()
                .getTextWithDefault(textKey, defaultValue).replaceAll("<li/>", "&#8226;");

        return Utils.fromHtml(text);
    }

    /**
     * Removes the container from both the data holder and validatorMap; a field that was never
     * registered is left alone.
     */
    protected void terminateValidator(@NonNull View field) {
        if (validatorMap.containsKey(field)) {
            FieldValueContainer valueContainer = validatorMap.get(field);
            dataHolder.removeValidationListener(valueContainer);

            validatorMap.remove(field);
        }
    }

    public abstract void init(DiffableObject item, QuestionnaireListener questionnaireListener);

    public abstract void fillData();

    /**
     * Each key becomes its own StringTO in order, and other holds free text; e.g. getAnswerTO("",
     * "a") yields keys ["a"] with empty other, and no keys yields an empty key list.
     */
    protected AnswerTO getAnswerTO(String other, String... answerKeys) {
        ListTO stringTOS = new ListTO();
        for (String s : answerKeys) {
            StringTO stringTO = new StringTO();
            stringTO.setValue(s);

            stringTOS.add(stringTO);
        }

        AnswerTO answerTO = new AnswerTO();
        answerTO.setAnswerKeys(stringTOS);
        answerTO.setOther(other);
        return answerTO;
    }
}
