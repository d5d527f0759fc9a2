package app.step.render

/**
 * [Selection] represents a key-value pair for dropdowns and radio buttons.
 */
data class Selection(
    val key: String,
    val displayName: String,
    val param: String,
    val param2: String
)
