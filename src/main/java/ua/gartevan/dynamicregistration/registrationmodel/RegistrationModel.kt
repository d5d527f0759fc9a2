package ua.gartevan.dynamicregistration.registrationmodel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The questionnaire the server sends: the form and the values already known for the user.
 */
@JsonClass(generateAdapter = true)
data class RegistrationModel(
    @Json(name = "registrationForm")
    val registrationForm: RegistrationForm,

    @Json(name = "values")
    val values: Values = Values()
)
