/*
 * A navigation entry built from a state machine action. The constructor maps the action to a
 * string resource for its label, and getId maps it to a fixed item id. Both mappings test DEPOSIT,
 * UPLOAD_DOCUMENTS and CREDIT_CARD_VERIFY in the same order.
 */
package com.fenvetro.dxmobile.cosmos.ui.generic.navigation;

import com.fenvetro.dxmarket.client.ui.generic.navigation.NavigationItem;
import com.fenvetro.dxmobile.cosmos.ui.generic.navigation.visitor.CosmosNavigationItemVisitor;
import com.fenvetro.dxmobile.markets.api.sm.StateMachineActionEnum;
import com.fenvetro.dxmobile.markets.api.sm.StateMachineActionTO;

import app.resources.StringResourceIds;

public class StateMachineNavigationItem extends NavigationItem<CosmosNavigationItemVisitor> {

    private final StateMachineActionTO action;

    public StateMachineNavigationItem(StateMachineActionTO action) {
        // The label comes from a static helper, because instance fields cannot be used before
        // super returns.
        super(-1, actionToTextId(action));
        this.action = action;
    }

    private static int actionToTextId(StateMachineActionTO action) {
        // Any action outside the three listed falls back to the my-account header text. A null
        // action, or a null action type, throws when equals is called.
        if (action.getAction().equals(StateMachineActionEnum.DEPOSIT)) {
            return StringResourceIds.deposit;
        } else if(action.getAction().equals(StateMachineActionEnum.UPLOAD_DOCUMENTS)) {
            return StringResourceIds.verification_center;
        } else if (action.getAction().equals(StateMachineActionEnum.CREDIT_CARD_VERIFY)) {
            return StringResourceIds.verify_credit_card;
        } else {
            return StringResourceIds.my_account_header;
        }
    }

    public StateMachineActionTO getAction() {
        return action;
    }

    @Override
    public String getId() {
        if (action.getAction().equals(StateMachineActionEnum.DEPOSIT)) {
            return ".deposit";
        } else if(action.getAction().equals(StateMachineActionEnum.UPLOAD_DOCUMENTS)) {
            return ".upload_documents";
        } else if (action.getAction().equals(StateMachineActionEnum.CREDIT_CARD_VERIFY)) {
            return ".verify_credit_card";
        } else {
            // Other actions get a null id, even though their label still falls back to the account
            // header.
            return null;
        }
    }

    @Override
    public void visitBy(CosmosNavigationItemVisitor visitor) {
        visitor.visit(this);
    }
}
