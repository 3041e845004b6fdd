package com.cynenix.ticketing.repository

import com.cynenix.ticketing.model.Menu
import io.reactivex.Single

/**
 * The product menu riders buy from.
 */
interface MenuRepository {
    /**
     * The menu of [scope]: the stored one, fetched from the server first when [refresh] is set or
     * none is stored.
     */
    fun menu(scope: String, refresh: Boolean): Single<Menu>
}
