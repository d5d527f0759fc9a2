/*
 * Builds navigation directions for the instrument details action, carrying the instrument's name
 * and symbol and an optional chart period. The directions class is private and its outer class
 * cannot be instantiated, so create in the companion is the only way to get one. The arguments go
 * into a Bundle under fixed keys.
 */
package ua.gartevan.cosmos.ui.home

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.cosmos.mobile.R
import com.fenvetro.dxmarket.api.ChartAggregationPeriodEnum
import java.io.Serializable

class InstrumentDetailsDirections private constructor() {
    private data class ActionInstrumentDetailsFragment(
            private val instrumentName: String,
            private val instrumentSymbol: String,
            private val instrumentPeriod: ChartAggregationPeriodEnum? = null) : NavDirections {
        override fun getActionId(): Int = R.id.action_instrument_details_fragment

        override fun getArguments(): Bundle {
            return Bundle().apply {
                putString("instrument_name", instrumentName)
                putString("instrument_symbol", instrumentSymbol)
                // Picks at runtime how the period enum fits in a Bundle: as Parcelable if it
                // implements that, otherwise as Serializable, which Kotlin enums are. A null
                // period stores a null entry under instrument_period; an enum implementing neither
                // interface would leave the key out.
                if (Parcelable::class.java.isAssignableFrom(ChartAggregationPeriodEnum::class.java)) {
                    putParcelable("instrument_period", instrumentPeriod as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(ChartAggregationPeriodEnum::class.java)) {
                    putSerializable("instrument_period", instrumentPeriod as Serializable?)
                }
            }
        }
    }
    companion object InstrumentDetailsFactory {
            /**
             * Returns the directions as NavDirections; the period defaults to null when not given.
             */
            fun create(instrumentName: String, instrumentSymbol: String, instrumentPeriod: ChartAggregationPeriodEnum?= null): NavDirections = 
                    ActionInstrumentDetailsFragment(instrumentName, instrumentSymbol, instrumentPeriod)
        }
}
