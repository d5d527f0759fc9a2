/*
 * Renders the answer options of one quiz question as a list of radio-button rows and keeps the
 * selection in the shared QuizDataHolder rather than in the views. Each click stores a 1-based
 * answer value for the current step, or 0 for none. getView re-derives every row's checked state
 * from that stored value, so the notifyDataSetChanged after each change leaves only the stored
 * answer checked.
 */
package com.fenvetro.dxmobile.cosmos.ui.quiz;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.fenvetro.dxmobile.markets.api.wrap.StringTO;
import com.fenvetro.mobtr.api.ListTO;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public class QuizAnswersListViewAdapter extends ArrayAdapter<StringTO> {

	private final Activity activity;
	private final QuizDataHolder dataHolder;

	public QuizAnswersListViewAdapter(Activity activity, int resourceId, ListTO objects, QuizDataHolder dataHolder) {
		super(activity, resourceId, objects);
		this.activity = activity;
		this.dataHolder = dataHolder;
	}

	/**
	 * Caches the row's radio button and label so that recycled rows skip findViewById.
	 */
	private static class ViewHolder {

		private RadioButton checkBox;
		private TextView quizAnswer;

		public ViewHolder(View view) {
			this.checkBox = (RadioButton) view.findViewById(ViewIds.quiz_answer_checkbox);
			this.quizAnswer = (TextView) view.findViewById(ViewIds.quiz_answer_name);
		}
	}

	private View.OnClickListener onStateChangedListener(final RadioButton checkBox,
												   final int position) {
		return new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				/*if step value 0, all checkboxes are unchecked */
				int stepValue = checkBox.isChecked() ? position + 1 : 0;
				// Clicking position 2 stores 3. The holder writes the value into the answer slot
				// of its current step.
				dataHolder.setQuizStepSelectedPosition(stepValue);

				// Rebinds all rows so that a previously checked button is cleared.
				notifyDataSetChanged();
			}
		};
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		if(convertView == null) {
			convertView = inflater.inflate(LayoutIds.quiz_answer_item, parent, false);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		viewHolder.checkBox.setTag(position);
		viewHolder.quizAnswer.setText(getItem(position).getValue());
		// Stored values are 1-based, so position p is checked when the value equals p + 1, and a
		// value of 0 checks no row.
		viewHolder.checkBox.setChecked(position == dataHolder.getStepAnswerValue() - 1);
		// A fresh listener is attached on every bind, because a recycled row may now show a
		// different position.
		viewHolder.checkBox.setOnClickListener(onStateChangedListener(viewHolder.checkBox, position));

		return convertView;
	}
}
