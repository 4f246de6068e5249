/*
 * Turns calls on an enrolment data source into typed result objects for activation setup,
 * activation, deactivation, activation status and pushing activation data. Each public method
 * follows the same path: log the request, make one data source call, log the response, then ask
 * toError for an error and return it wrapped as a failure when one comes back. Only after that is
 * the SDK return code compared against ResponseCode values to choose a success, progress or
 * failure subtype, each carrying the code, the label and a fixed service name string. The class
 * keeps no state between calls besides the injected data source and logger, and it does not
 * enforce any order among its methods.
 */
package fr.lorveto.keypass.rewrite.tasdkwrapper.repository.enrolment

import fr.lorveto.keypass.rewrite.tasdkwrapper.TaSdkLogFormatter
import fr.lorveto.keypass.rewrite.tasdkwrapper.constants.ResponseCode
import fr.lorveto.keypass.rewrite.tasdkwrapper.converter.enrolmentRequests
import fr.lorveto.keypass.rewrite.tasdkwrapper.converter.findValue
import fr.lorveto.keypass.rewrite.tasdkwrapper.converter.getState
import fr.lorveto.keypass.rewrite.tasdkwrapper.converter.toError
import fr.lorveto.keypass.rewrite.tasdkwrapper.data.base.TechnicalError
import fr.lorveto.keypass.rewrite.tasdkwrapper.data.base.UninstallForbiddenError
import fr.lorveto.keypass.rewrite.tasdkwrapper.data.enrolment.ConfigurationResult
import fr.lorveto.keypass.rewrite.tasdkwrapper.data.enrolment.ConfigurationResult.ConfigurationDownloadInProgress
import fr.lorveto.keypass.rewrite.tasdkwrapper.data.enrolment.ConfigurationResult.ConfigurationFailure
import fr.lorveto.keypass.rewrite.tasdkwrapper.data.enrolment.ConfigurationResult.ConfigurationInstallationInProgress
import fr.lorveto.keypass.rewrite.tasdkwrapper.data.enrolment.ConfigurationResult.ConfigurationSuccess
import fr.lorveto.keypass.rewrite.tasdkwrapper.data.enrolment.PushRequest
import fr.lorveto.keypass.rewrite.tasdkwrapper.data.enrolment.ServiceActivationResult
import fr.lorveto.keypass.rewrite.tasdkwrapper.data.enrolment.ServiceActivationResult.ServiceActivationFailure
import fr.lorveto.keypass.rewrite.tasdkwrapper.data.enrolment.ServiceActivationResult.ServiceActivationSuccess
import fr.lorveto.keypass.rewrite.tasdkwrapper.data.enrolment.ServiceDataResult
import fr.lorveto.keypass.rewrite.tasdkwrapper.data.enrolment.ServiceDataResult.ServiceDataFailure
import fr.lorveto.keypass.rewrite.tasdkwrapper.data.enrolment.ServiceDataResult.ServiceDataSuccess
import fr.lorveto.keypass.rewrite.tasdkwrapper.data.enrolment.ServiceEnrolmentResult
import fr.lorveto.keypass.rewrite.tasdkwrapper.data.enrolment.ServiceEnrolmentResult.ServiceEnrolmentFailure
import fr.lorveto.keypass.rewrite.tasdkwrapper.data.enrolment.ServiceEnrolmentResult.ServiceEnrolmentSuccess
import fr.lorveto.keypass.rewrite.tasdkwrapper.data.enrolment.ServiceStatusResult
import fr.lorveto.keypass.rewrite.tasdkwrapper.data.enrolment.ServiceStatusResult.ServiceStatusFailure
import fr.lorveto.keypass.rewrite.tasdkwrapper.data.enrolment.ServiceStatusResult.ServiceStatusSuccess
import fr.lorveto.keypass.rewrite.tasdkwrapper.datasource.enrolment.EnrolmentDataSource

/**
 * Each method is synchronous and makes exactly one data source call; the logger receives the same
 * name string that ends up as serviceName in the result, so log lines and results can be matched.
 */
