/*
 * Carries out user account operations by sending request objects to two GraphQL-backed services
 * and turning the replies into Credentials, User or Boolean results. Most methods follow one path:
 * build a request, unwrap the call with successOrThrow, pass the response to
 * graphQLErrorHandler.handleError, then read one field from response.data and throw when that
 * field is missing. Several methods catch GraphQLServiceException and rethrow it as
 * UserServiceException. Profile reads all go through queryUserData, which updateExistingUser also
 * calls after a confirmed update. Only clear touches the DAO.
 */
package com.cynenix.user.repository

import com.cynenix.authentication.model.Credentials
import com.cynenix.network.ApiException
import com.cynenix.network.graphql.GraphQLErrorHandler
import com.cynenix.network.graphql.GraphQLServiceException
import com.cynenix.network.graphql.successOrThrow
import com.cynenix.user.exceptions.UserServiceException
import com.cynenix.user.model.ReducedFare
import com.cynenix.user.model.User
import com.cynenix.user.model.UserAddress
import com.cynenix.user.persistence.UserDao
import com.cynenix.user.services.UserAccountService
import com.cynenix.user.services.UserService
import com.cynenix.user.services.requests.AccountExistsRequest
import com.cynenix.user.services.requests.AuthUserRequestPassword
import com.cynenix.user.services.requests.ForgotPasswordRequest
import com.cynenix.user.services.requests.RegisterAndAuthRequest
import com.cynenix.user.services.requests.ResetPasswordRequest
import com.cynenix.user.services.requests.UpdateAccountRequest
import com.cynenix.user.services.requests.UserInformationRequest
import com.cynenix.user.services.requests.VerifyPasswordRequest

import timber.log.Timber

import java.io.IOException
import javax.inject.Inject

