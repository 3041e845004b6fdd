/*
 * Tests URLs against a regex and fills `{key}` placeholders from a shared variables map.
 * updateLinkParserVariables loads the app id, scope, web host and user id into that map. It must
 * complete before getLinkParserUrl, or the placeholders stay as literal text.
 */
package com.cynenix.rider.tripUtilities

import android.net.Uri

import com.cynenix.AppIdManager
import com.cynenix.SchedulerProvider
import com.cynenix.ScopeProvider
import com.cynenix.user.model.User
import com.cynenix.user.model.UserResult
import com.cynenix.user.module.UserModule

import io.reactivex.Completable
import io.reactivex.CompletableSource

class DefaultLinkParser(
    private val appIdManager: AppIdManager,
    private val scopeProvider: ScopeProvider,
    private val userModule: UserModule,
    private val riderWebUrl: String,
    private var regexPattern: Regex,
    private var schedulerProvider: SchedulerProvider
) : LinkParser {

    override fun supportsRegularExp(url: String): Boolean {
        // Matches anywhere in the URL, not only the whole string.
        return regexPattern.containsMatchIn(url)
    }

    /**
     * Public and mutable: putAll overwrites keys it sets and leaves any other entries in place.
     */
    var variables = mutableMapOf<String, String>()

    override fun getLinkParserUrl(url: String): String {
        var linkParserUrl = url
        // For example, "/p/{userId}" with userId "42" becomes "/p/42"; placeholders with no entry
        // are left unchanged.
        variables.forEach { (key, value) ->
            linkParserUrl = linkParserUrl.replace("{$key}", value)
        }
        return linkParserUrl
    }

    override fun updateLinkParserVariables(): Completable {
        // The user lookup and the map writes both run on the io scheduler; errors from getUser
        // reach the returned Completable.
        return userModule.getUser()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.io())
            .flatMapCompletable { user ->
                CompletableSource {
                    // The authority is the host plus any port; a URL without one yields an empty
                    // riderWebHost.
                    Uri.parse(riderWebUrl).let {
                        variables.putAll(
                            mapOf<String, String>(
                                Pair("appId", appIdManager.appId),
                                Pair("scope", scopeProvider.scope()),
                                Pair("riderWebHost", it.authority ?: ""),
                                Pair(
                                    "userId",
                                    when (user) {
                                        is UserResult.LoggedIn -> user.user.userId.toString()
                                        else -> User(userId = "0").userId.toString()
                                    }
                                )
                            )
                        )
                    }
                    // Completes only after the map is written, so subscribers can substitute
                    // placeholders right afterwards.
                    it.onComplete()
                }
            }
    }
}
