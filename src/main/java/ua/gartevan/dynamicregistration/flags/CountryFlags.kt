/*
 * Builds flag-prefixed country and phone-code choice lists, and single country labels, from a map
 * keyed by country code. Each builder parses the flags.json asset through getCountryFlagMap and
 * looks up a flag by the code that Locale upper-cases. It then formats the label with a string
 * resource passed through EmojiCompat. Names come from the default locale, so both labels and
 * ordering follow it.
 */
package ua.gartevan.dynamicregistration.flags

import android.content.Context
import androidx.emoji2.text.EmojiCompat
import app.res.id.StringIds
import app.step.render.Selection
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import ua.gartevan.dynamicregistration.registrationmodel.Countries
import java.io.InputStream
import java.util.Locale

class CountryFlags {

    companion object helper {

        /**
         * Returns one Selection per country, keyed by the original code. The formatted label is
         * the displayName and the bare country name is param, and the list is sorted by that name.
         */
        fun countryOptions(
            context: Context,
            dropdownActive: Boolean,
            countries: Map<String, Countries>
        ): List<Selection> {
            val countriesList = ArrayList<Selection>()
            val countriesFlagsMap = getCountryFlagMap(context)
            // With the dropdown active, only countries whose enabled flag is true are offered;
            // otherwise every entry is kept.
            val source = if (dropdownActive) countries.filterValues { it.enabled } else countries
            source.forEach { (code, _) ->
                val locale = Locale("", code)
                // White flag when no flag is known for the country
                val flag = countriesFlagsMap?.get(locale.country)?.flag ?: "\uD83C\uDFF3"
                // Locale normalizes the code to upper case, so "ua" both matches the "UA" flag
                // entry above and yields a name such as "Ukraine" under an English default locale.
                val name = locale.displayCountry

                val label = EmojiCompat.get().process(
                    context.getString(
                        StringIds.country_item,
                        flag,
                        name
                    )
                ).toString()
                val title = locale.displayCountry

                val countryOption = Selection(
                    key = code,
                    displayName = label,
                    param = title,
                    param2 = ""
                )

                countriesList.add(countryOption)
            }
            // CodeComparator compares param, which here holds the country name, so the list is
            // alphabetical by name rather than by code.
            return countriesList.sortedWith(CodeComparator())
        }

        fun phoneCodeOptions(
            context: Context,
            dropdownActive: Boolean,
            countries: Map<String, Countries>
        ): List<Selection> {
            val phoneCodeList = ArrayList<Selection>()
            val countryFlagsMap = getCountryFlagMap(context)
            val source = if (dropdownActive) countries.filterValues { it.enabled } else countries
            source.forEach { (code, value) ->
                val locale = Locale("", code)
                val flag = countryFlagsMap?.get(locale.country)?.flag ?: "\uD83C\uDFF3"
                val name = locale.displayCountry
                val phoneCode = value.phoneCode

                val label = EmojiCompat.get().process(
                    context.getString(
                        StringIds.phone_code_item,
                        flag,
                        name,
                        phoneCode
                    )
                ).toString()

                // The phone code goes in param and the country name goes in param2, which is what
                // the sort below uses.
                val title = value.phoneCode
                val note = locale.displayCountry

                val phoneOption = Selection(
                    key = code,
                    displayName = label,
                    param = title,
                    param2 = note
                )

                phoneCodeList.add(phoneOption)
            }

            return phoneCodeList.sortedWith(DisplayNameComparator())
        }

        class CodeComparator : Comparator<Selection> {
            override fun compare(a: Selection, b: Selection): Int =
                compareValues(a.param, b.param)
        }

        class DisplayNameComparator : Comparator<Selection> {
            override fun compare(a: Selection, b: Selection): Int =
                compareValues(a.param2, b.param2)
        }

        /**
         * Parses the whole asset again on every call. Returns null when the JSON is the literal
         * null, in which case every lookup falls back to the white flag.
         */
        fun getCountryFlagMap(context: Context): Map<String, CountryFlagsModel>? {
            val moshi = Moshi.Builder().build()

            val listType = Types.newParameterizedType(List::class.java, CountryFlagsModel::class.java)

            val adapter: JsonAdapter<List<CountryFlagsModel>> = moshi.adapter(listType)

            val flagsText= readAssetText(context)

            // If two entries share a code, associateBy keeps the later one.
            return adapter.fromJson(flagsText)?.associateBy({ it.code }, { it })
        }

        fun openAsset(context: Context, fileName: String): InputStream =
            context.assets.open(fileName)

        fun readAssetText(context: Context, fileName: String = "flags.json") =
            openAsset(context, fileName).bufferedReader().use { it.readText() }

        /**
         * Returns an empty string for a null or empty code; otherwise returns the same
         * flag-and-name label that countryOptions builds for that code.
         */
        fun countryName(context: Context, code: String?): String {
            if (code.isNullOrEmpty()) return ""
            val map = getCountryFlagMap(context)

            val locale = Locale("", code)
            val flag = map?.get(locale.country)?.flag ?: "\uD83C\uDFF3"
            val name = locale.displayCountry

            return EmojiCompat.get().process(
                context.getString(
                    StringIds.country_item,
                    flag,
                    name
                )
            ).toString()
        }
    }
}
