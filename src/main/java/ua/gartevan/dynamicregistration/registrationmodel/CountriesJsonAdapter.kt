/*
 * Converts between JSON objects and Countries, whose two fields both have defaults. fromJson
 * therefore never fails on a missing member, only on a JSON null or a value of the wrong type.
 * Each recognised member goes through the Boolean or the String adapter, both looked up once in
 * the constructor, and toJson writes enabled and then phoneCode.
 */
package ua.gartevan.dynamicregistration.registrationmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes Countries as @JsonClass(generateAdapter = true) asks: a missing field takes its
 * default, and a missing field without one, or a JSON null, fails.
 */
class CountriesJsonAdapter(moshi: Moshi) : JsonAdapter<Countries>() {
    private val options = JsonReader.Options.of("enabled", "phoneCode")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "enabled")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "phoneCode")

    override fun fromJson(reader: JsonReader): Countries {
        var enabled: Boolean? = null
        var phoneCode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> enabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enabled", "enabled", reader)
                1 -> phoneCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phoneCode", "phoneCode", reader)
                -1 -> {
                    // Unknown members are dropped, so they will not reappear when toJson writes
                    // the object back.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty object {} therefore yields Countries(enabled = false, phoneCode = ""), and
        // {"enabled": true} leaves phoneCode empty.
        return Countries(
            enabled = enabled ?: false,
            phoneCode = phoneCode ?: ""
        )
    }

    override fun toJson(writer: JsonWriter, value: Countries?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("enabled")
        booleanAdapter.toJson(writer, value.enabled)
        writer.name("phoneCode")
        stringAdapter.toJson(writer, value.phoneCode)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Countries)"
}
