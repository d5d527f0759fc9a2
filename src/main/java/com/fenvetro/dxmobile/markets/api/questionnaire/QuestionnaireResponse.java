/*
 * Carries one questionnaire reply: the answers map, the page to show next, a holder object, an
 * error and the request it answers, each defaulting to its type's EMPTY sentinel. Every setter and
 * changeRequest runs checkReadOnly first, and setReadOnly locks all five nested objects once the
 * parent's call succeeds. Copies share field references, diffImpl and patchImpl turn the object
 * into a delta against a base and back, and readSelf and writeSelf carry the five fields in one
 * shared alphabetical order after the parent's.
 */
package com.fenvetro.dxmobile.markets.api.questionnaire;

import com.fenvetro.dxmarket.api.ErrorTO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.api.Util;
import com.fenvetro.mobtr.api.struct.MapTO;

import java.io.IOException;

/**
 * Next page of a questionnaire and the answers given so far.
 */
public class QuestionnaireResponse extends UpdateResponse implements CustomSerializable {

    /**
     * Shared empty template handed out by getEmptyInstance; setters on it go through checkReadOnly
     * before any field is touched.
     */
    public static final QuestionnaireResponse EMPTY = new QuestionnaireResponse();

    static {
        // Locking EMPTY also locks the five sentinels it holds, through the setReadOnly override
        // below.
        EMPTY.setReadOnly();
    }

    /**
     * Starts as the request type's sentinel so the unconditional calls to request.diff,
     * request.patch and request.setReadOnly have an object to act on.
     */
    private QuestionnaireRequest request = QuestionnaireRequest.EMPTY;
    /**
     * Answers given so far by question key.
     */
    private MapTO answers = MapTO.EMPTY;
    private ErrorTO error = ErrorTO.EMPTY;
    /**
     * Next page to show.
     */
    private PageTO page = PageTO.EMPTY;
    /**
     * Like the other object fields, it defaults to a sentinel rather than null, yet equals and
     * hashCode still test each field for null before use.
     */
    private QuestionnaireHolderTO questionnaireHolder = QuestionnaireHolderTO.EMPTY;

    public QuestionnaireResponse() {
    }

    public MapTO getAnswers() {
        return answers;
    }

    public ErrorTO getError() {
        return error;
    }

    public PageTO getPage() {
        return page;
    }

    public QuestionnaireHolderTO getQuestionnaireHolder() {
        return questionnaireHolder;
    }

    public ChangeRequest getChangeRequest() {
        return request;
    }

    public ChangeRequest changeRequest() {
        checkReadOnly();
        // Swaps the held request for the object request.change() returns and returns it, so the
        // caller edits the request this response now holds.
        return request = (QuestionnaireRequest) request.change();
    }

