/*
 * Implements FeedRepository by forwarding each suspending query to ClientRepository, with no
 * caching or retries.
 */
package ua.gartevan.cosmos.repository

import ua.gartevan.cosmos.api.result.RestResult
import ua.gartevan.cosmos.data.api.ClientRepository
import ua.gartevan.cosmos.ui.feeds.FeedItemModel

class FeedRepositoryImpl(private val transportApiService: ClientRepository) : FeedRepository {

    override suspend fun fetchFeeds(): RestResult<List<FeedItemModel>> =
        transportApiService.fetchFeed()

    /**
     * The id is passed through as given, with no validation here.
     */
    override suspend fun fetchFeedItem(id: String): RestResult<FeedItemModel> =
        transportApiService.fetchFeedItem(id)

    /**
     * Uses fetchCommentaryList, not fetchFeed. Each method returns the ClientRepository RestResult
     * unchanged.
     */
    override suspend fun fetchCommentaryList(): RestResult<List<FeedItemModel>> =
        transportApiService.fetchCommentaryList()


}
