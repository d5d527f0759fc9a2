/*
 * Builds the wire-transfer withdrawal form as a fixed list of row descriptions and binds it to a
 * data holder of type DH. The constructor creates the eight rows once. initMethodView inflates
 * them into a container, caches the input views and reports readiness. After that, restoreInput
 * copies saved values into the views and setDefaultInput preselects the user's country. Edits flow
 * the other way: each row's text watcher or spinner callback writes into the holder fetched from
 * the provider at that moment.
 */
package com.fenvetro.dxmobile.cosmos.withdrawal.tabs.viewresolvers;

import android.content.Context;
import android.text.Editable;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.fenvetro.dxmarket.client.ui.misc.SimpleTextWatcher;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.common.auth.validation.MarketsFieldValidationErrorStringProvider;
import com.fenvetro.dxmobile.cosmos.common.util.Countries;
import com.fenvetro.dxmobile.cosmos.common.util.MarketsTextFieldUtils;
import com.fenvetro.dxmobile.cosmos.withdrawal.DataHolderAware;
import com.fenvetro.dxmobile.cosmos.withdrawal.dataholders.AddWireTransferDataHolder;
import com.fenvetro.dxmobile.cosmos.withdrawal.tabs.viewresolvers.items.EditTextItem;
import com.fenvetro.dxmobile.cosmos.withdrawal.tabs.viewresolvers.items.SpinnerItem;
import com.fenvetro.dxmobile.cosmos.withdrawal.tabs.viewresolvers.items.ValidationItem;
import com.fenvetro.dxmobile.cosmos.withdrawal.viewholders.SpinnerSelectCallBack;
import com.fenvetro.dxmobile.cosmos.withdrawal.viewholders.WithdrawalMethodViewResolver;
import com.fenvetro.dxmobile.markets.api.signup.MarketsCountryEnum;
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO;
import com.fenvetro.dxmobile.markets.model.validation.FieldValueValidator;
import com.fenvetro.dxmobile.markets.model.validation.validators.EmptyValueValidator;
import com.fenvetro.dxmobile.markets.model.validation.validators.ValueSizeValidator;

import app.resources.LayoutIds;
import app.resources.StringResourceIds;
import app.resources.ViewIds;

import java.util.ArrayList;
import java.util.List;

/**
 * DH lets callers bind the form to a subclass of AddWireTransferDataHolder, and getDataHolder
 * returns it typed as DH so the setters need no cast.
 */
