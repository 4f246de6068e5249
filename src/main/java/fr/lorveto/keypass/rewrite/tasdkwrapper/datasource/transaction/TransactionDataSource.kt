/*
 * Declares the four transaction calls, each taking a list of SdkDataRequest and returning an
 * SdkCommonResponse; one implementation answers with fixed data and the other forwards to the SDK.
 */
package fr.lorveto.keypass.rewrite.tasdkwrapper.datasource.transaction

import com.alremex.bfi.wta.protocol.common.SdkCommonResponse
import com.alremex.bfi.wta.protocol.common.SdkDataRequest

interface TransactionDataSource {

    fun getTransactionContext(
        transactionParams: List<SdkDataRequest>
    ): SdkCommonResponse

    fun refuse(
        transactionParams: List<SdkDataRequest>
    ): SdkCommonResponse

    fun getTransactions(
        transactionParams: List<SdkDataRequest>
    ): SdkCommonResponse

    fun accept(
        transactionParams: List<SdkDataRequest>
    ): SdkCommonResponse
}
