/*
 * Renders a RecyclerView grid of instrument quotes from a list of InstrumentItem values, which are
 * matched across lists by id and compared by equality. When an item changes, the diff callback
 * packs only the changed fields into a Bundle payload. The payload-aware bind then applies just
 * those fields to the existing row instead of rebinding it. Price strings pass through
 * buildValueSpan on both full and partial binds. Row, sell and buy taps are passed by name or
 * symbol to the InstrumentItemClickListener given at construction.
 */
package ua.gartevan.cosmos.ui.instrument.grid.adapter

import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.resources.Attr
import app.databinding.InstrumentItemBinding
import ua.gartevan.cosmos.core.BindingViewHolder
import ua.gartevan.cosmos.utils.extensions.setOnClick
import ua.gartevan.cosmos.utils.resolveColorFromAttr

open class InstrumentAdapter(
  context: Context,
  private val instrumentItemClickListener: InstrumentItemClickListener
) : ListAdapter<InstrumentItem, BindingViewHolder<InstrumentItemBinding>>(diffCallback) {

  /**
   * Both colours are resolved once from theme attributes at construction, so every bind reuses the
   * same pair.
   */
  private val negativeDiffColor = context.resolveColorFromAttr(Attr.cosmos_instrument_negative_diff)
  private val positiveDiffColor = context.resolveColorFromAttr(Attr.cosmos_instrument_positive_diff)

  companion object {
    private val diffCallback = object : DiffUtil.ItemCallback<InstrumentItem>() {
      override fun areItemsTheSame(oldItem: InstrumentItem, newItem: InstrumentItem): Boolean {
        // Rows are matched by id, so a quote update for the same instrument counts as a change,
        // not a remove and insert.
        return oldItem.id == newItem.id
      }

      override fun areContentsTheSame(oldItem: InstrumentItem, newItem: InstrumentItem): Boolean {
        // Data-class equality compares every field, so a difference in any field, including
        // diffText or name, marks the row changed.
        return oldItem == newItem
      }

      override fun getChangePayload(oldItem: InstrumentItem, newItem: InstrumentItem): Any? {
        // Returns a Bundle even when none of the checked fields differ; each changed field gets
        // its own key, and the partial bind applies only the keys that are present.
        return Bundle().apply {
          if (oldItem.sellText != newItem.sellText) {
            putString("sell_text_payload", newItem.sellText)
            // The pip count goes with either price so that the partial bind can rebuild the
            // enlarged-digit span.
            putInt("pip_count_payload", newItem.pipCount)
          }
          if (oldItem.buyText != newItem.buyText) {
            putString("buy_text_payload", newItem.buyText)
            putInt("pip_count_payload", newItem.pipCount)
          }
          if (oldItem.diff != newItem.diff) {
            putFloat("diff_value_payload", newItem.diff)
          }
          if (oldItem.absoluteToPercentText != newItem.absoluteToPercentText) {
            putString("absolute_to_percent_payload", newItem.absoluteToPercentText)
          }
          if (oldItem.canSell != newItem.canSell) {
            putBoolean("can_sell_payload", newItem.canSell)
          }
          if (oldItem.canBuy != newItem.canBuy) {
            putBoolean("can_buy_payload", newItem.canBuy)
          }
          if (oldItem.sellRateGoingUp != newItem.sellRateGoingUp) {
            putBoolean("sell_rate_change_payload", newItem.sellRateGoingUp)
          }
          if (oldItem.buyRateGoingUp != newItem.buyRateGoingUp) {
            putBoolean("buy_rate_change_payload", newItem.buyRateGoingUp)
          }
        }
      }
    }
  }

  // Enlarges the digits at the pip position after the decimal point.
  private fun buildValueSpan(value: String, pipCount: Int): Spannable {
    val dotIndex = value.indexOf('.')
    // Without a decimal point the value is shown unstyled.
    if (dotIndex == -1) return SpannableString(value)
    val pipIndex = dotIndex + pipCount
    val startPipIndex = pipIndex - 1
    return SpannableString(value).apply {
      // For "1.23456" with pipCount 4, the dot is at 1 and pipIndex is 5, so indices 4 to 5 ("45")
      // are enlarged. With pipCount 1 the start would land on the dot, so only index 2 is
      // enlarged.
      val spanStartIndex = if (startPipIndex > dotIndex) startPipIndex else pipIndex
      setSpan(
        AbsoluteSizeSpan(20, true),
        spanStartIndex,
        pipIndex + 1,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
      )
    }
  }

  override fun getItemId(position: Int): Long = getItem(position).id

  override fun onBindViewHolder(
    holder: BindingViewHolder<InstrumentItemBinding>,
    position: Int
  ) {
    val instrumentItem = getItem(position)
    holder.binding.setTextColorBuy(positiveDiffColor)
    holder.binding.setTextColorSell(negativeDiffColor)
    holder.binding.setAlpha(instrumentItem.diff)
    holder.binding.setInstrument(instrumentItem)
    holder.binding.sellValue.text = buildValueSpan(instrumentItem.sellText, instrumentItem.pipCount)
    holder.binding.buyValue.text = buildValueSpan(instrumentItem.buyText, instrumentItem.pipCount)
    holder.binding.setFavorite(instrumentItem.sellRateGoingUp)
    holder.binding.setBuying(instrumentItem.buyRateGoingUp)
    holder.binding.rootLayout.setOnClick {
      // A holder that is no longer bound reports -1, and the tap is then ignored. The item is
      // looked up at tap time, so it comes from the current list rather than the one used at bind
      // time.
      if (holder.adapterPosition != -1) {
        getItem(holder.adapterPosition).also {
          instrumentItemClickListener.onInstrumentClick(it.name, it.symbol)
        }
      }
    }
    holder.binding.sell.setOnClick {
      if (holder.adapterPosition != -1) {
        getItem(holder.adapterPosition).also {
          instrumentItemClickListener.onSellClick(it.symbol)
        }
      }
    }
    holder.binding.buy.setOnClick {
      if (holder.adapterPosition != -1) {
        getItem(holder.adapterPosition).also {
          instrumentItemClickListener.onBuyClick(it.symbol)
        }
      }
    }
    // Forces pending data-binding updates to apply now, so the row is complete before it is drawn.
    holder.binding.executePendingBindings()
  }

  override fun onBindViewHolder(
    holder: BindingViewHolder<InstrumentItemBinding>,
    position: Int,
    payloads: MutableList<Any>
  ) {
    // An empty payload list means a full rebind, which the superclass routes to the two-argument
    // onBindViewHolder.
    if (payloads.isEmpty()) {
      super.onBindViewHolder(holder, position, payloads)
    } else {
      // Several payload Bundles can arrive for one bind; merging them in order lets later values
      // overwrite earlier ones under the same key.
      val bundle = Bundle().apply { payloads.forEach { putAll(it as Bundle) } }
      bundle.keySet().forEach { key ->
        when (key) {
          "diff_value_payload" -> {
            holder.binding.run {
              val diffValue = bundle.getFloat("diff_value_payload")
              setAlpha(diffValue)
            }
          }
          "absolute_to_percent_payload" -> holder.binding.absoluteToPercent.text = bundle.getString("absolute_to_percent_payload")
          "sell_text_payload" -> holder.binding.sellValue.text = bundle.getString(key, "").let {
            buildValueSpan(it, bundle.getInt("pip_count_payload"))
          }
          "buy_text_payload" -> holder.binding.buyValue.text = bundle.getString(key, "").let {
            buildValueSpan(it, bundle.getInt("pip_count_payload"))
          }
          "can_sell_payload" -> holder.binding.sell.isEnabled = bundle.getBoolean(key)
          "can_buy_payload" -> holder.binding.buy.isEnabled = bundle.getBoolean(key)
          "sell_rate_change_payload" -> holder.binding.setFavorite(bundle.getBoolean(key))
          "buy_rate_change_payload" -> {
            holder.binding.setBuying(bundle.getBoolean(key))
          }
        }
      }
    }
  }

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): BindingViewHolder<InstrumentItemBinding> {
    // The binding is inflated without attaching to the parent because RecyclerView attaches the
    // row itself.
    return BindingViewHolder(
      InstrumentItemBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
      )
    )
  }

  /**
   * Callbacks receive only the tapped item's name or symbol, never its position.
   */
  interface InstrumentItemClickListener {
    fun onInstrumentClick(instrumentName: String, symbol: String)

    fun onSellClick(symbol: String)

    fun onBuyClick(symbol: String)
  }
}
