/*
 * Runs the polling interactor once per scenario against a scripted bank reply and records in shown
 * what the waiting and confirmation views are told. waiting wires the whole chain by hand. The
 * configuration repository loads the beneficiaries through the supplied lambda. The validation
 * repository parses a fixed JSON reply whose authentForteDone is the done argument, and logs each
 * request in asked. Both views append labels to shown. The list cache starts with an entry under
 * BeneficiaryListRepository.CACHE_KEY, so a test can check whether the flow drops it. JUnit builds
 * a new instance for each test, so shown, asked and cache start fresh every time.
 */
package fr.lorveto.beneficiaries.add.strongauthentication

import androidx.collection.SimpleArrayMap
import fr.lorveto.beneficiaries.add.strongauthentication.infrastructure.StrongAuthenticationConfirmationView
import fr.lorveto.beneficiaries.add.strongauthentication.infrastructure.StrongAuthenticationWaitingPresenter
import fr.lorveto.beneficiaries.add.strongauthentication.infrastructure.StrongAuthenticationWaitingView
import fr.lorveto.beneficiaries.add.strongauthentication.interactor.Delayer
import fr.lorveto.beneficiaries.add.strongauthentication.interactor.StrongAuthenticationPollingInteractor
import fr.lorveto.beneficiaries.add.strongauthentication.repository.BeneficiaryValidationInfo
import fr.lorveto.beneficiaries.add.strongauthentication.repository.StrongAuthenticationValidationRepository
import fr.lorveto.beneficiaries.configuration.repository.ConfigurationRepository
import fr.lorveto.beneficiaries.keypass.domain.BeneficiaryActivation
import fr.lorveto.beneficiaries.keypass.repository.JsonBeneficiaryStrongAuthenticationValidationResponse
import fr.lorveto.core.interactors.UserInteractor
import fr.lorveto.core.shared.keypass.repository.KeypassRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.network.exception.ServiceException
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.untouched
import fr.lorveto.transfer.shared.beneficiary.repository.BeneficiaryListRepository
import fr.lorveto.transfer.shared.beneficiary.repository.BeneficiaryRepository
import fr.lorveto.transfer.shared.common.domain.UserTransferBeneficiaries
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Waiting for the key pass approval of a new beneficiary: the bank is asked for the approval of the beneficiary's
 * transaction, then the confirmation is opened, or the refusal or the unreadable configuration ends the wait.
 * (The app's Delayer waits 5 s before each question to the bank.)
 */
@RunWith(RobolectricTestRunner::class)
class BeneficiaryKeyPassWaitingTest {

    /**
     * Labels in call order, one per view callback; the tests compare the whole list, so one extra
     * or missing callback fails them.
     */
    private val shown = mutableListOf<String>()
    /**
     * Every BeneficiaryActivation the validation data source receives, in order.
     */
    private val asked = mutableListOf<BeneficiaryActivation>()
    /**
     * Seeded when the instance is built; the approval test expects the flow to leave no value
     * under this key.
     */
    private val cache = CacheManager(SimpleArrayMap(), 1_000L).apply { put(BeneficiaryListRepository.CACHE_KEY, "cached list") }

    /**
     * configuration defaults to beneficiaries that load normally; a test passes a throwing lambda
     * to make the configuration read fail.
     */
    private fun waiting(done: Int, configuration: () -> UserTransferBeneficiaries = { UserTransferBeneficiaries(true, true, true, "1 rue X", "Pixel", "Jeanne", true, mutableListOf()) }) =
        StrongAuthenticationPollingInteractor(untouched(UserInteractor::class.java),
            ConfigurationRepository(object : BeneficiaryRepository {
                override fun loadBeneficiaries() = configuration()
                override fun clearCache() = Unit
            }, untouched(KeypassRepository::class.java)),
            StrongAuthenticationValidationRepository(object : DataSource<BeneficiaryActivation, JsonBeneficiaryStrongAuthenticationValidationResponse> {
                override fun execute(param: BeneficiaryActivation): JsonBeneficiaryStrongAuthenticationValidationResponse {
                    asked += param
                    // The reply changes only through done: done = 1 and done = 2 give the two
                    // outcomes the tests check.
                    return NetworkObjectMapper.mapper.readValue("""{"codeRetour":"0","data":{"verifAuthentForte":{"authentForteDone":$done,"tempo":0}}}""",
                        JsonBeneficiaryStrongAuthenticationValidationResponse::class.java)
                }
                override fun validate(param: BeneficiaryActivation) = Unit
            }, cache, object : ErrorReporter {
                override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
                override fun logWarning(tag: String, message: String) = Unit
                override fun logInfo(tag: String, message: String) = Unit
            }), BeneficiaryValidationInfo(),
            StrongAuthenticationWaitingPresenter(object : StrongAuthenticationWaitingView {
                override fun showWaiting() { shown += "waiting" }
                override fun showTimeout() { shown += "timeout" }
                override fun showConnectionError() { shown += "connection error" }
                override fun showUsername(username: String) { shown += username }
            }, object : StrongAuthenticationConfirmationView {
                override fun displayConfirmation(hasInformation: Boolean) { shown += "confirmation" }
            }), Delayer())

    @Test
    fun `the approved transaction opens the confirmation and the beneficiaries are read again`() {
        // The arguments go in as transaction then beneficiary; the expected BeneficiaryActivation
        // below holds them the other way round, B-3 first, then TX-9.
        waiting(done = 1).validateTransaction("TX-9", "B-3")

        assertEquals(listOf("confirmation"), shown)
        assertEquals(listOf(BeneficiaryActivation("B-3", "TX-9")), asked)
        // The approval removes the cached beneficiary list, so no stale list survives the new
        // beneficiary.
        assertEquals(false, cache.hasValue(BeneficiaryListRepository.CACHE_KEY))
    }

    @Test
    fun `a refused transaction, or beneficiaries the bank cannot give, end the wait`() {
        // done = 2 is treated as a refusal and ends in the timeout view.
        waiting(done = 2).validateTransaction("TX-9", "B-3")
        // Here the bank would approve, but loading the beneficiaries throws ServiceException, and
        // that also ends in the timeout view.
        waiting(done = 1) { throw ServiceException("down") }.validateTransaction("TX-9", "B-3")

        assertEquals(listOf("timeout", "timeout"), shown)
        // Only one request across both runs: the refusal needs one bank answer, so the run whose
        // configuration fails stops before the validation data source is called.
        assertEquals(1, asked.size)
    }
}
