package ua.gartevan.dynamicregistration.registrationmodel

import com.squareup.moshi.JsonClass

/**
 * The form's description of its question types. The screens take the type from each question, so
 * nothing of it is kept.
 */
@JsonClass(generateAdapter = true)
class QuestionTypes
