/*
 * Turns a registration Step into an ordered list of FormControl values ready for display. render
 * hands off to buildStep, which first filters the step's questions through the deriving rules in
 * getVisibleQuestions and then maps each visible question to a Text or Select control by its type
 * code. It finally wraps the list with optional header and footer labels taken from the
 * StringsProvider. The answers map is shared by every helper and is mutated along the way:
 * isOtherSelected drops stale "_other" answers and isEnabled removes the answers of disabled
 * questions.
 */
package app.step.render

import android.content.Context
import n.registration.text.StringsProvider
import ua.gartevan.dynamicregistration.components.types.ComponentType
import ua.gartevan.dynamicregistration.components.types.HideMode
import ua.gartevan.dynamicregistration.components.types.TinType
import ua.gartevan.dynamicregistration.flags.CountryFlags
import ua.gartevan.dynamicregistration.registrationmodel.Countries
import ua.gartevan.dynamicregistration.registrationmodel.Question
import ua.gartevan.dynamicregistration.registrationmodel.Step

/**
 * [StepRenderer] converts registration model objects into UI-ready
 * [FormControl] instances.
 */
class StepRenderer(
    private val context: Context,
    private val textProvider: StringsProvider
) {

    // ---------- Public API ----------

    /**
     * Builds a list of [FormControl] objects for a single step.
     *
     * [previousInput] is mutated: answers of disabled questions and stale
     * "_other" answers are removed from it.
     *
     * @param previousInput answers map indexed by question name – **mutable**.
     * @param countries     snapshot of country list already loaded.
     */
    fun render(
        step: Step,
        countries: Map<String, Countries>,
        previousInput: MutableMap<String, String>,
        serverErrors: MutableMap<String, String>,
        fromBackNavigation: Boolean
    ): List<FormControl> = buildStep(
        step,
        countries,
        previousInput,
        serverErrors,
        fromBackNavigation
    )

    // ---------- internals ----------

    /** Builds a complete step by converting each visible question to a control. */
    private fun buildStep(
        step: Step,
        countries: Map<String, Countries>,
        currentValues: MutableMap<String, String>,
        errorMessages: MutableMap<String, String>,
        isReturning: Boolean
    ): MutableList<FormControl> {

        val controls = mutableListOf<FormControl>()

        // Visibility is decided for every question before any control is built, so an answer that
        // isEnabled removes while building controls does not change which questions this same
        // render shows.
        getVisibleQuestions(step.questions, currentValues).forEach { q ->
            controls += createControl(
                question = q,
                countries = countries,
                answers = currentValues,
                errorMessages = errorMessages,
                isReturning = isReturning
            )
        }

        // The header goes in after the question controls, so it is placed at index 0. For example,
        // three questions plus a header and a footer give five controls, with the header at 0 and
        // the footer at 4.
        if (textProvider.stepHeader(step.name).isNotEmpty()) {
            controls.add(0, createHeader(step))
        }
        // Inserting at controls.size appends, so the footer always ends up last.
        if (textProvider.stepFooter(step.name).isNotEmpty()) {
            controls.add(controls.size, createFooter(step))
        }

        return controls
    }

    /** Evaluates deriving rules and decides whether a question should be skipped. */
    private fun isHidden(
        question: Question,
        answers: MutableMap<String, String>
    ): Boolean {
        // Explicit rule to hide question when deriving rules require it
        var questionHidden = false
        // The first HIDE rule whose value equals the referenced answer hides the question at once.
        // Otherwise questionHidden is overwritten on each pass, so only the last rule counts. For
        // example, with rules on A and B and answers {A: "no"}, the question is hidden because B
        // is unanswered. A question with no rules stays visible.
        question.deriving.forEach { deriving ->
            if (deriving.value == answers[deriving.questionName] && deriving.action == HideMode.HIDE.code) {
                return true
            }
            questionHidden = answers[deriving.questionName] == null
        }
        // Hidden while the question referenced by the last deriving rule is unanswered
        return questionHidden
    }

    /** Evaluates deriving rules and decides whether a question control is enabled or not. */
    private fun isEnabled(question: Question, answers: MutableMap<String, String>): Boolean {
        // Only DISABLE rules are checked here. A question with no rules, or with no matching rule,
        // is enabled.
        question.deriving.forEach { deriving ->
            if (deriving.value == answers[deriving.questionName] && deriving.action == HideMode.DISABLE.code) {
                // Named arguments are evaluated in the order they are written, so in
                // createTextControl and createSelectControl this removal happens before
                // resolveValue reads the answer. A disabled control is therefore built as if it
                // were unanswered.
                answers.remove(question.name)
                return false
            }
        }
        return true
    }

    /**
     * Types that are not listed, CHECKBOX among them, fall through to a Text control. The
     * synthesized "_other" questions have the EDIT_TEXT type, so they also become Text controls.
     */
    private fun createControl(
        question: Question,
        countries: Map<String, Countries>,
        answers: MutableMap<String, String>,
        errorMessages: MutableMap<String, String>,
        isReturning: Boolean
    ): FormControl = when (question.type) {

        // – text-type controls –
        ComponentType.EDIT_TEXT.code,
        ComponentType.EDIT_TEXT_AREA.code,
        ComponentType.DATE.code ->
            createTextControl(question, answers, errorMessages, isReturning)

        // – select-type controls –
        ComponentType.LIST.code,
        ComponentType.MULTI_CHECKBOX.code,
        ComponentType.MULTISELECT_ALL.code,
        ComponentType.RADIO.code,
        ComponentType.HORIZONTAL_RADIO.code,
        ComponentType.PHONE.code,
        ComponentType.COUNTRY.code,
        ComponentType.ALLOWED_COUNTRIES.code ->
            createSelectControl(question, countries, answers, errorMessages, isReturning)

        else ->
            createTextControl(question, answers, errorMessages, isReturning)
    }

    // ---------- question helpers ----------

    private fun getLabel(question: String): String = when {
        // The question text is used when it is non-empty; otherwise the description is used as the
        // title.
        textProvider.questionText(question).isNotEmpty() -> textProvider.questionText(question)
        else -> textProvider.questionDescription(question)
    }

    private fun getDefaultLabel(): String = textProvider.emptyValuePlaceholder()

    private fun getErrorMessage(question: Question): String = getValidationMessage(question)

    private fun getValidationMessage(question: Question): String = when {
        // The validator is checked before the type, so a PHONE question with a TIN validator gets
        // the TIN warning rather than the phone length warning.
        question.validator == TinType.TIN.code -> textProvider.primaryTinWarning()
        question.validator == TinType.TIN2.code -> textProvider.secondaryTinWarning()
        question.type == ComponentType.PHONE.code -> textProvider.phoneMinLengthWarning()
        else -> textProvider.requiredFieldWarning()
    }

    private fun resolveValue(question: Question, answers: MutableMap<String, String>): String? = when {
        question.type == ComponentType.COUNTRY.code ||
                question.type == ComponentType.ALLOWED_COUNTRIES.code -> {
            // For country types, the stored key "00" is shown with the "<name>.00" text, the same
            // key used for the option that getOptions puts first. Any other key is resolved to a
            // country name by CountryFlags.helper.
            if (answers[question.name] == "00")
                textProvider.questionText("${question.name}.00")
            else CountryFlags.helper.countryName(context, answers[question.name])
        }
        // These types display the raw stored answer, or "" when there is none. Types in the else
        // branch instead show the localized label of the stored answer key.
        question.type == ComponentType.EDIT_TEXT.code ||
                question.type == ComponentType.EDIT_TEXT_AREA.code ||
                question.type == ComponentType.DATE.code ||
                question.type == ComponentType.MULTI_CHECKBOX.code ||
                question.type == ComponentType.MULTISELECT_ALL.code ||
                question.type == ComponentType.CHECKBOX.code -> answers[question.name] ?: ""
        // phone controls start without a current value
        question.type == ComponentType.PHONE.code -> ""
        else -> textProvider.answerLabel(question.name, answers[question.name] ?: "")
    }

    // ---------- option helpers ----------

    private fun buildOptions(
        question: Question,
        answers: MutableMap<String, String>
    ): List<Selection> {
        val list = mutableListOf<Selection>()
        // Collect only options not hidden by deriving rules
        question.answers.forEach { option ->
            var shouldAdd = true
            // Every option is kept unless one of its HIDE rules matches. Unlike isHidden, a
            // referenced question that is unanswered does not drop the option.
            option.deriving.forEach { deriving ->
                if (deriving.value == answers[deriving.questionName] &&
                    deriving.action == HideMode.HIDE.code
                ) shouldAdd = false
            }
            if (shouldAdd)
                // Plain options carry only a key and a localized label, and both param fields are
                // left empty.
                list += Selection(
                    key = option.key,
                    displayName = textProvider.answerLabel(question.name, option.key),
                    param = "",
                    param2 = ""
                )
        }
        return list
    }

    private fun getOptions(
        question: Question,
        answers: MutableMap<String, String>,
        countries: Map<String, Countries>
    ): List<Selection> {
        // The two country types differ only in the boolean passed to countryOptions. Every other
        // type builds its options from the question's own answers.
        var options = when (question.type) {

            ComponentType.COUNTRY.code ->
                CountryFlags.helper.countryOptions(context, false, countries)

            ComponentType.ALLOWED_COUNTRIES.code ->
                CountryFlags.helper.countryOptions(context, true, countries)

            ComponentType.PHONE.code ->
                CountryFlags.helper.phoneCodeOptions(context, false, countries)

            else -> buildOptions(question, answers)
        }
        // Exclude the option chosen in the first related question and offer "00" first
        if (question.validator == TinType.NOT_USER_COUNTY.code) {
            // For this validator, related must have at least one entry, because related[0] is read
            // here.
            options = options.filter {
                // For example, with options [UA, PL, DE] and "PL" given for related[0], the result
                // is [00, UA, DE]. When related[0] is unanswered, its value is compared as "", so
                // no real key is removed.
                it.key != (answers[question.related[0]] ?: "")
            }.toMutableList().apply {
                add(0, Selection("00", textProvider.questionText("${question.name}.00"), "", ""))
            }
        }
        return options
    }

    // ---------- control builder helpers ----------
    private fun createFooter(step: Step): FormControl.Text = FormControl.Text(
        title = textProvider.stepFooter(step.name),
        type = ComponentType.LABEL.code,
        isEnabled = true,
        validator = "",
        currentValue = "",
        uniqueKey = "${step.name}.footer",
        error = "",
        related = listOf(),
        notEmpty = true
    )

    /**
     * The header and footer are LABEL controls whose keys are "<step>.header" and "<step>.footer",
     * so their keys do not clash with question names.
     */
    private fun createHeader(step: Step): FormControl.Text = FormControl.Text(
        title = textProvider.stepHeader(step.name),
        type = ComponentType.LABEL.code,
        isEnabled = true,
        validator = "",
        currentValue = "",
        uniqueKey = "${step.name}.header",
        error = "",
        related = emptyList(),
        notEmpty = true
    )

    /**
     * The error text does not depend on the answers. It is taken from the validator and type
     * alone.
     */
    private fun createTextControl(
        q: Question,
        answers: MutableMap<String, String>,
        errorMessages: MutableMap<String, String>,
        isReturning: Boolean
    ): FormControl.Text = FormControl.Text(
        title = getLabel(q.name),
        type = q.type,
        isEnabled = isEnabled(q, answers),
        validator = q.validator,
        currentValue = resolveValue(q, answers),
        uniqueKey = q.name,
        error = getValidationMessage(q),
        related = q.related,
        notEmpty = q.notEmpty
    )

    /**
     * Unlike text controls, the title here uses questionText only, with no fallback to the
     * description. The hint is always the empty-value placeholder.
     */
    private fun createSelectControl(
        q: Question,
        countries: Map<String, Countries>,
        answers: MutableMap<String, String>,
        errorMessages: MutableMap<String, String>,
        isReturning: Boolean
    ): FormControl.Select = FormControl.Select(
        title = textProvider.questionText(q.name),
        type = q.type,
        isEnabled = isEnabled(q, answers),
        validator = q.validator,
        currentValue = resolveValue(q, answers),
        uniqueKey = q.name,
        error = getErrorMessage(q),
        related = q.related,
        notEmpty = q.notEmpty,
        hint = getDefaultLabel(),
        options = getOptions(q, answers, countries),
        refreshRequirements = true
    )

    // ---------- special sub-question helpers ----------

    /**
     * Whether the selected answer asks for a free-text "other" input;
     * otherwise drops a stale "_other" answer.
     */
    private fun isOtherSelected(
        question: Question,
        answers: MutableMap<String, String>
    ): Boolean {
        var isOther = false
        // The pruning only runs when the question has an answer, so an "_other" value is kept
        // while its parent is unanswered.
        if (answers.containsKey(question.name)) {
            val value = answers[question.name]
            question.answers.forEach { a -> if (value == a.key && a.isOther) isOther = true }
            // For example, if "job" is answered with a key whose isOther flag is false, then
            // "job_other" is removed from the answers.
            if (!isOther) answers.remove("${question.name}_other")
        }
        return isOther
    }

    /**
     * The only question-specific parts are the "<name>_other" name and the EDIT_TEXT type; the
     * answer it collects is stored under that same name.
     */
    private fun createOtherQuestion(question: Question): Question = Question(
        listOf(),
        listOf(),
        "${question.name}_other",
        true,
        1,
        listOf(),
        ComponentType.EDIT_TEXT.code,
        "",
        1
    )

    private fun getVisibleQuestions(
        rawQuestions: List<Question>,
        answers: MutableMap<String, String>
    ): List<Question> {
        val visible = mutableListOf<Question>()
        rawQuestions.forEach { q ->
            if (!isHidden(q, answers)) {
                visible += q
                // The "_other" field is inserted directly after its parent. It is checked only for
                // visible parents, so a hidden parent's "_other" answer is never pruned here.
                if (isOtherSelected(q, answers)) visible += createOtherQuestion(q)
            }
        }
        return visible
    }

    companion object
}
