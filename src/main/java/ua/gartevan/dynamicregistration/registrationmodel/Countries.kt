package ua.gartevan.dynamicregistration.registrationmodel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A country of the form, keyed by its ISO code; only enabled countries may be chosen where the
 * form allows just those.
 */
@JsonClass(generateAdapter = true)
data class Countries(
    @Json(name = "enabled")
    val enabled: Boolean = false,

    @Json(name = "phoneCode")
    val phoneCode: String = ""
)
