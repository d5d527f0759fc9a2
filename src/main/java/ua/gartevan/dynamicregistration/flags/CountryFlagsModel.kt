package ua.gartevan.dynamicregistration.flags

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The flag emoji of a country code, as listed in assets/flags.json.
 */
@JsonClass(generateAdapter = true)
data class CountryFlagsModel(
    @Json(name = "code")
    val code: String,

    @Json(name = "flag")
    val flag: String
)
