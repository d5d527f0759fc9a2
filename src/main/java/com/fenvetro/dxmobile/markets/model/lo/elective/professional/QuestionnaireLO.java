/*
 * Live object for a questionnaire, built on AbstractAutostartLO with a new QuestionnaireResponse
 * as its initial current value unless a subclass supplies one. newQuestionnaireRequest returns a
 * QuestionnaireRequest, and getInstance keeps a single instance per registry name.
 */
package com.fenvetro.dxmobile.markets.model.lo.elective.professional;

import com.fenvetro.dxmarket.client.model.lo.AbstractAutostartLO;
import com.fenvetro.dxmobile.markets.api.questionnaire.QuestionnaireRequest;
import com.fenvetro.dxmobile.markets.api.questionnaire.QuestionnaireResponse;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class QuestionnaireLO extends AbstractAutostartLO {

    public QuestionnaireRequest newQuestionnaireRequest() {
        // The cast throws ClassCastException if the base class returns a request of another type.
        return (QuestionnaireRequest) newChangeRequest();
    }

    /* -------------------- Constructors and their derivatives -------------------- */

    protected QuestionnaireLO(String name, UpdateResponse updateResponse) {
        super(name, updateResponse);
    }

    private QuestionnaireLO(String name) {
        super(name, new QuestionnaireResponse());
    }

    public static QuestionnaireLO getInstance(LiveObjectRegistry lor) {
        return getInstance(lor, "Questionnaire");
    }

    public static QuestionnaireLO getInstance(LiveObjectRegistry lor, String name) {
        // Returns the registered object when one exists; otherwise it is created and registered so
        // later lookups find it.
        QuestionnaireLO lo = (QuestionnaireLO) lor.getLiveObject(name);
        if (lo == null) {
            lo = new QuestionnaireLO(name);
            lor.register(lo);
        }
        return lo;
    }
}
