/*
 * Reads the FeedItemModel argument of the news details screen back out of a navigation Bundle,
 * reversing ActionNewsFragmentDirections. fromBundle checks in turn that the key is present, that
 * the type can be stored in a Bundle and that the value is non-null, and throws on the first check
 * that fails.
 */
package ua.gartevan.cosmos.ui.feeds

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class FeedDetailsFragmentArgs(
        val feedItem: FeedItemModel
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): FeedDetailsFragmentArgs {
            // Set before reading, so a Parcelable value can be rebuilt with the app's classes.
            bundle.classLoader = FeedDetailsFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("feedItem")) {
                throw IllegalArgumentException("Required argument \"feedItem\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(FeedItemModel::class.java) && !Serializable::class.java.isAssignableFrom(FeedItemModel::class.java)) {
                throw UnsupportedOperationException("${FeedItemModel::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            val feedItem = bundle.get("feedItem") as FeedItemModel?
            if (feedItem == null) {
                throw IllegalArgumentException("Argument \"feedItem\" is marked as non-null but was passed a null value.")
            }
            return FeedDetailsFragmentArgs(feedItem)
        }
    }
}