    public QuestionnaireRequest getRequest() {
        return request;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public void setAnswers(MapTO value) {
        checkReadOnly();
        checkIfNull(value);
        answers = value;
    }

    public void setError(ErrorTO value) {
        checkReadOnly();
        checkIfNull(value);
        error = value;
    }

    public void setPage(PageTO value) {
        checkReadOnly();
        checkIfNull(value);
        page = value;
    }

    public void setQuestionnaireHolder(QuestionnaireHolderTO value) {
        checkReadOnly();
        checkIfNull(value);
        questionnaireHolder = value;
    }

    public void setRequest(QuestionnaireRequest value) {
        checkReadOnly();
        checkIfNull(value);
        request = value;
    }

    /**
     * A new instance from the no-arg constructor, filled by copySelf.
     */
    protected Object cloneInternal() {
        QuestionnaireResponse to = new QuestionnaireResponse();
        copySelf(to);
        return to;
    }

    protected void copySelf(QuestionnaireResponse to) {
        super.copySelf(to);
        // Reference copies: the clone and this object share the same map, page, holder, error and
        // request.
        to.request = request;
        to.answers = answers;
        to.error = error;
        to.page = page;
        to.questionnaireHolder = questionnaireHolder;
    }

    /**
     * Each of the four plain fields becomes Util.diff of its own value and base's; the request is
     * diffed by its own method last.
     */
    protected void diffImpl(DiffableObject base) {
        super.diffImpl(base);
        QuestionnaireResponse that = (QuestionnaireResponse) base;
        answers = (MapTO) Util.diff(answers, that.answers);
        error = (ErrorTO) Util.diff(error, that.error);
        page = (PageTO) Util.diff(page, that.page);
        questionnaireHolder = (QuestionnaireHolderTO) Util.diff(questionnaireHolder, that.questionnaireHolder);
        request = (QuestionnaireRequest) request.diff(that.request);
    }

    protected void patchImpl(DiffableObject base) {
        super.patchImpl(base);
        QuestionnaireResponse that = (QuestionnaireResponse) base;
        answers = (MapTO) Util.patch(answers, that.answers);
        error = (ErrorTO) Util.patch(error, that.error);
        page = (PageTO) Util.patch(page, that.page);
        questionnaireHolder = (QuestionnaireHolderTO) Util.patch(questionnaireHolder, that.questionnaireHolder);
        // The request is patched through its own method and not reassigned, unlike the four fields
        // above.
        request.patch(that.request);
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!super.equals(o))
            return false;
        // The cast runs only after super.equals(o) has returned true.
        QuestionnaireResponse that = (QuestionnaireResponse) o;
        if (answers != null ? !answers.equals(that.answers) : that.answers != null)
            return false;
        if (error != null ? !error.equals(that.error) : that.error != null)
            return false;
        if (page != null ? !page.equals(that.page) : that.page != null)
            return false;
        if (questionnaireHolder != null ? !questionnaireHolder.equals(that.questionnaireHolder) : that.questionnaireHolder != null)
            return false;
        if (request != null ? !request.equals(that.request) : that.request != null)
            return false;
        return true;
    }

    public int hashCode() {
        // Same five fields as equals in the same order, 31 per step, null counting as 0, so
        // objects equal by equals hash alike.
        int h = super.hashCode();
        h = 31 * h + (answers != null ? answers.hashCode() : 0);
        h = 31 * h + (error != null ? error.hashCode() : 0);
        h = 31 * h + (page != null ? page.hashCode() : 0);
        h = 31 * h + (questionnaireHolder != null ? questionnaireHolder.hashCode() : 0);
        h = 31 * h + (request != null ? request.hashCode() : 0);
        return h;
    }

    public boolean setReadOnly() {
        // Stops with false when the parent's call returns false; otherwise locks each of the five
        // nested objects and returns true.
        if (!super.setReadOnly())
            return false;
        answers.setReadOnly();
        error.setReadOnly();
        page.setReadOnly();
        questionnaireHolder.setReadOnly();
        request.setReadOnly();
        return true;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("QuestionnaireResponse{");
        sb.append("answers=").append(answers).append(", ");
        sb.append("error=").append(error).append(", ");
        sb.append("page=").append(page).append(", ");
        sb.append("questionnaireHolder=").append(questionnaireHolder).append(", ");
        sb.append("request=").append(request).append(", ");
        sb.append(super.toString());
        sb.append("}");
        return sb.toString();
    }

    /**
     * Fields in alphabetical order, the same as writeSelf.
     */
    public void readSelf(CustomInputStream in) throws IOException {
        super.readSelf(in);
        answers = (MapTO) in.readCustomSerializable();
        error = (ErrorTO) in.readCustomSerializable();
        page = (PageTO) in.readCustomSerializable();
        questionnaireHolder = (QuestionnaireHolderTO) in.readCustomSerializable();
        request = (QuestionnaireRequest) in.readCustomSerializable();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        // Parent state goes first, then the five fields in the order readSelf reads them;
        // reordering either method alone would misread every later field.
        super.writeSelf(out);
        out.writeCustomSerializable(answers);
        out.writeCustomSerializable(error);
        out.writeCustomSerializable(page);
        out.writeCustomSerializable(questionnaireHolder);
        out.writeCustomSerializable(request);
    }
}
