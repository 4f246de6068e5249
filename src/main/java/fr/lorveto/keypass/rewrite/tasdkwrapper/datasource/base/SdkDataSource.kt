package fr.lorveto.keypass.rewrite.tasdkwrapper.datasource.base

import com.alremex.bfi.wta.protocol.common.SdkCommonResponse
import com.alremex.bfi.wta.protocol.common.SdkDataRequest

/**
 * A data source class that encapsulate the calls to TrustAccess' SDK
 * functions relative to the SDK itself.
 *
 *
 * See [SdkDataSourceWrapper] the real implementation interacting with the SDK, and [MockSdkDataSource] a mocked implementation.
 */
interface SdkDataSource {

    /**
     * Call the SDK to notify an application's request.
     *
     * @param notifyParams The data related to this request.
     * @return The SDK's response related to the operation.
     */
    fun notifySDK(notifyParams: List<SdkDataRequest>): SdkCommonResponse

    /**
     * Call the SDK to check the SDK.
     *
     * @param configurationFilePath The path to the file containing the SDK configuration.
     * @return The SDK's response related to the operation.
     */
    fun checkSDK(configurationFilePath: String): SdkCommonResponse

}
