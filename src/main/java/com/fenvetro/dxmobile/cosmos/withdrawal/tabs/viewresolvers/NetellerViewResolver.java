/*
 * Builds and checks the Neteller withdrawal form, which has an account id, a beneficiary name and
 * a comment. The constructor prepares the three row descriptions once. initMethodView inflates
 * them into a given layout through ViewValidator.addItem. restoreInput refills the inputs from the
 * shared AddNetellerDataHolder. Each text change goes through a watcher that writes the text into
 * that holder and calls listener.onDataSetChanged, so the holder, not the views, carries the
 * entered values. initMethodView must run before restoreInput, because the EditText fields are
 * only looked up there.
 */
package com.fenvetro.dxmobile.cosmos.withdrawal.tabs.viewresolvers;

import android.content.Context;
import android.text.Editable;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.fenvetro.dxmarket.client.ui.misc.SimpleTextWatcher;
import com.fenvetro.dxmobile.cosmos.common.auth.validation.MarketsFieldValidationErrorStringProvider;
import com.fenvetro.dxmobile.cosmos.withdrawal.DataHolderAware;
import com.fenvetro.dxmobile.cosmos.withdrawal.dataholders.AddNetellerDataHolder;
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

public class NetellerViewResolver extends ViewValidator implements WithdrawalMethodViewResolver {

	private final DataHolderAware dataHolderProvider;
	private final Context context;
	private final AddMethodTabViewHolder listener;

	/**
	 * Built once in the constructor and reused by every initMethodView call, in this list order,
	 * which is also the order validateInput checks the rows.
	 */
	private List<ValidationItem> items;

	/**
	 * Set by initMethodView and read by restoreInput; these stay null until the first
	 * initMethodView call.
	 */
	private EditText idET;
	private EditText beneficiaryNameET;
	private EditText commentET;

	public NetellerViewResolver(AddMethodTabViewHolder listener) {
		this.listener = listener;
		this.dataHolderProvider = listener.getDataHolderProvider();
		this.context = listener.getContext();
		initItems();
	}

	private void initItems() {
		// One error-string provider is shared by every validator of the three rows.
		MarketsFieldValidationErrorStringProvider errorStringProvider = new MarketsFieldValidationErrorStringProvider(context);
		this.items = new ArrayList<ValidationItem>();
		items.add(newTetellerIdItem(errorStringProvider));
		items.add(newBeneficiaryNameItem(errorStringProvider));
		items.add(newCommentItem(errorStringProvider));
	}

	private ValidationItem newBeneficiaryNameItem(final MarketsFieldValidationErrorStringProvider errorStringProvider) {
		// Required field: EmptyValueValidator is given the localized withdrawal_beneficiary_name
		// string, then ValueSizeValidator bounds the length from DEFAULT_MIN_FIELD_SIZE (0) to
		// DEFAULT_MAX_FIELD_SIZE (50).
		return new EditTextItem()
				.setLayoutId(LayoutIds.withdrawal_beneficiary_name_item)
				.setInputId(ViewIds.beneficiary_name_view)
				.setErrorId(ViewIds.beneficiary_name_error_view)
				.setValidators(new FieldValueValidator[] {
						new EmptyValueValidator(errorStringProvider, context.getString(StringResourceIds.withdrawal_beneficiary_name)),
						new ValueSizeValidator(errorStringProvider, DEFAULT_MIN_FIELD_SIZE, DEFAULT_MAX_FIELD_SIZE)
				})
				.setTextWatcher(new SimpleTextWatcher() {
					@Override
					public void afterTextChanged(Editable s) {
						// The holder is fetched from the provider on each change instead of being
						// kept in a field, so the text goes to whatever holder the provider
						// returns at that moment.
						getDataHolder().setBeneficiaryName(s.toString());
						listener.onDataSetChanged();
					}
				});
	}

	private ValidationItem newCommentItem(final MarketsFieldValidationErrorStringProvider errorStringProvider) {
		// The comment row has no EmptyValueValidator, only a length bound from MIN_COMMENT_SIZE
		// (0) to MAX_COMMENT_SIZE (1000).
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

	/**
	 * Same checks as the beneficiary row, with the localized withdrawal_neteller_id string passed
	 * to EmptyValueValidator.
	 */
	private ValidationItem newTetellerIdItem(final MarketsFieldValidationErrorStringProvider errorStringProvider) {
		return new EditTextItem()
				.setLayoutId(LayoutIds.withdrawal_neteller_id_item)
				.setInputId(ViewIds.neteller_id_view)
				.setErrorId(ViewIds.neteller_id_error_view)
				.setValidators(new FieldValueValidator[] {
						new EmptyValueValidator(errorStringProvider, context.getString(StringResourceIds.withdrawal_neteller_id)),
						new ValueSizeValidator(errorStringProvider, DEFAULT_MIN_FIELD_SIZE, DEFAULT_MAX_FIELD_SIZE)
				})
				.setTextWatcher(new SimpleTextWatcher() {
					@Override
					public void afterTextChanged(Editable s) {
						getDataHolder().setId(s.toString());
						listener.onDataSetChanged();
					}
				});
	}

	@Override
	public void initMethodView(LinearLayout parentLayout, ViewResolveCallbacks callbacks) {
		// itemsContainer must be set before addItem, because the base class looks up each row's
		// error TextView through it.
		itemsContainer = parentLayout;
		parentLayout.removeAllViews();
		// The rows removed take their checks with them; validateInput checks only the new rows.
		validatorMap.clear();

		LayoutInflater inflater = LayoutInflater.from(parentLayout.getContext());
		// Each call inflates fresh rows and attaches fresh watchers and checks to them, while the
		// ValidationItem objects and their data-holder watchers are shared across calls.
		for (ValidationItem item : items) {
			addItem(parentLayout, inflater, item);
		}

		idET = (EditText) parentLayout.findViewById(ViewIds.neteller_id_view);
		beneficiaryNameET = (EditText) parentLayout.findViewById(ViewIds.beneficiary_name_view);
		commentET = (EditText) parentLayout.findViewById(ViewIds.comment_view);

		// A null callbacks argument is allowed; then nobody is told that the view is ready.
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
		AddNetellerDataHolder addNetellerDataHolder = getDataHolder();
		// setText fires the text watchers, so each restored value is written back to the same
		// holder, clears that field's error and triggers listener.onDataSetChanged, once per
		// field.
		idET.setText(addNetellerDataHolder.getId());
		beneficiaryNameET.setText(addNetellerDataHolder.getBeneficiaryName());
		commentET.setText(addNetellerDataHolder.getComment());
	}

	public AddNetellerDataHolder getDataHolder() {
		return dataHolderProvider.getDataHolder(AddNetellerDataHolder.class);
	}
}
