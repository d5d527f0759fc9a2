/*
 * Displays the questions of the questionnaire's current page in a RecyclerView and picks a layout
 * and view holder from each question's render style. The data holder is the single source: the
 * item count and question lookups read its current page, every view holder is given it, and
 * answers passed to setAnswer are stored in it. Binding first initialises a holder with its
 * question and with this adapter as listener, then fills it.
 */
package com.fenvetro.dxmobile.cosmos.ui.questionnaire;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.LayoutIds;

import com.fenvetro.dxmobile.cosmos.ui.questionnaire.view.holders.CheckboxViewHolder;
import com.fenvetro.dxmobile.cosmos.ui.questionnaire.view.holders.CommonViewHolder;
import com.fenvetro.dxmobile.cosmos.ui.questionnaire.view.holders.EditTextAreaViewHolder;
import com.fenvetro.dxmobile.cosmos.ui.questionnaire.view.holders.EditTextViewHolder;
import com.fenvetro.dxmobile.cosmos.ui.questionnaire.view.holders.RadioViewHolder;
import com.fenvetro.dxmobile.cosmos.ui.questionnaire.view.holders.SpinnerViewHolder;
import com.fenvetro.dxmobile.cosmos.ui.questionnaire.view.holders.TextViewHolder;
import com.fenvetro.dxmobile.cosmos.ui.questionnaire.view.holders.multi.checkbox.MultiCheckboxViewHolder;
import com.fenvetro.dxmobile.markets.api.questionnaire.AnswerTO;
import com.fenvetro.dxmobile.markets.api.questionnaire.QuestionTO;
import com.fenvetro.dxmobile.markets.api.questionnaire.RenderStyleEnum;

/**
 * Questionnaire adapter, contains logic for building different page question types
 */
public class QuestionnaireAdapter extends RecyclerView.Adapter<CommonViewHolder> implements QuestionnaireListener {

    /**
     * Shared with every view holder created below, alongside the adapter's own reads of the
     * current page.
     */
    private final QuestionnaireDataHolder dataHolder;

    private final Context context;

    public QuestionnaireAdapter(Context context, QuestionnaireDataHolder dataHolder) {
        this.context = context;
        this.dataHolder = dataHolder;
    }

    @Override
    public int getItemCount() {
        // Re-read on each call, so the count follows whichever page the data holder currently
        // returns as current.
        return dataHolder.getCurrentPage().getQuestions().size();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the render style's enum ordinal, and onCreateViewHolder compares
        // against the same ordinals, so the two stay in step.
        return getQuestion(position).getQuestionRenderStyle().ordinal();
    }

    /**
     * Getter for page question
     *
     * @param position question position
     * @return question
     */
    public QuestionTO getQuestion(int position) {
        // The page's question list is cast element by element, so it must hold QuestionTO objects.
        return (QuestionTO) dataHolder.getCurrentPage().getQuestions().get(position);
    }

    @Override
    public void setAnswer(String key, AnswerTO answer){
        // Reached through the listener passed to each holder in onBindViewHolder; stores the
        // answer under the question key, replacing any earlier answer for that key.
        dataHolder.setAnswer(key, answer);
    }

    @Override
    public void onBindViewHolder(CommonViewHolder holder, int position) {
        // init runs before fillData, giving the holder its question and listener before it shows
        // any data.
        holder.init(getQuestion(position), this);
        holder.fillData();
    }

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == RenderStyleEnum.LABEL.ordinal()) {
            // Each layout is inflated with attachToRoot false, since RecyclerView attaches item
            // views itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.text_view_holder, parent, false);
            return new TextViewHolder(view, dataHolder);
        }
        if (viewType == RenderStyleEnum.EDIT_TEXT.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.edit_text_view_holder, parent, false);
            return new EditTextViewHolder(view, dataHolder);
        }
        if (viewType == RenderStyleEnum.EDIT_TEXT_AREA.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.edit_text_area_view_holder, parent, false);
            return new EditTextAreaViewHolder(view, dataHolder);
        }
        if (viewType == RenderStyleEnum.LIST.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.spinner_view_holder, parent, false);
            return new SpinnerViewHolder(view, dataHolder);
        }
        if (viewType == RenderStyleEnum.CHECKBOX.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.checkbox_view_holder, parent, false);
            return new CheckboxViewHolder(view, dataHolder);
        }
        if (viewType == RenderStyleEnum.MULTI_CHECKBOX.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.multi_checkbox_view_holder, parent, false);
            return new MultiCheckboxViewHolder(view, dataHolder);
        }
        // RADIO and HORIZONTAL_RADIO share one layout and holder type.
        if (viewType == RenderStyleEnum.RADIO.ordinal() || viewType == RenderStyleEnum.HORIZONTAL_RADIO.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.radio_view_holder, parent, false);
            return new RadioViewHolder(view, dataHolder);
        }
        // Render styles not matched above reach this return of null.
        return null;
    }

}
