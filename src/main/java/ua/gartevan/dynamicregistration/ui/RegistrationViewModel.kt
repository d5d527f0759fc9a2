/*
 * Holds the state of a multi-page form: the parsed questionnaire and company-change models,
 * answers keyed by control key, the controls and views registered per page, and regex patterns.
 * The JSON setters must run before the matching load method, because each load builds a
 * JsonRegistrationRepository from a lateinit string. Pages register their controls with setInputs
 * and their views with postViewChangeDetailsAnswers. validatePage then checks the answers against
 * those controls, writes errors onto the views and raises completeLiveData when a page passes.
 * Answers leave the class wrapped as JSON through postAnswers.
 */
package ua.gartevan.dynamicregistration.ui

import android.app.Application
import android.view.View
import android.widget.CheckBox
import android.widget.RadioButton
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.material.textfield.TextInputLayout
import app.step.render.FormControl
import ua.gartevan.dynamicregistration.components.types.ComponentType
import ua.gartevan.dynamicregistration.components.types.TinType
import ua.gartevan.dynamicregistration.companychangemodel.CompanyChangeDetailsModel
import ua.gartevan.dynamicregistration.registrationmodel.Question
import ua.gartevan.dynamicregistration.registrationmodel.RegistrationModel

class RegistrationViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Each load call replaces this, so only the most recent repository is kept.
     */
    private lateinit var registrationRepository: RegistrationRepository
    /**
     * Must be set through setQuestionnaireJson before loadQuestionnaire, or reading it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var questionnaireJson: String
    /**
     * Must be set through setCompanyChangeResponse before loadCompanyChangeDetails, or reading it
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var companyChangeResponseJson: String
    private val companyChangeLiveData = MutableLiveData<CompanyChangeDetailsModel>()
    private val answersLiveData = MutableLiveData<String>()
    /**
     * Maps a key to a regex pattern; matches looks up the key, and setPatterns replaces the whole
     * map.
     */
    private var patterns: Map<String, String> = mapOf()
    /**
     * Answer values keyed by control key, changed in place by addAnswers and addOtherAnswers and
     * read by validatePage.
     */
    val answers = mutableMapOf<String, String>()
    private val validityLiveData = MutableLiveData<Boolean>()
    private val completeLiveData = MutableLiveData<Boolean>()
    /**
     * Page index to a map of control key to view, used to show or clear validation errors on the
     * matching widget.
     */
    private val viewChangeDetails = mutableMapOf<Int, MutableMap<String, View>>()
    private var inputs: MutableMap<Int, List<FormControl>> = mutableMapOf()
    private val localizationsLiveData = MutableLiveData<Map<String, String>>()
    var selectedKey: String = ""
    /**
     * Page whose views clearError looks up.
     */
    var currentPage = 0

    fun loadQuestionnaire(): LiveData<RegistrationModel> {
        registrationRepository = createQuestionnaireRepository()
        return registrationRepository.getRegistrationModel()
    }

    fun loadCompanyChangeDetails() {
        registrationRepository = createCompanyChangeRepository()
        // The value is copied synchronously because the repository sets it during the call. It is
        // the parsed model, or null if parsing failed, since each new repository starts empty.
        companyChangeLiveData.value = registrationRepository.getCompanyChangeDetails().value
    }

    fun createQuestionnaireRepository(): RegistrationRepository {
        return JsonRegistrationRepository(json = questionnaireJson)
    }

    fun clearAnswers() {
        // Only the outgoing JSON is emptied; the answers map is left as it is.
        answersLiveData.value = ""
    }

    fun setLocalizations(localizations: Map<String, String>) {
        localizationsLiveData.value = localizations
    }

    fun getLocalizationsLiveData(): MutableLiveData<Map<String, String>> {
        return localizationsLiveData
    }

    fun addAnswers(sbAnswers: Map<String, String>): Map<String, String> {
        // Later values overwrite earlier ones for the same key, and the returned map is the live
        // field, not a copy.
        answers.putAll(sbAnswers)
        return answers
    }

    fun setPatterns(patternMap: Map<String, String>) {
        patterns = patternMap
    }

    fun postAnswers(answersJson: String) {
        if (answersJson.isNotEmpty())
            // The argument is inserted as it is, so [1,2] becomes {"values":[1,2]}; an empty
            // argument leaves the previous value in place.
            answersLiveData.value = "{\"values\":" + answersJson + "}"
    }

    fun getAnswersLiveData(): LiveData<String> = answersLiveData

    fun getValidityLiveData(): MutableLiveData<Boolean> = validityLiveData

    fun getValidity(): LiveData<Boolean> = validityLiveData

    fun setComplete(complete: Boolean) {
        completeLiveData.value = complete
    }

    fun setQuestionnaireJson(sbQuestionnaireJson: String) {
        questionnaireJson = sbQuestionnaireJson
    }

    fun setCompanyChangeResponse(companyChangeResponse: String) {
        companyChangeResponseJson = companyChangeResponse
    }

    /**
     * Blanks the answer under question.name unless this page has a control with that key. If any of
     * the question's answers is checked and no control has the key with "_other" appended, that
     * key is blanked as well, e.g. "city" gives "city_other".
     */
    fun addOtherAnswers(page: Int, listQuestion: MutableList<Question>) {
        // With no controls registered for the page this is null, both skip checks below come out
        // false, and every question's name is blanked.
        val userInputList: List<FormControl>? = inputs[page]

        listQuestion.forEach { question ->
            val uniqueKey = question.name + "_other"
            val skipOther = userInputList?.any { it.uniqueKey == question.name } == true
            val skipOtherControl = userInputList?.any { uniqueKey == it.uniqueKey } == true

            if (!skipOther)
                answers[question.name] = ""

            if (!skipOtherControl && question.hasCheckedAnswer())
                answers[uniqueKey] = ""
        }
    }

    private fun Question.hasCheckedAnswer(): Boolean {
        return this.answers.any { answer -> answer.checked }
    }

    private fun hasMinLength(text: String, length: Int): Boolean {
        return text.length >= length
    }

    // Checks the text against the pattern registered for the given key, if there is one.
    private fun matches(text: String, tin: String?): Boolean {
        // A null or unknown key finds no pattern, and a missing or empty pattern accepts any text.
        val pattern = patterns[tin]

        // The whole text must match: with pattern \d{3}, "123" passes and "1234" fails.
        if (!pattern.isNullOrEmpty() && !text.matches(Regex(pattern)))
            return false

        return true
    }

    fun clearError(key: String) {
        // Uses currentPage rather than a page argument, so currentPage must point at the page
        // holding the view.
        viewChangeDetails[currentPage]?.get(key)?.apply {
            when (this) {
                is TextInputLayout -> this.apply {
                    error = null
                    // Only TextInputLayout also has its error display switched off.
                    isErrorEnabled = false
                }
                is RadioButton -> this.apply {
                    error = null
                }
                is CheckBox -> this.apply {
                    error = null
                }
            }
        }
    }

    fun postViewChangeDetailsAnswers(page: Int, key: String, view: View) {
        if (viewChangeDetails[page] == null)
            // linkedMapOf keeps keys in registration order; a repeated key replaces the earlier
            // view.
            viewChangeDetails[page] = linkedMapOf()

        viewChangeDetails[page]?.put(key, view)
    }

    fun clearViewChangeDetailsAnswers(key: Int) {
        // The argument is a page index; the page entry stays and is only emptied.
        viewChangeDetails[key]?.clear()
    }

    fun setInputs(page: Int, userInputList: List<FormControl>) {
        // Replaces any earlier list for the page.
        this.inputs[page] = userInputList
    }

    // Validates every enabled, required input of the page and shows or clears its error.
    fun validatePage(page: Int, needToUpdateComplete: Boolean = true): Boolean {
        val inputList = inputs[page]
        // A page with no registered inputs starts incomplete and stays so, returning false without
        // touching completeLiveData.
        var complete = inputList != null

        // Only enabled inputs flagged notEmpty that are neither LABEL nor NONE are checked; the
        // rest never lower the result.
        inputList?.forEach { input ->
            if (input.isEnabled && input.notEmpty &&
                (input.type != ComponentType.LABEL.code && input.type != ComponentType.NONE.code)
            ) {
                // A missing answer fails in every branch.
                val isValid = if (answers[input.uniqueKey] != null) {
                    // TIN and TIN2 answers are checked against the pattern whose key is the answer
                    // of the input's first related control, or the empty key when there is none.
                    if (input.validator != TinType.TIN.code && input.validator != TinType.TIN2.code) {
                        if (input.type == ComponentType.PHONE.code) {
                            // Phone answers are split on '-' and the second part needs at least 6
                            // characters: "380-501234" passes, while "380501234" has no second
                            // part and fails.
                            hasMinLength(
                                answers[input.uniqueKey]!!.split("-").getOrElse(1) { "" }, 6
                            )
                        } else if (input.type == ComponentType.CHECKBOX.code) {
                            // toBoolean accepts "true" in any letter case; anything else fails.
                            answers[input.uniqueKey]?.toBoolean() == true
                        } else
                            !answers[input.uniqueKey].isNullOrEmpty()
                    } else
                        matches(
                            answers[input.uniqueKey]!!,
                            if (input.related.isNotEmpty()) answers[input.related[0]] else ""
                        )
                } else
                    false

                // The !! requires views to have been registered for this page through
                // postViewChangeDetailsAnswers. An input without its own registered view shows no
                // error but still counts toward complete.
                viewChangeDetails[page]!![input.uniqueKey]?.apply {
                    if (isValid) {
                        when (this) {
                            is TextInputLayout -> this.apply {
                                error = null
                            }
                            is RadioButton -> this.apply {
                                error = null
                            }
                            is CheckBox -> this.apply {
                                error = null
                            }
                        }
                    } else {
                        when (this) {
                            is TextInputLayout -> this.apply {
                                error = input.error
                            }
                            is RadioButton -> this.apply {
                                error = input.error
                            }
                            is CheckBox -> this.apply {
                                error = input.error
                            }
                        }
                    }
                    (this as? TextInputLayout)?.apply {
                        // The error display stays on only while a message is set.
                        this.isErrorEnabled = this.error != null
                    }
                }

                complete = complete && isValid
            }
        }

        // Only a passing result is pushed, and only when asked; a failing page leaves
        // completeLiveData at its earlier value.
        if (complete && needToUpdateComplete)
            setComplete(complete)

        return complete
    }

    fun getCompleteLiveData(): LiveData<Boolean> = completeLiveData

    fun getCompanyChangeDetails(): LiveData<CompanyChangeDetailsModel> = companyChangeLiveData

    fun createCompanyChangeRepository(): RegistrationRepository {
        return JsonRegistrationRepository(json = companyChangeResponseJson)
    }

    fun resetCompanyChangeDetails() {
        // postValue may be called off the main thread; the empty model arrives later, so an
        // immediate read can still see the old one.
        companyChangeLiveData.postValue(CompanyChangeDetailsModel())
    }
}
