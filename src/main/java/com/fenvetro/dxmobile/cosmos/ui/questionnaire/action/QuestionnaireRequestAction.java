/*
 * All request data arrives through the constructor and is final, so the action is fully configured
 * when created. constructLiveObject returns a QuestionnaireLO, and constructActionRequest casts
 * its argument to that type and copies the page key, the answers map and the questionnaire type
 * into a new request.
 */
package com.fenvetro.dxmobile.cosmos.ui.questionnaire.action;

import android.content.Context;

import com.fenvetro.dxmarket.client.model.atomic.AbstractAtomicRequestPerformer;
import com.fenvetro.dxmarket.client.ui.generic.action.AndroidActionData;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventPerformer;
import com.fenvetro.dxmobile.markets.api.questionnaire.QuestionnaireRequest;
import com.fenvetro.dxmobile.markets.api.questionnaire.QuestionnaireTypeEnum;
import com.fenvetro.dxmobile.markets.model.lo.elective.professional.QuestionnaireLO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.struct.MapTO;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

/**
 * Sends the answers given on a questionnaire page and asks for the next page, or for the result
 * once the last page is answered. The listener gets a QuestionnaireResponse.
 */
public class QuestionnaireRequestAction extends AbstractAtomicRequestPerformer {

    /**
     * Identifies the page whose answers are in the answers map. All three fields go into the
     * request unchanged.
     */
    private final String pageKey;
    private final MapTO answers;
    private final QuestionnaireTypeEnum type;

    public QuestionnaireRequestAction(Context context, UIEventPerformer performer, LiveObjectListener listener,
                                      String pageKey, MapTO answers, QuestionnaireTypeEnum type) {
        // Wraps the Android context and event performer in AndroidActionData, which serves as the
        // request context the base class needs.
        super(new AndroidActionData(context, performer), listener);
        this.pageKey = pageKey;
        this.answers = answers;
        this.type = type;
    }

    @Override
    protected ChangeRequest constructActionRequest(LiveObject lObject) {
        // The cast relies on the live object type created in constructLiveObject.
        QuestionnaireRequest request = ((QuestionnaireLO) lObject).newQuestionnaireRequest();
        request.setPageKey(pageKey);
        request.setAnswers(answers);
        // None of the three values is null-checked here, so they reach the request exactly as the
        // caller gave them.
        request.setQuestionnaireType(type);
        return request;
    }

    @Override
    protected LiveObject constructLiveObject(String internalId, LiveObjectRegistry registry) {
        return QuestionnaireLO.getInstance(registry, internalId);
    }
}
