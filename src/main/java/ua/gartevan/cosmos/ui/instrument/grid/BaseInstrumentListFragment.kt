/*
 * Provides the shared behaviour of fragments that show a list of trading instruments. Subclasses
 * supply the view model and the InstrumentAdapter. Once the view exists, every list the view model
 * emits is handed to the adapter. Subclasses must call setupList on their RecyclerView, or the
 * adapter is never attached. Row clicks from the adapter either open the instrument details screen
 * or open the trade screen for a symbol.
 */
package ua.gartevan.cosmos.ui.instrument.grid

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import app.resources.Attr
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import org.koin.android.ext.android.get
import ua.gartevan.cosmos.core.BaseBindingFragment
import ua.gartevan.cosmos.ui.home.InstrumentDetailsDirections
import ua.gartevan.cosmos.ui.instrument.grid.adapter.InstrumentAdapter
import ua.gartevan.cosmos.utils.openTradeScreen
import ua.gartevan.cosmos.utils.resolveDrawableFromAttr

abstract class BaseInstrumentListFragment<B : ViewDataBinding> : BaseBindingFragment<B>(), InstrumentAdapter.InstrumentItemClickListener {

    protected abstract val viewModel: BaseInstrumentListViewModel
    protected abstract val listAdapter: InstrumentAdapter
    /**
     * Resolved from Koin only on first access, which is the first buy or sell click; NONE mode
     * takes no lock, so it must be read from a single thread.
     */
    private val app: CosmosApplication by lazy(LazyThreadSafetyMode.NONE) { get<CosmosApplication>() }

    override fun onInstrumentClick(instrumentName: String, instrumentSymbol: String) {
        findNavController().navigate(InstrumentDetailsDirections.create(instrumentName, instrumentSymbol))
    }

    override fun onSellClick(instrumentSymbol: String) {
        // The last argument selects the trade direction: false here for sell, true in onBuyClick
        // for buy.
        openTradeScreen(app, callbacks, instrumentSymbol, false)
    }

    override fun onBuyClick(instrumentSymbol: String) {
        openTradeScreen(app, callbacks, instrumentSymbol, true)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so
        // submitList is not called after the list's view is gone.
        viewModel.items.observe(viewLifecycleOwner, Observer(listAdapter::submitList))
    }

    protected fun setupList(recyclerView: RecyclerView) {
        recyclerView.adapter = listAdapter
        val dividerDrawable = recyclerView.context.resolveDrawableFromAttr(Attr.cosmos_instrument_list_divider)
        recyclerView.addItemDecoration(DividerItemDecoration(recyclerView.context, DividerItemDecoration.VERTICAL).apply {
            // If the theme attribute does not resolve to a drawable, the decoration keeps
            // DividerItemDecoration's default divider.
            dividerDrawable?.let { setDrawable(it) }
        })
    }
}
