/*
 * Live object for the account list, looked up or created in a LiveObjectRegistry under an id. It
 * starts on its first listener and exposes the current value as AccountsResponseTO. It also finds
 * single accounts by id in that response.
 */
package com.fenvetro.dxmarket.client.model.lo;

import com.fenvetro.dxmarket.api.account.AccountTO;
import com.fenvetro.dxmarket.api.account.AccountsRequestTO;
import com.fenvetro.dxmarket.api.account.AccountsResponseTO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class AccountLO extends AbstractAutostartLO {

    public static AccountLO getInstance(LiveObjectRegistry liveObjectRegistry) {
        return getInstance("Account", liveObjectRegistry);
    }

    /**
     * Reuses whatever the registry holds under objectId, and creates and registers a new AccountLO
     * only when nothing is there. A different type stored under that id makes the cast throw.
     */
    public static AccountLO getInstance(String objectId, LiveObjectRegistry liveObjectRegistry) {
        AccountLO accountLO = (AccountLO)liveObjectRegistry.getLiveObject(objectId);
        if (accountLO == null)
            liveObjectRegistry.register(accountLO = new AccountLO(objectId));
        return accountLO;
    }

    // ==== PUBLIC CONVENIENCE METHODS ====

    public AccountTO getAccountTO(int accountId) {
        // Linear scan of the current account list. Returns AccountTO.EMPTY instead of null when no
        // id matches.
        ListTO accounts = getAccounts().getAccounts();
        for (int i = 0; i < accounts.size(); i++) {
            AccountTO accountTO = (AccountTO)accounts.get(i);
            if (accountTO.getId() == accountId) {
                return accountTO;
            }
        }
        return AccountTO.EMPTY;
    }

    public AccountsResponseTO getAccounts() {
        return (AccountsResponseTO)getCurrent();
    }

    @Override
    public synchronized ChangeRequest newChangeRequest() {
        // Every request from this object carries the same dummy value "a".
        AccountsRequestTO ch = (AccountsRequestTO)super.newChangeRequest();
        ch.setDummy("a");
        return ch;
    }

    // ==== PROTECTED ====

    protected AccountLO(String objectId) {
        // Seeds the object with a newly built AccountsResponseTO as its first response.
        this(objectId, new AccountsResponseTO());
    }

    protected AccountLO(String objectId, UpdateResponse firstResponse) {
        super(objectId, firstResponse);
    }

}
