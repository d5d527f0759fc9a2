/*
 * Builds one question page: it sets the question text and fills a ListView with that question's
 * answers through QuizAnswersListViewAdapter. Row clicks and radio-button clicks both store the
 * answer in the shared QuizDataHolder, which records it under its current step rather than under
 * pageNumber.
 */
package com.fenvetro.dxmobile.cosmos.ui.quiz;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.ui.generic.SimpleViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public class QuizPageViewHolder extends SimpleViewHolder {

	private final TextView titleView;
	private final ListView answersListView;

	public QuizPageViewHolder(Context context, View view, UIEventListener performer,
                              int pageNumber) {
		super(context, view, performer);
		
		titleView = (TextView) view.findViewById(ViewIds.quiz_step_title);
		answersListView = (ListView) view.findViewById(ViewIds.quiz_step_list_view);
		initPageItems(pageNumber);
	}

	private void initPageItems(final int pageNumber) {
		titleView.setText(getDataHolder().getQuestionText(pageNumber));

		// The context must be an Activity, because the adapter uses it to obtain a LayoutInflater.
		final QuizAnswersListViewAdapter adapter = new QuizAnswersListViewAdapter((Activity) getContext(),
				LayoutIds.quiz_answer_item, getDataHolder().getAnswers(pageNumber), getDataHolder());
		answersListView.setAdapter(adapter);

		answersListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				/* answer values start from 1, 0 means no answer selected */
				getDataHolder().setQuizStepSelectedPosition(position + 1);
				// Rebinding the rows moves the checked radio button to the newly stored answer.
				adapter.notifyDataSetChanged();
			}
		});
	}

	public QuizDataHolder getDataHolder() {
		return getDataHolder(QuizDataHolder.class);
	}
}
