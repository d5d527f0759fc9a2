/*
 * RecyclerView holder that keeps a data binding and uses its root as the item view.
 */
package ua.gartevan.cosmos.core

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class BindingViewHolder<B : ViewDataBinding>(val binding: B) : RecyclerView.ViewHolder(binding.root)
