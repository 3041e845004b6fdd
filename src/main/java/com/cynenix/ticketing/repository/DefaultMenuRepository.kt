/*
 * menu wraps its work in Single.fromCallable. It reads the stored menu and fetches only when asked
 * to refresh or when nothing is stored. A sent menu is saved with its nodes built by
 * MenuNode.factory, and the answer is always the menu read back from MenuDao.
 */
package com.cynenix.ticketing.repository

import com.cynenix.authentication.repository.AccountManagerRepository
import com.cynenix.network.graphql.GraphQLErrorHandler
import com.cynenix.network.graphql.successOrThrow
import com.cynenix.ticketing.model.Menu
import com.cynenix.ticketing.model.MenuNode
import com.cynenix.ticketing.network.AuthAgencyMetadataService
import com.cynenix.ticketing.network.NoAuthAgencyMetadataService
import com.cynenix.ticketing.network.requests.GetAuthMenuRequest
import com.cynenix.ticketing.network.requests.GetUnauthMenuRequest
import com.cynenix.ticketing.persistence.MenuDao
import io.reactivex.Single

/**
 * [MenuRepository] over the menu DAO and GraphQL: a signed-in rider gets the account's menu, others
 * the public one. The stored hash is sent, so an unchanged menu is not downloaded again.
 */
class DefaultMenuRepository(
    private val noAuthAgencyMetadataService: NoAuthAgencyMetadataService,
    private val authAgencyMetadataService: AuthAgencyMetadataService,
    private val accountManagerRepository: AccountManagerRepository,
    private val menuDao: MenuDao,
    private val graphQLErrorHandler: GraphQLErrorHandler
) : MenuRepository {

    override fun menu(scope: String, refresh: Boolean): Single<Menu> =
        Single.fromCallable {
            val stored = menuDao.menu()
            // With refresh false and a stored menu, no request is made and the stored menu is
            // returned.
            if (refresh || stored == null) {
                val hash = stored?.hash ?: ""
                // The login check picks the account's menu query over the public one; both send
                // the same scope and hash.
                val response = if (accountManagerRepository.isLoggedIn()) {
                    authAgencyMetadataService.getMenu(GetAuthMenuRequest(scope, hash))
                } else {
                    noAuthAgencyMetadataService.getMenu(GetUnauthMenuRequest(scope, hash))
                }.successOrThrow()
                graphQLErrorHandler.handleError(response)
                // A null menu means the hash sent is current, so the stored menu stays.
                response.data.content.menu?.let { result ->
                    menuDao.saveMenu(Menu(result.hash, result.startNode, result.currency, result.nodes.map { MenuNode.factory(it) }))
                }
            }
            // Reading back returns what was just saved. If the server sent no menu and none was
            // stored, as when a first fetch is answered with null, the Single fails with
            // IllegalStateException.
            menuDao.menu() ?: throw IllegalStateException("No menu for $scope")
        }
}
