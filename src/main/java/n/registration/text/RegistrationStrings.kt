/*
 * Looks up registration text in a supplied localization map, building each key from a fixed prefix
 * plus the step, question or answer name. A missing key gives an empty string. The required-field
 * warning, the two TIN warnings and the phone-length warning instead fall back to built-in English
 * text.
 */
package n.registration.text

import java.text.MessageFormat

class RegistrationStrings(private val localizations: Map<String, String>) : StringsProvider {
    companion object {

    }

    override fun requiredFieldWarning(): String {
        return localizations["registration_warning_this_field_is_required"]
            ?: "This field is required"
    }

    override fun stepHeader(stepName: String) : String {
        // For example, stepName "address" looks up registration.step.header.address.
        return localizations["registration.step.header.$stepName"] ?: ""
    }

    override fun answerLabel(questionName: String, answerName: String): String {
        // Question and answer names are joined with dots, so question "q" with answer "a" reads
        // registration.answer.q.a.
        return localizations["registration.answer.$questionName.$answerName"] ?: ""
    }

    override fun questionDescription(questionName: String): String {
        return localizations["registration.question.description.$questionName"] ?: ""
    }

    override fun secondaryTinWarning(): String {
        return localizations["registration_warning_secondary_tin"]
            ?: "The TIN format seems incorrect. Please check the TIN and try again."
    }

    override fun primaryTinWarning(): String {
        return localizations["registration_warning_primary_tin"]
            ?: "The TIN format seems incorrect. Please check the TIN and try again."
    }

    override fun questionText(questionName: String): String {
        return localizations["registration.question.$questionName"] ?: ""
    }

    override fun emptyValuePlaceholder(): String {
        return localizations["reg_questionary_empty_value_placeholder"] ?: ""
    }

    override fun stepFooter(stepName: String): String {
        return localizations["registration.step.footer.$stepName"] ?: ""
    }

    override fun phoneMinLengthWarning(): String {
        // The localized pattern, or the fallback, has {0} filled with 6, so the fallback yields
        // "Phone field must be at least 6 numbers long".
        val s = localizations["registration_phone_min"]
        // 6 is the minimum phone number length
        return MessageFormat.format(s ?: "Phone field must be at least {0} numbers long", 6)
    }
}
