/*
 * syncCatalog wraps its steps in Single.fromCallable, so nothing runs until subscription. Each
 * subscription repeats the request on whatever thread subscribes, and any exception becomes the
 * Single's error.
 */
package com.cynenix.ticketing.repository

import com.cynenix.network.graphql.GraphQLErrorHandler
import com.cynenix.network.graphql.successOrThrow
import com.cynenix.ticketing.model.ProductDataModel
import com.cynenix.ticketing.network.NoAuthAgencyMetadataService
import com.cynenix.ticketing.network.requests.GetProductRequest
import com.cynenix.ticketing.persistence.CatalogDao
import io.reactivex.Single

/**
 * [CatalogRepository] over the catalog DAO and the public GraphQL content: a new catalog replaces
 * the stored one whole.
 */
class DefaultCatalogRepository(
    private val catalogDao: CatalogDao,
    private val noAuthAgencyMetadataService: NoAuthAgencyMetadataService,
    private val graphQLErrorHandler: GraphQLErrorHandler
) : CatalogRepository {

    override fun getProducts(): List<ProductDataModel> = catalogDao.getProducts()

    override fun syncCatalog(scope: String?, onlyIfChanged: Boolean): Single<List<ProductDataModel>> =
        Single.fromCallable {
            // With no stored catalog, or when onlyIfChanged is false, the hash is null and the
            // whole catalog is requested.
            val hash = if (onlyIfChanged) catalogDao.catalogMetaData()?.hash else null
            val response = noAuthAgencyMetadataService
                .getProducts(GetProductRequest(scope ?: "", hash))
                .successOrThrow()
            // A failure here ends the call before anything is saved.
            graphQLErrorHandler.handleError(response)
            // A null catalog means unchanged: the store is kept and its products are still
            // returned.
            response.data.content.catalog?.let { catalogDao.saveCatalog(it) }
            catalogDao.getProducts()
        }
}
