/*
 * Carries a questionnaire type and a back-button flag to a MarketsUIEventProcessor, which alone
 * can handle it.
 */
package com.fenvetro.dxmobile.cosmos.common.auth.event;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.common.event.MarketsUIEventProcessor;
import com.fenvetro.dxmobile.markets.api.questionnaire.QuestionnaireTypeEnum;

/**
 * Asks to open a questionnaire of the given type; prevStepBtnEnabled tells whether its first page shows a back button.
 */
public class OpenQuestionnaireEvent extends AbstractUIEvent {

    /**
     * Both fields are final and set only by the constructor, unlike the chained setters of other
     * events, so neither can change once the event is built.
     */
    private final QuestionnaireTypeEnum type;

    private final boolean prevStepBtnEnabled;

    public OpenQuestionnaireEvent(Object source, QuestionnaireTypeEnum type, boolean prevStepBtnEnabled) {
        super(source);
        this.type = type;
        this.prevStepBtnEnabled = prevStepBtnEnabled;
    }

    public QuestionnaireTypeEnum getType() {
        return type;
    }

    public boolean isPrevStepBtnEnabled() {
        return prevStepBtnEnabled;
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        // Returns false for any processor that is not a MarketsUIEventProcessor; otherwise returns
        // that processor's result for this event.
        return processor instanceof MarketsUIEventProcessor && ((MarketsUIEventProcessor) processor).process(this);
    }
}
