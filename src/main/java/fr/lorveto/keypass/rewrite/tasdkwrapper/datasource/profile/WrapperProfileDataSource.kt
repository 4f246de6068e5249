package fr.lorveto.keypass.rewrite.tasdkwrapper.datasource.profile

import com.alremex.bfi.activation.high.a
import com.alremex.bfi.wta.protocol.common.SdkCommonResponse
import com.alremex.bfi.wta.protocol.common.SdkDataRequest

/**
 * Forwards each call unchanged to the SDK wrapper, adding no checks or error handling.
 */
class WrapperProfileDataSource(private val wrapper: a) : ProfileDataSource {
    override fun retrieveSseInfo(retrieveParams: List<SdkDataRequest>): SdkCommonResponse =
        wrapper.retrieveSSEInfo(retrieveParams)

    override fun updateSseInfo(updateParams: List<SdkDataRequest>): SdkCommonResponse =
        wrapper.updateSSEInfo(updateParams)

    /**
     * Reads the wrapper's profiles property on every call.
     */
    override fun getProfiles(): SdkCommonResponse = wrapper.profiles
}
