/*
 * Builds and checks the Skrill withdrawal form, which has an email, a beneficiary name and a
 * comment. The constructor prepares the three row descriptions once. initMethodView inflates them
 * into the given layout through ViewValidator.addItem. restoreInput copies values from the shared
 * AddSkrillDataHolder back into the inputs. Every text change is written into that holder and
 * reported through listener.onDataSetChanged, so the holder keeps the current values between
 * rebuilds of the layout. initMethodView must be called before restoreInput, since it is what
 * finds the three EditText fields.
 */
package com.fenvetro.dxmobile.cosmos.withdrawal.tabs.viewresolvers;

import android.content.Context;
import android.text.Editable;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.fenvetro.dxmarket.client.ui.misc.SimpleTextWatcher;
import com.fenvetro.dxmobile.cosmos.common.auth.validation.EmailPatternValidator;
import com.fenvetro.dxmobile.cosmos.common.auth.validation.MarketsFieldValidationErrorStringProvider;
import com.fenvetro.dxmobile.cosmos.withdrawal.DataHolderAware;
import com.fenvetro.dxmobile.cosmos.withdrawal.dataholders.AddSkrillDataHolder;
import com.fenvetro.dxmobile.cosmos.withdrawal.tabs.AddMethodTabViewHolder;
import com.fenvetro.dxmobile.cosmos.withdrawal.tabs.viewresolvers.items.EditTextItem;
import com.fenvetro.dxmobile.cosmos.withdrawal.tabs.viewresolvers.items.ValidationItem;
import com.fenvetro.dxmobile.cosmos.withdrawal.viewholders.WithdrawalMethodViewResolver;
import com.fenvetro.dxmobile.markets.model.validation.FieldValueValidator;
import com.fenvetro.dxmobile.markets.model.validation.validators.EmptyValueValidator;
import com.fenvetro.dxmobile.markets.model.validation.validators.ValueSizeValidator;

import app.resources.ViewIds;
import app.resources.LayoutIds;
import app.resources.StringResourceIds;

import java.util.ArrayList;
import java.util.List;

public class SkrillViewResolver extends ViewValidator implements WithdrawalMethodViewResolver {

	private final DataHolderAware dataHolderProvider;
	private final Context context;
	private final AddMethodTabViewHolder listener;
	/**
	 * Row descriptions created once and reused on each rebuild; list order is both display order
	 * and the order validateInput checks them.
	 */
	private List<ValidationItem> items;

	/**
	 * Assigned only in initMethodView; restoreInput relies on them being non-null.
	 */
	private EditText emailET;
	private EditText beneficiaryNameET;
	private EditText commentET;

	public SkrillViewResolver(AddMethodTabViewHolder listener) {
		this.listener = listener;
		this.dataHolderProvider = listener.getDataHolderProvider();
		this.context = listener.getContext();
		initItems();
	}

	private void initItems() {
		// A single error-string provider feeds the messages of all validators below.
		MarketsFieldValidationErrorStringProvider errorStringProvider = new MarketsFieldValidationErrorStringProvider(context);
		this.items = new ArrayList<ValidationItem>();
		items.add(newEmailItem(errorStringProvider));
		items.add(newBeneficiaryNameItem(errorStringProvider));
		items.add(newCommentItem(errorStringProvider));
	}

	private ValidationItem newBeneficiaryNameItem(final MarketsFieldValidationErrorStringProvider errorStringProvider) {
		// Blank names are rejected with the localized withdrawal_beneficiary_name string;
		// ValueSizeValidator is built here without explicit bounds, unlike the comment row.
		return new EditTextItem()
				.setLayoutId(LayoutIds.withdrawal_beneficiary_name_item)
				.setInputId(ViewIds.beneficiary_name_view)
				.setErrorId(ViewIds.beneficiary_name_error_view)
				.setValidators(new FieldValueValidator[] {
						new EmptyValueValidator(errorStringProvider, context.getString(StringResourceIds.withdrawal_beneficiary_name)),
						new ValueSizeValidator(errorStringProvider)
				})
				.setTextWatcher(new SimpleTextWatcher() {
					@Override
					public void afterTextChanged(Editable s) {
						// Looks up the holder on every change, so each keystroke updates the
						// provider's current AddSkrillDataHolder and notifies the listener.
						getDataHolder().setBeneficiaryName(s.toString());
						listener.onDataSetChanged();
					}
				});
	}

