/*
 * Shows a list of AccountInfoItem rows in a RecyclerView and lets each row open a hint popup
 * anchored below its hint icon. Rows switch between two ConstraintSets cloned from the row layout,
 * one for hidden hints and one for visible hints. setHintVisible flips the shared hintVisible flag
 * and pushes it to bound rows as a payload, while full binds read the flag directly. DIFF_CALLBACK
 * turns value-only changes into a payload, so the payload bind updates just the value text. At
 * most one popup exists at a time: popupBalloon and selectedPosition track it, and dismissPopup
 * clears it.
 */
package ua.gartevan.cosmos.ui.custom.expandabletoolbar.accountinfo

import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.bundleOf
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import app.shared.ui.R
import app.databinding.AccountInfoItemBinding
import com.fenvetro.dxmarket.client.util.Utils
import com.skydoves.balloon.Balloon
import ua.gartevan.cosmos.core.BindingViewHolder
import ua.gartevan.cosmos.utils.resolveColorFromAttr

class AccountInfoAdapter(private val context: Context,
                         private val onPopupShowCallback: (labelId: Int) -> Unit) :
        ListAdapter<AccountInfoItem, BindingViewHolder<AccountInfoItemBinding>>(DIFF_CALLBACK) {
    /**
     * Used as the start margin between the hint icon and the label in hintVisibleConstraints, so
     * it must be declared before that field, which is initialised after it.
     */
    private val iconSize = context.resources.getDimensionPixelSize(R.dimen.dimen_xs)
    /**
     * Cloned from the layout resource unchanged, so applying it returns a row to the layout's own
     * constraints whenever hints are off.
     */
    private val hintHiddenConstraints = ConstraintSet().apply {
        clone(context, R.layout.account_info_item)
    }
    // Shows the hint icon and places the label right after it
    private val hintVisibleConstraints = ConstraintSet().apply {
        clone(context, R.layout.account_info_item)
        setVisibility(R.id.hint_icon, View.VISIBLE)
        centerVertically(R.id.label, R.id.hint_icon)
        connect(R.id.label, ConstraintSet.START, R.id.hint_icon, ConstraintSet.END, iconSize)
    }
    /**
     * The popup currently shown, or null once dismissed; holding it lets a later tap or
     * setHintVisible(false) close it.
     */
    private var popupBalloon: Balloon? = null
    private var hintVisible = false
    /**
     * Set in onAttachedToRecyclerView; setHintVisible with animate = true reads it, so that call
     * must come after the adapter is attached.
     */
    private lateinit var recyclerView: RecyclerView
    /**
     * Adapter position whose popup was last opened; -1 matches no row, so the first tap always
     * builds a popup.
     */
    private var selectedPosition = -1
    /**
     * Copied onto the close button each time a popup is built, so setCloseButtonText affects only
     * popups opened afterwards.
     */
    private var closeButtonText = ""

    /**
     * The row id is the hash of the item's String id, so it follows the item rather than its
     * position.
     */
    override fun getItemId(position: Int): Long {
        return getItem(position).id.hashCode().toLong()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<AccountInfoItemBinding> {
        val binding = AccountInfoItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = BindingViewHolder(binding)
        // Set once per holder and reads the holder's current position on each tap, so it stays
        // correct after the holder is rebound to another row.
        binding.hintIcon.setOnClickListener {
            onItemClicked(holder, it)
        }
        return holder
    }

    /**
     * Picks the constraint set from the adapter-wide flag, so rows created or recycled after
     * setHintVisible match the rest; executePendingBindings applies the binding now rather than on
     * the next frame.
     */
    override fun onBindViewHolder(holder: BindingViewHolder<AccountInfoItemBinding>, position: Int) {
        holder.binding.setItem(getItem(position))
        if (hintVisible) {
            hintVisibleConstraints.applyTo(holder.binding.container)
        } else {
            hintHiddenConstraints.applyTo(holder.binding.container)
        }
        holder.binding.executePendingBindings()
    }

    override fun onBindViewHolder(holder: BindingViewHolder<AccountInfoItemBinding>, position: Int, payloads: List<Any>) {
        // An empty list means a full bind, which super routes to the two-argument
        // onBindViewHolder.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // Partial rebind: the bundle carries only the changed values
            (payloads.firstOrNull() as? Bundle)?.let {
                it.keySet().forEach { key ->
                    when (key) {
                        "hint_visibility_payload" -> {
                            if (it.getBoolean(key)) {
                                hintVisibleConstraints.applyTo(holder.binding.container)
                            } else {
                                hintHiddenConstraints.applyTo(holder.binding.container)
                            }
                        }
                        "item_value_payload" -> {
                            holder.binding.value.text = it.getString(key)
                        }
                    }
                }
            } ?: super.onBindViewHolder(holder, position, payloads)
        }
    }

    fun setCloseButtonText(closeButtonText: String) {
        this.closeButtonText = closeButtonText
    }

    fun setLifecycleOwner(lifecycleOwner: LifecycleOwner) {
    }

    /**
     * Stores the flag for later full binds, then notifies every row with a payload so bound rows
     * only swap constraint sets; beginDelayedTransition must run before that change to animate it.
     * Hiding hints also closes any open popup.
     */
    fun setHintVisible(hintVisible: Boolean, animate: Boolean = true) {
        if (animate) {
            TransitionManager.beginDelayedTransition(recyclerView)
        }
        this.hintVisible = hintVisible
        if (!hintVisible) {
            dismissPopup()
        }
        notifyItemRangeChanged(0, itemCount, bundleOf("hint_visibility_payload" to hintVisible))
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    private fun onItemClicked(holder: BindingViewHolder<AccountInfoItemBinding>, view: View) {
        // A holder being removed or awaiting layout reports NO_POSITION.
        if (holder.adapterPosition == RecyclerView.NO_POSITION) return
        // A new popup is built unless the tap is on the same row and isShowing is true. A null
        // popup always leads to a rebuild.
        if (selectedPosition != holder.adapterPosition || popupBalloon?.isShowing != true) {
            // Closes the popup of any other row first, so only one popup is shown at a time.
            dismissPopup()
            selectedPosition = holder.adapterPosition
            // Read at tap time, so the popup text and the analytics label come from the row as it
            // was when tapped.
            val item = getItem(holder.adapterPosition)
            popupBalloon = Balloon.Builder(view.context).apply {
                setLayout(R.layout.expandable_toolbar_hint_popup)
                setBackgroundColor(view.context.resolveColorFromAttr(R.attr.cosmos_popup_background_color))
                setArrowOrientation(com.skydoves.balloon.ArrowOrientation.TOP)
                setArrowPositionRules(com.skydoves.balloon.ArrowPositionRules.ALIGN_ANCHOR)
                setBalloonAnimation(com.skydoves.balloon.BalloonAnimation.FADE)
                setCornerRadius(4.0f)
                setAlpha(0.9f)
                setMarginLeft(8)
                setMarginRight(8)
                // Keeps the popup open when its body is tapped, so links in the hint text can be
                // tapped.
                setDismissWhenClicked(false)
                lifecycleOwner?.let { setLifecycleOwner(it) }
                build()
            }.build()
            popupBalloon?.getContentView()?.let { contentView ->
                contentView.findViewById<TextView>(R.id.close_button)?.apply {
                    text = closeButtonText
                    setOnClickListener { dismissPopup() }
                }
                contentView.findViewById<TextView>(R.id.text)?.apply {
                    // Makes link spans in the hint text respond to taps.
                    movementMethod = LinkMovementMethod.getInstance()
                    text = Utils.fromHtml(item.hintText)
                }
            }
            // Shows the popup below the tapped icon; the callback then reports the item's
            // analyticsLabelId once for each popup shown.
            popupBalloon?.showAlignBottom(view)
            onPopupShowCallback.invoke(item.analyticsLabelId)
        }
    }

    /**
     * Clearing the reference makes the next tap build a new popup, even on the same row.
     */
    fun dismissPopup() {
        popupBalloon?.dismiss()
        popupBalloon = null
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<AccountInfoItem>() {
            override fun areContentsTheSame(oldItem: AccountInfoItem, newItem: AccountInfoItem): Boolean {
                return oldItem == newItem
            }

            // Rows are matched by id, so a changed value under the same id is an update rather
            // than a removal and insert.
            override fun areItemsTheSame(oldItem: AccountInfoItem, newItem: AccountInfoItem): Boolean {
                return oldItem.id == newItem.id
            }

            // Returns a value-only bundle when value differs; otherwise super returns null, which
            // leads to a full rebind.
            override fun getChangePayload(oldItem: AccountInfoItem, newItem: AccountInfoItem): Any? {
                return if (oldItem.value != newItem.value) {
                    Bundle().apply {
                        putString("item_value_payload", newItem.value)
                    }
                } else {
                    super.getChangePayload(oldItem, newItem)
                }
            }
        }
    }
}
