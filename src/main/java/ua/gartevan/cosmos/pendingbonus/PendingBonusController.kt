/*
 * Drives the pending-bonus card. When the view model publishes a bonus, it fills in the amount,
 * the points and a percentage progress bar, shows the card, hides the banner and fades the bar in.
 * A hide event collapses the card and asks UserInfoLO for a state-machine update. An open event
 * makes the host activity open the pending-bonus screen. Card clicks go to the view model, which
 * tracks them and then raises that open event.
 */
package ua.gartevan.cosmos.pendingbonus

import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.resources.StringResourceIds
import app.databinding.BannerBaseBinding
import app.databinding.PendingBonusBaseBinding
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO
import com.fenvetro.dxmobile.markets.model.util.PriceUtils
import org.koin.androidx.viewmodel.compat.ViewModelCompat
import ua.gartevan.cosmos.CosmosMainActivity
import ua.gartevan.cosmos.core.event.EventObserver
import ua.gartevan.cosmos.old.features.connectors.ConnectorTarget

class PendingBonusController(fragment: Fragment, bannerLayoutBinding: BannerBaseBinding,
                             bannerPendingBonusLayoutBinding: PendingBonusBaseBinding
) {

    /**
     * Resolved lazily through Koin on first access, which is the observeViewModel call in init.
     */
    private val viewModel: PendingBonusViewModel by ViewModelCompat.viewModel(fragment, PendingBonusViewModel::class.java)
    private val fragment: Fragment
    private val bannerBinding: BannerBaseBinding
    private val pendingBonusBinding: PendingBonusBaseBinding


    init {
        this.fragment = fragment
        this.bannerBinding = bannerLayoutBinding
        this.pendingBonusBinding = bannerPendingBonusLayoutBinding

        observeViewModel()
        setupClickListener()
    }

    private fun setupClickListener() {
        pendingBonusBinding.container.setOnClickListener { viewModel.trackAndOpen() }
    }

    private fun observeViewModel() {
        viewModel.getPendingBonus().observe(fragment.viewLifecycleOwner) { data ->
            pendingBonusBinding.bannerPendingBonusValue.text = fragment.getString(StringResourceIds.pending_bonus_congratulations_amount, PriceUtils.getCurrencySymbol(viewModel.app.account) + data.amount)
            pendingBonusBinding.bannerPendingBonusCurrentPoints.text = data.currentPointsAmount.toString()
            pendingBonusBinding.bannerPendingBonusTargetPoints.text = data.targetAmountOfPoints.toString()
            // Percentage of the target reached, computed in Double so a zero target does not
            // throw. For example, 30 of 120 points gives 25.
            pendingBonusBinding.bannerPendingBonusProgress.progress = (data.currentPointsAmount.toDouble() * 100 / data.targetAmountOfPoints.toDouble()).toInt()
            pendingBonusBinding.root.visibility = View.VISIBLE
            bannerBinding.root.visibility = View.GONE
            playFadeAnimation()
        }
        // Only the card is hidden here; the banner is left as it is.
        viewModel.getHideEvent().observe(fragment.viewLifecycleOwner, EventObserver {
            pendingBonusBinding.root.setVisibility(View.GONE)
            UserInfoLO.getInstance(viewModel.app.registry).requestStateMachineUpdate()
        })
        // The bundle names the target screen by the PENDING_BONUS constant's name under
        // default_fragment_key.
        viewModel.getOpenEvent().observe(fragment.viewLifecycleOwner, EventObserver { (fragment.activity as CosmosMainActivity).openFragment(bundleOf(
                "default_fragment_key" to ConnectorTarget.PENDING_BONUS.name
        )) })
    }

    /**
     * Fades only the progress bar from transparent to opaque over 1000 ms, slowing toward the end.
     */
    private fun playFadeAnimation() {
        val animation = AlphaAnimation(0f, 1f)
        animation.setInterpolator(DecelerateInterpolator())
        animation.setDuration(1000)
        val animationSet = AnimationSet(false)
        animationSet.addAnimation(animation)
        pendingBonusBinding.bannerPendingBonusProgress.startAnimation(animationSet)
    }
}
