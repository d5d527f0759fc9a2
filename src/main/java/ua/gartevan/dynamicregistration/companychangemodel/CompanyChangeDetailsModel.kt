/*
 * Holds a JSON payload pairing a current and a new partner company, each with regulation type,
 * name and name key, plus mismatch and restriction flags.
 */
package ua.gartevan.dynamicregistration.companychangemodel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi's generated adapter fills absent keys from the Kotlin defaults, so missing fields read as
 * false or empty.
 */
@JsonClass(generateAdapter = true)
data class CompanyChangeDetailsModel(
    @Json(name = "companyMismatch") val companyMismatch: Boolean = false,
    @Json(name = "currentRegulationType") val currentRegulationType: String ="",
    @Json(name = "currentPartnerCompanyName")val currentPartnerCompanyName: String = "",
    @Json(name = "currentPartnerCompanyNameKey")val currentPartnerCompanyNameKey: String = "",
    @Json(name = "newRegulationType") val newRegulationType: String ="",
    @Json(name = "newPartnerCompanyName") val newPartnerCompanyName: String = "",
    @Json(name = "newPartnerCompanyNameKey")val newPartnerCompanyNameKey: String = "",
    @Json(name = "isRestricted") val isRestricted: Boolean = false
) {
}
