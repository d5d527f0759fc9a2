/*
 * Validates a multiple-choice question shown as a RecyclerView of checkbox rows, accepting the
 * answer only when the number of checked boxes lies within the configured minimum and maximum.
 * validate() runs the single validator from getValidators(), then either hides the error TextView
 * or fills it with the text the subclass supplies through getError() and shows it. The count is
 * taken from the row views the layout manager currently holds, so those rows must be laid out when
 * validation runs.
 */
package com.fenvetro.dxmobile.cosmos.ui.questionnaire.view.holders.validators;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvetro.dxmobile.cosmos.common.auth.validation.BaseFieldValueContainer;
import com.fenvetro.dxmobile.markets.model.validation.FieldValueValidator;

import app.resources.ViewIds;

abstract public class MultiCheckboxFieldContainer implements BaseFieldValueContainer<View> {

	private final RecyclerView checkboxFieldsContainer;
	private final TextView errorView;
	/**
	 * Inclusive bounds on the checked count: with min 1 and max 3, two checked boxes pass, while
	 * zero or four fail.
	 */
	private final int minPossibleAnswers;
	private final int maxPossibleAnswers;

	public MultiCheckboxFieldContainer(RecyclerView checkboxFieldsContainer, TextView errorView, int minPossibleAnswers,
									   int maxPossibleAnswers) {
		this.checkboxFieldsContainer = checkboxFieldsContainer;
		this.errorView = errorView;
		this.minPossibleAnswers = minPossibleAnswers;
		this.maxPossibleAnswers = maxPossibleAnswers;
	}

	@Override
	public void clearError() {
		errorView.setVisibility(View.GONE);
	}

	@Override
	public FieldValueValidator[] getValidators() {
		return new FieldValueValidator[]{
				new FieldValueValidator() {
					@Override
					public String getErrorString() {
						return MultiCheckboxFieldContainer.this.getError();
					}

					@Override
					public boolean validateValue(String value) {
						int totalChecked = 0;

						// The value argument is ignored; there is one row per adapter position,
						// and each row must contain a CheckBox with the holder item id.
						for (int i = 0; i < checkboxFieldsContainer.getAdapter().getItemCount(); i++) {
							View view = checkboxFieldsContainer.getLayoutManager().findViewByPosition(i);
							CheckBox checkBox = (CheckBox) view.findViewById(ViewIds.checkbox_view_holder_item);
							totalChecked += checkBox.isChecked() ? 1 : 0;
						}

						return totalChecked >= minPossibleAnswers && totalChecked <= maxPossibleAnswers;
					}
				}
		};
	}

	/**
	 * Supplies the message shown when the checked count falls outside the bounds.
	 */
	abstract protected String getError();

	@Override
	public String getValue() {
		return String.valueOf(checkboxFieldsContainer);
	}

	@Override
	public View getView() {
		return checkboxFieldsContainer;
	}

	@Override
	public void showError(String error) {
		errorView.setText(error);
		errorView.setVisibility(View.VISIBLE);
	}

	@Override
	public boolean validate() {
		// Only the first validator is used, and the array holds exactly one.
		FieldValueValidator validator = getValidators()[0];
		boolean isValidated = validator.validateValue(getValue());

		if (isValidated) {
			clearError();
		} else {
			showError(validator.getErrorString());
		}

		return isValidated;
	}
}
