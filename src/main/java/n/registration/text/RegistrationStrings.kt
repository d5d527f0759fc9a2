package n.registration.text

import java.text.MessageFormat

/**
 * Looks each text up by key in the given map. A missing key yields an English default or an empty
 * string, never null.
 */
class RegistrationStrings(private val localizations: Map<String, String>) : StringsProvider {
    companion object {

    }

    override fun requiredFieldWarning(): String {
        val s = localizations["registration_warning_this_field_is_required"]
        return s ?: "This field is required"
    }

    override fun stepHeader(stepName: String) : String {
        // The key is built from stepName, so "address" looks up registration.step.header.address.
        val s = localizations["registration.step.header.$stepName"]
        return s ?: ""
    }

    override fun answerLabel(questionName: String, answerName: String): String {
        val s = localizations["registration.answer.$questionName.$answerName"]
        return s ?: ""
    }

    override fun questionDescription(questionName: String): String {
        val s = localizations["registration.question.description.$questionName"]
        return s ?: ""
    }

    override fun secondaryTinWarning(): String {
        val s = localizations["registration_warning_secondary_tin"]
        return s ?: "The TIN format seems incorrect. Please check the TIN and try again."
    }

    override fun primaryTinWarning(): String {
        val s = localizations["registration_warning_primary_tin"]
        return s ?: "The TIN format seems incorrect. Please check the TIN and try again."
    }

    override fun questionText(questionName: String): String {
        val s = localizations["registration.question.$questionName"]
        return s ?: ""
    }

    override fun emptyValuePlaceholder(): String {
        val s = localizations["reg_questionary_empty_value_placeholder"]
        return s ?: ""
    }

    override fun stepFooter(stepName: String): String {
        val s = localizations["registration.step.footer.$stepName"]
        return s ?: ""
    }

    override fun phoneMinLengthWarning(): String {
        // MessageFormat fills {0} with 6, so a localized text shows the count only if it carries
        // that placeholder. Single quotes in it act as MessageFormat quoting.
        val s = localizations["registration_phone_min"]
        // 6 is the minimum phone number length
        return MessageFormat.format(s ?: "Phone field must be at least {0} numbers long", 6)
    }
}
