package ua.gartevan.dynamicregistration.registrationmodel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One page of the registration form.
 */
@JsonClass(generateAdapter = true)
data class Step(
    @Json(name = "name")
    val name: String,

    @Json(name = "questions")
    val questions: List<Question> = listOf()
)
