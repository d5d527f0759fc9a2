/*
 * Runs one state-machine action from the server: first its intermediate actions one by one, then
 * the main action. Each action is turned into a UI event by StateMachineActionContext and fired on
 * a FIFO performer that listeners subscribe to. A cursor walks the intermediate list, and a flag
 * records when the main action has run. Callers must drain the intermediates with doNextStep
 * before calling doAction, which also registers the listener that receives the events.
 */
package com.fenvetro.dxmobile.cosmos.ui.sm;

import com.fenvetro.dxmarket.client.ui.generic.event.FifoUIEventPerformer;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventPerformer;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventPerformerHolder;
import com.fenvetro.dxmobile.markets.api.sm.StateMachineActionEnum;
import com.fenvetro.dxmobile.markets.api.sm.StateMachineActionTO;
import com.fenvetro.mobtr.api.ListTO;

public class StateMachineActionPerformer implements UIEventPerformerHolder {
    private final UIEventPerformer performer = new FifoUIEventPerformer();
    private final StateMachineActionTO actionTO;
    private final StateMachineActionContext context;
    /**
     * Index of the next intermediate action to hand out; it only grows and stops at the list size.
     */
    private int nextIntermediate = 0;
    /**
     * Set once the main action has fired; after that, doNextStep refuses to run.
     */
    private boolean mainActionPerformed;

    public StateMachineActionPerformer(StateMachineActionTO actionTO, StateMachineActionContext context) {
        this.actionTO = actionTO;
        this.context = context;
    }

    /**
     * Maps an action to its event, fires it and returns true when the action is recognised.
     * UNDEFINED and any unlisted action fire nothing and return false. Several action kinds share
     * one event, for example the three document actions and the three deposit actions.
     */
    private boolean doActionImpl(StateMachineActionEnum stateMachineAction) {
        if (StateMachineActionEnum.FULL_REGISTRATION.equals(stateMachineAction)) {
            getPerformer().fireEvent(context.prepareFullRegistrationEvent());
        } else if (StateMachineActionEnum.SMS_VERIFICATION.equals(stateMachineAction)) {
            getPerformer().fireEvent(context.prepareSmsVerificationEvent());
        } else if (StateMachineActionEnum.UPLOAD_DOCUMENTS.equals(stateMachineAction) ||
                StateMachineActionEnum.DOCUMENTS_EXPIRED.equals(stateMachineAction) ||
                StateMachineActionEnum.DOCUMENTS_GOING_TO_EXPIRE.equals(stateMachineAction)) {
            getPerformer().fireEvent(context.prepareUploadDocumentEvent());
        } else if (StateMachineActionEnum.TRADE.equals(stateMachineAction)) {
            getPerformer().fireEvent(context.prepareTradeEvent());
        } else if (StateMachineActionEnum.DEPOSIT.equals(stateMachineAction)) {
            getPerformer().fireEvent(context.prepareDepositEvent());
        } else if (StateMachineActionEnum.FIRST_DEPOSIT_NO_BONUS.equals(stateMachineAction)) {
            getPerformer().fireEvent(context.prepareDepositEvent());
        } else if (StateMachineActionEnum.DEPOSIT_BONUS.equals(stateMachineAction)) {
            getPerformer().fireEvent(context.prepareDepositEvent());
        } else if (StateMachineActionEnum.CREDIT_CARD_VERIFY.equals(stateMachineAction)) {
            getPerformer().fireEvent(context.prepareCreditCardVerificationEvent());
        } else if (StateMachineActionEnum.QUIZ.equals(stateMachineAction)) {
            getPerformer().fireEvent(context.prepareQuizEvent());
        } else if (StateMachineActionEnum.QUIZ_FAILED.equals(stateMachineAction)) {
            getPerformer().fireEvent(context.prepareQuizFailedEvent(getPerformer()));
        } else if (StateMachineActionEnum.LEVERAGE_SETTINGS.equals(stateMachineAction)) {
            getPerformer().fireEvent(context.prepareLeverageSettingsScreen());
        }  else {
            return false;
        }
        return true;
    }

    private StateMachineActionEnum nextIntermediate() {
        ListTO actions = actionTO.getIntermediateActions();
        // Returns the entry at the cursor and advances it, or returns UNDEFINED without advancing
        // once the list is used up. For example, with two intermediates, calls return the first,
        // then the second, then UNDEFINED from then on.
        return actions.size() > nextIntermediate ? (StateMachineActionEnum) actions.get(nextIntermediate++) : StateMachineActionEnum.UNDEFINED;
    }

    public void doAction(UIEventListener listener) {
        // The listener is attached before any event fires, so it receives the main action's event.
        getPerformer().addListener(listener);
        // If any intermediate is still left, this throws. doAction therefore succeeds only after
        // doNextStep has consumed every intermediate, or when there are none.
        if (!nextIntermediate().equals(StateMachineActionEnum.UNDEFINED)) {
            throw new IllegalStateException("Can't do main action until all intermediates are not finished");
        }
        doActionImpl(actionTO.getAction());
        mainActionPerformed = true;
    }

    public boolean doNextStep() {
        if (mainActionPerformed) {
            throw new IllegalStateException("Can't execute the same action twice");
        }
        // Returns false once the intermediates are exhausted, which tells callers it is time for
        // doAction.
        return doActionImpl(nextIntermediate());
    }

    /**
     * Reports on the whole list, not on how many intermediates remain.
     */
    public boolean hasIntermediates() {
        return actionTO.getIntermediateActions().size() > 0;
    }

    @Override
    public UIEventPerformer getPerformer() {
        return performer;
    }

}
