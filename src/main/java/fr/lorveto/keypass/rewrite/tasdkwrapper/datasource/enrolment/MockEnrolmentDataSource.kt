/*
 * Stands in for the SDK-backed enrolment source without touching the SDK. Each method blocks its
 * calling thread through runBlocking for the whole 250 ms delay, so calling it on a UI thread
 * stalls that thread. No state is kept between calls, so any call order, such as deactivate before
 * activate, still yields the OK code.
 */
package fr.lorveto.keypass.rewrite.tasdkwrapper.datasource.enrolment

import com.alremex.bfi.wta.protocol.common.SdkCommonResponse
import com.alremex.bfi.wta.protocol.common.SdkDataRequest
import fr.lorveto.keypass.rewrite.tasdkwrapper.constants.ResponseCode
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking

/**
 * Fake data source: every call waits briefly and then answers with an OK response.
 */
class MockEnrolmentDataSource : EnrolmentDataSource {
    override fun activate(): SdkCommonResponse = runBlocking {
        delay(250)

        SdkCommonResponse(ResponseCode.OK_RESPONSE.code, "OK")
    }

    override fun getStatusActivation(): SdkCommonResponse = runBlocking {
        delay(250)

        SdkCommonResponse(ResponseCode.OK_RESPONSE.code, "OK")
    }

    /**
     * The reply is the same for any list, empty included.
     */
    override fun pushActivationData(activationData: List<SdkDataRequest>): SdkCommonResponse = runBlocking {
        delay(250)

        SdkCommonResponse(ResponseCode.OK_RESPONSE.code, "OK")
    }

    override fun initActivation(): SdkCommonResponse = runBlocking {
        delay(250)

        SdkCommonResponse(ResponseCode.OK_RESPONSE.code, "OK")
    }

    override fun deactivate(): SdkCommonResponse = runBlocking {
        delay(250)

        SdkCommonResponse(ResponseCode.OK_RESPONSE.code, "OK")
    }
}
