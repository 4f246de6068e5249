/*
 * Turns the numeric return code of an SDK common response into a typed SdkError, tagging each
 * error with the name of the service that made the call. Codes that match no listed ResponseCode
 * give null. The security-TRC code is split further by scanning the response's data list for an
 * entry that marks an unsupported OS version.
 */
package fr.lorveto.keypass.rewrite.tasdkwrapper.converter

import com.alremex.bfi.wta.protocol.common.SdkCommonResponse
import fr.lorveto.keypass.rewrite.tasdkwrapper.constants.ResponseCode
import fr.lorveto.keypass.rewrite.tasdkwrapper.data.base.AuthenticationRequiredError
import fr.lorveto.keypass.rewrite.tasdkwrapper.data.base.IntegrityError
import fr.lorveto.keypass.rewrite.tasdkwrapper.data.base.InvalidConfigurationError
import fr.lorveto.keypass.rewrite.tasdkwrapper.data.base.MaintenanceError
import fr.lorveto.keypass.rewrite.tasdkwrapper.data.base.MethodUsedError
import fr.lorveto.keypass.rewrite.tasdkwrapper.data.base.NetworkError
import fr.lorveto.keypass.rewrite.tasdkwrapper.data.base.NoProfilesError
import fr.lorveto.keypass.rewrite.tasdkwrapper.data.base.PinExpiredError
import fr.lorveto.keypass.rewrite.tasdkwrapper.data.base.ProfileLockedError
import fr.lorveto.keypass.rewrite.tasdkwrapper.data.base.ProfileRevokedError
import fr.lorveto.keypass.rewrite.tasdkwrapper.data.base.SdkError
import fr.lorveto.keypass.rewrite.tasdkwrapper.data.base.SdkInitFailedError
import fr.lorveto.keypass.rewrite.tasdkwrapper.data.base.SecurityTrcError
import fr.lorveto.keypass.rewrite.tasdkwrapper.data.base.TechnicalError
import fr.lorveto.keypass.rewrite.tasdkwrapper.data.base.TimeoutError
import fr.lorveto.keypass.rewrite.tasdkwrapper.data.base.UpdateRequired
import fr.lorveto.keypass.rewrite.tasdkwrapper.data.base.VersionDeclarationError

/**
 * Each branch passes the raw code and label through unchanged, so callers keep the SDK's own text.
 * Only the integrity branch also carries the triggered detector list. Any unmatched code yields
 * null, so callers must handle null apart from an error.
 */
internal fun SdkCommonResponse.toError(serviceName: String): SdkError? = when (sdkReturnCode) {
    ResponseCode.NO_PROFILES_ERROR.code -> NoProfilesError(sdkReturnCode, sdkReturnLabel, serviceName)
    ResponseCode.INTEGRITY_ERROR.code -> IntegrityError(sdkReturnCode, sdkReturnLabel, serviceName, sdkTriggeredDetectorList)
    ResponseCode.METHOD_USED_ERROR.code -> MethodUsedError(sdkReturnCode, sdkReturnLabel, serviceName)
    ResponseCode.SDK_INIT_FAILED_ERROR.code -> SdkInitFailedError(sdkReturnCode, sdkReturnLabel, serviceName)
    ResponseCode.INVALID_CONFIGURATION_ERROR.code -> InvalidConfigurationError(sdkReturnCode, sdkReturnLabel, serviceName)
    ResponseCode.AUTHENTICATION_REQUIRED_ERROR.code -> AuthenticationRequiredError(sdkReturnCode, sdkReturnLabel, serviceName)
    // One code maps to two types: VersionDeclarationError when the data list holds the OS-version
    // flag, otherwise SecurityTrcError.
    ResponseCode.SECURITY_TRC_ERROR.code -> if (isOsVersionNotSupported()) VersionDeclarationError(sdkReturnCode, sdkReturnLabel, serviceName) else SecurityTrcError(sdkReturnCode, sdkReturnLabel, serviceName)
    ResponseCode.NETWORK_ERROR.code -> NetworkError(sdkReturnCode, sdkReturnLabel, serviceName)
    ResponseCode.PIN_EXPIRED_ERROR.code -> PinExpiredError(sdkReturnCode, sdkReturnLabel, serviceName)
    // Both update codes share UpdateRequired. The boolean is true for mandatory and false for
    // optional.
    ResponseCode.MANDATORY_UPDATE_REQUIRED.code -> UpdateRequired(sdkReturnCode, sdkReturnLabel, serviceName, true)
    ResponseCode.OPTIONAL_UPDATE_REQUIRED.code -> UpdateRequired(sdkReturnCode, sdkReturnLabel, serviceName, false)
    ResponseCode.MAINTENANCE_ERROR.code -> MaintenanceError(sdkReturnCode, sdkReturnLabel, serviceName)
    ResponseCode.PROFILE_LOCKED_ERROR.code -> ProfileLockedError(sdkReturnCode, sdkReturnLabel, serviceName)
    ResponseCode.TIMEOUT_ERROR.code -> TimeoutError(sdkReturnCode, sdkReturnLabel, serviceName)
    ResponseCode.PROFILE_REVOKED_ERROR.code -> ProfileRevokedError(sdkReturnCode, sdkReturnLabel, serviceName)
    ResponseCode.TECHNICAL_ERROR.code -> TechnicalError(sdkReturnCode, sdkReturnLabel, serviceName)
    else -> null
}

/**
 * Returns true at the first entry whose key and value both match exactly. A null list, an empty
 * list or no match gives false.
 */
private fun SdkCommonResponse.isOsVersionNotSupported(): Boolean {
    if (sdkDataResponseList != null) {
        // The !! is needed because the property can't be smart-cast after the null check.
        for (response in sdkDataResponseList!!) {
            // Putting each literal first in the comparison means a null key or value compares
            // false instead of throwing.
            if ("TA_INF_01" == response.key && "OS_VERSION_NOT_SUPPORTED" == response.value) {
                return true
            }
        }
    }
    return false
}
