/*
 * Maps one question object from JSON through a Moshi-generated adapter. The lists and name default
 * to empty when absent. notEmpty, numPossibleAnswers, type, validator and width have no default,
 * so the adapter rejects JSON missing any of them.
 */
package ua.gartevan.dynamicregistration.registrationmodel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Question (
    @Json(name = "answers")
    val answers: List<Answer> = listOf(),

    @Json(name = "deriving")
    val deriving: List<Deriving> = listOf(),

    @Json(name = "name")
    val name: String = "",

    @Json(name = "notEmpty")
    val notEmpty: Boolean,

    @Json(name = "numPossibleAnswers")
    val numPossibleAnswers: Int,

    @Json(name = "related")
    val related: List<String> = listOf(),

    @Json(name = "type")
    val type: String,

    @Json(name = "validator")
    val validator: String,

    @Json(name = "width")
    val width: Int
)
