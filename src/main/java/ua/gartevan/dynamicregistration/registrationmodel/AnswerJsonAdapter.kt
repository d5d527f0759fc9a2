/*
 * Converts between JSON objects and Answer, and reads nested deriving rules through a
 * List<Deriving> adapter from the same Moshi instance. fromJson collects each member into a
 * nullable local, so a repeated name keeps its last value. It builds the Answer after endObject:
 * key is required, checked and isOther fall back to false, and deriving falls back to an empty
 * list. toJson always writes all four names, defaults included, in the order key, checked,
 * isOther, deriving.
 */
package ua.gartevan.dynamicregistration.registrationmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads and writes Answer as @JsonClass(generateAdapter = true) asks: a missing field takes its
 * default, and a missing field without one, or a JSON null, fails.
 */
class AnswerJsonAdapter(moshi: Moshi) : JsonAdapter<Answer>() {
    /**
     * Positions here are the indexes selectName returns, and they match the 0..3 branches of
     * fromJson.
     */
    private val options = JsonReader.Options.of("key", "checked", "isOther", "deriving")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "key")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "checked")
    /**
     * Types.newParameterizedType builds the List<Deriving> type at runtime, so Moshi returns a
     * list adapter whose elements are read by the Deriving adapter it resolves.
     */
    private val listOfDerivingAdapter: JsonAdapter<List<Deriving>> = moshi.adapter<List<Deriving>>(Types.newParameterizedType(List::class.java, Deriving::class.java), emptySet(), "deriving")

    override fun fromJson(reader: JsonReader): Answer {
        var key: String? = null
        // Nullable locals tell an absent member apart from false. After the loop, null means the
        // member never appeared, and only then does the default apply.
        var checked: Boolean? = null
        var isOther: Boolean? = null
        var deriving: List<Deriving>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
                1 -> checked = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("checked", "checked", reader)
                2 -> isOther = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isOther", "isOther", reader)
                3 -> deriving = listOfDerivingAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deriving", "deriving", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"key":"yes"} this yields Answer("yes", false, false, []). Without "key" it throws
        // and names the missing property.
        return Answer(
            key = key ?: throw Util.missingProperty("key", "key", reader),
            checked = checked ?: false,
            isOther = isOther ?: false,
            deriving = deriving ?: listOf()
        )
    }

    override fun toJson(writer: JsonWriter, value: Answer?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value.key)
        writer.name("checked")
        booleanAdapter.toJson(writer, value.checked)
        writer.name("isOther")
        booleanAdapter.toJson(writer, value.isOther)
        writer.name("deriving")
        listOfDerivingAdapter.toJson(writer, value.deriving)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Answer)"
}
