/*
 * Passes each SdkDataSource call straight to the TrustSdk instance and returns its response
 * unchanged, adding no handling of its own.
 */
package fr.lorveto.keypass.rewrite.tasdkwrapper.datasource.base

import com.alremex.bfi.wta.protocol.common.SdkCommonResponse
import com.alremex.bfi.wta.protocol.common.SdkDataRequest

/**
 * Implementation of [SdkDataSource] that do the calls to the actual TrustAccess SDK.
 */
class SdkDataSourceWrapper(val wrapper: com.alremex.bfi.activation.high.TrustSdk) : SdkDataSource {

    /**
     * Forwarded to notifyConfiguration, whose name differs from the interface method's.
     */
    override fun notifySDK(notifyParams: List<SdkDataRequest>): SdkCommonResponse {
        return wrapper.notifyConfiguration(notifyParams)
    }

    override fun checkSDK(configurationFilePath: String): SdkCommonResponse {
        return wrapper.checkSdk(configurationFilePath)
    }
}
