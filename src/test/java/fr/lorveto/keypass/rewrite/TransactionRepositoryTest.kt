/*
 * Tests TransactionRepository directly over FakeSdk, which returns one fixed response for every
 * call and keeps the parameters of the last list request. One test checks how a pending list
 * request is built and how templates are flagged. The other checks that an unknown return code
 * becomes a failure named after the repository method.
 */
package fr.lorveto.keypass.rewrite

import com.alremex.bfi.wta.protocol.common.SdkCommonResponse
import com.alremex.bfi.wta.protocol.common.SdkDataRequest
import com.alremex.bfi.wta.protocol.common.SdkMetaContext
import com.alremex.bfi.wta.protocol.common.SdkTransaction
import fr.lorveto.keypass.rewrite.tasdkwrapper.TaSdkLogFormatter
import fr.lorveto.keypass.rewrite.tasdkwrapper.data.base.TechnicalError
import fr.lorveto.keypass.rewrite.tasdkwrapper.data.transaction.TransactionListResult
import fr.lorveto.keypass.rewrite.tasdkwrapper.datasource.transaction.TransactionDataSource
import fr.lorveto.keypass.rewrite.tasdkwrapper.repository.transaction.TransactionRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class TransactionRepositoryTest {

    /**
     * Each method returns the same response, but only getTransactions records what it was sent.
     */
    private class FakeSdk(private val response: SdkCommonResponse) : TransactionDataSource {
        /**
         * Stays null until getTransactions is called, so the !! below fails if the repository
         * never asked for a list.
         */
        var sent: List<SdkDataRequest>? = null
        override fun getTransactionContext(transactionParams: List<SdkDataRequest>) = response
        override fun refuse(transactionParams: List<SdkDataRequest>) = response
        override fun getTransactions(transactionParams: List<SdkDataRequest>): SdkCommonResponse {
            sent = transactionParams
            return response
        }
        override fun accept(transactionParams: List<SdkDataRequest>) = response
    }

    /**
     * Only the id and the template vary; the template goes into the sea_templateId meta context
     * that the repository reads.
     */
    private fun transaction(id: String, template: String) = SdkTransaction().apply {
        transactionId = id
        transactionStatus = "WAIT_CREATED"
        transactionTitle = "title"
        transactionType = "type"
        transactionDate = "2026-12-13"
        sdkMetaContextList = arrayListOf(SdkMetaContext("sea_templateId", template))
    }

    @Test
    fun `pending transactions are asked by type and paylib templates are flagged`() {
        val response = SdkCommonResponse("00", "OK").apply {
            sdkTransactionInfosList = arrayListOf(transaction("1", "PAYLIB_SOUSCRIPTION"), transaction("2", "VIREMENT"))
        }
        val sdk = FakeSdk(response)

        // The rows are expected to keep the SDK's order: the PAYLIB_SOUSCRIPTION row is flagged as
        // paylib and the VIREMENT row is not, and templateKey copies the template.
        val result = TransactionRepository(sdk, TaSdkLogFormatter()).getPendingTransactions()

        assertEquals("PENDING", sdk.sent!!.single { it.key == "type" }.value)
        val transactions = (result as TransactionListResult.Success).transactions
        assertEquals(listOf(true, false), transactions.map { it.isPaylibTransaction })
        assertEquals("PAYLIB_SOUSCRIPTION", transactions[0].templateKey)
    }

    @Test
    fun `an unexpected return code becomes a technical error named after the call`() {
        // "42" is not a success code, so the list call is expected to fail.
        val result = TransactionRepository(FakeSdk(SdkCommonResponse("42", "odd")), TaSdkLogFormatter())
            .getFinishedTransactions()

        val error = (result as TransactionListResult.Failure).error
        assertTrue(error is TechnicalError)
        // The error's serviceName is expected to be the name of the repository method that was
        // called.
        assertEquals("getFinishedTransactions", error.serviceName)
    }
}
