/*
 * Converts registration forms between JSON objects and RegistrationForm values with Moshi. Each of
 * the four properties has its own delegate adapter, built once from the Moshi instance passed in.
 * Reading matches key names against a prebuilt options table and collects values into nullable
 * locals. The form is built only after the object closes, so all four keys are required and none
 * may be null. Writing emits the same four keys in a fixed order.
 */
package ua.gartevan.dynamicregistration.registrationmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RegistrationFormJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RegistrationForm>() {
    /**
     * The position of each name here is its branch number in the when of fromJson, so reordering
     * this list means renumbering those branches.
     */
    private val options = JsonReader.Options.of("countries", "questionTypes", "steps",
            "tinValidationRules")
    /**
     * The final argument names the property that Moshi reports when this delegate fails.
     */
    private val mapOfStringCountriesAdapter =
            moshi.adapter<Map<String, Countries>>(Types.newParameterizedType(Map::class.java,
            String::class.java, Countries::class.java), emptySet(), "countries")
    private val questionTypesAdapter = moshi.adapter<QuestionTypes>(QuestionTypes::class.java,
            emptySet(), "questionTypes")
    private val listOfStepAdapter = moshi.adapter<List<Step>>(Types.newParameterizedType(List::class.java,
            Step::class.java), emptySet(), "steps")
    private val mapOfStringStringAdapter = moshi.adapter<Map<String, String>>(Types.newParameterizedType(Map::class.java,
            String::class.java, String::class.java), emptySet(), "tinValidationRules")

    /**
     * Keys may arrive in any order, and a repeated key overwrites the earlier value. An explicit
     * null throws unexpectedNull at once, while an absent key throws missingProperty after
     * endObject; for example, {"steps":[]} fails because countries, the first property checked, is
     * missing.
     */
    override fun fromJson(reader: JsonReader): RegistrationForm {
        var countries: Map<String, Countries>? = null
        var questionTypes: QuestionTypes? = null
        var steps: List<Step>? = null
        var tinValidationRules: Map<String, String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> countries = mapOfStringCountriesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countries", "countries", reader)
                1 -> questionTypes = questionTypesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("questionTypes", "questionTypes", reader)
                2 -> steps = listOfStepAdapter.fromJson(reader) ?: throw Util.unexpectedNull("steps", "steps", reader)
                3 -> tinValidationRules = mapOfStringStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tinValidationRules", "tinValidationRules", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RegistrationForm(
            countries = countries ?: throw Util.missingProperty("countries", "countries", reader),
            questionTypes = questionTypes ?: throw Util.missingProperty("questionTypes", "questionTypes", reader),
            steps = steps ?: throw Util.missingProperty("steps", "steps", reader),
            tinValidationRules = tinValidationRules ?: throw Util.missingProperty("tinValidationRules", "tinValidationRules", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: RegistrationForm?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys skipped while reading are not written back, so a round trip drops them.
        writer.beginObject()
        writer.name("countries")
        mapOfStringCountriesAdapter.toJson(writer, value.countries)
        writer.name("questionTypes")
        questionTypesAdapter.toJson(writer, value.questionTypes)
        writer.name("steps")
        listOfStepAdapter.toJson(writer, value.steps)
        writer.name("tinValidationRules")
        mapOfStringStringAdapter.toJson(writer, value.tinValidationRules)
        writer.endObject()
    }

    /**
     * The label names only the target type; 38 is just the builder's starting capacity.
     */
    override fun toString(): String {
        return buildString(38) {
            append("GeneratedJsonAdapter(").append("RegistrationForm").append(')')
        }
    }
}
