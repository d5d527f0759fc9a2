package ua.gartevan.dynamicregistration.registrationmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Reads and writes QuestionTypes as @JsonClass(generateAdapter = true) asks; it keeps no field,
 * so every member of the object is skipped.
 */
class QuestionTypesJsonAdapter(@Suppress("UNUSED_PARAMETER") moshi: Moshi) : JsonAdapter<QuestionTypes>() {

    override fun fromJson(reader: JsonReader): QuestionTypes {
        reader.beginObject()
        while (reader.hasNext()) {
            reader.skipName()
            reader.skipValue()
        }
        reader.endObject()
        return QuestionTypes()
    }

    override fun toJson(writer: JsonWriter, value: QuestionTypes?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(QuestionTypes)"
}
