/*
 * Declares the text lookups the registration screens need: field warnings, step headers and
 * footers, question text and descriptions, answer labels and an empty-value placeholder, each
 * returned as a String.
 */
package n.registration.text

interface StringsProvider {

    fun requiredFieldWarning(): String

    fun stepHeader(stepName: String) : String
    fun answerLabel(questionName: String, answerName: String): String

    fun questionDescription(questionName: String): String

    fun secondaryTinWarning(): String

    fun primaryTinWarning(): String

    fun questionText(questionName: String): String
    fun emptyValuePlaceholder(): String

    fun stepFooter(stepName: String): String

    fun phoneMinLengthWarning(): String
}
