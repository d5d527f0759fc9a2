package ua.gartevan.cosmos.repository

import com.fenvetro.mobtr.api.ListTO
import ua.gartevan.cosmos.data.api.ClientRepository

class ListRepositoryImpl(
    private val transportApiService: ClientRepository
) : ListRepository {

    /**
     * Forwards to ClientRepository.fetchCategoriesTree and keeps no cache of its own.
     */
    override suspend fun fetchCategoriesTree(): ListTO<*> =
        transportApiService.fetchCategoriesTree()
}
