/*
 * Requests Android runtime permissions through an RxPermission and keeps two flags per permission
 * in a KeyValueStore. The "has-been-requested" flag is written before the system request starts,
 * and the "request" flag is written after the request stream completes. request reads the second
 * flag to decide whether to prompt again or only report the current grant state, while
 * hasBeenRequested reads the first. All store reads, and the post-request writes, block the
 * calling thread.
 */
package com.cynenix.permission

import android.app.Application
import com.cynenix.keyvaluestore.KeyValueStore
import com.vanniktech.rxpermission.Permission
import com.vanniktech.rxpermission.RealRxPermission
import com.vanniktech.rxpermission.RxPermission
import io.reactivex.Completable
import io.reactivex.ObservableSource
import io.reactivex.Single

/**
 * Permission manager for handling Android permissions.
 *
 * @param keyValueStore store used to remember which permissions have been requested
 * @param application used to obtain the default [RxPermission]
 */
internal class AndroidPermissionManager @JvmOverloads constructor(
    private val application: Application,
    private val keyValueStore: KeyValueStore,
    private val rxPermission: RxPermission = RealRxPermission.getInstance(application)
) : PermissionManager {
    /**
     * Prompts when any permission lacks the completed-request flag or force is true; otherwise it
     * answers from isGranted without showing a dialog.
     */
    override fun request(force: Boolean, vararg permissions: String): Single<Boolean> {
        return if (!requestedPermissionGranted(*permissions) || force) {
            permissionRequest(*permissions)
        } else {
            Single.just(isGranted(*permissions))
        }
    }

    private fun permissionRequest(vararg permissions: String): Single<Boolean> {
        // With no permissions there is nothing to ask for, so false is emitted without touching
        // the store.
        if (permissions.isEmpty()) return Single.just(false)
        return Completable.merge(
            permissions
                .map {
                    // Store write errors are swallowed so a failed write never blocks the
                    // permission request.
                    keyValueStore.put("permission-has-been-requested-$it", true).onErrorComplete()
                })
            .andThen(
                rxPermission.requestEach(*permissions)
                    // On an exception, continue with a source that never emits
                    .onExceptionResumeNext(ObservableSource<Permission> { })
            )
            .doOnComplete {
                // Runs only once requestEach completes; if requestEach failed, the resumed source
                // never completes, so these flags stay unwritten and no result is emitted.
                permissions.forEach {
                    keyValueStore.put("permission-request-$it", true)
                        .onErrorComplete()
                        .blockingAwait()
                }
            }
            .all { it.state() == Permission.State.GRANTED }
    }

    override fun isGranted(vararg permissions: String) =
        permissions.all { rxPermission.isGranted(it) }

    /**
     * Returns true only if every permission has the completed-request flag; a missing key counts
     * as false through toSingle(false), and an empty list gives true.
     */
    private fun requestedPermissionGranted(vararg permissions: String): Boolean {
        permissions.forEach {
            val key = "permission-request-$it"
            val hasBeenRequested = keyValueStore.getBoolean(key)
                .toSingle(false)
                .blockingGet()
            if (!hasBeenRequested) return false
        }
        return true
    }

    override fun hasBeenRequested(permission: String): Boolean {
        return keyValueStore.getBoolean("permission-has-been-requested-$permission")
            .toSingle(false)
            .blockingGet()
    }
}
