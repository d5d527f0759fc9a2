/*
 * Holds the withdrawal form state that the screen's view holders share: the chosen method, its
 * matching transfer object, default field values keyed by int id, and the field containers to
 * validate. setMethod swaps in a transfer object made for the new method, which keeps the two
 * paired. requestSubmitClick notifies data-change listeners under the SUBMIT_CLICK key. validate
 * runs every registered container and returns the overall result together with a text field to
 * point at.
 */
package com.fenvetro.dxmobile.cosmos.common.withdrawal;

import android.util.Pair;

import com.fenvetro.dxmarket.api.withdrawal.AbstractWithdrawalMethodTO;
import com.fenvetro.dxmarket.api.withdrawal.WithdrawalMethodEnum;
import com.fenvetro.dxmarket.api.withdrawal.method.WithdrawalMethodWireTransferTO;
import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.conf.data.DataHolder;
import com.fenvetro.dxmobile.cosmos.common.auth.validation.EditTextFieldContainer;
import com.fenvetro.dxmobile.markets.model.util.WithdrawalUtil;
import com.fenvetro.dxmobile.markets.model.validation.FieldValueContainer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//TODO does we need to separate data holders? Because different withdrawal holders
public class WithdrawalDataHolder extends DataHolder {
    /**
     * Key passed to dataChanged when a submit is requested, so listeners can tell this change
     * apart from others.
     */
    public static final String SUBMIT_CLICK = ".submit_click";

    /**
     * Starts as wire transfer with its empty transfer object, so method and transfer object match
     * even before setMethod is called.
     */
    private WithdrawalMethodEnum method = WithdrawalMethodEnum.WIRE_TRANSFER;
    private AbstractWithdrawalMethodTO withdrawalTO = WithdrawalMethodWireTransferTO.EMPTY;

    private List<FieldValueContainer> validationContainers = new ArrayList<>();

    private Map<Integer, String> defaultMap = new HashMap<>();

    public WithdrawalDataHolder(DXMarketApplication app) {
        super(app);
    }

    public void addDefaultValue(int el, String value) {
        defaultMap.put(el, value);
    }

    public void addValidationListener(FieldValueContainer field) {
        validationContainers.add(field);
    }

    /**
     * Empties only the validation containers and defaults. The method and transfer object are
     * kept, so the chosen method survives a new view.
     */
    @Override
    public void clear() {
       validationContainers.clear();
       defaultMap.clear();
    }

    public String getDefaultValue(int el) {
        // Returns an empty string for an id that has no default, so callers never get null for a
        // missing key.
        return defaultMap.containsKey(el) ? defaultMap.get(el) : "";
    }

    public WithdrawalMethodEnum getMethod() {
        return method;
    }

    public AbstractWithdrawalMethodTO getWithdrawalTO() {
        return withdrawalTO;
    }

    public void requestSubmitClick() {
        dataChanged(SUBMIT_CLICK);
    }

    public void setMethod(WithdrawalMethodEnum method) {
        this.method = method;
        // Replaces the transfer object with the one WithdrawalUtil builds for the new method, so
        // getWithdrawalTO always matches getMethod.
        withdrawalTO = WithdrawalUtil.createWithdrawalTO(method);
    }

    public Pair<Boolean, EditTextFieldContainer> validate() {
        boolean validateSuccess = true;
        EditTextFieldContainer invalidContainer = null;
        for (FieldValueContainer container : validationContainers) {
            // The non-short-circuit &= calls validate on every container, even after one has
            // failed, so every field gets checked.
            validateSuccess &= container.validate();
            // validateSuccess stays false once any container fails. The container reported is
            // therefore the first EditTextFieldContainer at or after the first failure. For
            // example, if non-text container A fails and text container B passes, B is returned.
            if (!validateSuccess && invalidContainer == null && container instanceof EditTextFieldContainer) {
                invalidContainer = (EditTextFieldContainer) container;
            }
        }
        return new Pair<>(validateSuccess, invalidContainer);
    }
}
