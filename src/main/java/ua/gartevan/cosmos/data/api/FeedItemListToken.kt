/*
 * Captures List<FeedItemModel> as a runtime type for Gson list parsing.
 */
package ua.gartevan.cosmos.data.api

import com.google.gson.reflect.TypeToken
import ua.gartevan.cosmos.ui.feeds.FeedItemModel

class FeedItemListToken : TypeToken<List<FeedItemModel>>()
