/*
 * Runs three profile operations against the data source (listing profiles, reading SSE info and
 * updating SSE info) and turns each raw SDK response into a sealed result type. Each method logs
 * the request, calls the data source, logs the response and then classifies it. Classification
 * asks toError first; only when that returns null is the SDK return code compared with the OK
 * code. An unmatched code becomes a TechnicalError tagged with the same service name that was
 * logged. The injected data source and logger are the only state the calls share.
 */
package fr.lorveto.keypass.rewrite.tasdkwrapper.repository.profile

import fr.lorveto.keypass.rewrite.domain.model.TaProfileModel
import fr.lorveto.keypass.rewrite.tasdkwrapper.TaSdkLogFormatter
import fr.lorveto.keypass.rewrite.tasdkwrapper.constants.ResponseCode
import fr.lorveto.keypass.rewrite.tasdkwrapper.converter.findValue
import fr.lorveto.keypass.rewrite.tasdkwrapper.converter.profileFlagRequests
import fr.lorveto.keypass.rewrite.tasdkwrapper.converter.profileRequests
import fr.lorveto.keypass.rewrite.tasdkwrapper.converter.toError
import fr.lorveto.keypass.rewrite.tasdkwrapper.data.base.TechnicalError
import fr.lorveto.keypass.rewrite.tasdkwrapper.data.profile.ProfileInfoResult
import fr.lorveto.keypass.rewrite.tasdkwrapper.data.profile.ProfileListResult
import fr.lorveto.keypass.rewrite.tasdkwrapper.data.profile.RetrieveSseInfoRequest
import fr.lorveto.keypass.rewrite.tasdkwrapper.data.profile.SeaIdResult
import fr.lorveto.keypass.rewrite.tasdkwrapper.data.profile.UpdateProfileInfoRequest
import fr.lorveto.keypass.rewrite.tasdkwrapper.datasource.profile.ProfileDataSource

class ProfileRepository(
    private val dataSource: ProfileDataSource,
    private val keypassRewriteLogger: TaSdkLogFormatter
) {

    /**
     * Besides the toError path there are three outcomes: OK gives the mapped profile list,
     * ACTIVATION_REQUIRED gives NoProfiles, and any other code gives a failure.
     */
    fun fetchProfiles(): ProfileListResult {

        keypassRewriteLogger.logRequest("getProfiles")

        val response = dataSource.getProfiles()

        keypassRewriteLogger.logResponse(
            "getProfiles",
            response
        )

        // A non-null result from toError wins over the return-code checks below, so those checks
        // only see responses that toError let through.
        response.toError("getProfiles")?.let {
            return ProfileListResult.ProfileListFailure(it)
        }
        return if (response.sdkReturnCode == ResponseCode.OK_RESPONSE.code)
            ProfileListResult.ProfileListSuccess(
                response.sdkReturnCode,
                response.sdkReturnLabel,
                "getProfiles",
                response.sdkProfileList.map {
                    // Each SDK profile maps field by field, and a null field becomes an empty
                    // string; a profile with no seaId is still listed, with an empty id.
                    TaProfileModel(
                        it.seaId.orEmpty(),
                        it.nbPendingTrs.orEmpty(),
                        it.profileName.orEmpty(),
                        it.deviceName.orEmpty(),
                        it.status.orEmpty()
                    )
                }
            )
        else if (response.sdkReturnCode == ResponseCode.ACTIVATION_REQUIRED.code) {
            // Callers receive this separate non-failure case, so they can tell an unactivated
            // device with no profiles apart from a technical error.
            ProfileListResult.NoProfiles(
                response.sdkReturnCode,
                response.sdkReturnLabel,
                "getProfiles"
            )
        } else {
            ProfileListResult.ProfileListFailure(
                TechnicalError(
                    response.sdkReturnCode,
                    response.sdkReturnLabel,
                    "getProfiles"
                )
            )
        }
    }

    fun retrieveSseInfo(retrieveSseInfoDataRequest: RetrieveSseInfoRequest): SeaIdResult {
        // The converted request list is built once, and that same list is both logged and sent to
        // the data source.
        val dataRequest = retrieveSseInfoDataRequest.profileFlagRequests()

        keypassRewriteLogger.logRequest(
            serviceName = "retrieveSSEInfo",
            requests = dataRequest
        )

        val response = dataSource.retrieveSseInfo(dataRequest)

        keypassRewriteLogger.logResponse(
            "retrieveSSEInfo",
            response
        )

        response.toError("retrieveSSEInfo")?.let { return SeaIdResult.SeaIdFailure(it) }
        return if (response.sdkReturnCode == ResponseCode.OK_RESPONSE.code)
            // The seaId is looked up by key in the response's data list through findValue rather
            // than read from a dedicated field.
            SeaIdResult.SeaIdSuccess(
                response.sdkReturnCode,
                response.sdkReturnLabel,
                "retrieveSSEInfo",
                findValue("seaId", response.sdkDataResponseList)
            )
        else SeaIdResult.SeaIdFailure(
            TechnicalError(
                response.sdkReturnCode,
                response.sdkReturnLabel,
                "retrieveSSEInfo"
            )
        )
    }

    fun updateSseInfo(updateProfileInfoRequest: UpdateProfileInfoRequest): ProfileInfoResult {

        // Unlike retrieveSseInfo, the request here is built with profileRequests instead of
        // profileFlagRequests.
        val dataRequest = updateProfileInfoRequest.profileRequests()

        keypassRewriteLogger.logRequest(
            serviceName = "updateSSEInfo",
            requests = dataRequest
        )

        val response = dataSource.updateSseInfo(dataRequest)

        keypassRewriteLogger.logResponse(
            "updateSSEInfo",
            response
        )

        response.toError("updateSSEInfo")?.let { return ProfileInfoResult.ProfileInfoFailure(it) }
        // Success carries only the return code, label and service name, with no data from the
        // response list.
        return if (response.sdkReturnCode == ResponseCode.OK_RESPONSE.code)
            ProfileInfoResult.ProfileInfoSuccess(
                response.sdkReturnCode,
                response.sdkReturnLabel,
                "updateSSEInfo"
            )
        else ProfileInfoResult.ProfileInfoFailure(
            TechnicalError(
                response.sdkReturnCode,
                response.sdkReturnLabel,
                "updateSSEInfo"
            )
        )
    }

    companion object
}
