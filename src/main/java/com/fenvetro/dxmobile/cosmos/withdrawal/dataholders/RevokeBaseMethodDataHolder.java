/*
 * Maps each withdrawal method to its own document id, and clear() empties all of them at once.
 */
package com.fenvetro.dxmobile.cosmos.withdrawal.dataholders;

import com.fenvetro.dxmarket.api.withdrawal.WithdrawalMethodTO;
import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.conf.data.DataHolder;

import java.util.HashMap;
import java.util.Map;

public class RevokeBaseMethodDataHolder extends DataHolder {

    private Map<WithdrawalMethodTO, String> documentIdMap = new HashMap<>();

    public RevokeBaseMethodDataHolder(DXMarketApplication application) {
        super(application);
    }

    @Override
    public void clear() {
        documentIdMap.clear();
    }

    /**
     * A null method gives an empty string, while a method that was never stored gives null.
     */
    public String getDocumentId(WithdrawalMethodTO method) {
        return method != null ? documentIdMap.get(method) : "";
    }

    /**
     * Null methods are ignored.
     */
    public void setDocumentId(WithdrawalMethodTO method, String documentId) {
        if (method != null) {
            documentIdMap.put(method, documentId);
        }
    }
}
