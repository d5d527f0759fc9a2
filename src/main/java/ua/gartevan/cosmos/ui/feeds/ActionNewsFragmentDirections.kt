/*
 * Builds the navigation action from the news feed to the news details screen, carrying one
 * FeedItemModel. toNewsDetailsFragment wraps the item in a private NavDirections. Its action id
 * points at the details destination, and getArguments writes the item under the "feedItem" key,
 * which FeedDetailsFragmentArgs.fromBundle reads back.
 */
package ua.gartevan.cosmos.ui.feeds

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.shared.ui.R
import java.io.Serializable

class ActionNewsFragmentDirections private constructor() {

    companion object {

        fun toNewsDetailsFragment(
                feedItem: FeedItemModel
        ): NavDirections {
            return ActionNewsFragmentToNewsDetailsFragment(feedItem)
        }

    }

    private data class ActionNewsFragmentToNewsDetailsFragment(
            val feedItem: FeedItemModel
    ) : NavDirections {

        override fun getActionId(): Int {
            return R.id.action_news_fragment_to_newsDetailsFragment
        }

        override fun getArguments(): Bundle {
            val result = Bundle()
            // Parcelable is checked first, so a type implementing both is stored as Parcelable; a
            // type implementing neither throws when the arguments are built.
            if (Parcelable::class.java.isAssignableFrom(FeedItemModel::class.java)) {
                result.putParcelable("feedItem", feedItem as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(FeedItemModel::class.java)) {
                result.putSerializable("feedItem", feedItem as Serializable)
            } else {
                throw UnsupportedOperationException(FeedItemModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }
}