class EnrolmentRepository(
    private val dataSource: EnrolmentDataSource,
    private val keypassRewriteLogger: TaSdkLogFormatter,
) {

    /**
     * Init data needed for activation
     */
    fun initActivation(): ServiceStatusResult {
        keypassRewriteLogger.logRequest("initActivation")
        val sdkCommonResponse = dataSource.initActivation()
        keypassRewriteLogger.logResponse("initActivation", sdkCommonResponse)
        // The toError check comes before the return code check, so any error it reports is
        // returned even when the code equals OK_RESPONSE.
        val sdkEnrolmentError = sdkCommonResponse.toError("initActivation")
        if (sdkEnrolmentError != null) return ServiceStatusFailure(sdkEnrolmentError)

        // Only the exact OK code counts as success; any other code that toError let through
        // becomes a TechnicalError carrying the SDK's own code and label.
        return if (sdkCommonResponse.sdkReturnCode == ResponseCode.OK_RESPONSE.code) {
            ServiceStatusSuccess(
                code = sdkCommonResponse.sdkReturnCode,
                label = sdkCommonResponse.sdkReturnLabel,
                serviceName = "initActivation"
            )
        } else {
            ServiceStatusFailure(
                TechnicalError(
                    code = sdkCommonResponse.sdkReturnCode,
                    label = sdkCommonResponse.sdkReturnLabel,
                    serviceName = "initActivation"

                )
            )
        }
    }

    /**
     * Trigger activation
     */
    fun activate(): ServiceEnrolmentResult {
        keypassRewriteLogger.logRequest("activate")
        val sdkCommonResponse = dataSource.activate()
        keypassRewriteLogger.logResponse("activate", sdkCommonResponse)

        // Same mapping as initActivation, but the failure and success types belong to
        // ServiceEnrolmentResult, so callers handle the two steps through different result
        // hierarchies.
        val sdkEnrolmentError = sdkCommonResponse.toError("activate")
        if (sdkEnrolmentError != null) return ServiceEnrolmentFailure(sdkEnrolmentError)

        return if (sdkCommonResponse.sdkReturnCode == ResponseCode.OK_RESPONSE.code) {
            ServiceEnrolmentSuccess(
                code = sdkCommonResponse.sdkReturnCode,
                label = sdkCommonResponse.sdkReturnLabel,
                serviceName = "activate"
            )
        } else {
            ServiceEnrolmentFailure(
                TechnicalError(
                    code = sdkCommonResponse.sdkReturnCode,
                    label = sdkCommonResponse.sdkReturnLabel,
                    serviceName = "activate"
                )
            )
        }
    }

    /**
     * Trigger deactivation
     */
    fun deactivate(): ServiceActivationResult {
        keypassRewriteLogger.logRequest("deactivate")
        val sdkCommonResponse = dataSource.deactivate()
        keypassRewriteLogger.logResponse("deactivate", sdkCommonResponse)
        val sdkActivationError = sdkCommonResponse.toError("deactivate")
        if (sdkActivationError != null) return ServiceActivationFailure(sdkActivationError)

        // Unlike the other methods, deactivation separates three outcomes, so callers can tell a
        // forbidden uninstall apart from a generic technical failure by the error type alone.
        return when {
            sdkCommonResponse.sdkReturnCode == ResponseCode.OK_RESPONSE.code ->
                ServiceActivationSuccess(
                    code = sdkCommonResponse.sdkReturnCode,
                    label = sdkCommonResponse.sdkReturnLabel,
                    serviceName = "deactivate"
                )
            // A code equal to UNINSTALL_FORBIDDEN_ERROR is wrapped in UninstallForbiddenError
            // instead of TechnicalError; any other non-OK code falls through to the else branch.
            sdkCommonResponse.sdkReturnCode == ResponseCode.UNINSTALL_FORBIDDEN_ERROR.code ->
                ServiceActivationFailure(
                    UninstallForbiddenError(
                        code = sdkCommonResponse.sdkReturnCode,
                        label = sdkCommonResponse.sdkReturnLabel,
                        serviceName = "deactivate"
                    )
                )
            else -> {
                ServiceActivationFailure(
                    TechnicalError(
                        code = sdkCommonResponse.sdkReturnCode,
                        label = sdkCommonResponse.sdkReturnLabel,
                        serviceName = "deactivate"
                    )
                )
            }
        }
    }

    /**
     * Get activation status
     */
    fun getActivationStatus(): ConfigurationResult {
        // The name logged and stored as serviceName here is "getStatusActivation", matching the
        // data source call rather than this method's name.
        keypassRewriteLogger.logRequest("getStatusActivation")
        val sdkCommonResponse = dataSource.getStatusActivation()
        keypassRewriteLogger.logResponse("getStatusActivation", sdkCommonResponse)

        val sdkEnrolmentError = sdkCommonResponse.toError("getStatusActivation")
        if (sdkEnrolmentError != null) return ConfigurationFailure(sdkEnrolmentError)

        // There are four outcomes: success with token, download in progress, installation in
        // progress, or failure; only the first carries the token and signature.
        return when {
            sdkCommonResponse.sdkReturnCode == ResponseCode.OK_RESPONSE.code -> {
                // Both values are looked up by key in sdkDataResponseList; an OK code alone is not
                // enough to count as a configured activation.
                val jetonEnrolSEA = findValue("jetonEnrolSEA", sdkCommonResponse.sdkDataResponseList)
                val jetonEnrolSEASignature = findValue("jetonEnrolSEASignature", sdkCommonResponse.sdkDataResponseList)

                // A missing or empty token or signature yields a failure that still carries the OK
                // code and label. For example, an OK response whose signature entry is "" returns
                // ConfigurationFailure(TechnicalError(code = OK code, …)).
                if (jetonEnrolSEA.isNullOrEmpty() || jetonEnrolSEASignature.isNullOrEmpty()) {
                    ConfigurationFailure(
                        TechnicalError(
                            code = sdkCommonResponse.sdkReturnCode,
                            label = sdkCommonResponse.sdkReturnLabel,
                            serviceName = "getStatusActivation"

                        )
                    )
                } else {
                    // After the null-or-empty check above, both values are known to be non-null,
                    // so they can be passed as token and signature directly.
                    ConfigurationSuccess(
                        code = sdkCommonResponse.sdkReturnCode,
                        label = sdkCommonResponse.sdkReturnLabel,
                        token = jetonEnrolSEA,
                        signature = jetonEnrolSEASignature,
                        serviceName = "getStatusActivation"
                    )
                }
            }
            // A download or installation still running is reported as its own result, with
            // progress taken from getState, instead of as a failure.
            sdkCommonResponse.sdkReturnCode == ResponseCode.DOWNLOAD_IN_PROGRESS.code -> {
                ConfigurationDownloadInProgress(
                    code = sdkCommonResponse.sdkReturnCode,
                    label = sdkCommonResponse.sdkReturnLabel,
                    serviceName = "getStatusActivation",
                    percentage = sdkCommonResponse.getState()
                )
            }
            // Handled like the download case, but with a separate type so callers can tell which
            // phase is running.
            sdkCommonResponse.sdkReturnCode == ResponseCode.INSTALL_IN_PROGRESS.code -> {
                ConfigurationInstallationInProgress(
                    code = sdkCommonResponse.sdkReturnCode,
                    label = sdkCommonResponse.sdkReturnLabel,
                    serviceName = "getStatusActivation",
                    percentage = sdkCommonResponse.getState()
                )
            }
            else -> {
                // Any other code that toError did not already convert ends up here as a
                // TechnicalError.
                ConfigurationFailure(
                    TechnicalError(
                        code = sdkCommonResponse.sdkReturnCode,
                        label = sdkCommonResponse.sdkReturnLabel,
                        serviceName = "getStatusActivation"
                    )
                )
            }
        }
    }

    /**
     * Push data needed for activation
     * @param activationData activation data
     */
    fun pushActivationData(activationData: PushRequest): ServiceDataResult {
        // The PushRequest is converted once, and the same request value is both logged and sent,
        // so the log shows exactly what was pushed.
        val request = activationData.enrolmentRequests()
        keypassRewriteLogger.logRequest("pushActivationData", requests = request)
        val sdkCommonResponse = dataSource.pushActivationData(request)
        keypassRewriteLogger.logResponse("pushActivationData", sdkCommonResponse)

        val sdkEnrolmentError = sdkCommonResponse.toError("pushActivationData")
        if (sdkEnrolmentError != null) return ServiceDataFailure(sdkEnrolmentError)

        // PROFILE_ALREADY_ENROLLED is accepted as success alongside OK, so pushing data for a
        // profile that is already enrolled does not surface as an error.
        return if (
            sdkCommonResponse.sdkReturnCode == ResponseCode.OK_RESPONSE.code ||
            sdkCommonResponse.sdkReturnCode == ResponseCode.PROFILE_ALREADY_ENROLLED.code
        ) {
            // A null response list is replaced with an empty ArrayList, so a ServiceDataSuccess
            // never holds a null list.
            ServiceDataSuccess(
                code = sdkCommonResponse.sdkReturnCode,
                label = sdkCommonResponse.sdkReturnLabel,
                responseList = sdkCommonResponse.sdkDataResponseList ?: arrayListOf(),
                serviceName = "pushActivationData"
            )
        } else {
            // The failure keeps the SDK's return code and label, so callers can inspect why the
            // push was rejected.
            ServiceDataFailure(
                TechnicalError(
                    code = sdkCommonResponse.sdkReturnCode,
                    label = sdkCommonResponse.sdkReturnLabel,
                    serviceName = "pushActivationData"
                )
            )
        }
    }

    companion object
}
