/*
 * Adapts a TrustSdk instance to EnrolmentDataSource by forwarding each call unchanged, so
 * responses, blocking and any exceptions are exactly those of the SDK.
 */
package fr.lorveto.keypass.rewrite.tasdkwrapper.datasource.enrolment

import com.alremex.bfi.activation.high.TrustSdk
import com.alremex.bfi.wta.protocol.common.SdkCommonResponse
import com.alremex.bfi.wta.protocol.common.SdkDataRequest

/**
 * The injected SDK is the only state held, so whatever activation progress exists is kept by the
 * SDK, not here.
 */
class WrapperEnrolmentDataSource(
    private val wrapper: TrustSdk,
) : EnrolmentDataSource {
    override fun activate(): SdkCommonResponse =
        wrapper.activate()

    override fun getStatusActivation(): SdkCommonResponse =
        wrapper.getStatusActivation()

    override fun pushActivationData(activationData: List<SdkDataRequest>): SdkCommonResponse =
        wrapper.pushActivationData(activationData)

    override fun initActivation(): SdkCommonResponse =
        wrapper.initActivation()

    override fun deactivate(): SdkCommonResponse =
        wrapper.deactivate()
}
