package com.fenvetro.dxmobile.cosmos.ui.questionnaire;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.conf.data.DataHolder;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.common.auth.validation.BaseFieldValueContainer;
import com.fenvetro.dxmobile.markets.api.questionnaire.AnswerTO;
import com.fenvetro.dxmobile.markets.api.questionnaire.PageTO;
import com.fenvetro.dxmobile.markets.api.questionnaire.QuestionTO;
import com.fenvetro.dxmobile.markets.api.questionnaire.QuestionnaireTypeEnum;
import com.fenvetro.dxmobile.markets.model.validation.FieldValueContainer;
import com.fenvetro.mobtr.api.struct.MapTO;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

/**
 * Questionnaire data holder
 */
public class QuestionnaireDataHolder extends DataHolder {

    /**
     * Event keys passed to dataChanged: SCROLL when validation finds a field to scroll to,
     * UPDATE_PAGE when the shown page changes.
     */
    public static final String SCROLL = "SCROLL";
    public static final String UPDATE_PAGE = "UPDATE_PAGE";
    /**
     * Quiz type
     */
    private QuestionnaireTypeEnum type = QuestionnaireTypeEnum.UNKNOWN;
    /**
     * Form validation containers
     */
    private Set<FieldValueContainer> validationContainers;

    /**
     * Active quiz
     */
    private String activeQuiz;

    /**
     * First error container, for scrolling to the question on validation error
     */
    private BaseFieldValueContainer firstErrorContainer;

    /**
     * Whether the previous step button is enabled
     */
    private boolean prevStepBtnEnabled = true;

    /**
     *  {@link PageTO} collection, contains all quiz pages
     */
    private final LinkedList<PageTO> pages = new LinkedList<>();

    /**
     *  Entered question's answers collection
     */
    private final Map<String, AnswerTO> answers = new HashMap<>();

    public void addValidationListener(String pageKey, FieldValueContainer handler) {
        this.validationContainers.add(handler);
    }

    public void changePrevBtnState(boolean state) {
        prevStepBtnEnabled = state;
    }

    public QuestionnaireDataHolder(DXMarketApplication app){
        super(app);
        // A LinkedHashSet keeps containers in the order they registered, which decides which error
        // validate() reports first.
        validationContainers = new LinkedHashSet<>();
    }

    @Override
    public void clear() {
        pages.clear();
        answers.clear();
        removePageValidationListeners();
        firstErrorContainer = null;
    }

    @Override
    public CosmosApplication getApp(){
        return (CosmosApplication)super.getApp();
    }

    /**
     * Getter for active quiz
     * @return active quiz
     */
    public String getActiveQuiz() {
        return activeQuiz;
    }

    /**
     * Getter for question answer
     * @param key Question's key
     * @return answer or empty AnswerTO
     */
    public AnswerTO getAnswer(String key) {
        AnswerTO answer = answers.get(key);
        return answer != null ? answer : AnswerTO.EMPTY;
    }

    /**
     * Getter for question answers collection
     *
     * @return {@link MapTO} or empty MapTO
     */
    public MapTO getAnswers() {
        // Returns a fresh MapTO copy of the answers, or the shared MapTO.EMPTY when nothing has
        // been answered.
        MapTO mapTO = new MapTO();
        Set<String> set = answers.keySet();
        for(String key : set){
            mapTO.put(key, answers.get(key));
        }
        return answers.size() == 0 ? MapTO.EMPTY : mapTO;
    }

    /**
     * Getter for page, that currently display on screen
     *
     * @return {@link PageTO} or empty PageTO
     */
    public PageTO getCurrentPage() {
        // Pages act as a stack: the last one added is the page on screen.
        return pages.isEmpty() ? PageTO.EMPTY : pages.getLast();
    }

    /**
     * Getter for first error container
     * @return {@link BaseFieldValueContainer}
     */
    public BaseFieldValueContainer getFirstErrorContainer() {
        return firstErrorContainer;
    }

    /**
     * Getter for current page key
     * @return page key or empty String
     */
    public String getPageKey() {
        return pages.size() == 0 ? "" : getCurrentPage().getTitleInfo().getKey();
    }

    /**
     * Getter for quiz type
     * @return {@link QuestionnaireTypeEnum}
     */
    public QuestionnaireTypeEnum getType() {
        return type;
    }

    /**
     * Getter for quiz type name in lower case
     * @return quiz type text
     */
    public String getTypeText(){
        return type.name().toLowerCase();
    }

    public boolean isPrevStepBtnEnabled() {
        return prevStepBtnEnabled;
    }

    /**
     * Remove all current page entered answers
     */
    public void removePageAnswers(){
        // Drops only the answers whose key is a question title key on the current page.
        for(int i = 0; i != getCurrentPage().getQuestions().size(); i++){
            QuestionTO question = (QuestionTO) getCurrentPage().getQuestions().get(i);
            answers.remove(question.getTitleInfo().getKey());
        }
    }

    /**
     * Clear all validation containers
     */
    public void removePageValidationListeners() {
        this.validationContainers.clear();
    }

    /**
     * Remove one validation container
     * @param fieldValueContainer Container to remove
     */
    public void removeValidationListener(FieldValueContainer fieldValueContainer) {
        validationContainers.remove(fieldValueContainer);
    }

    public void setActiveQuiz(String activeQuiz) {
        this.activeQuiz = activeQuiz;
    }

    public void setAnswer(String key, AnswerTO data) {
        answers.put(key, data);
    }

    /**
     * Setter for quiz type
     * @param type {@link QuestionnaireTypeEnum}
     */
    public void setType(QuestionnaireTypeEnum type) {
        this.type = type;
    }

    public void updateAnswers(MapTO answers){
        // Replaces every stored answer. The incoming keys must be Strings and the values
        // AnswerTOs, or the casts throw.
        this.answers.clear();
        for(Object key : answers.keySet()){
            this.answers.put((String)key, (AnswerTO) answers.get(key));
        }
    }

    /**
     * Clears validation containers, adds the next page and notifies listeners
     */
    public void updateNextPage(PageTO page) {
        // Validators of the old page are dropped before the new page is announced, so only the new
        // page's holders register.
        removePageValidationListeners();
        pages.add(page);
        dataChanged(this, UPDATE_PAGE);
    }

    /**
     * Returns to the previous page, dropping the current page's validators and answers
     * @return whether the page was changed
     */
    public boolean updatePreviousPage() {
        // The first page is never removed; going back needs at least two pages.
        if(pages.isEmpty() || pages.size() == 1) return false;
        removePageValidationListeners();
        // Answers are removed before removeLast(), while getCurrentPage() still returns the page
        // being left.
        removePageAnswers();
        pages.removeLast();
        dataChanged(this, UPDATE_PAGE);
        return true;
    }

    /**
     * Validates the page by iterating page field containers
     * @return Is page valid
     */
    public Boolean validate() {
        // Every container is validated, even after a failure, because &= evaluates both sides.
        // This lets all invalid fields show their errors. SCROLL fires at most once per call, for
        // the first recorded error container.
        boolean validationResult = true;
        firstErrorContainer = null;
        if (validationContainers != null) {
            for (FieldValueContainer container : validationContainers) {
                boolean containerValid = container.validate();
                validationResult &= containerValid;
                if (!containerValid && firstErrorContainer == null && container instanceof BaseFieldValueContainer)
                {
                    firstErrorContainer = (BaseFieldValueContainer) container;
                    dataChanged(this, SCROLL);
                }
            }
        }
        return validationResult;
    }

}
