/*
 * Converts between JSON objects and Values, the answers already known for the user, and translates
 * between snake_case JSON names and camelCase properties. Every member is a string read by one
 * shared String adapter. fromJson stores each member in a nullable local by its option index and,
 * after endObject, substitutes "" for any member that never appeared, so no member is required.
 * toJson always writes all thirteen names back in snake_case, in the same order as the options
 * table.
 */
package ua.gartevan.dynamicregistration.registrationmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes Values as @JsonClass(generateAdapter = true) asks: a missing field takes its
 * default, and a missing field without one, or a JSON null, fails.
 */
class ValuesJsonAdapter(moshi: Moshi) : JsonAdapter<Values>() {
    /**
     * These thirteen names are the JSON spellings, and their positions 0..12 are the branch
     * numbers below. The when maps each one to its property; for example, index 5,
     * "date_of_birth", goes to dateOfBirth.
     */
    private val options = JsonReader.Options.of("address_1", "citizenship", "city", "country", "csb_experience", "date_of_birth", "first_name", "have_tin", "last_name", "primary_tin", "secondary_tin", "us_resident", "zip_code")
    /**
     * A single String adapter serves all thirteen members, because every property read below is a
     * String.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "address1")

    override fun fromJson(reader: JsonReader): Values {
        var address1: String? = null
        var citizenship: String? = null
        var city: String? = null
        var country: String? = null
        var csbExperience: String? = null
        var dateOfBirth: String? = null
        var firstName: String? = null
        var haveTin: String? = null
        var lastName: String? = null
        var primaryTin: String? = null
        var secondaryTin: String? = null
        var usResident: String? = null
        var zipCode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Error messages name both spellings, the property and the JSON key (for example
                // address1 and address_1), so a null can be traced in either the model or the
                // payload.
                0 -> address1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address1", "address_1", reader)
                1 -> citizenship = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("citizenship", "citizenship", reader)
                2 -> city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city", "city", reader)
                3 -> country = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("country", "country", reader)
                4 -> csbExperience = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("csbExperience", "csb_experience", reader)
                5 -> dateOfBirth = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dateOfBirth", "date_of_birth", reader)
                6 -> firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName", "first_name", reader)
                7 -> haveTin = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("haveTin", "have_tin", reader)
                8 -> lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName", "last_name", reader)
                9 -> primaryTin = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("primaryTin", "primary_tin", reader)
                10 -> secondaryTin = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("secondaryTin", "secondary_tin", reader)
                11 -> usResident = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("usResident", "us_resident", reader)
                12 -> zipCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("zipCode", "zip_code", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absence and "" end up the same way. {"city":"Kyiv"} yields Values with city "Kyiv" and
        // twelve empty fields, which cannot be told apart from a payload that sent those twelve as
        // empty strings.
        return Values(
            address1 = address1 ?: "",
            citizenship = citizenship ?: "",
            city = city ?: "",
            country = country ?: "",
            csbExperience = csbExperience ?: "",
            dateOfBirth = dateOfBirth ?: "",
            firstName = firstName ?: "",
            haveTin = haveTin ?: "",
            lastName = lastName ?: "",
            primaryTin = primaryTin ?: "",
            secondaryTin = secondaryTin ?: "",
            usResident = usResident ?: "",
            zipCode = zipCode ?: ""
        )
    }

    override fun toJson(writer: JsonWriter, value: Values?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Output names must stay equal to the options table, or a written Values would not read
        // back into the same properties.
        writer.name("address_1")
        stringAdapter.toJson(writer, value.address1)
        writer.name("citizenship")
        stringAdapter.toJson(writer, value.citizenship)
        writer.name("city")
        stringAdapter.toJson(writer, value.city)
        writer.name("country")
        stringAdapter.toJson(writer, value.country)
        writer.name("csb_experience")
        stringAdapter.toJson(writer, value.csbExperience)
        writer.name("date_of_birth")
        stringAdapter.toJson(writer, value.dateOfBirth)
        writer.name("first_name")
        stringAdapter.toJson(writer, value.firstName)
        writer.name("have_tin")
        stringAdapter.toJson(writer, value.haveTin)
        writer.name("last_name")
        stringAdapter.toJson(writer, value.lastName)
        writer.name("primary_tin")
        stringAdapter.toJson(writer, value.primaryTin)
        writer.name("secondary_tin")
        stringAdapter.toJson(writer, value.secondaryTin)
        writer.name("us_resident")
        stringAdapter.toJson(writer, value.usResident)
        writer.name("zip_code")
        stringAdapter.toJson(writer, value.zipCode)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Values)"
}
