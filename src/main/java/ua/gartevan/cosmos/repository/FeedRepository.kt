/*
 * Declares suspending feed queries, each returning a RestResult instead of throwing for status.
 */
package ua.gartevan.cosmos.repository

import ua.gartevan.cosmos.api.result.RestResult
import ua.gartevan.cosmos.ui.feeds.FeedItemModel

interface FeedRepository {


    suspend fun fetchFeeds(): RestResult<List<FeedItemModel>>

    suspend fun fetchFeedItem(id: String): RestResult<FeedItemModel>

    suspend fun fetchCommentaryList(): RestResult<List<FeedItemModel>>
}