public class WireTransferViewResolver<DH extends AddWireTransferDataHolder> extends ViewValidator
    implements WithdrawalMethodViewResolver {

  /**
   * Handed to the provider on every getDataHolder call to pick which holder comes back.
   */
  private final Class<DH> dataHolderClass;

  private final DataHolderAware dataHolderProvider;

  /**
   * View references found by id in initMethodView; they are null until it runs and are replaced
   * each time it runs again.
   */
  private EditText     bankNameET;
  private Spinner      bankCountrySpinner;
  private EditText     bankAddressET;
  private EditText     accountNumberET;
  private EditText     ibanET;
  private EditText     abaSwiftViewET;
  private EditText     beneficiaryNameET;
  private EditText     commentET;
  /**
   * Built once in the constructor and inflated again on every initMethodView call; the list order
   * is the order the rows appear in the container.
   */
  private List<ValidationItem> items;
  /**
   * Used for display-name strings, country titles and reaching the application registry.
   */
  private Context context;

  public WireTransferViewResolver(Context context, DataHolderAware dataHolderProvider, Class<DH> dataHolderClass) {
    this.dataHolderProvider = dataHolderProvider;
    this.dataHolderClass = dataHolderClass;
    this.context = context;
    initItems();
  }

  /**
   * All rows share one error string provider, and the bank country spinner gets no validators
   * here.
   */
  private void initItems() {
    final MarketsFieldValidationErrorStringProvider errorStringProvider =
        new MarketsFieldValidationErrorStringProvider(context);

    items = new ArrayList<>();
    items.add(newBankNameItem(errorStringProvider));
    items.add(newBankCountryItem(errorStringProvider));
    items.add(newBankAddressItem(errorStringProvider));
    items.add(newAccountNumberItem(errorStringProvider));
    items.add(newIBANItem(errorStringProvider));
    items.add(newAbaSwiftItem(errorStringProvider));
    items.add(newBeneficiaryNameItem(errorStringProvider));
    items.add(newCommentItem(errorStringProvider));
  }

  private ValidationItem newAbaSwiftItem(MarketsFieldValidationErrorStringProvider errorStringProvider) {

    return new EditTextItem()
        .setLayoutId(LayoutIds.withdrawal_wire_transfer_aba_swift_item)
        .setInputId(ViewIds.aba_swift_view)
        .setErrorId(ViewIds.aba_swift_error_view)
        .setValidators(new FieldValueValidator[] {
            new EmptyValueValidator(errorStringProvider,
                context.getString(StringResourceIds.withdrawal_wire_transfer_aba_swift)),
            new ValueSizeValidator(errorStringProvider, 0, 50)
        })
        .setTextWatcher(new SimpleTextWatcher() {
          // Fires after every change, including the setText calls in restoreInput, so the holder
          // always mirrors the field's current text.
          @Override public void afterTextChanged(Editable s) {
            getDataHolder().setAbaSwift(s.toString());
          }
        });
  }

  private ValidationItem newAccountNumberItem(MarketsFieldValidationErrorStringProvider errorStringProvider) {

    return new EditTextItem()
        .setLayoutId(LayoutIds.withdrawal_wire_transfer_account_number_item)
        .setInputId(ViewIds.account_number_view)
        .setErrorId(ViewIds.account_number_error_view)
        .setValidators(new FieldValueValidator[] {
            new EmptyValueValidator(errorStringProvider,
                context.getString(StringResourceIds.withdrawal_account_number)),
            new ValueSizeValidator(errorStringProvider, 0, 50)
        })
        .setTextWatcher(new SimpleTextWatcher() {
          @Override public void afterTextChanged(Editable s) {
            getDataHolder().setAccountNumber(s.toString());
          }
        });
  }

  private ValidationItem newBankAddressItem(MarketsFieldValidationErrorStringProvider errorStringProvider) {

    return new EditTextItem()
        .setLayoutId(LayoutIds.withdrawal_wire_transfer_bank_address_item)
        .setInputId(ViewIds.bank_address_view)
        .setErrorId(ViewIds.bank_address_error_view)
        .setValidators(new FieldValueValidator[] {
            new EmptyValueValidator(errorStringProvider,
                context.getString(StringResourceIds.withdrawal_bank_address)),
            new ValueSizeValidator(errorStringProvider, 0, 50)
        })
        .setTextWatcher(new SimpleTextWatcher() {
          @Override public void afterTextChanged(Editable s) {
            getDataHolder().setBankAddress(s.toString());
          }
        });
  }

  private ValidationItem newBankCountryItem(final MarketsFieldValidationErrorStringProvider errorStringProvider) {
    return new SpinnerItem()
        .setLayoutId(LayoutIds.withdrawal_wire_transfer_bank_country_item)
        .setInputId(ViewIds.bank_country_spinner)
        .setErrorId(ViewIds.bank_country_error)
        .setTitle(context.getString(StringResourceIds.withdrawal_bank_country))
        .setSelectCallbacks(new SpinnerSelectCallBack<MarketsCountryEnum>() {
          // Maps the enum to its title string resource through Countries.COUNTRIES and resolves it
          // with the resolver's context.
          @Override public String getTitle(MarketsCountryEnum MarketsCountryEnum) {
            return context.getString(Countries.COUNTRIES.get(MarketsCountryEnum).getTitleId());
          }

          @Override public void onItemSelected(MarketsCountryEnum MarketsCountryEnum) {
            // UNKNOWN and null selections are ignored, so picking either keeps whatever bank
            // country the holder already had.
            if (!MarketsCountryEnum.UNKNOWN.equals(MarketsCountryEnum) && MarketsCountryEnum != null) {
              getDataHolder().setBankCountry(MarketsCountryEnum);
            }
          }
        })
        .setItemsList(Countries.SORTED_COUNTRIES);
  }

  private ValidationItem newBankNameItem(MarketsFieldValidationErrorStringProvider errorStringProvider) {

    return new EditTextItem()
        .setLayoutId(LayoutIds.withdrawal_wire_transfer_bank_name_item)
        .setInputId(ViewIds.bank_name_view)
        .setErrorId(ViewIds.bank_name_error_view)
        .setValidators(new FieldValueValidator[] {
            new EmptyValueValidator(errorStringProvider,
                context.getString(StringResourceIds.withdrawal_bank_name)),
            new ValueSizeValidator(errorStringProvider, 0, 50)
        })
        .setTextWatcher(new SimpleTextWatcher() {
          @Override public void afterTextChanged(Editable s) {
            getDataHolder().setBankName(s.toString());
          }
        });
  }

  private ValidationItem newBeneficiaryNameItem(MarketsFieldValidationErrorStringProvider errorStringProvider) {

    return new EditTextItem()
        .setLayoutId(LayoutIds.withdrawal_beneficiary_name_item)
        .setInputId(ViewIds.beneficiary_name_view)
        .setErrorId(ViewIds.beneficiary_name_error_view)
        .setValidators(new FieldValueValidator[] {
            new EmptyValueValidator(errorStringProvider,
                context.getString(StringResourceIds.withdrawal_beneficiary_name)),
            new ValueSizeValidator(errorStringProvider, 0, 50)
        })
        .setTextWatcher(new SimpleTextWatcher() {
          @Override public void afterTextChanged(Editable s) {
            getDataHolder().setBeneficiaryName(s.toString());
          }
        });
  }

  /**
   * Unlike the other text rows, this one has no EmptyValueValidator and a size bound of 1000
   * instead of 50, so it can be left empty.
   */
  private ValidationItem newCommentItem(MarketsFieldValidationErrorStringProvider errorStringProvider) {

    return new EditTextItem()
        .setLayoutId(LayoutIds.withdrawal_comment_item)
        .setInputId(ViewIds.comment_view)
        .setErrorId(ViewIds.comment_error_view)
        .setValidators(new FieldValueValidator[] {
            new ValueSizeValidator(errorStringProvider, 0, 1000)
        })
        .setTextWatcher(new SimpleTextWatcher() {
          @Override public void afterTextChanged(Editable s) {
            getDataHolder().setComment(s.toString());
          }
        });
  }

  private ValidationItem newIBANItem(MarketsFieldValidationErrorStringProvider errorStringProvider) {

    return new EditTextItem()
        .setLayoutId(LayoutIds.withdrawal_wire_transfer_iban_item)
        .setInputId(ViewIds.iban_view)
        .setErrorId(ViewIds.iban_error_view)
        .setValidators(new FieldValueValidator[] {
            new EmptyValueValidator(errorStringProvider,
                context.getString(StringResourceIds.withdrawal_wire_transfer_iban)),
            new ValueSizeValidator(errorStringProvider, 0, 50)
        })
        .setTextWatcher(new SimpleTextWatcher() {
          @Override public void afterTextChanged(Editable s) {
            getDataHolder().setIban(s.toString());
          }
        });
  }

  /**
   * The holder is requested from the provider on each call rather than stored, so watchers and
   * restoreInput act on whichever DH instance the provider returns at that moment.
   */
  public DH getDataHolder() {
    return dataHolderProvider.getDataHolder(dataHolderClass);
  }

  @Override
  public void initMethodView(LinearLayout itemsContainer, ViewResolveCallbacks callbacks) {
    // The container goes into the inherited field, then is emptied so a repeated call does not
    // stack a second copy of the rows.
    this.itemsContainer = itemsContainer;
    itemsContainer.removeAllViews();
    // The rows removed take their checks with them; validateInput checks only the new rows.
    validatorMap.clear();
    LayoutInflater layoutInflater = LayoutInflater.from(itemsContainer.getContext());
    // Each row is inflated by the inherited addItem in list order; the id lookups below need those
    // rows to be in the container.
    for (ValidationItem item: items) {
      addItem(itemsContainer, layoutInflater, item);
    }
    // Lookups search the whole container, so each input id must occur only once among the rows.
    bankNameET = itemsContainer.findViewById(ViewIds.bank_name_view);
    this.bankCountrySpinner = itemsContainer.findViewById(ViewIds.bank_country_spinner);
    this.bankAddressET = itemsContainer.findViewById(ViewIds.bank_address_view);
    accountNumberET = itemsContainer.findViewById(ViewIds.account_number_view);
    ibanET = itemsContainer.findViewById(ViewIds.iban_view);
    abaSwiftViewET = itemsContainer.findViewById(ViewIds.aba_swift_view);
    beneficiaryNameET = itemsContainer.findViewById(ViewIds.beneficiary_name_view);
    commentET = itemsContainer.findViewById(ViewIds.comment_view);
    // Readiness is reported only after every view field is set, which is what restoreInput and
    // setDefaultInput rely on.
    callbacks.onMethodViewReady();
  }


  @Override public void restoreInput() {
    // The holder is fetched once here. Each setText then fires that field's text watcher, which
    // writes the same text back. A null getter result shows as empty text and is then stored as an
    // empty string.
    DH holder = getDataHolder();
    bankNameET.setText(holder.getBankName());
    bankAddressET.setText(holder.getBankAddress());
    MarketsTextFieldUtils.selectSpinnerItem(bankCountrySpinner, holder.getBankCountry());
    accountNumberET.setText(holder.getAccountNumber());
    ibanET.setText(holder.getIban());
    abaSwiftViewET.setText(holder.getAbaSwift());
    beneficiaryNameET.setText(holder.getBeneficiaryName());
    commentET.setText(holder.getComment());
  }

  @Override public void setDefaultInput() {
    // The cast requires the application context to be a CosmosApplication; the country comes from
    // the user data held by UserInfoLO in its registry.
    CosmosApplication app = (CosmosApplication) context.getApplicationContext();
    UserInfoLO lo = UserInfoLO.getInstance(app.getRegistry());
    MarketsCountryEnum countryCode = Countries.getCountry(lo.getUserInfo().getUserData().getCountry());
    // When the stored country does not map to a MarketsCountryEnum, the spinner keeps its current
    // selection; text fields are never touched here.
    if (countryCode != null) {
      MarketsTextFieldUtils.selectSpinnerItem(bankCountrySpinner, countryCode);
    }
  }
}
