/*
 * Shows SearchItems in a RecyclerView and diffs lists by id and content. When only a row's
 * favourite flag changes, the diff callback puts the new flag into a Bundle payload. The payload
 * bind then updates just the highlight. Row taps and star taps go to SearchItemClickListener.
 */
package ua.gartevan.cosmos.ui.search.item

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.databinding.SearchItemBinding
import ua.gartevan.cosmos.core.BindingViewHolder

open class SearchAdapter(
    private val clickListener: SearchItemClickListener
) : ListAdapter<SearchItem, BindingViewHolder<SearchItemBinding>>(diffCallback) {

    /**
     * Stable ids come from SearchItem.id, which SearchViewModel builds from the instrument's
     * hashCode.
     */
    override fun getItemId(position: Int): Long {
        return getItem(position).id
    }

    override fun onBindViewHolder(holder: BindingViewHolder<SearchItemBinding>, position: Int) {
        val item = getItem(position)
        holder.binding.setSearchItem(item)
        holder.binding.setHighlighted(item.markFavourite)
        // The item is looked up at tap time from adapterPosition rather than captured at bind
        // time, so a moved row reports its current item. getOrNull ignores taps while the position
        // is -1.
        holder.binding.container.setOnClickListener {
            currentList.getOrNull(holder.adapterPosition)?.let {
                clickListener.onItemClick(it.name, it.symbol)
            }
        }
        holder.binding.icon.setOnClickListener {
            currentList.getOrNull(holder.adapterPosition)?.let {
                clickListener.onFavouriteClick(it.symbol)
            }
        }
        holder.binding.executePendingBindings()
    }

    override fun onBindViewHolder(holder: BindingViewHolder<SearchItemBinding>, position: Int, payloads: MutableList<Any>) {
        // With no payloads, the base class falls through to the full bind above. Otherwise only
        // the first payload Bundle is read.
        if (payloads.isEmpty()) super.onBindViewHolder(holder, position, payloads)
        else {
            val b = payloads.first() as Bundle
            for (key in b.keySet()) {
                when (key) {
                    "favourite_state_changed_payload" -> {
                        val isFavourite = b.getBoolean(key, false)
                        holder.binding.setHighlighted(isFavourite)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<SearchItemBinding> {
        val view = SearchItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BindingViewHolder(view)
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<SearchItem>() {
            override fun areItemsTheSame(oldItem: SearchItem, newItem: SearchItem): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: SearchItem, newItem: SearchItem): Boolean {
                return oldItem == newItem
            }

            // Runs only for items with the same id but different contents. A Bundle is returned
            // even when the favourite flag did not change.
            override fun getChangePayload(oldItem: SearchItem, newItem: SearchItem): Any? {
                val payload = Bundle()
                if (oldItem.markFavourite != newItem.markFavourite) {
                    payload.putBoolean("favourite_state_changed_payload", newItem.markFavourite)
                }
                return payload
            }
        }
    }

    /**
     * onFavouriteClick receives the row's symbol.
     */
    interface SearchItemClickListener {
        fun onFavouriteClick(id: String)
        fun onItemClick(name: String, symbol: String)
    }

}
