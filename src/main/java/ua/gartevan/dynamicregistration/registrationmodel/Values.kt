/*
 * Holds the values of a registration form as one record, binding each snake_case JSON key to a
 * camelCase String property through Moshi.
 */
package ua.gartevan.dynamicregistration.registrationmodel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated adapter uses a property's default when its key is missing from the JSON, but an
 * explicit JSON null for any of these non-null properties makes parsing throw.
 */
@JsonClass(generateAdapter = true)
data class Values(
        @Json(name = "address_1")
        val address1: String = "",
        @Json(name = "citizenship")
        val citizenship: String = "",
        @Json(name = "city")
        val city: String = "",
        @Json(name = "country")
        val country: String = "",
        @Json(name = "csb_experience")
        val csbExperience: String = "",
        @Json(name = "date_of_birth")
        val dateOfBirth: String = "",
        @Json(name = "first_name")
        val firstName: String = "",
        @Json(name = "have_tin")
        val haveTin: String = "",
        @Json(name = "last_name")
        val lastName: String = "",
        @Json(name = "primary_tin")
        val primaryTin: String = "",
        @Json(name = "secondary_tin")
        val secondaryTin: String = "",
        @Json(name = "us_resident")
        val usResident: String = "",
        @Json(name = "zip_code")
        val zipCode: String = ""
)
