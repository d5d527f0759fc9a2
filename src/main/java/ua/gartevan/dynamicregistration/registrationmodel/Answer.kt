package ua.gartevan.dynamicregistration.registrationmodel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One possible answer of a question; its label comes from the localizations by key. Deriving rules
 * hide the answer depending on other answers.
 */
@JsonClass(generateAdapter = true)
data class Answer(
    @Json(name = "key")
    val key: String,

    @Json(name = "checked")
    val checked: Boolean = false,

    @Json(name = "isOther")
    val isOther: Boolean = false,

    @Json(name = "deriving")
    val deriving: List<Deriving> = listOf()
)
