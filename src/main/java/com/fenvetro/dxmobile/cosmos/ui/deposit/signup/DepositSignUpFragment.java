package com.fenvetro.dxmobile.cosmos.ui.deposit.signup;

import com.fenvetro.dxmarket.client.ui.generic.event.CloseFragmentEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmobile.cosmos.ui.fragment.CosmosFullSignUpFragment;
import com.fenvetro.dxmobile.cosmos.util.CosmosActions;

/**
 * Full registration asked for by a deposit: the personal data is completed first. When the
 * registration ends, the flow closes with RESULT_REDIRECT_TO_DEPOSIT_SIGN_UP instead of going to the
 * congratulations, so the deposit requested before is made next.
 */
public class DepositSignUpFragment extends CosmosFullSignUpFragment {

    /**
     * The full sign-up closes with RESULT_REDIRECT_TO_SIGN_UP_CONGRATULATION; that close is sent on
     * with the deposit result instead.
     */
    @Override
    public boolean onEvent(UIEvent event) {
        if (event instanceof CloseFragmentEvent
                && ((CloseFragmentEvent) event).getDesiredFragmentAction() == CosmosActions.RESULT_REDIRECT_TO_SIGN_UP_CONGRATULATION) {
            CloseFragmentEvent close = (CloseFragmentEvent) event;
            return super.onEvent(new CloseFragmentEvent(close.getSource(), close.getDesiredFragmentTagName(),
                    close.isClearStack(), CosmosActions.RESULT_REDIRECT_TO_DEPOSIT_SIGN_UP));
        }
        return super.onEvent(event);
    }
}
