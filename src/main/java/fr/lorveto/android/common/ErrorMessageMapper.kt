/*
 * Turns failures into ErrorDisplayModel values, each with a localized title and message, for the
 * ErrorProvider contract. The fixed-case methods either read string resources directly or go
 * through buildError. buildError replaces any resource id of 0 with the fallback title or message.
 * toError walks an exception's cause chain and returns on the first type it recognises. Several
 * branches build resource names at runtime and look them up by name, so a missing resource
 * resolves to 0 and ends on a fallback. The session store is read only to choose a
 * segment-specific message for bad credit or beneficiary errors.
 */
package fr.lorveto.android.common

import android.content.Context
import androidx.annotation.StringRes
import fr.lorveto.android.common.authentication.login.fingerprint.FingerprintLoginException
import fr.lorveto.comptes.interactors.WrappedException
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.interactors.PasswordError10
import fr.lorveto.core.interactors.PasswordError33
import fr.lorveto.core.interactors.PasswordError34
import fr.lorveto.core.interactors.PasswordError35
import fr.lorveto.core.interactors.PasswordError50
import fr.lorveto.core.interactors.PasswordError51
import fr.lorveto.core.interactors.PasswordError6
import fr.lorveto.core.interactors.PasswordError7
import fr.lorveto.core.repository.exception.bnpp.BnppErrorException
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.featureflipper.FeatureDisabledException
import fr.lorveto.shared.network.exception.BusinessRuleException
import fr.lorveto.shared.network.exception.SimpleNetworkException
import fr.lorveto.shared.repository.RepositoryTimeoutException
import fr.lorveto.shared.repository.RepositoryUnavailableException
import fr.lorveto.shared.session.SessionStore
import kotlin.math.abs
import timber.log.Timber

