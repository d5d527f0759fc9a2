/*
 * Holds the form plumbing shared by the withdrawal resolvers. addItem inflates an EditTextItem or
 * SpinnerItem row into a layout and connects its input to the item's callbacks. It then records a
 * FieldValueContainer for the row in validatorMap, keyed by the input view. The resolvers shown
 * set itemsContainer and clear validatorMap before adding rows, and validateInput then runs every
 * recorded container. Edit fields are checked when they lose focus and have their error cleared on
 * each text change; spinners clear their error once a non-null value is picked.
 */
package com.fenvetro.dxmobile.cosmos.withdrawal.tabs.viewresolvers;

import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.ui.misc.SimpleTextWatcher;
import com.fenvetro.dxmobile.cosmos.ui.custom.spinner.SpinnerController;
import com.fenvetro.dxmobile.cosmos.validation.CosmosEditTextFieldContainer;
import com.fenvetro.dxmobile.cosmos.validation.CosmosSpinnerFieldContainer;
import com.fenvetro.dxmobile.cosmos.withdrawal.tabs.viewresolvers.items.EditTextItem;
import com.fenvetro.dxmobile.cosmos.withdrawal.tabs.viewresolvers.items.SpinnerItem;
import com.fenvetro.dxmobile.cosmos.withdrawal.tabs.viewresolvers.items.ValidationItem;
import com.fenvetro.dxmobile.cosmos.withdrawal.viewholders.SpinnerSelectCallBack;
import com.fenvetro.dxmobile.markets.model.validation.FieldValueContainer;
import com.fenvetro.dxmobile.markets.model.validation.FieldValueValidator;

import java.util.LinkedHashMap;
import java.util.Map;

abstract class ViewValidator {
	/**
	 * Length bounds that resolvers pass to ValueSizeValidator: 0 to 50 for ordinary fields, 0 to
	 * 1000 for comments.
	 */
	public static final int DEFAULT_MAX_FIELD_SIZE = 50;
	public static final int DEFAULT_MIN_FIELD_SIZE = 0;

	public static final int MAX_COMMENT_SIZE = 1000;
	public static final int MIN_COMMENT_SIZE = 0;

	/**
	 * Insertion order is kept, so validateInput checks rows in the order they were added; keying
	 * by the input view lets the focus listener find its container from the View it receives.
	 */
	protected final Map<View, FieldValueContainer> validatorMap = new LinkedHashMap<View, FieldValueContainer>();
	protected ViewGroup itemsContainer;

	private void addEditTextField(EditText editText, SimpleTextWatcher simpleTextWatcher) {
		editText.addTextChangedListener(simpleTextWatcher);
		editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (!hasFocus) {
					// Runs on losing focus only, so errors appear when the user leaves a field,
					// not while typing; the lookup expects the view to have been registered by
					// addEditTextFieldValidator.
					validatorMap.get(v).validate();
				}
			}
		});
	}

	private void addEditTextFieldValidator(EditText editText, int errorTextViewResId, final FieldValueValidator[] validators) {
		// Searches itemsContainer rather than the row view, so the row must already be attached to
		// that container, which addItem does before calling this.
		TextView errorView = (TextView) itemsContainer.findViewById(errorTextViewResId);
		CosmosEditTextFieldContainer container = new CosmosEditTextFieldContainer(editText, errorView) {
			@Override
			public FieldValueValidator[] getValidators() {
				return validators;
			}
		};
		validatorMap.put(editText, container);
	}

	/**
	 * Dispatches on runtime type to the private overloads; any other ValidationItem type adds no
	 * row and registers no check.
	 */
	protected void addItem(LinearLayout parentLayout, LayoutInflater inflater, ValidationItem validationItem) {
		if (validationItem instanceof EditTextItem) {
			addItem(parentLayout, inflater, (EditTextItem) validationItem);
		} else if (validationItem instanceof SpinnerItem) {
			addItem(parentLayout, inflater, (SpinnerItem)validationItem);
		} else {
			getClass().getSimpleName();
			final String str = "Unsupported validation item : " + validationItem.getClass().getSimpleName();
		}
	}

	private void addItem(LinearLayout parentLayout, LayoutInflater inflater, final EditTextItem item) {
		// Inflated without a parent, then attached straight away so the later error-view lookup
		// through itemsContainer can find it.
		View container = inflater.inflate(item.getContainerId(), null);
		parentLayout.addView(container);

		final EditText inputView = (EditText) container.findViewById(item.getInputId());

		SimpleTextWatcher simpleTextWatcher = new SimpleTextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
				// The previous error is cleared as soon as the text changes, before the item's own
				// watcher stores the new text.
				validatorMap.get(inputView).clearError();
				item.getTextWatcher().afterTextChanged(s);
			}
		};
		addEditTextField(inputView, simpleTextWatcher);
		addEditTextFieldValidator(inputView, item.getErrorId(), item.getValidators());
	}

	private void addItem(LinearLayout parentLayout, LayoutInflater inflater, final SpinnerItem item) {
		View container = inflater.inflate(item.getContainerId(), null);
		Spinner spinner = (Spinner) container.findViewById(item.getInputId());
		TextView errorView = (TextView) container.findViewById(item.getErrorId());

		parentLayout.addView(container);
		SpinnerController spinnerController = new SpinnerController(parentLayout.getContext());
		spinnerController.setSpinner(spinner);
		// The hint text stands in while nothing is selected.
		spinnerController.setHintTextId(item.getUnselectedTextId());

		final CosmosSpinnerFieldContainer fieldContainer = new CosmosSpinnerFieldContainer(spinner,
		                                                                                   errorView,
		                                                                                   item.getTitle());
		spinnerController.applyData(item.getItemsList(), new SpinnerSelectCallBack() {
			@Override
			public String getTitle(Object value) {
				return item.getCallbacks().getTitle(value);
			}

			@Override
			public void onItemSelected(Object selectedId) {
				item.getCallbacks().onItemSelected(selectedId);
				// A null selection leaves any shown error in place; a real choice removes it.
				if (selectedId != null) {
					fieldContainer.clearError();
				}
			}
		}, item.getDefaultSelection());


		// Keyed by the spinner the controller holds, so validateInput also checks spinner rows.
		validatorMap.put(spinnerController.getSpinner(), fieldContainer);
	}

	public boolean validateInput() {
		boolean isValid = true;
		for (FieldValueContainer entry : validatorMap.values()) {
			// validate() is placed before && so the loop never short-circuits: if the first of
			// three fields fails, isValid turns false, yet the second and third are still
			// validated and show their own errors. The result is true only when every check
			// passes, and also when the map is empty.
			isValid = entry.validate() && isValid;
		}
		return isValid;
	}
}
