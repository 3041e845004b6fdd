/*
 * Answer types that Gson fills from the data object of a GraphQL reply, one class for each
 * top-level field the requests select or alias. Property names must match the queries' selections
 * exactly, except where SerializedName maps them. Most fields are nullable, so callers check each
 * level in turn: account, then profile, then each field. OAuthTokenResponse serves both sign-up
 * and log-in because both alias their result as oauthToken.
 */
package com.cynenix.user.services.responses

import com.google.gson.annotations.SerializedName

import org.threeten.bp.Instant

/**
 * The `oauthToken` field that sign-up and log-in answer with; null when the server issued none.
 */
data class OAuthTokenResponse(val oauthToken: OAuthToken?)

/** An account's OAuth tokens as the server hands them out. */
data class OAuthToken(val accessToken: String?, val refreshToken: String?)

/** The `accountExists` field; null when the server left it out. */
data class AccountExistsResponse(val accountExists: Boolean?)

/** The `forgotPassword` field. */
data class ForgotPasswordResponse(val forgotPassword: SuccessResponse?)

/** The `resetPassword` field. */
data class ResetPasswordResponse(val resetPassword: SuccessResponse)

/** A mutation's outcome. */
data class SuccessResponse(val success: Boolean)

/** The `account` field of the promo code query. */
data class ValidatePromoCodeAccountResponse(val account: ValidatePromoCodeResponse)

/** The `account` field of the profile query; null when the token belongs to no account. */
data class UserInformationResponse(val account: UserProfileAccount?)

/** An account's `profile`. */
data class UserProfileAccount(val profile: UserProfile?)

/** The profile fields the user information query selects. */
data class UserProfile(
        val userId: String?,
        val username: String?,
        val email: String?,
        val firstName: String?,
        val lastName: String?,
        val phone: String?,
        val birth: String?,
        val securityQuestionId: Int?,
        val securityQuestion: String?,
        val securityAnswer: String?,
        val details: Map<String, String>?,
        val externalAccountId: String?,
        val externalUserId: String?,
        val externalUsername: String?,
        val address: UserProfileAddress?,
        val reducedFare: UserProfileReducedFare?
)

/** A profile's `address`. */
data class UserProfileAddress(
        val thoroughfare: String?,
        val premise: String?,
        val locality: String?,
        val adminArea: String?,
        val postalCode: String?,
        val country: String?
)

/**
 * A profile's `reducedFare`. The expiry comes as ISO 8601 text and is parsed when read.
 */
data class UserProfileReducedFare(
        val id: String?,
        @SerializedName("expireDateTime") val expireDateTimeText: String?
) {
    // The text is parsed again on every read with Instant.parse, which throws
    // DateTimeParseException for text that is not an ISO-8601 instant. A missing text gives null
    // without parsing.
    val expireDateTime: Instant?
        get() = expireDateTimeText?.let { Instant.parse(it) }
}
