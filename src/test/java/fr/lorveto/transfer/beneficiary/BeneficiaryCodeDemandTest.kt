/*
 * Checks how BeneficiaryCodeDemandInteractor, through BeneficiaryCodeDemandRepositoryImpl, turns
 * the bank's response into a BeneficiaryActivation of beneficiary id and transaction id. The data
 * source parses whatever JSON `answer` holds at call time, so one test can walk through several
 * responses. The tests cover the fallback order between the transaction ids, the fallback to the
 * requested beneficiary, and a refusal code.
 */
package fr.lorveto.transfer.beneficiary

import androidx.collection.SimpleArrayMap
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.network.exception.BusinessRuleException
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.transfer.beneficiary.codedemand.domain.BeneficiaryCodeDemand
import fr.lorveto.transfer.beneficiary.codedemand.interactor.BeneficiaryCodeDemandInteractor
import fr.lorveto.transfer.beneficiary.codedemand.repository.BeneficiaryCodeDemandRepositoryImpl
import fr.lorveto.transfer.beneficiary.codedemand.repository.JsonBeneficiaryCodeDemandResponse
import fr.lorveto.transfer.beneficiary.common.BeneficiaryActivation
import fr.lorveto.transfer.shared.common.domain.ActivationChannel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** Asking the bank for a new beneficiary's activation code: which beneficiary and which KeyPass transaction come back. */
class BeneficiaryCodeDemandTest {

    /**
     * Response body read on each execute call; each test sets it before calling.
     */
    private var answer = ""
    private val interactor = BeneficiaryCodeDemandInteractor(BeneficiaryCodeDemandRepositoryImpl(
        object : DataSource<BeneficiaryCodeDemand, JsonBeneficiaryCodeDemandResponse> {
            override fun validate(param: BeneficiaryCodeDemand) = Unit
            // Records nothing, so the tests check only the mapped results.
            override fun execute(param: BeneficiaryCodeDemand): JsonBeneficiaryCodeDemandResponse =
                NetworkObjectMapper.mapper.readValue(answer, JsonBeneficiaryCodeDemandResponse::class.java)
        }, CacheManager(SimpleArrayMap(), 1_000L), object : ErrorReporter {
            override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
            override fun logWarning(tag: String, message: String) = Unit
            override fun logInfo(tag: String, message: String) = Unit
        }))
    /**
     * Requests a code for beneficiary B7; the B7 id is what the mapping falls back to.
     */
    private val demand = BeneficiaryCodeDemand("B7", ActivationChannel.KeyPass, true)

    @Test
    fun `the code's own transaction wins over the beneficiary's, and the asked beneficiary stands when none is given back`() {
        // Both a code transaction and a beneficiary transaction are present, along with a new
        // beneficiary id B8.
        answer = """{"codeRetour":"0","data":{"demandeCodeActivation":{"idTransaction":"T-CODE"},
            "gestionBeneficiaire":{"identifiantBeneficiaire":"B8","idTransactionAF":"T-AF"}}}"""
        // The id returned by the bank (B8) replaces the requested one, and T-CODE is chosen over
        // T-AF.
        assertEquals(BeneficiaryActivation("B8", "T-CODE"), interactor.execute(demand))

        answer = """{"codeRetour":"0","data":{"gestionBeneficiaire":{"idTransactionAF":"T-AF"}}}"""
        // With no beneficiary id and no code transaction, the result keeps B7 and falls back to
        // T-AF.
        assertEquals(BeneficiaryActivation("B7", "T-AF"), interactor.execute(demand))

        answer = """{"codeRetour":"0","data":{}}"""
        // An empty data object keeps B7 and gives no transaction id at all.
        assertEquals(BeneficiaryActivation("B7", null), interactor.execute(demand))
    }

    @Test
    fun `the bank's refusal reaches the screen as its business error`() {
        answer = """{"codeRetour":"87","message":"bloque","service":"demandeCodeActivation"}"""
        // Return code "87" must reach the caller as BusinessRuleException with code 87.
        assertEquals(87, assertThrows(BusinessRuleException::class.java) { interactor.execute(demand) }.code)
    }
}
