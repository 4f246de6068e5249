/*
 * Drives BeneficiaryCodeActivationInteractor over a real BeneficiaryActivationRepository whose
 * data source parses the JSON held in `answer` and records each request it serves. The test keeps
 * its own handle on the repository's CacheManager, so it can check that a successful activation
 * evicts the cached beneficiary list. The refusal test checks that return code 73 becomes
 * BeneficiaryCodeActivationException, while 74 surfaces as BusinessRuleException with its code.
 */
package fr.lorveto.transfer.beneficiary

import androidx.collection.SimpleArrayMap
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.network.exception.BusinessRuleException
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.transfer.beneficiary.activation.domain.BeneficiaryActivationDelay
import fr.lorveto.transfer.beneficiary.activation.interactor.BeneficiaryCodeActivationInteractor
import fr.lorveto.transfer.beneficiary.activation.repository.BeneficiaryActivationRepository
import fr.lorveto.transfer.beneficiary.activation.repository.BeneficiaryCodeActivation
import fr.lorveto.transfer.beneficiary.activation.repository.BeneficiaryCodeActivationException
import fr.lorveto.transfer.beneficiary.activation.repository.BeneficiaryCodeActivationResponse
import fr.lorveto.transfer.shared.beneficiary.repository.BeneficiaryListRepository
import fr.lorveto.transfer.shared.common.domain.ActivationChannel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Test

/** Activating a new beneficiary with the code the customer received: the bank's delay, and its refusals. */
class BeneficiaryCodeActivationTest {

    /**
     * Each test sets the response body here before calling the interactor.
     */
    private var answer = ""
    /**
     * Because `also` runs only after readValue succeeds, only requests whose answer parsed are
     * recorded.
     */
    private val sent = mutableListOf<BeneficiaryCodeActivation>()
    private val cache = CacheManager(SimpleArrayMap(), 60_000L)
    private val interactor = BeneficiaryCodeActivationInteractor(BeneficiaryActivationRepository(
        object : DataSource<BeneficiaryCodeActivation, BeneficiaryCodeActivationResponse> {
            override fun validate(param: BeneficiaryCodeActivation) = Unit
            // Parses on every call, so changing `answer` between calls changes the next response.
            override fun execute(param: BeneficiaryCodeActivation): BeneficiaryCodeActivationResponse =
                NetworkObjectMapper.mapper.readValue(answer, BeneficiaryCodeActivationResponse::class.java).also { sent += param }
        }, cache, object : ErrorReporter {
            override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
            override fun logWarning(tag: String, message: String) = Unit
            override fun logInfo(tag: String, message: String) = Unit
        }))
    /**
     * Beneficiary B7 with code 123456 sent by text message; the same instance is later compared
     * with what reached the data source.
     */
    private val code = BeneficiaryCodeActivation("B7", "123456", ActivationChannel.TextMessage)
    /**
     * Builds a refusal with the return code as a quoted string; for example refusal(73) gives
     * "codeRetour":"73".
     */
    private fun refusal(code: Int) = """{"codeRetour":"$code","message":"refus","service":"activationBeneficiaire"}"""

    @Test
    fun `an accepted code gives the bank's delay and the beneficiary list is fetched again`() {
        // Seeds a placeholder under the list key so that its eviction can be observed.
        cache.put(BeneficiaryListRepository.CACHE_KEY, "old list")
        answer = """{"codeRetour":"0","data":{"activationBeneficiaire":{"tempo":3}}}"""

        // A tempo of 3 in the response must come back as BeneficiaryActivationDelay(3).
        assertEquals(BeneficiaryActivationDelay(3), interactor.activateBeneficiary(code))
        // single() also fails if the data source was called more than once.
        assertEquals(code, sent.single())
        // A successful activation must leave no cached beneficiary list.
        assertFalse(cache.hasValue(BeneficiaryListRepository.CACHE_KEY))
    }

    @Test
    fun `the ghost beneficiary refusal (73) is told apart from the others`() {
        answer = refusal(73)
        // Code 73 maps to its own exception type.
        assertThrows(BeneficiaryCodeActivationException::class.java) { interactor.activateBeneficiary(code) }
        answer = refusal(74)
        // Any other code, here 74, reaches the caller as BusinessRuleException carrying that code.
        assertEquals(74, assertThrows(BusinessRuleException::class.java) { interactor.activateBeneficiary(code) }.code)
    }
}
