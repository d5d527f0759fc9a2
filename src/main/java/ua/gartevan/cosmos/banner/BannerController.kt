/*
 * Hosts the top banner inside a fragment. It fetches a BannerViewModel from Koin with a
 * DateTimeViewHelper and the host activity's banner dependency. It then mirrors the model's text,
 * visibility, icon and button-visibility LiveData onto the banner and pending-bonus bindings.
 * Clicks on the banner or its close button go back to the model. Construct it only once the
 * fragment has a view, because the observers bind to its view lifecycle owner and fragment.view is
 * handed to the helper.
 */
package ua.gartevan.cosmos.banner

import android.view.View
import androidx.fragment.app.Fragment
import app.resources.StringResourceIds
import app.resources.ViewIds
import app.databinding.BannerBaseBinding
import app.databinding.PendingBonusBaseBinding
import com.fenvetro.dxmobile.cosmos.util.DateTimeViewHelper
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import ua.gartevan.cosmos.CosmosMainActivity

class BannerController(fragment: Fragment, bannerLayoutBinding: BannerBaseBinding,
                       bannerPendingBonusLayoutBinding: PendingBonusBaseBinding
) {

    private val viewModel: BannerViewModel
    val fragment: Fragment
    private val bannerBinding: BannerBaseBinding
    private val pendingBonusBinding: PendingBonusBaseBinding


    init {

        this.fragment = fragment
        this.bannerBinding = bannerLayoutBinding
        this.pendingBonusBinding = bannerPendingBonusLayoutBinding

        // The cast throws ClassCastException if the fragment is hosted by any other activity type.
        val host = fragment.activity as CosmosMainActivity

        // The view model receives the margin alert helper and the host's banner dependency as parameters
        this.viewModel = fragment.getViewModel(BannerViewModel::class, null) {
            parametersOf(DateTimeViewHelper(host,
                    fragment.view,
                    StringResourceIds.banner_margin_alert,
                    ViewIds.banner_text), host.getBannerDependency())
        }

        // The banner starts hidden until the visibility LiveData emits.
        bannerBinding.root.visibility = View.GONE
        observeViewModel()
        setupClickListeners()
    }

    private fun setupClickListeners() {
        bannerBinding.root.setOnClickListener { viewModel.onBannerClick() }
        bannerBinding.bannerClose.setOnClickListener { viewModel.dismissBanner() }
    }

    private fun observeViewModel() {
        viewModel.getBannerText().observe(fragment.viewLifecycleOwner) { data ->
            bannerBinding.bannerText.text = data
        }
        viewModel.getBannerVisibility().observe(fragment.viewLifecycleOwner) { visibility ->
            bannerBinding.root.visibility = visibility
        }

        // A null drawable collapses the icon with GONE, so it takes no layout space. Otherwise the
        // drawable is set before the icon is made visible.
        viewModel.getBannerIcon().observe(fragment.viewLifecycleOwner) { drawable ->
            if (drawable == null) {
                bannerBinding.bannerIcon.visibility = View.GONE
            } else {
                bannerBinding.bannerIcon.setImageDrawable(drawable)
                bannerBinding.bannerIcon.visibility = View.VISIBLE
            }
        }

        // The model's button visibility drives the whole pending-bonus layout, which
        // PendingBonusController also shows and hides.
        viewModel.getButtonVisibility().observe(fragment.viewLifecycleOwner) { visibility ->
            pendingBonusBinding.root.visibility = visibility
        }
    }

}
