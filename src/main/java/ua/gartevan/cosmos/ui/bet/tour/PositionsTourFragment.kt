/*
 * Runs a scripted walkthrough over a sample bet list. Once the view exists, it builds a popup,
 * polls until a list row is laid out, and anchors the popup to that row. Each Next press advances
 * currentStep, which peeks a swipe on the row one way, then the other way, then closes the popup
 * and hands off to the nearest ancestor that implements TourCompleteListener. Skip goes straight
 * to that handoff. The handler driving the polling is created in onViewCreated and torn down in
 * onDestroyView.
 */
package ua.gartevan.cosmos.ui.bet.tour

import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.core.widget.PopupWindowCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ItemTouchHelper
import com.markets.android.R
import app.databinding.BetListBaseBinding
import app.databinding.PositionsTourPopupBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import ua.gartevan.cosmos.ui.bet.BetListFragment
import ua.gartevan.cosmos.ui.bet.proxy.TourCompleteListener
import ua.gartevan.cosmos.utils.LocaleUtils
import ua.gartevan.cosmos.utils.animation.ListAnimator
import ua.gartevan.cosmos.utils.nonNullContext

class PositionsTourFragment : BetListFragment() {
    override val viewModel: PositionsTourViewModel by viewModel()
    override val listPlaceholderLayoutId: Int
        get() = 0
    private var handler: Handler? = null
    override val listAdapter = PositionsTourAdapter()
    private var mPopupWindow: PopupWindow? = null
    private var currentStep = 0

    // Waits until the tour item is laid out, then anchors the popup to it
    private val runnable = object : Runnable {
        override fun run() {
            // Child 2 is the third attached row, which in the sample data is the position item
            // after the aggregation and header rows; until it exists, the runnable reposts itself
            // every 100 ms.
            val firstBetView = (binding as BetListBaseBinding).betList.getChildAt(2)

            if (firstBetView == null) {
                handler?.postDelayed(this, 100)
            } else {
                mPopupWindow?.let {
                    PopupWindowCompat.showAsDropDown(
                        it,
                        firstBetView,
                        -resources.getDimensionPixelSize(R.dimen.dimen_m),
                        0,
                        Gravity.END or Gravity.BOTTOM
                    )
                }
            }
        }
    }

    /**
     * Walks up the parent chain until it finds a listener; if no ancestor implements one, reaching
     * a null parent ends the walk and nothing happens.
     */
    private fun finishTour(fragment: Fragment?) {
        fragment ?: return
        if (fragment is TourCompleteListener) {
            fragment.onTourComplete()
        } else {
            finishTour(fragment.parentFragment)
        }
    }

    private fun showPopup() {
        val popupBinding = PositionsTourPopupBinding.inflate(LayoutInflater.from(nonNullContext()))
        val swipeDistance = resources.getDimensionPixelSize(R.dimen.positions_tour_swipe_distance)

        popupBinding.nextButton.setOnClickListener {
            currentStep++
            when (currentStep) {
                // Step 1 peeks row 2 toward the start side, or toward the end side in
                // right-to-left locales, over 600 ms.
                1 -> {
                    ListAnimator.peekView(
                        (binding as BetListBaseBinding).betList,
                        2,
                        swipeDistance,
                        if (LocaleUtils.isDefaultLocaleRtl()) ItemTouchHelper.END else ItemTouchHelper.START,
                        600L
                    )
                }
                // Step 2 peeks the opposite way with an extra -swipeDistance argument and switches
                // the popup to its done state, so the next press finishes the tour.
                2 -> {
                    ListAnimator.peekView(
                        (binding as BetListBaseBinding).betList,
                        2,
                        swipeDistance,
                        if (LocaleUtils.isDefaultLocaleRtl()) ItemTouchHelper.START else ItemTouchHelper.END,
                        600L,
                        -swipeDistance
                    )
                    popupBinding.setDone(true)
                }
                3 -> {
                    mPopupWindow?.dismiss()
                    finishTour(parentFragment)
                }
            }
        }

        mPopupWindow = PopupWindow(
            popupBinding.root,
            resources.getDimensionPixelSize(R.dimen.positions_tour_popup_width),
            WindowManager.LayoutParams.WRAP_CONTENT
        )
            .apply {
                isOutsideTouchable = false
                // Clearing the reference on dismiss makes later dismiss calls, including the one
                // in onDestroyView, no-ops.
                setOnDismissListener {
                    mPopupWindow = null
                }
            }
        popupBinding.skipButton.setOnClickListener {
            mPopupWindow?.dismiss()
            finishTour(parentFragment)
        }

        // The popup is not shown directly here; the runnable shows it only once the anchor row is
        // laid out.
        handler?.postDelayed(runnable, 100)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mPopupWindow?.dismiss()
        // Removing all callbacks stops the polling runnable, which would otherwise keep reading
        // the destroyed view's binding.
        handler?.removeCallbacksAndMessages(null)
        handler = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        handler = Handler()
        showPopup()
    }

    /**
     * Close and edit actions do nothing on the tour's sample rows.
     */
    override fun onClose(index: Int) {
    }

    override fun onEdit(index: Int) {
    }
}
