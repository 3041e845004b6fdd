/*
 * Turns the errors of a GraphQL DataResponse into typed exceptions. A null errors list lets the
 * call return normally, and any non-null list, even an empty one, ends in a throw. Only the first
 * error's code decides the exception type, and every exception carries the whole list. A
 * "denied-access-device" code also marks the device as locked through DeviceLockRepository before
 * throwing.
 */
package com.cynenix.network.na

import com.cynenix.DeviceLockRepository
import com.cynenix.network.graphql.DataResponse
import com.cynenix.network.graphql.GraphQLErrorException
import com.cynenix.network.graphql.GraphQLErrorHandler

/**
 * Open, so subclasses may override handleError.
 */
open class NaGraphQLErrorHandler(
    private val deviceLockRepository: DeviceLockRepository
) : GraphQLErrorHandler {

    override fun handleError(dataResponse: DataResponse<*>) {
        dataResponse.errors?.let { errors ->
            errors.firstOrNull()?.code?.run {
                when (this) {
                    DENIED_ACCESS_DEVICE_ERROR_CODE -> {
                        // The lock is stored before the throw, so it stays set even when the
                        // caller catches the exception.
                        onDeniedDeviceAccess()
                        throw GraphQLErrorException.DeniedAccessDeviceException(errors)
                    }
                    DENIED_ACCESS_LOCKED_ERROR_CODE -> throw GraphQLErrorException.DeniedAccessLockedException(errors)
                    DENIED_AUTHENTICATION_ERROR_CODE -> throw GraphQLErrorException.DeniedAuthenticationException(errors)
                    CONFLICT_INVENTORY_ERROR_CODE -> throw GraphQLErrorException.PurchaseServiceConflictInventoryException(errors)
                    INVALID_PASSWORD_MUST_NOT_MATCH_ERROR_CODE -> throw GraphQLErrorException.InvalidPasswordMustNotMatchException(errors)
                    UNABLE_TO_VERIFY_USER_ERROR_CODE -> throw GraphQLErrorException.UnableToVerifyUserException(errors)
                    INVALID_ACCESS_TOKEN_ERROR_CODE -> throw GraphQLErrorException.InvalidAccessTokenException(errors)
                    UNKNOWN_ERROR_CODE -> throw GraphQLErrorException.GraphQlUnknownErrorException(errors)
                    INVALID_REQUEST_ERROR_CODE -> throw GraphQLErrorException.InvalidRequestException(errors)
                    ORDER_DUPLICATE_ERROR_CODE -> throw GraphQLErrorException.OrderDuplicateException(errors)
                    ERROR_INTERNAL_ERROR_CODE -> throw GraphQLErrorException.GraphQlErrorInternalException(errors)
                    INVALID_RESET_TOKEN_EXPIRED_ERROR_CODE -> throw GraphQLErrorException.InvalidResetTokenExpiredException(errors)
                    INVALID_ORDER_TOTAL_ERROR_CODE -> throw GraphQLErrorException.InvalidOrderTotalException(errors)
                    else -> Unit
                }
            }
            // Reached when the list is empty, the first code is null, or the code matches no
            // constant above; for example, [] and a first code of "rate-limited" both throw
            // GraphQLUndefinedException.
            throw GraphQLErrorException.GraphQLUndefinedException(errors)
        }
    }

    /**
     * Marks the device as locked after the server denied access for it.
     */
    private fun onDeniedDeviceAccess() {
        // Setting isLockedKillSwitch to true is the only lock change made here, and nothing in
        // this class clears it.
        deviceLockRepository.updateLockStatus(isLockedKillSwitch = true)
    }

    /**
     * The when above compares codes by exact, case-sensitive string equality.
     */
    companion object {
        private const val DENIED_ACCESS_DEVICE_ERROR_CODE = "denied-access-device"
        private const val DENIED_ACCESS_LOCKED_ERROR_CODE = "denied-access-locked"
        private const val DENIED_AUTHENTICATION_ERROR_CODE = "denied-authentication-failure"
        private const val CONFLICT_INVENTORY_ERROR_CODE = "conflict-inventory"
        private const val INVALID_PASSWORD_MUST_NOT_MATCH_ERROR_CODE =
            "invalid-password-must-not-match"
        private const val UNABLE_TO_VERIFY_USER_ERROR_CODE = "unable-to-verify-user"
        private const val INVALID_ACCESS_TOKEN_ERROR_CODE = "invalid-access-token"
        private const val UNKNOWN_ERROR_CODE = "unknown-error"
        private const val INVALID_REQUEST_ERROR_CODE = "invalid-request"
        private const val ORDER_DUPLICATE_ERROR_CODE = "order-duplicate"
        private const val ERROR_INTERNAL_ERROR_CODE = "error-internal"
        private const val INVALID_RESET_TOKEN_EXPIRED_ERROR_CODE = "invalid-reset-token-expired"
        private const val INVALID_ORDER_TOTAL_ERROR_CODE = "invalid-order-total-amount"
    }
}
