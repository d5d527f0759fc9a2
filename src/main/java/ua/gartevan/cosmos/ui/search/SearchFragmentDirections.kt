/*
 * Builds the navigation action from search to instrument details, packing name, symbol and an
 * optional chart period into a Bundle under fixed keys. The constructor is private, so callers go
 * through the companion factory.
 */
package ua.gartevan.cosmos.ui.search

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.cosmos.mobile.R
import com.fenvetro.dxmarket.api.ChartAggregationPeriodEnum
import java.io.Serializable

class SearchFragmentDirections private constructor() {
    private data class ActionSearchFragmentToInstrumentDetailsFragment(val instrumentName: kotlin.String, val instrumentSymbol: kotlin.String, val instrumentPeriod: ChartAggregationPeriodEnum? = null) : NavDirections {
        override fun getActionId(): Int = R.id.action_search_fragment_to_instrument_details_fragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("instrument_name", this.instrumentName)
            result.putString("instrument_symbol", this.instrumentSymbol)
            // The period's type is checked at runtime: a Parcelable type uses putParcelable,
            // otherwise a Serializable one uses putSerializable; if it is neither, the key is left
            // out, and a null period is stored as null.
            if (Parcelable::class.java.isAssignableFrom(ChartAggregationPeriodEnum::class.java)) {
                result.putParcelable("instrument_period", this.instrumentPeriod as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(ChartAggregationPeriodEnum::class.java)) {
                result.putSerializable("instrument_period", this.instrumentPeriod as Serializable?)
            }
            return result
        }
    }

    companion object {
        fun actionSearchFragmentToInstrumentDetailsFragment(instrumentName: kotlin.String, instrumentSymbol: kotlin.String, instrumentPeriod: ChartAggregationPeriodEnum? = null): NavDirections =
            ActionSearchFragmentToInstrumentDetailsFragment(instrumentName, instrumentSymbol, instrumentPeriod)
    }
}
