/*
 * Moshi adapter between a JSON object and CompanyChangeDetailsModel. fromJson matches each key
 * against the options table by index, decodes the value through the shared Boolean or String
 * delegate and keeps it in a nullable local. After the object ends, any field still unset gets
 * false or the empty string. toJson writes all eight fields in a fixed order with the same
 * delegates.
 */
package ua.gartevan.dynamicregistration.companychangemodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes CompanyChangeDetailsModel as @JsonClass(generateAdapter = true) asks: a missing field takes its
 * default, and a missing field without one, or a JSON null, fails.
 */
class CompanyChangeDetailsModelJsonAdapter(moshi: Moshi) : JsonAdapter<CompanyChangeDetailsModel>() {
    /**
     * Matched by position: index 0 is companyMismatch and index 7 is isRestricted, so reordering
     * these without reordering the when branches in fromJson puts values into the wrong fields.
     */
    private val options = JsonReader.Options.of("companyMismatch", "currentRegulationType", "currentPartnerCompanyName", "currentPartnerCompanyNameKey", "newRegulationType", "newPartnerCompanyName", "newPartnerCompanyNameKey", "isRestricted")
    /**
     * One delegate serves both boolean fields; the name argument only labels the field in Moshi's
     * error messages.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "companyMismatch")
    /**
     * Shared by all six string fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "currentRegulationType")

    override fun fromJson(reader: JsonReader): CompanyChangeDetailsModel {
        // Each local stays null until its key is seen, which is how a missing key is told apart
        // from a present one.
        var companyMismatch: Boolean? = null
        var currentRegulationType: String? = null
        var currentPartnerCompanyName: String? = null
        var currentPartnerCompanyNameKey: String? = null
        var newRegulationType: String? = null
        var newPartnerCompanyName: String? = null
        var newPartnerCompanyNameKey: String? = null
        var isRestricted: Boolean? = null
        reader.beginObject()
        // A key repeated in the object overwrites the earlier value, so the last occurrence wins.
        while (reader.hasNext()) {
            // selectName returns the option index, or -1 for a name not in options.
            when (reader.selectName(options)) {
                // An explicit JSON null throws the JsonDataException built by Util.unexpectedNull
                // instead of falling back to the default.
                0 -> companyMismatch = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("companyMismatch", "companyMismatch", reader)
                1 -> currentRegulationType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currentRegulationType", "currentRegulationType", reader)
                2 -> currentPartnerCompanyName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currentPartnerCompanyName", "currentPartnerCompanyName", reader)
                3 -> currentPartnerCompanyNameKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currentPartnerCompanyNameKey", "currentPartnerCompanyNameKey", reader)
                4 -> newRegulationType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("newRegulationType", "newRegulationType", reader)
                5 -> newPartnerCompanyName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("newPartnerCompanyName", "newPartnerCompanyName", reader)
                6 -> newPartnerCompanyNameKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("newPartnerCompanyNameKey", "newPartnerCompanyNameKey", reader)
                7 -> isRestricted = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isRestricted", "isRestricted", reader)
                -1 -> {
                    // An unknown key is skipped together with its value, so extra fields in the
                    // payload are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Defaults apply only to keys absent from the object. Example: {"companyMismatch":true}
        // gives companyMismatch true, isRestricted false and all six strings empty.
        return CompanyChangeDetailsModel(
            companyMismatch = companyMismatch ?: false,
            currentRegulationType = currentRegulationType ?: "",
            currentPartnerCompanyName = currentPartnerCompanyName ?: "",
            currentPartnerCompanyNameKey = currentPartnerCompanyNameKey ?: "",
            newRegulationType = newRegulationType ?: "",
            newPartnerCompanyName = newPartnerCompanyName ?: "",
            newPartnerCompanyNameKey = newPartnerCompanyNameKey ?: "",
            isRestricted = isRestricted ?: false
        )
    }

    override fun toJson(writer: JsonWriter, value: CompanyChangeDetailsModel?) {
        if (value == null) {
            // A null model throws before anything is written, so this adapter never emits a JSON
            // null for the whole object.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field is written on each call, empty strings and false included, so the output
        // always holds all eight keys.
        writer.beginObject()
        writer.name("companyMismatch")
        booleanAdapter.toJson(writer, value.companyMismatch)
        writer.name("currentRegulationType")
        stringAdapter.toJson(writer, value.currentRegulationType)
        writer.name("currentPartnerCompanyName")
        stringAdapter.toJson(writer, value.currentPartnerCompanyName)
        writer.name("currentPartnerCompanyNameKey")
        stringAdapter.toJson(writer, value.currentPartnerCompanyNameKey)
        writer.name("newRegulationType")
        stringAdapter.toJson(writer, value.newRegulationType)
        writer.name("newPartnerCompanyName")
        stringAdapter.toJson(writer, value.newPartnerCompanyName)
        writer.name("newPartnerCompanyNameKey")
        stringAdapter.toJson(writer, value.newPartnerCompanyNameKey)
        writer.name("isRestricted")
        booleanAdapter.toJson(writer, value.isRestricted)
        writer.endObject()
    }

    /**
     * Names this adapter in Moshi's error and debug text.
     */
    override fun toString(): String = "GeneratedJsonAdapter(CompanyChangeDetailsModel)"
}
