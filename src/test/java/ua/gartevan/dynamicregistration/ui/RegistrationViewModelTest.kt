/*
 * Tests RegistrationViewModel under Robolectric with a plain Application. One test loads a
 * questionnaire JSON, checks the defaults of fields it leaves out, and checks that a failed parse
 * publishes no value. One builds a page of inputs and answers and breaks single answers to see
 * validatePage fail. One checks which answers addOtherAnswers blanks. Inputs come from the input
 * helper, whose error text is "wrong " followed by the key.
 */
package ua.gartevan.dynamicregistration.ui

import android.app.Application
import android.widget.CheckBox
import app.step.render.FormControl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ua.gartevan.dynamicregistration.registrationmodel.Answer
import ua.gartevan.dynamicregistration.registrationmodel.Question

/**
 * The dynamic registration's rules: the questionnaire read from its JSON, a page's validation
 * (phone, checkbox, TIN by the related country's pattern, skipped inputs) and the blanked answers.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RegistrationViewModelTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * JUnit makes a new instance of the class for each test method, so each test starts with a
     * fresh view model and no answers.
     */
    private val vm = RegistrationViewModel(app)

    /**
     * FormControl.Text takes positional arguments; only type, enabled, validator, key, the error
     * text and related vary here.
     */
    private fun input(key: String, type: String, validator: String = "", enabled: Boolean = true,
                      related: List<String> = listOf()) =
        FormControl.Text("", type, enabled, validator, null, key, "wrong $key", related, true)

    @Test
    fun theQuestionnaireIsReadWithItsDefaultsAndABrokenOneGivesNothing() {
        // %s is filled by format, and with "100" the width is present. The JSON "\\d{11}" parses
        // to \d{11}, which equals the Kotlin literal checked below.
        val form = """{"registrationForm":{"countries":{"DE":{"enabled":true}},"questionTypes":{},
            "steps":[{"name":"personal","questions":[{"name":"city","notEmpty":true,
            "numPossibleAnswers":1,"type":"EDIT_TEXT","validator":"","width":%s}]}],
            "tinValidationRules":{"DE":"\\d{11}"}},"values":{"city":"Berlin"}}"""
        vm.setQuestionnaireJson(form.format("100"))
        val model = vm.loadQuestionnaire().value!!
        val question = model.registrationForm.steps[0].questions[0]
        // related, phoneCode and zipCode are absent from the JSON and come out as an empty list or
        // an empty string.
        assertEquals(listOf<String>(), question.related)
        assertEquals("", model.registrationForm.countries["DE"]!!.phoneCode)
        assertEquals("\\d{11}", model.registrationForm.tinValidationRules["DE"])
        assertEquals("Berlin", model.values.city)
        assertEquals("", model.values.zipCode)

        // width has no default: the parse fails and nothing is published
        vm.setQuestionnaireJson(form.replace(",\"width\":%s", ""))
        assertNull(vm.loadQuestionnaire().value)
    }

    @Test
    fun aPageIsCompleteOnlyWhenEachEnabledRequiredInputPasses() {
        // With \d{3}, tin "123" passes and "12a" fails.
        vm.setPatterns(mapOf("DE" to "\\d{3}"))
        // Phone "49-123456" passes, while "49-12345", one digit shorter, fails further down.
        vm.addAnswers(mapOf("phone" to "49-123456", "terms" to "TRUE", "country" to "DE", "tin" to "123"))
        vm.setInputs(0, listOf(
            input("phone", "PHONE"), input("terms", "CHECKBOX"),
            input("tin", "EDIT_TEXT", "TIN", related = listOf("country")),
            input("off", "EDIT_TEXT", enabled = false), input("title", "LABEL")))
        // The CheckBox only receives the error text; "wrong tin" is set on it when the TIN fails.
        val tinBox = CheckBox(app)
        vm.postViewChangeDetailsAnswers(0, "tin", tinBox)
        // The disabled "off" input and the LABEL "title" have no answers, yet the page passes, so
        // neither is checked.
        assertTrue(vm.validatePage(0))
        assertEquals(true, vm.getCompleteLiveData().value)

        // a TIN against the country's pattern, a short phone and an unanswered field each fail
        vm.addAnswers(mapOf("tin" to "12a"))
        assertFalse(vm.validatePage(0))
        assertEquals("wrong tin", tinBox.error.toString())
        vm.addAnswers(mapOf("tin" to "123", "phone" to "49-12345"))
        assertFalse(vm.validatePage(0))
        vm.addAnswers(mapOf("phone" to ""))
        assertFalse(vm.validatePage(0))
        // Page 1's "city" input has no answer, so page 1 fails while page 0's earlier true stays
        // published.
        vm.setInputs(1, listOf(input("city", "EDIT_TEXT")))
        vm.postViewChangeDetailsAnswers(1, "city", CheckBox(app))
        assertFalse(vm.validatePage(1))
        // a failing page does not publish false
        assertEquals(true, vm.getCompleteLiveData().value)
    }

    @Test
    fun answersWithoutAControlOnThePageAreBlanked() {
        // After the call, city, which has a control on the page and its "other" answer checked,
        // keeps "Rome" while city_other is blanked. job, with no control, is blanked while
        // job_other keeps "y".
        vm.addAnswers(mapOf("job" to "pilot", "city" to "Rome", "city_other" to "x", "job_other" to "y"))
        vm.setInputs(0, listOf(input("city", "LIST")))
        val checked = listOf(Answer("other", checked = true))
        vm.addOtherAnswers(0, mutableListOf(
            Question(name = "city", answers = checked, notEmpty = true, numPossibleAnswers = 1, type = "LIST", validator = "", width = 1),
            Question(name = "job", notEmpty = true, numPossibleAnswers = 1, type = "LIST", validator = "", width = 1)))
        assertEquals("Rome", vm.answers["city"])
        assertEquals("", vm.answers["city_other"])
        assertEquals("", vm.answers["job"])
        assertEquals("y", vm.answers["job_other"])
    }
}
