/*
 * Answers both SdkDataSource calls with the OK response code after a 250 ms pause, without ever
 * contacting the SDK.
 */
package fr.lorveto.keypass.rewrite.tasdkwrapper.datasource.base

import com.alremex.bfi.wta.protocol.common.SdkCommonResponse
import com.alremex.bfi.wta.protocol.common.SdkDataRequest
import fr.lorveto.keypass.rewrite.tasdkwrapper.constants.ResponseCode
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking

/**
 * Mock implementation of [SdkDataSource].
 */
@Suppress("ReturnCount")
class MockSdkDataSource : SdkDataSource {

    /**
     * runBlocking keeps the method synchronous, so the calling thread is held for the whole delay.
     */
    override fun notifySDK(notifyParams: List<SdkDataRequest>): SdkCommonResponse = runBlocking {
        delay(250)
        SdkCommonResponse(ResponseCode.OK_RESPONSE.code, "OK")
    }

    /**
     * The configuration path is ignored, so the result is the same for any input.
     */
    override fun checkSDK(configurationFilePath: String): SdkCommonResponse = runBlocking {
        delay(250)
        SdkCommonResponse(ResponseCode.OK_RESPONSE.code, "OK")
    }

}
