/*
 * Turns SDK data source responses into typed results and logs each request and response through
 * the formatter. checkSdk maps the SDK check response onto MigrationResult variants. The
 * notify-based calls each send a list of SdkDataRequest entries, starting with a "type" entry, and
 * share toServiceResult for logging and mapping. That mapping gives Failure when toError reports
 * an error, Success on the OK code, and a TechnicalError failure for any other code.
 */
package fr.lorveto.keypass.rewrite.tasdkwrapper.repository.base

import com.alremex.bfi.wta.protocol.common.SdkCommonResponse
import com.alremex.bfi.wta.protocol.common.SdkDataRequest
import fr.lorveto.keypass.rewrite.tasdkwrapper.TaSdkLogFormatter
import fr.lorveto.keypass.rewrite.tasdkwrapper.constants.ResponseCode
import fr.lorveto.keypass.rewrite.tasdkwrapper.converter.toError
import fr.lorveto.keypass.rewrite.tasdkwrapper.data.base.CheckSdkNotEnoughSpaceError
import fr.lorveto.keypass.rewrite.tasdkwrapper.data.base.IntegrityError
import fr.lorveto.keypass.rewrite.tasdkwrapper.data.base.MigrationResult
import fr.lorveto.keypass.rewrite.tasdkwrapper.data.base.ServiceResult
import fr.lorveto.keypass.rewrite.tasdkwrapper.data.base.TechnicalError
import fr.lorveto.keypass.rewrite.tasdkwrapper.datasource.base.SdkDataSource

class BaseRepository(
    private val dataSource: SdkDataSource,
    private val keypassRewriteLogger: TaSdkLogFormatter
) {

    fun checkSdk(configurationFilePath: String): MigrationResult {
        keypassRewriteLogger.logRequest("checkSDK", configurationFilePath)
        val response = dataSource.checkSDK(configurationFilePath)
        keypassRewriteLogger.logResponse("checkSDK", response)

        // toError is checked first. An error whose code equals INTEGRITY_ERROR becomes
        // SdkMigrationFailed, and any other error becomes a plain Failure. The return code is
        // matched below only when toError yields null.
        return response.toError("checkSDK")?.let {
            if (it.code == ResponseCode.INTEGRITY_ERROR.code) {
                MigrationResult.SdkMigrationFailed(response.sdkReturnCode, response.sdkReturnLabel, "checkSDK")
            } else {
                MigrationResult.Failure(it)
            }
        } ?: run {
            when (response.sdkReturnCode) {
                ResponseCode.NOT_ENOUGH_SPACE_ERROR.code -> MigrationResult.Failure(
                    CheckSdkNotEnoughSpaceError(response.sdkReturnCode, response.sdkReturnLabel, "checkSDK")
                )

                // Unlike the other failures, this one keeps the SDK's triggered detector list so
                // callers can see which detectors fired.
                ResponseCode.INTEGRITY_ERROR_ON_CHECK.code -> MigrationResult.Failure(
                    IntegrityError(
                        response.sdkReturnCode,
                        response.sdkReturnLabel,
                        "checkSDK",
                        response.sdkTriggeredDetectorList
                    )
                )

                ResponseCode.OK_RESPONSE.code -> MigrationResult.Success(response.sdkReturnCode, response.sdkReturnLabel, "checkSDK")
                ResponseCode.ACTIVATION_REQUIRED.code -> {
                    // Both groups may be empty, so the regex matches any label containing
                    // "MIGRAT". For example, "DATA_MIGRATED" gives SdkMigrationFailedDataLost,
                    // while a label without it gives NoProfiles.
                    val migrationRegex = "([A-Z_]*)MIGRAT([A-Z_]*)".toRegex()
                    if (migrationRegex.containsMatchIn(response.sdkReturnLabel)) {
                        MigrationResult.SdkMigrationFailedDataLost(response.sdkReturnCode, response.sdkReturnLabel, "checkSDK")
                    } else {
                        MigrationResult.NoProfiles(response.sdkReturnCode, response.sdkReturnLabel, "checkSDK")
                    }
                }

                else -> MigrationResult.Failure(
                    TechnicalError(response.sdkReturnCode, response.sdkReturnLabel, "checkSDK")
                )
            }
        }
    }

    /**
     * Logs the response under serviceName before mapping it, so each notify call logs its response
     * here rather than in the caller.
     */
    private fun SdkCommonResponse.toServiceResult(serviceName: String): ServiceResult {
        keypassRewriteLogger.logResponse(serviceName, this)
        return this.toError(serviceName)?.let {
            ServiceResult.Failure(it)
        } ?: run {
            // A response that toError does not flag but whose code is not OK still ends as a
            // failure, wrapped in TechnicalError.
            if (this.sdkReturnCode == ResponseCode.OK_RESPONSE.code) {
                ServiceResult.Success(this.sdkReturnCode, this.sdkReturnLabel, serviceName)
            } else {
                ServiceResult.Failure(TechnicalError(
                    this.sdkReturnCode,
                    this.sdkReturnLabel,
                    serviceName
                )
                )
            }
        }
    }

    fun requestIvrCode(): ServiceResult {
        // The request is logged with a null second argument because notify calls carry only the
        // data list.
        val dataList = listOf(SdkDataRequest("type", "GEN_OTP_IVR"))
        keypassRewriteLogger.logRequest("notifyGenerateIVR", null, dataList)
        val response = dataSource.notifySDK(dataList)
        return response.toServiceResult("notifyGenerateIVR")
    }

    fun requestOtpCode(): ServiceResult {
        val dataList = listOf(SdkDataRequest("type", "GEN_OTP"))
        keypassRewriteLogger.logRequest("notifyGenerateOTP", null, dataList)
        val response = dataSource.notifySDK(dataList)
        return response.toServiceResult("notifyGenerateOTP")
    }

    fun requestReactivation(): ServiceResult {
        val dataList = listOf(SdkDataRequest("type", "REACTIVATION"))
        keypassRewriteLogger.logRequest("notifyReactivation", null,  dataList)
        val response = dataSource.notifySDK(dataList)
        return response.toServiceResult("notifyReactivation")
    }

    /**
     * The data list is sent with "type" first and the token in the "detail" entry after it.
     */
    fun updatePushToken(pushToken: String): ServiceResult {
        val dataList = listOf(
            SdkDataRequest("type", "UPDATE_PUSH_ID"),
            SdkDataRequest("detail", pushToken)
        )
        keypassRewriteLogger.logRequest("updatePushToken", null,  dataList)
        val response = dataSource.notifySDK(dataList)

        return response.toServiceResult("updatePushToken")
    }
}
