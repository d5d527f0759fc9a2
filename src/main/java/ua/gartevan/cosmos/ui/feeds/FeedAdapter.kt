/*
 * Shows news feed items as rows with publish date, source and title, and reports row taps through
 * onItemClickListener. The adapter keeps its own list, which submitItems replaces wholesale before
 * redrawing every row.
 */
package ua.gartevan.cosmos.ui.feeds

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.shared.ui.R
import app.databinding.FeedItemBinding
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import ua.gartevan.cosmos.core.BindingViewHolder

class FeedAdapter(private val app: CosmosApplication) : RecyclerView.Adapter<BindingViewHolder<FeedItemBinding>>() {

    private val feedItems = ArrayList<FeedItemModel>()

    /**
     * Read at tap time, so it can be set after rows are bound; while it is null, taps do nothing.
     */
    var onItemClickListener: ((FeedItemModel) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<FeedItemBinding> {
        val binding = FeedItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BindingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<FeedItemBinding>, position: Int) {
        val item = feedItems[position]
        holder.binding.publishDate.text = item.getPublishDate(app)
        // Dow Jones items show an icon instead of source text; the other branch clears that icon
        // because recycled holders keep the drawable from their previous row.
        if (item.isDowJonesSource()) {
            holder.binding.sourceText.text = ""
            holder.binding.sourceText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    ContextCompat.getDrawable(app, R.drawable.news_feed_dow_jones_icon),
                    null,
                    null,
                    null
            )
        } else {
            holder.binding.sourceText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
            // A null or empty source falls back to the string resource.
            holder.binding.sourceText.text = if (item.source.isNullOrEmpty()) {
                app.getString(R.string.feed_source_forexlive)
            } else {
                item.source
            }
        }
        holder.binding.titleText.text = item.title
        // Replaced on each bind, so a recycled row always passes its current item.
        holder.binding.root.setOnClickListener {
            onItemClickListener?.invoke(item)
        }
    }

    override fun getItemCount(): Int {
        return feedItems.size
    }

    fun submitItems(data: List<FeedItemModel>) {
        feedItems.clear()
        feedItems.addAll(data)
        // The whole list is replaced, so every row is redrawn rather than diffed.
        notifyDataSetChanged()
    }

}