class ErrorMessageMapper(
    private val context: Context,
    private val sessionRepository: SessionStore
) : ErrorProvider {

    override fun networkError() = context.getString(StringResources.no_check_scan_eligible).let(::ErrorDisplayModel)

    /**
     * Code "-1" with both ids 0, so the title and message are the fallback strings. toError also
     * ends here when nothing in the chain matches.
     */
    override fun timeoutError(): ErrorDisplayModel = buildError(-1, 0, 0)

    override fun serverError(): ErrorDisplayModel = context.getString(StringResources.under_age_access_denied).let(::ErrorDisplayModel)

    /**
     * The code is empty and the service name is carried as the fourth field.
     */
    override fun serviceError(serviceName: String): ErrorDisplayModel {
        val title = context.getString(StringResources.error_title_fallback)
        val message = context.getString(StringResources.error_message_fallback)
        return ErrorDisplayModel("", title, message, serviceName)
    }

    /**
     * Delegates to toError, so the exception is logged and the result is the feature-disabled
     * error with code "-2".
     */
    override fun authenticationError(): ErrorDisplayModel = toError(FeatureDisabledException())

    /**
     * A title id of 0 gives the fallback title. The message is looked up by name and falls back
     * too if that name is absent.
     */
    override fun forbiddenError() = buildError(-1, 0, resolveStringId("common_versioning_init_error"))

    override fun notFoundError(): ErrorDisplayModel = context.getString(StringResources.no_card_available).let(::ErrorDisplayModel)

    override fun unknownError() = context.getString(StringResources.box_account_eligible).let(::ErrorDisplayModel)

    /**
     * Uses the literal code "code" and an empty title.
     */
    override fun connectionError(): ErrorDisplayModel {
        val message = context.getString(StringResources.unavailable_for_demo_message)
        return ErrorDisplayModel("code", "", message)
    }

    override fun validationError(): ErrorDisplayModel {
        val title = context.getString(StringResources.aggreg_sync_error_title)
        val message = context.getString(StringResources.aggreg_sync_error_content)
        return ErrorDisplayModel("", title, message, "")
    }

    /**
     * The order of branches matters. FingerprintLoginException and PasswordError33 to 35 are
     * passed where a BusinessRuleException is expected, so they must be tested before the
     * BusinessRuleException branch, or the generic business mapping would take them.
     */
    @SuppressWarnings("ComplexMethod", "LongMethod")
    override fun toError(exception: Throwable?): ErrorDisplayModel {
        Timber.e(exception, "errorMessage")
        // Each pass tests one link of the chain. For a wrapper whose cause is a
        // SimpleNetworkException, the first pass matches nothing and the second returns the
        // network error.
        var t: Throwable? = exception
        while (t != null) {
            when (t) {

                //Network error
                is SimpleNetworkException -> {
                    return buildError(
                        -2,
                        resolveStringId("ws_network_error_title"),
                        resolveStringId("ws_network_error_message")
                    )
                }

                //Change Password errors
                is PasswordError51 -> return buildError(-2, 0, resolveStringId("change_password_delay_too_short"))
                is PasswordError50 -> return buildError(-2, 0, resolveStringId("change_password_expired"))
                is PasswordError35 -> return businessError(t)
                is PasswordError34 -> return businessError(t)
                is PasswordError33 -> return businessError(t)
                is PasswordError10 -> return buildError(-2, 0, resolveStringId("change_password_error_occured"))
                is PasswordError6 -> return buildError(-2, 0, resolveStringId("change_password_invalidated"))
                is PasswordError7 -> return buildError(-2, 0, resolveStringId("change_password_error_letter_message"))

                //Fingerprint
                is FingerprintLoginException -> return errorFromExceptionMessage(t)

                //Business Error
                is BusinessRuleException -> return if (t.isGoalError) permanentTransferError(t) else businessError(t)

                //FeatureFlipper exception
                is FeatureDisabledException -> return buildError(-2,
                        resolveStringId("common_feature_disabled_title"),
                        resolveStringId("common_feature_disabled_message")
                )

                is BadCreditOrBeneficiaryStateException -> {
                    return badCreditOrBeneficiaryError()
                }

                //Http Status error
                is BnppErrorException -> return httpStatusError(t)

                //Aggregation enrollment errors
                is RepositoryUnavailableException -> return buildError(-2, 0, resolveStringId("enroll_aggregation_failed_message"))
                is RepositoryTimeoutException -> return buildError(-2, 0, resolveStringId("disenroll_aggregation_failed_message"))

                is WrappedException -> {
                    return buildError(-2, 0, StringResources.accounts_error_message)
                }
            }
            t = t.cause
        }

        // Reached when the chain runs out without a match, and also for a null argument, which
        // skips the loop.
        return timeoutError()
    }

    /**
     * Uses the bpf message key only when the profile segment says so. If the session store throws
     * SessionException, the default key is kept.
     */
    private fun badCreditOrBeneficiaryError(): ErrorDisplayModel {
        var messageKey = "transfer_bad_credit_or_beneficiary_message"
        try {
            if (sessionRepository.profile.segment.isBpf()) {
                messageKey = "transfer_bad_credit_or_beneficiary_message_bpf"
            }
        } catch (e: SessionStore.SessionException) {
            // ignored
        }
        return buildError(-2, 0, resolveStringId(messageKey))
    }

    private fun buildError(
        code: Int,
        @StringRes msgTitle: Int,
        @StringRes msgMessage: Int
    ): ErrorDisplayModel {
        // The numeric code is stored as text, so -2 becomes "-2".
        return ErrorDisplayModel(
            code.toString(),
            context.getString(resolveIdOrDefault(msgTitle, StringResources.error_title_fallback)),
            context.getString(resolveIdOrDefault(msgMessage, StringResources.error_message_fallback))
        )
    }

    /**
     * 0 is what getIdentifier returns for an unknown name, so it serves as the not-found marker.
     */
    private fun resolveIdOrDefault(messageStringId: Int, defaultMessageId: Int): Int {
        return if (messageStringId == 0) defaultMessageId else messageStringId
    }

    /**
     * Builds resource names from the service name and code. For example, serviceName "transfer"
     * with code -12 gives ws_business_error_title_transfer_minus_12 and
     * ws_business_error_message_transfer_minus_12, while code 12 gives
     * ws_business_error_title_transfer_12. Each missing name falls back to its generic key, and if
     * that is missing as well, buildError uses the fallback string.
     */
    private fun businessError(exception: BusinessRuleException): ErrorDisplayModel {
        val errorTitleKEY = StringBuilder("ws_business_error_title_")
        errorTitleKEY.append(exception.serviceName)
        errorTitleKEY.append("_")

        val errorMessageKEY = StringBuilder("ws_business_error_message_")
        errorMessageKEY.append(exception.serviceName)
        errorMessageKEY.append("_")

        val code = exception.code
        // Negative codes are marked with "minus_" and the absolute value follows, so no minus sign
        // appears in the key.
        if (code < 0) {
            errorTitleKEY.append("minus_")
            errorMessageKEY.append("minus_")
        }

        errorTitleKEY.append(abs(code))
        errorMessageKEY.append(abs(code))

        var msgTitle = resolveStringId(errorTitleKEY.toString())

        // Fallback if no resId found
        if (msgTitle == 0) {
            msgTitle = resolveStringId("ws_business_error_title_generic")
        }

        var msgMessage = resolveStringId(errorMessageKEY.toString())

        // Fallback if no resId found
        if (msgMessage == 0) {
            msgMessage = resolveStringId("ws_business_error_message_generic")
        }

        // The signed code from the exception is kept as the displayed code.
        return buildError(code, msgTitle, msgMessage)
    }

    /**
     * A non-null message is shown as it is, even when empty, with an empty title. Otherwise the
     * fingerprint message and the fallback title are used.
     */
    private fun errorFromExceptionMessage(exception: BusinessRuleException): ErrorDisplayModel {
        val message = exception.message
        return if (message != null) ErrorDisplayModel(exception.code.toString(), "", message)
        else buildError(exception.code, 0, StringResources.fingerprint_error_message)
    }

    /**
     * Looks up a string resource of this app's package by name and returns 0 when no such resource
     * exists.
     */
    private fun resolveStringId(key: String): Int {
        return context.resources.getIdentifier(key, "string", context.packageName)
    }

    /**
     * The title is the generic one in every case, and the message resource depends on the service
     * name. A non-empty exception message overrides that resource. The code field is the literal
     * "code", not the exception code.
     */
    private fun permanentTransferError(exception: BusinessRuleException): ErrorDisplayModel {
        var msgTitle = resolveStringId("ws_business_error_title_generic")
        var errorMessageKEY = resolveStringId("ws_business_error_message_generic")

        if (exception.serviceName == "restitutionParticularites") {
            msgTitle = resolveStringId("ws_business_error_title_generic")
            errorMessageKEY = resolveStringId("ws_business_error_restitution_permanent_transfer_message_generic")
        } else if (exception.serviceName == "controlerVPE" || exception.serviceName == "enregistrerVPE") {
            msgTitle = resolveStringId("ws_business_error_title_generic")
            errorMessageKEY = resolveStringId("ws_business_error_permanent_transfer_message_generic")
        }
        return ErrorDisplayModel(
            "code",
            context.getString(msgTitle),
            firstNonEmptyMessage(exception.message, context.getString(errorMessageKEY))
        )
    }

    private fun firstNonEmptyMessage(message: String?, defaultMessage: String): String {
        return if (message.isNullOrEmpty()) defaultMessage else message
    }

    /**
     * Only 400, 401 and 500 have their own messages, and every other status gets the generic HTTP
     * message. All of them use code "-1" and the fallback title.
     */
    private fun httpStatusError(exception: BnppErrorException): ErrorDisplayModel {
        return when (exception.code.toInt()) {
            400 -> buildError(-1, 0, StringResources.http_bad_request_message)
            401 -> buildError(-1, 0, StringResources.http_unauthorized_message)
            500 -> buildError(-1, 0, StringResources.http_server_error_message)
            else -> buildError(-1, 0, StringResources.http_error_message)
        }
    }

    companion object
}
