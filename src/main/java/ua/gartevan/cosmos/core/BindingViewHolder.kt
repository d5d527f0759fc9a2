package ua.gartevan.cosmos.core

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps the typed binding so adapters reach item views directly.
 */
class BindingViewHolder<B : ViewDataBinding>(private val binding: B) : RecyclerView.ViewHolder(binding.root) {
    fun getBinding() = binding
}
