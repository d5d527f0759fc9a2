package app.step.render

/**
 * [FormControl] represents a single form control with a type, value, and validation rules.
 * This sealed class is used to represent different types of form controls in the registration process.
 * It can be either a select control or a text control, each with its own properties.
 */
sealed class FormControl{
    abstract val title: String
    abstract val type: String
    abstract val isEnabled: Boolean
    abstract val validator: String
    /**
     * Nullable because resolveValue returns String?. Text types always give a string, while the
     * country name lookup result is passed through as is.
     */
    abstract val currentValue: String?
    abstract val uniqueKey: String
    /**
     * Warning text to show when the value fails validation. It is filled for every control, so a
     * non-empty value does not mean the field is currently invalid.
     */
    abstract val error: String
    abstract val related: List<String>
    /**
     * Header and footer labels always set this to true.
     */
    abstract val notEmpty: Boolean

    /**
     * Select represents a form control with a list of options to select from.
     * It can be used for dropdowns, radio buttons, or checkboxes.
     */
    data class Select(
        override val title: String,
        override val type: String,
        override val isEnabled: Boolean,
        override val validator: String,
        override val currentValue: String?,
        override val uniqueKey: String,
        override val error: String,
        override val related: List<String>,
        override val notEmpty: Boolean,
        val hint: String,
        val options: List<Selection>,
        val refreshRequirements: Boolean
    ): FormControl()

    /**
     * Text represents a simple text input field.
     * It is used for editable text fields, text areas and date fields,
     * and for step header and footer labels.
     */
    data class Text(
        override val title: String,
        override val type: String,
        override val isEnabled: Boolean,
        override val validator: String,
        override val currentValue: String?,
        override val uniqueKey: String,
        override val error: String,
        override val related: List<String>,
        override val notEmpty: Boolean
    ) : FormControl() {
        companion object
    }
}
