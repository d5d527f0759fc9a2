/*
 * Captures FeedItemModel as a Gson type for parsing a single item.
 */
package ua.gartevan.cosmos.data.api

import com.google.gson.reflect.TypeToken
import ua.gartevan.cosmos.ui.feeds.FeedItemModel

class FeedItemModelToken : TypeToken<FeedItemModel>()
