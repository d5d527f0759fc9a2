package ua.gartevan.dynamicregistration.registrationmodel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A rule on another question's answer: when questionName is answered with value, the action (a
 * HideMode code) applies.
 */
@JsonClass(generateAdapter = true)
data class Deriving(
    @Json(name = "questionName")
    val questionName: String,

    @Json(name = "value")
    val value: String,

    @Json(name = "action")
    val action: String
)
