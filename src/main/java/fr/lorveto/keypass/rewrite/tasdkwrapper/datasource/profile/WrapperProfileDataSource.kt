/*
 * Forwards each ProfileDataSource call unchanged to the injected TrustSdk and returns the SDK's
 * response as is, with no delay, checks or error handling, so any exception the SDK throws reaches
 * the caller.
 */
package fr.lorveto.keypass.rewrite.tasdkwrapper.datasource.profile

import com.alremex.bfi.activation.high.TrustSdk
import com.alremex.bfi.wta.protocol.common.SdkCommonResponse
import com.alremex.bfi.wta.protocol.common.SdkDataRequest

class WrapperProfileDataSource(private val wrapper: TrustSdk) : ProfileDataSource {
    override fun retrieveSseInfo(retrieveParams: List<SdkDataRequest>): SdkCommonResponse =
        wrapper.retrieveSseInfo(retrieveParams)

    override fun updateSseInfo(updateParams: List<SdkDataRequest>): SdkCommonResponse =
        wrapper.updateSseInfo(updateParams)

    override fun getProfiles(): SdkCommonResponse = wrapper.getProfiles()
}
