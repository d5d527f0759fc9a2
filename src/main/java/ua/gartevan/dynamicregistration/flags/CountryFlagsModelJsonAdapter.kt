/*
 * Converts between JSON objects and CountryFlagsModel with Moshi's streaming reader and writer.
 * fromJson walks the object's members once, matches each name against the options table and hands
 * the value to one shared String adapter. Both fields are required, so the model is built only
 * after endObject, and only if code and flag were both seen. toJson writes the same two names in a
 * fixed order, code first.
 */
package ua.gartevan.dynamicregistration.flags

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes CountryFlagsModel as @JsonClass(generateAdapter = true) asks: a missing field takes its
 * default, and a missing field without one, or a JSON null, fails.
 */
class CountryFlagsModelJsonAdapter(moshi: Moshi) : JsonAdapter<CountryFlagsModel>() {
    /**
     * Option indexes 0 and 1 are the branch numbers in fromJson's when, so reordering these names
     * means reordering the branches too.
     */
    private val options = JsonReader.Options.of("code", "flag")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")

    override fun fromJson(reader: JsonReader): CountryFlagsModel {
        var code: String? = null
        var flag: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                1 -> flag = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("flag", "flag", reader)
                -1 -> {
                    // selectName returned -1 without consuming the name, so the name is skipped
                    // before its value. An unknown member such as "name": "Ukraine" is therefore
                    // ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CountryFlagsModel(
            code = code ?: throw Util.missingProperty("code", "code", reader),
            flag = flag ?: throw Util.missingProperty("flag", "flag", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CountryFlagsModel?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.name("flag")
        stringAdapter.toJson(writer, value.flag)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CountryFlagsModel)"
}
