/*
 * Converts between JSON objects and Question, which carries lists of answers, deriving rules and
 * related names next to its scalar settings. The constructor asks Moshi for one adapter per
 * distinct Kotlin type. fromJson routes each recognised member to the matching adapter by its
 * option index and stores the result in a nullable local. After endObject the Question is built:
 * answers, deriving, related and name fall back to empty values, while notEmpty,
 * numPossibleAnswers, type, validator and width must be present. toJson writes all nine members in
 * the options order.
 */
package ua.gartevan.dynamicregistration.registrationmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads and writes Question as @JsonClass(generateAdapter = true) asks: a missing field takes its
 * default, and a missing field without one, or a JSON null, fails.
 */
class QuestionJsonAdapter(moshi: Moshi) : JsonAdapter<Question>() {
    /**
     * The nine names sit at indexes 0..8, and the branches of fromJson repeat those indexes.
     * Adding a member means appending it here and adding a branch with the same index.
     */
    private val options = JsonReader.Options.of("answers", "deriving", "name", "notEmpty", "numPossibleAnswers", "related", "type", "validator", "width")
    /**
     * Each list adapter resolves its element adapter through Moshi. answers therefore nests the
     * Answer adapter, and with it the Deriving list inside each answer.
     */
    private val listOfAnswerAdapter: JsonAdapter<List<Answer>> = moshi.adapter<List<Answer>>(Types.newParameterizedType(List::class.java, Answer::class.java), emptySet(), "answers")
    private val listOfDerivingAdapter: JsonAdapter<List<Deriving>> = moshi.adapter<List<Deriving>>(Types.newParameterizedType(List::class.java, Deriving::class.java), emptySet(), "deriving")
    /**
     * One String adapter serves name, type and validator, and one Int adapter serves
     * numPossibleAnswers and width.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "notEmpty")
    /**
     * The Int adapter reads through JsonReader.nextInt. A value that is not a whole number within
     * Int range, such as 2.5, fails instead of being rounded.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "numPossibleAnswers")
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "related")

    override fun fromJson(reader: JsonReader): Question {
        var answers: List<Answer>? = null
        var deriving: List<Deriving>? = null
        var name: String? = null
        var notEmpty: Boolean? = null
        var numPossibleAnswers: Int? = null
        var related: List<String>? = null
        var type: String? = null
        var validator: String? = null
        var width: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a list fails like any other null; only an absent member gets the
                // empty-list default.
                0 -> answers = listOfAnswerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("answers", "answers", reader)
                1 -> deriving = listOfDerivingAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deriving", "deriving", reader)
                2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                3 -> notEmpty = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("notEmpty", "notEmpty", reader)
                4 -> numPossibleAnswers = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("numPossibleAnswers", "numPossibleAnswers", reader)
                5 -> related = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("related", "related", reader)
                6 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                7 -> validator = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("validator", "validator", reader)
                8 -> width = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("width", "width", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing members are checked in constructor order, so an object holding only "answers"
        // fails on notEmpty. name defaults to "" here, while Step requires its name.
        return Question(
            answers = answers ?: listOf(),
            deriving = deriving ?: listOf(),
            name = name ?: "",
            notEmpty = notEmpty ?: throw Util.missingProperty("notEmpty", "notEmpty", reader),
            numPossibleAnswers = numPossibleAnswers ?: throw Util.missingProperty("numPossibleAnswers", "numPossibleAnswers", reader),
            related = related ?: listOf(),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            validator = validator ?: throw Util.missingProperty("validator", "validator", reader),
            width = width ?: throw Util.missingProperty("width", "width", reader)
        )
    }

    /**
     * Every member is written, defaults included, so a Question read from sparse JSON comes back
     * out with all nine names.
     */
    override fun toJson(writer: JsonWriter, value: Question?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("answers")
        listOfAnswerAdapter.toJson(writer, value.answers)
        writer.name("deriving")
        listOfDerivingAdapter.toJson(writer, value.deriving)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("notEmpty")
        booleanAdapter.toJson(writer, value.notEmpty)
        writer.name("numPossibleAnswers")
        intAdapter.toJson(writer, value.numPossibleAnswers)
        writer.name("related")
        listOfStringAdapter.toJson(writer, value.related)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("validator")
        stringAdapter.toJson(writer, value.validator)
        writer.name("width")
        intAdapter.toJson(writer, value.width)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Question)"
}
