/*
 * Answers the three ProfileDataSource calls with fixed success responses built from
 * ResponseCode.OK_RESPONSE and the message "OK", without calling the trust SDK. Each method wraps
 * a 250 ms delay in runBlocking, so the calling thread is held until the response is built. Only
 * retrieveSseInfo fills data entries and terminal information, and nothing is kept between calls.
 */
package fr.lorveto.keypass.rewrite.tasdkwrapper.datasource.profile

import com.alremex.bfi.wta.protocol.common.SdkCommonResponse
import com.alremex.bfi.wta.protocol.common.SdkDataRequest
import com.alremex.bfi.wta.protocol.common.SdkDataResponse
import com.alremex.bfi.wta.protocol.common.SdkTerminalInformation
import fr.lorveto.keypass.rewrite.tasdkwrapper.constants.ResponseCode
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import java.util.UUID

class MockProfileDataSource : ProfileDataSource {
    override fun retrieveSseInfo(retrieveParams: List<SdkDataRequest>): SdkCommonResponse =
        runBlocking {
            // Because runBlocking wraps the delay, a caller on the main thread is blocked for
            // about 250 ms.
            delay(250)
            SdkCommonResponse(ResponseCode.OK_RESPONSE.code, "OK").apply {
                // The same three entries are returned in this order on every call, whatever
                // retrieveParams contains.
                sdkDataResponseList =
                    arrayListOf(
                        SdkDataResponse("seaId", "seaID"),
                        SdkDataResponse("profilName", "profileName"),
                        SdkDataResponse("terminalName", "deviceName")
                    )
                seaTerminalInformation =
                    SdkTerminalInformation().apply {
                        appIdent = "4paGPEp4wdkF7ydYzfXIlw=="
                        appName = "APP_NAME"
                        udid = "W89CRzj9xduV2s80msQP7gEvta23uCzMADQ+MlK81uQ="
                        // A new random UUID is generated on each call, so this is the only field
                        // that differs between responses.
                        randomId = UUID.randomUUID().toString()
                        connection = "LTE"
                        osName = "Android"
                        osVersion = "11"
                        appVersion = "2.0.0"
                        lang = "en"
                        versionCryptoEngine = "1.0.0"
                        versionWhiteBox = "0.0.1"
                        ipAddress = "hGqj2+9glr34Vm4r7PHYXNo6VjDh78Z4sEMQ1MBMGjY="
                        sdkVersion = "5.10.0"
                    }
            }
        }

    override fun updateSseInfo(updateParams: List<SdkDataRequest>): SdkCommonResponse =
        runBlocking {
            delay(250)
            SdkCommonResponse(ResponseCode.OK_RESPONSE.code, "OK")
        }

    override fun getProfiles(): SdkCommonResponse = runBlocking {
        delay(250)
        SdkCommonResponse(ResponseCode.OK_RESPONSE.code, "OK").apply {
            // An empty list is set rather than leaving the field unset, so callers read zero
            // profiles.
            sdkProfileList = arrayListOf()
        }
    }
}
