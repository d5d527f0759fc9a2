package ua.gartevan.dynamicregistration.registrationmodel

import com.squareup.moshi.JsonClass

/**
 * The registration form: its countries, question types, pages and the TIN patterns by country.
 * Read by RegistrationFormJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class RegistrationForm(
    val countries: Map<String, Countries>,
    val questionTypes: QuestionTypes,
    val steps: List<Step>,
    val tinValidationRules: Map<String, String>
)
