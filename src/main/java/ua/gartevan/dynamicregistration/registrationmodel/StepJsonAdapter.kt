/*
 * Converts between JSON objects and Step, one page that holds a name and its questions. fromJson
 * passes the questions array to a List<Question> adapter, which reads each element with the
 * Question adapter Moshi resolves. It builds the Step after endObject, with name required and
 * questions defaulting to an empty list. toJson writes name and then the full question list.
 */
package ua.gartevan.dynamicregistration.registrationmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads and writes Step as @JsonClass(generateAdapter = true) asks: a missing field takes its
 * default, and a missing field without one, or a JSON null, fails.
 */
class StepJsonAdapter(moshi: Moshi) : JsonAdapter<Step>() {
    private val options = JsonReader.Options.of("name", "questions")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    /**
     * The element type Question is resolved through Moshi, so every question of the page is read
     * by the same Question adapter.
     */
    private val listOfQuestionAdapter: JsonAdapter<List<Question>> = moshi.adapter<List<Question>>(Types.newParameterizedType(List::class.java, Question::class.java), emptySet(), "questions")

    override fun fromJson(reader: JsonReader): Step {
        var name: String? = null
        var questions: List<Question>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> questions = listOfQuestionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("questions", "questions", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // {"name":"personal"} therefore yields a Step with no questions, while an object without
        // name throws even when it has questions.
        return Step(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            questions = questions ?: listOf()
        )
    }

    override fun toJson(writer: JsonWriter, value: Step?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("questions")
        listOfQuestionAdapter.toJson(writer, value.questions)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Step)"
}
