/*
 * Captures List<FeedItemModel> as a runtime type for Gson deserialization.
 */
package ua.gartevan.cosmos.data.api

import com.google.gson.reflect.TypeToken
import ua.gartevan.cosmos.ui.feeds.FeedItemModel

class FeedItemListTypeTokenB : TypeToken<List<FeedItemModel>>()
