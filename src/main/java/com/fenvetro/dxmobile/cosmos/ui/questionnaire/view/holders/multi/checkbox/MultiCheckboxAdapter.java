/*
 * Lists a multiple-choice question's options, one MultiCheckboxItemViewHolder per option, inflated
 * from checkbox_view_holder. All rows share the parent question's info item, the data holder and
 * the listener. Every checkbox therefore reads its saved state under the same question key and
 * reports changes to the same listener.
 */
package com.fenvetro.dxmobile.cosmos.ui.questionnaire.view.holders.multi.checkbox;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvetro.dxmobile.cosmos.ui.questionnaire.QuestionnaireDataHolder;
import com.fenvetro.dxmobile.cosmos.ui.questionnaire.QuestionnaireListener;
import com.fenvetro.dxmobile.markets.api.questionnaire.AnswerOptionTO;
import com.fenvetro.dxmobile.markets.api.questionnaire.InfoItemTO;
import com.fenvetro.mobtr.api.ListTO;

import app.resources.LayoutIds;

public class MultiCheckboxAdapter extends RecyclerView.Adapter<MultiCheckboxItemViewHolder> {

    /**
     * Option list whose entries are each cast to AnswerOptionTO when bound.
     */
    private final ListTO items;
    private final QuestionnaireDataHolder dataHolder;
    private final QuestionnaireListener listener;
    private final InfoItemTO parentInfoItem;

    public MultiCheckboxAdapter(InfoItemTO parentInfoItem, ListTO items,
                                   QuestionnaireDataHolder dataHolder, QuestionnaireListener listener) {
        this.parentInfoItem=parentInfoItem;
        this.items = items;
        this.dataHolder = dataHolder;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(MultiCheckboxItemViewHolder item, int position) {
        // Order matters. setParentInfoItem runs before init because init builds the label from
        // parentInfoItem. fillData runs last because it matches the tag set by init and then
        // attaches the change listener.
        item.setParentInfoItem(parentInfoItem);
        item.init((AnswerOptionTO) items.get(position), listener);
        item.fillData();
    }

    @Override
    public MultiCheckboxItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(LayoutIds.checkbox_view_holder, parent, false);
        return new MultiCheckboxItemViewHolder(view, dataHolder);
    }
}
