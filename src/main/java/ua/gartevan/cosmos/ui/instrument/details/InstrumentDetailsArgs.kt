/*
 * Holds the instrument details screen's navigation arguments and converts them to and from an
 * Android Bundle. toBundle and fromBundle must use the same keys: instrument_name,
 * instrument_symbol and instrument_period. Name and symbol are required, and the period is
 * optional. The period is stored as Parcelable or Serializable, whichever interface its enum type
 * implements, and is read back with an untyped get and a cast.
 */
package ua.gartevan.cosmos.ui.instrument.details

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import com.fenvetro.dxmarket.api.ChartAggregationPeriodEnum

import java.io.Serializable

data class InstrumentDetailsArgs(
    val instrumentName: String,
    val instrumentSymbol: String,
    val instrumentPeriod: ChartAggregationPeriodEnum? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("instrument_name", this.instrumentName)
        result.putString("instrument_symbol", this.instrumentSymbol)
        // The check is made on the class, not the value, so a null period still writes its key
        // with a null value. If the enum implements neither interface, the key is left out and
        // fromBundle returns a null period.
        if (Parcelable::class.java.isAssignableFrom(ChartAggregationPeriodEnum::class.java)) {
            result.putParcelable("instrument_period", this.instrumentPeriod as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ChartAggregationPeriodEnum::class.java)) {
            result.putSerializable("instrument_period", this.instrumentPeriod as Serializable?)
        }

        return result
    }

    override fun toString(): String =
        "InstrumentDetailsFragmentArgs(instrumentName=$instrumentName, instrumentSymbol=$instrumentSymbol, instrumentPeriod=$instrumentPeriod)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InstrumentDetailsArgs {
            // The class loader is set before any read so that parcelled or serialized values can
            // be resolved to this app's classes.
            bundle.classLoader = InstrumentDetailsArgs::class.java!!.getClassLoader()
            val instrumentName: String?
            if (bundle.containsKey("instrument_name")) {
                instrumentName = bundle.getString("instrument_name")
                if (instrumentName == null) {
                    throw IllegalArgumentException("Argument \"instrument_name\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"instrument_name\" is missing and does not have an android:defaultValue")
            }

            val instrumentSymbol: String?
            if (bundle.containsKey("instrument_symbol")) {
                instrumentSymbol = bundle.getString("instrument_symbol")
                if (instrumentSymbol == null) {
                    throw IllegalArgumentException("Argument \"instrument_symbol\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"instrument_symbol\" is missing and does not have an android:defaultValue")
            }

            val instrumentPeriod: ChartAggregationPeriodEnum?
            if (bundle.containsKey("instrument_period")) {
                // This is reached only when the key is present. A missing key is not an error and
                // gives a null period.
                if (!Parcelable::class.java.isAssignableFrom(ChartAggregationPeriodEnum::class.java) && !Serializable::class.java.isAssignableFrom(
                        ChartAggregationPeriodEnum::class.java
                    )
                ) {
                    throw UnsupportedOperationException(ChartAggregationPeriodEnum::class.java!!.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // A key stored with null comes back as null and passes the nullable cast. A value
                // of another type throws ClassCastException here.
                instrumentPeriod = bundle.get("instrument_period") as ChartAggregationPeriodEnum?
            } else {
                instrumentPeriod = null
            }

            return InstrumentDetailsArgs(instrumentName, instrumentSymbol, instrumentPeriod)
        }
    }
}
