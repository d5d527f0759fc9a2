/*
 * Converts between the top-level questionnaire JSON and RegistrationModel, delegating each member
 * to the adapter Moshi returns for RegistrationForm or for Values. fromJson reads the members in
 * any order and skips unknown ones. It then requires registrationForm, while an absent values
 * becomes a default Values(). toJson writes the form first and the values second, and always
 * includes both.
 */
package ua.gartevan.dynamicregistration.registrationmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes RegistrationModel as @JsonClass(generateAdapter = true) asks: a missing field takes its
 * default, and a missing field without one, or a JSON null, fails.
 */
class RegistrationModelJsonAdapter(moshi: Moshi) : JsonAdapter<RegistrationModel>() {
    private val options = JsonReader.Options.of("registrationForm", "values")
    /**
     * Both nested adapters are fetched once here, so the whole form tree, from steps down to
     * answers, is read through adapters that this Moshi instance resolves.
     */
    private val registrationFormAdapter: JsonAdapter<RegistrationForm> = moshi.adapter(RegistrationForm::class.java, emptySet(), "registrationForm")
    private val valuesAdapter: JsonAdapter<Values> = moshi.adapter(Values::class.java, emptySet(), "values")

    override fun fromJson(reader: JsonReader): RegistrationModel {
        var registrationForm: RegistrationForm? = null
        var values: Values? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit "registrationForm": null fails here with its JSON path, whereas a
                // missing member fails only after the loop.
                0 -> registrationForm = registrationFormAdapter.fromJson(reader) ?: throw Util.unexpectedNull("registrationForm", "registrationForm", reader)
                1 -> values = valuesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("values", "values", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // {"registrationForm":{...}} with no values member still yields a model whose values is
        // Values().
        return RegistrationModel(
            registrationForm = registrationForm ?: throw Util.missingProperty("registrationForm", "registrationForm", reader),
            values = values ?: Values()
        )
    }

    override fun toJson(writer: JsonWriter, value: RegistrationModel?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("registrationForm")
        registrationFormAdapter.toJson(writer, value.registrationForm)
        writer.name("values")
        valuesAdapter.toJson(writer, value.values)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RegistrationModel)"
}