class DefaultUserRepository @Inject constructor(private val userService: UserService,
                                                private val userAccountService: UserAccountService,
                                                private val userDao: UserDao,
                                                private val graphQLErrorHandler: GraphQLErrorHandler) : UserRepository {

    @Throws(IOException::class)
    override fun registerAndAuthUser(userToRegister: User): Credentials {
        // Registration needs the user's scope: with a null scope the let block is skipped, no
        // request is sent, and the elvis below throws UserServiceException.
        userToRegister.scope?.let {
            val response = userService.registerAndAuthUser(RegisterAndAuthRequest(userToRegister, it)).successOrThrow()
            graphQLErrorHandler.handleError(response)
            // Credentials are returned only when oauthToken is present, though its access and
            // refresh tokens are copied as they are and may each be null.
            if (response.data.oauthToken != null) {
                return Credentials(
                        accessToken = response.data.oauthToken?.accessToken,
                        refreshToken = response.data.oauthToken?.refreshToken)
            } else {
                throw GraphQLServiceException("No auth token returned in response")
            }
        }
                ?: throw UserServiceException("User registration generic failure, ensure scope is set on user attempting to register")
    }

    @Throws(IOException::class)
    override fun loginWithPassword(user: User, scope: String): Credentials {
        try {
            val response = userService.authenticateUserWithPassword(AuthUserRequestPassword(user, scope)).successOrThrow()
            graphQLErrorHandler.handleError(response)

            // Unlike registration, a missing oauthToken here gives Credentials with both tokens
            // null rather than an exception.
            return Credentials(accessToken = response.data.oauthToken?.accessToken,
                    refreshToken = response.data.oauthToken?.refreshToken)
        } catch (e: GraphQLServiceException) {
            // GraphQL failures are logged and wrapped with the original as the cause, while other
            // exception types pass to the caller unchanged.
            Timber.tag("REPORT_TAG").e("Encountered exception attempting to login")
            throw UserServiceException("Encountered server error on login ", e)
        }
    }


    @Throws(IOException::class)
    override fun updateUserPass(user: User, newPass: String): Boolean {
        try {
            val response = userAccountService.updateUser(UpdateAccountRequest(user, newPass)).successOrThrow()
            graphQLErrorHandler.handleError(response)
            // A null account or a null updateAccount counts as false, so any answer other than
            // true throws, and the method can only return true.
            val updateAccount = response.data.account?.updateAccount ?: false
            if (!updateAccount) {
                throw UserServiceException("response was: ${response.data.account}")
            }
            return updateAccount
        } catch (g: GraphQLServiceException) {
            // Only the message is kept: a null message becomes an empty string and the original
            // exception is not attached as a cause.
            throw UserServiceException(g.message ?: "")
        }
    }

    @Throws(ApiException::class, UserServiceException::class, IOException::class)
    override fun updateExistingUser(existUserToUpdate: User): User {
        // The request is built without a password, unlike the one in updateUserPass.
        val response = userAccountService.updateUser(UpdateAccountRequest(existUserToUpdate)).successOrThrow()
        graphQLErrorHandler.handleError(response)
        // This failure is raised as GraphQLServiceException and is not caught or converted here.
        if (response.data.account?.updateAccount != true) {
            throw GraphQLServiceException("response was: ${response.data.account}")
        }
        // After a confirmed update, the profile is queried again, so the caller gets the server's
        // current data and not the object it passed in.
        return queryUserData()
    }

    @Throws(IOException::class)
    override fun userExists(emailToCheck: String, scope: String): Boolean {
        try {
            val response = userService.userExists(AccountExistsRequest(emailToCheck, scope)).successOrThrow()
            graphQLErrorHandler.handleError(response)
            // A null accountExists is treated as an invalid response, not as false.
            return response.data.accountExists
                    ?: throw UserServiceException(String.format("Service response invalid. \nResponse: %s1", response.data))
        } catch (e: GraphQLServiceException) {
            throw UserServiceException(e.message ?: "")
        }
    }

    @Throws(IOException::class)
    override fun verifyPassword(passwordToVerify: String): Boolean {
        try {
            val response = userAccountService.verifyPassword(VerifyPasswordRequest(passwordToVerify)).successOrThrow()
            graphQLErrorHandler.handleError(response)
            // As in userExists, a missing account or verifyPassword field throws instead of
            // returning false.
            return response.data.account?.verifyPassword
                    ?: throw UserServiceException(String.format("Service response invalid. \nResponse: %s1", response.data))
        } catch (e: GraphQLServiceException) {
            throw UserServiceException(e.message ?: "")
        }
    }

    @Throws(UserServiceException::class, IOException::class)
    override fun fetchUser(): User {
        return queryUserData()
    }

    @Throws(UserServiceException::class, IOException::class)
    override fun fetchUserWithCredentials(credentials: Credentials): User {
        // The credentials go into UserInformationRequest, whereas fetchUser passes the default
        // null.
        return queryUserData(credentials)

    }

    @Throws(IOException::class)
    override fun forgotPassword(scope: String, email: String): Boolean {
        // Skips successOrThrow and the GraphQL error handler: a null body, for example from a
        // non-2xx Retrofit response, or any missing field in the chain yields false instead of an
        // exception.
        return userService.forgotPassword(ForgotPasswordRequest(scope, email)).execute().body()?.data?.forgotPassword?.success
                ?: false
    }

    @Throws(IOException::class)
    override fun resetPassword(password: String, scope: String, token: String): Boolean {
        try {
            val response = userService.resetPassword(ResetPasswordRequest(password, scope, token)).successOrThrow()
            graphQLErrorHandler.handleError(response)
            return response.data.resetPassword.success
        } catch (e: GraphQLServiceException) {
            // The caught exception's message and cause are both dropped.
            throw UserServiceException("Error resetting password")
        }
    }

    @Throws(UserServiceException::class, IOException::class)
    private fun queryUserData(credentials: Credentials? = null): User {
        // This query does not go through graphQLErrorHandler.handleError, so a missing account or
        // profile is reported only by the elvis at the end.
        val response = userAccountService.queryUserInformation(UserInformationRequest(credentials)).successOrThrow()
        response.data.account?.profile?.let { p ->
            val addAddress = p.address
            // UserAddress and ReducedFare are built even when the profile has no address or
            // reduced fare, giving objects whose fields are all null.
            return User(
                    username = p.username,
                    birth = p.birth,
                    email = p.email,
                    firstName = p.firstName,
                    lastName = p.lastName,
                    phone = p.phone,
                    securityQuestionId = p.securityQuestionId,
                    securityQuestion = p.securityQuestion,
                    securityAnswer = p.securityAnswer,
                    address = UserAddress(addAddress?.thoroughfare,
                            addAddress?.premise,
                            addAddress?.locality,
                            addAddress?.adminArea,
                            addAddress?.postalCode,
                            addAddress?.country),
                    details = p.details,
                    externalAccountId = p.externalAccountId,
                    externalUserId = p.externalUserId,
                    externalUsername = p.externalUsername,
                    userId = p.userId,
                    reducedFare = ReducedFare(p.reducedFare?.id, p.reducedFare?.expireDateTime)
            )
        }
                ?: throw UserServiceException("User query to server failed ${response.data}")
    }

    /**
     * Clears only locally stored data through the DAO and makes no server call.
     */
    override fun clear() {
        userDao.clearData()
    }

}
