/*
 * Converts between JSON objects and Deriving, a rule made of three required strings. All three
 * members share one String adapter, and fromJson stores each in its own nullable local, keeping
 * the last value if a name repeats. After endObject it builds the Deriving only when questionName,
 * value and action were all present. toJson writes the three names in that same order.
 */
package ua.gartevan.dynamicregistration.registrationmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes Deriving as @JsonClass(generateAdapter = true) asks: a missing field takes its
 * default, and a missing field without one, or a JSON null, fails.
 */
class DerivingJsonAdapter(moshi: Moshi) : JsonAdapter<Deriving>() {
    /**
     * The index of each name here is its branch number in fromJson's when.
     */
    private val options = JsonReader.Options.of("questionName", "value", "action")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "questionName")

    override fun fromJson(reader: JsonReader): Deriving {
        var questionName: String? = null
        var value: String? = null
        var action: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> questionName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("questionName", "questionName", reader)
                1 -> value = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value", "value", reader)
                2 -> action = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("action", "action", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Properties are checked in declaration order. {"value":"x"} therefore fails on
        // questionName, the earliest missing one, before action is checked.
        return Deriving(
            questionName = questionName ?: throw Util.missingProperty("questionName", "questionName", reader),
            value = value ?: throw Util.missingProperty("value", "value", reader),
            action = action ?: throw Util.missingProperty("action", "action", reader)
        )
    }

    /**
     * The parameter named value here is the whole Deriving, and value.value is its field of the
     * same name.
     */
    override fun toJson(writer: JsonWriter, value: Deriving?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("questionName")
        stringAdapter.toJson(writer, value.questionName)
        writer.name("value")
        stringAdapter.toJson(writer, value.value)
        writer.name("action")
        stringAdapter.toJson(writer, value.action)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Deriving)"
}
