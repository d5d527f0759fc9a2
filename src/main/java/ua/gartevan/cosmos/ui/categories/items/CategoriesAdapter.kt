/*
 * Shows CategoryItem rows in a RecyclerView through ListAdapter, which diffs each submitted list
 * using the id for identity and data-class equality for content. Each row shows the item's
 * localized name, and a tap reports the item's path name to the listener.
 */
package ua.gartevan.cosmos.ui.categories.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.databinding.CategoryItemBinding
import ua.gartevan.cosmos.core.BindingViewHolder

open class CategoriesAdapter(private val categoriesItemClickListener: CategoryClickListener)
    : ListAdapter<CategoryItem,
        BindingViewHolder<CategoryItemBinding>>(DIFF_CALLBACK) {

    interface CategoryClickListener {
        fun onCategorySelected(categoryName: String)
    }

    override fun getItemId(position: Int): Long = getItem(position).id

    override fun onBindViewHolder(holder: BindingViewHolder<CategoryItemBinding>, position: Int) {
        val item = getItem(position)
        holder.binding.setItem(item)
        holder.binding.categoryName.text = item.localizedName
        holder.binding.container.setOnClickListener {
            // Reads the item at the holder's position at click time, because the row may have
            // moved since binding; an unknown position gives null and the click is ignored.
            val item = currentList.getOrNull(holder.adapterPosition) ?: return@setOnClickListener
            categoriesItemClickListener.onCategorySelected(item.name)
        }
        // Applies the bindings at once, so a recycled row doesn't briefly show its previous item.
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int): BindingViewHolder<CategoryItemBinding> {
        val binding = CategoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BindingViewHolder(binding)
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<CategoryItem>() {

            override fun areItemsTheSame(oldItem: CategoryItem,
                                         newItem: CategoryItem): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: CategoryItem,
                                            newItem: CategoryItem): Boolean {
                // Data-class equality compares the id, name and localized name together.
                return oldItem == newItem
            }
        }
    }
}
