/*
 * Gson factory that swaps in UpdateUserReducedFareTypeAdapter for UpdateUserReducedFare, wrapping
 * the adapter Gson would otherwise use. Returning null for every other type lets Gson try its
 * remaining factories. The match is on the exact raw class, so subclasses are not matched.
 */
package com.cynenix.rider.di.app

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.cynenix.user.services.requests.UpdateUserReducedFare
import com.cynenix.user.services.requests.UpdateUserReducedFareTypeAdapter

object SpecialCaseTypeAdapterFactory {
    val FACTORY: TypeAdapterFactory = object : TypeAdapterFactory {
        override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
            val adapter: TypeAdapter<*>?

            if (type.rawType == UpdateUserReducedFare::class.java) {
                // getDelegateAdapter skips this factory, so the wrapper gets the next adapter, not
                // itself, which prevents endless recursion.
                val delegateAdapter: TypeAdapter<UpdateUserReducedFare?> = gson.getDelegateAdapter(this, type) as TypeAdapter<UpdateUserReducedFare?>
                adapter = UpdateUserReducedFareTypeAdapter(delegateAdapter)
            } else {
                adapter = null
            }

            return adapter as TypeAdapter<T>?
        }
    }
}
