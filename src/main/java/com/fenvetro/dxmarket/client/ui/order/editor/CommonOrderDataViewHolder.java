/*
 * Adds account and expiration pickers to the shared order type spinner of the order editor.
 * Picking an account or expiration edits the object returned by the model parameters' change() and
 * hands it back through setParameters. Each set of validation details reloads both lists. Accounts
 * are sorted by id and the previous selection index is kept where it still fits, while the
 * expiration shown is the one already in the parameters. The type and side labels stay invisible
 * until the first details arrive.
 */
package com.fenvetro.dxmarket.client.ui.order.editor;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.fenvetro.dxmarket.api.account.AccountTO;
import com.fenvetro.dxmarket.api.editor.OrderEditorParametersTO;
import com.fenvetro.dxmarket.api.editor.OrderValidationDetailsTO;
import com.fenvetro.dxmarket.api.order.OrderExpirationEnum;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.misc.PopupListAdapter;
import com.fenvetro.dxmarket.client.util.AccountByIdComparator;
import com.fenvetro.dxmarket.library.R;
import com.fenvetro.mobtr.api.ListTO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CommonOrderDataViewHolder extends AbstractCommonOrderDataViewHolder {
    private final View orderTypeLabel;
    private final View orderSideLabel;

    private final View accountLabel;
    private final View expirationText;
    private final Spinner accountSpinner;
    private final Spinner expirationSpinner;
    private final AccountAdapter accountAdapter;
    private final ExpirationAdapter expirationAdapter;

    public CommonOrderDataViewHolder(final Context context, View root, UIEventListener eventListener) {
        super(context, root, eventListener);

        orderTypeLabel = root.findViewById(R.id.typeLabel);
        orderSideLabel = root.findViewById(R.id.sideLabel);

        expirationText = root.findViewById(R.id.expiration_text);
        expirationSpinner = (Spinner) root.findViewById(R.id.expiration);
        // Starts empty; the real expirations come from the validation details in
        // setDataFromObject.
        expirationAdapter = new ExpirationAdapter(getContext(), Collections.<OrderExpirationEnum> emptyList());
        expirationSpinner.setAdapter(expirationAdapter);
        expirationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                OrderEditorParametersTO change = (OrderEditorParametersTO) getModel().getParameters().change();
                change.setExpiration(expirationAdapter.getItem(position));
                getModel().setParameters(change);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        accountLabel = root.findViewById(R.id.account_text_view);
        accountSpinner = (Spinner) root.findViewById(R.id.order_editor_account);
        accountAdapter = new AccountAdapter(getContext());
        accountSpinner.setAdapter(accountAdapter);
        accountSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                updateAccount(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        orderTypeLabel.setVisibility(View.INVISIBLE);
        orderSideLabel.setVisibility(View.INVISIBLE);
    }

    /**
     * Title shown for an account: the account code followed by the currency in parentheses, for
     * example "ABC (USD)".
     */
    private static String getCurrencyString(AccountTO a) {
        return a.getAccountCode() + " (" + a.getCurrencyCode() + ")";
    }

    /**
     * The flag is inverted: true hides the label and spinner, and false shows them.
     */
    private void setAccountViewVisibility(boolean visibility) {
        if (visibility) {
            accountLabel.setVisibility(View.GONE);
            accountSpinner.setVisibility(View.GONE);
        } else {
            accountLabel.setVisibility(View.VISIBLE);
            accountSpinner.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only a list of exactly one account hides the picker; an empty list still shows it.
     */
    private void setAccounts(ListTO<AccountTO> accounts) {
        //hide account spinner if we have only one account, take care about reassigning old value on account list change
        setAccountViewVisibility(accounts.size() == 1);

        // A negative position (nothing selected yet) becomes 0, and after the refill it is clamped
        // to the last index. For example, old index 3 with two accounts gives min(3, 1) = 1. With
        // an empty list the result is -1, which updateAccount ignores.
        int textPos = Math.max(0, accountSpinner.getSelectedItemPosition());
        accountAdapter.updateData(accounts);
        int position = Math.min(textPos, accountAdapter.getCount() - 1);
        accountSpinner.setSelection(position);
        updateAccount(position);
    }

    private void setExpiration(OrderExpirationEnum expiration) {
        // Matching is by ordinal, which ExpirationAdapter returns as the item id. The loop does
        // not stop at a match, and when nothing matches the current selection is left as it was.
        for (int i = 0; i < expirationSpinner.getAdapter().getCount(); i++) {
            if (expirationSpinner.getAdapter().getItemId(i) == expiration.ordinal()) {
                expirationSpinner.setSelection(i);
            }
        }
    }

    private void updateAccount(int position) {
        // stores the selected account in the order editor parameters
        if ((accountAdapter.getCount() > position) && position >= 0) {
            OrderEditorParametersTO change = (OrderEditorParametersTO) getModel().getParameters().change();
            change.setAccountId(accountAdapter.getItem(position).getId());
            getModel().setParameters(change);
        }
    }

    @Override
    public int[] getContentIds() {
        return new int[] {
                R.id.orderToggleBuySell,
                R.id.order_editor_acc_expir_table,
                R.id.typeLabel,
                R.id.sideLabel,
                R.id.order_type_spinner
        };
    }

    @Override
    public void setDataFromObject(OrderValidationDetailsTO object) {
        super.setDataFromObject(object);
        orderTypeLabel.setVisibility(View.VISIBLE);
        orderSideLabel.setVisibility(View.VISIBLE);
        setAccounts(object.getAvailableAccounts());
        ListTO<OrderExpirationEnum> expirations = object.getAvailableExpirations();
        expirationAdapter.updateData(expirations);
        // The expiration is selected only after updateData, so the parameters' value is looked up
        // among the new items.
        setExpiration(getModel().getParameters().getExpiration());
        int size = expirations.size();
        // For example, one available expiration shows the spinner but disables it, while none
        // hides both the spinner and its label.
        expirationSpinner.setEnabled(size > 1);
        expirationSpinner.setVisibility(size > 0 ? View.VISIBLE : View.GONE);
        expirationText.setVisibility(size > 0 ? View.VISIBLE : View.GONE);
    }

    private class AccountAdapter extends PopupListAdapter<AccountTO> {
        AccountAdapter(Context context) {
            super(context, Collections.<AccountTO> emptyList());
        }

        @Override
        public void updateData(List<? extends AccountTO> newData) {
            // Sorting a copy leaves the incoming list unchanged and orders accounts by id, so
            // positions do not depend on the order of the incoming list.
            ArrayList<AccountTO> sortedAccounts = new ArrayList<AccountTO>(newData);
            Collections.sort(sortedAccounts, new AccountByIdComparator());
            super.updateData(sortedAccounts);
        }

        @Override
        protected String getItemTitle(AccountTO item) {
            return getCurrencyString(item);
        }
    }

    private class ExpirationAdapter extends PopupListAdapter<OrderExpirationEnum> {

        public ExpirationAdapter(Context context, List<OrderExpirationEnum> objects) {
            super(context, objects);
        }

        @Override
        protected String getItemTitle(OrderExpirationEnum item) {
            // Items are titled with the enum constant name as is.
            return item.name();
        }

        @Override
        public long getItemId(int position) {
            OrderExpirationEnum item = getItem(position);
            return item.ordinal();
        }
    }

}