	private ValidationItem newCommentItem(final MarketsFieldValidationErrorStringProvider errorStringProvider) {
		// Optional-looking row: only a length check from MIN_COMMENT_SIZE (0) to MAX_COMMENT_SIZE
		// (1000), with no empty check.
		return new EditTextItem()
				.setLayoutId(LayoutIds.withdrawal_comment_item)
				.setInputId(ViewIds.comment_view)
				.setErrorId(ViewIds.comment_error_view)
				.setValidators(new FieldValueValidator[] {
						new ValueSizeValidator(errorStringProvider, MIN_COMMENT_SIZE, MAX_COMMENT_SIZE)
				})
				.setTextWatcher(new SimpleTextWatcher() {
					@Override
					public void afterTextChanged(Editable s) {
						getDataHolder().setComment(s.toString());
						listener.onDataSetChanged();
					}
				});
	}


	private ValidationItem newEmailItem(final MarketsFieldValidationErrorStringProvider errorStringProvider) {
		// Email must be non-blank first (message uses withdrawal_skrill_email) and then match
		// EmailPatternValidator.
		return new EditTextItem()
				.setLayoutId(LayoutIds.withdrawal_skrill_email_item)
				.setInputId(ViewIds.email_view)
				.setErrorId(ViewIds.email_error_view)
				.setValidators(new FieldValueValidator[] {
						new EmptyValueValidator(errorStringProvider, context.getString(StringResourceIds.withdrawal_skrill_email)),
						new EmailPatternValidator(errorStringProvider)
				})
				.setTextWatcher(new SimpleTextWatcher() {
					@Override
					public void afterTextChanged(Editable s) {
						getDataHolder().setEmail(s.toString());
						listener.onDataSetChanged();
					}
				});
	}

	@Override
	public void initMethodView(LinearLayout parentLayout, ViewResolveCallbacks callbacks) {
		// Must precede addItem: the base class finds each row's error view by searching
		// itemsContainer.
		itemsContainer = parentLayout;
		parentLayout.removeAllViews();
		// The rows removed take their checks with them; validateInput checks only the new rows.
		validatorMap.clear();

		LayoutInflater inflater = LayoutInflater.from(parentLayout.getContext());
		// Rows are inflated anew on each call; old views were removed above, so only these new
		// inputs carry watchers and checks.
		for (ValidationItem item : items) {
			addItem(parentLayout, inflater, item);
		}

		emailET = (EditText)parentLayout.findViewById(ViewIds.email_view);
		beneficiaryNameET = (EditText) parentLayout.findViewById(ViewIds.beneficiary_name_view);
		commentET = (EditText) parentLayout.findViewById(ViewIds.comment_view);

		// Skipped when callbacks is null.
		if (callbacks != null) {
			callbacks.onMethodViewReady();
		}
	}

	@Override
	public void setDefaultInput() {
		// don't do anything
	}

	@Override
	public void restoreInput() {
		AddSkrillDataHolder addSkrillDataHolder = getDataHolder();
		// setText triggers each field's watcher, which stores the same value back into the holder,
		// clears the field's error and calls listener.onDataSetChanged.
		emailET.setText(addSkrillDataHolder.getEmail());
		beneficiaryNameET.setText(addSkrillDataHolder.getBeneficiaryName());
		commentET.setText(addSkrillDataHolder.getComment());
	}

	public AddSkrillDataHolder getDataHolder() {
		return dataHolderProvider.getDataHolder(AddSkrillDataHolder.class);
	}
}
