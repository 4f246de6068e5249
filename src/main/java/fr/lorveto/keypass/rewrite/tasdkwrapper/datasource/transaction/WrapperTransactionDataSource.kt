/*
 * Forwards each transaction call unchanged to an injected SDK object and returns its response as
 * it is; it keeps no state and adds no checks, so any failure or blocking comes from the SDK call
 * itself.
 */
package fr.lorveto.keypass.rewrite.tasdkwrapper.datasource.transaction

import com.alremex.bfi.wta.protocol.common.SdkCommonResponse
import com.alremex.bfi.wta.protocol.common.SdkDataRequest

class WrapperTransactionDataSource(private val wrapper: com.alremex.bfi.activation.high.TrustSdk): TransactionDataSource {
    override fun getTransactionContext(transactionParams: List<SdkDataRequest>): SdkCommonResponse {
        return wrapper.getContexts(transactionParams)
    }

    override fun refuse(transactionParams: List<SdkDataRequest>): SdkCommonResponse {
        // refuse maps to refuseActivation and accept maps to acceptRequests; because the names
        // differ, this mapping is the only link between them.
        return wrapper.refuseActivation(transactionParams)
    }

    override fun getTransactions(transactionParams: List<SdkDataRequest>): SdkCommonResponse {
        return wrapper.getTransactions(transactionParams)
    }

    override fun accept(transactionParams: List<SdkDataRequest>): SdkCommonResponse {
        return wrapper.acceptRequests(transactionParams)
    }
}
