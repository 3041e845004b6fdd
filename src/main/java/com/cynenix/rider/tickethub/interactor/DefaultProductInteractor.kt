/*
 * Wraps getProducts in a cold Observable. Each subscription calls the repository again, emits the
 * list once and completes, or forwards anything thrown as onError.
 */
package com.cynenix.rider.tickethub.interactor

import com.cynenix.ticketing.model.ProductDataModel
import com.cynenix.ticketing.repository.CatalogRepository

import io.reactivex.Observable

import javax.inject.Inject

class DefaultProductInteractor @Inject constructor(
    private val catalogRepository: CatalogRepository) {

    fun observable() =
        Observable.create<List<ProductDataModel>> {
            try {
                it.onNext(catalogRepository.getProducts())
                it.onComplete()
            } catch (e: Throwable) {
                it.onError(e)
            }
        }
}
