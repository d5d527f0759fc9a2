/*
 * Holds one brand record for Gson, with each property read from the JSON key of the same name.
 */
package com.fenvetro.dxmobile.cosmos.ui.auth.standalone.model

import com.google.gson.annotations.SerializedName

data class Brand(
    @SerializedName("allowed")
    val allowed: Boolean,
    @SerializedName("host")
    val host: String,
    @SerializedName("icon")
    val icon: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("platform")
    val platform: String,
)
