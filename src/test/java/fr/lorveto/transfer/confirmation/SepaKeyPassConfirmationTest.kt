/*
 * Checks that a SEPA transfer confirmation saves the transfer through the real interactor,
 * repository, delegate and presenter, and the network and the screen are the only parts replaced.
 * The fake data source parses whatever JSON `answer` holds and records each request it gets. A
 * reflective proxy records the name of every view method the presenter calls. The `saved` details
 * object goes to both the delegate and the interactor, so the test reads the parsed execution date
 * back from it. `shown` and `sent` build up across both submits, so the checks on the first call
 * run before the second one.
 */
package fr.lorveto.transfer.confirmation

import androidx.collection.SimpleArrayMap
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.helpers.LocalDateConverter
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.repository.FeatureFlagSource
import fr.lorveto.shared.sessionOf
import fr.lorveto.transfer.TransferErrorHandler
import fr.lorveto.transfer.configuration.common.TransferFormData
import fr.lorveto.transfer.confirmation.infrastucture.TransferConfirmationPresenter
import fr.lorveto.transfer.confirmation.infrastucture.TransferConfirmationView
import fr.lorveto.transfer.confirmation.unit.infrastructure.TransferSaveDetails
import fr.lorveto.transfer.confirmation.unit.sepa.infrastructure.JsonTransferSaveStrongAuthenticationResponse
import fr.lorveto.transfer.confirmation.unit.sepa.infrastructure.StrongAuthenticationFlags
import fr.lorveto.transfer.confirmation.unit.sepa.infrastructure.TransferConfirmationState
import fr.lorveto.transfer.confirmation.unit.sepa.infrastructure.TransferSaveStrongAuthenticationConfiguration
import fr.lorveto.transfer.confirmation.unit.sepa.infrastructure.TransferStrongAuthenticationRepository
import fr.lorveto.transfer.confirmation.unit.sepa.interactor.FullTransferDelegate
import fr.lorveto.transfer.confirmation.unit.sepa.interactor.SepaConfirmationInteractor
import fr.lorveto.transfer.validation.unit.infrastructure.OperationTypeHolder
import java.lang.reflect.Proxy
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.LocalDate

/** A SEPA transfer saved once KeyPass approved it: the approval's transaction goes with the transfer, the bank's answer is kept. */
@RunWith(RobolectricTestRunner::class)
class SepaKeyPassConfirmationTest {

    /**
     * Names of the view methods the presenter calls, in the order it calls them.
     */
    private val shown = mutableListOf<String>()
    /**
     * Requests that reached the data source; a request is added only after its answer parses, so
     * an answer that fails to parse adds nothing.
     */
    private val sent = mutableListOf<TransferSaveStrongAuthenticationConfiguration>()
    /**
     * JSON that the fake source returns; the test sets it before each submitTransfer call.
     */
    private var answer = ""
    /**
     * The test expects its reference to go out as the request's transferReference and the
     * response's execution date to be written back into it.
     */
    private val saved = TransferSaveDetails().apply { reference = "VIR1" }
    private val context = RuntimeEnvironment.getApplication()
    /**
     * The proxy answers every view call by recording the method name and returning null, so it
     * only works while the presenter calls view methods that return void or an object type; a
     * primitive return type would fail on null.
     */
    private val presenter = TransferConfirmationPresenter(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(TransferConfirmationView::class.java)) { _, m, _ ->
        shown += m.name; null } as TransferConfirmationView, TransferErrorHandler(context))
    private val flags = StrongAuthenticationFlags()
    private val interactor = SepaConfirmationInteractor(
        TransferStrongAuthenticationRepository(LocalDateConverter(), object : DataSource<TransferSaveStrongAuthenticationConfiguration, JsonTransferSaveStrongAuthenticationResponse> {
            override fun validate(param: TransferSaveStrongAuthenticationConfiguration) = Unit
            // The `also` block runs after readValue succeeds, so `sent` only records requests
            // whose answer parsed.
            override fun execute(param: TransferSaveStrongAuthenticationConfiguration): JsonTransferSaveStrongAuthenticationResponse =
                NetworkObjectMapper.mapper.readValue(answer, JsonTransferSaveStrongAuthenticationResponse::class.java).also { sent += param }
        }, CacheManager(SimpleArrayMap(), 1_000L), object : ErrorReporter {
            override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
            override fun logWarning(tag: String, message: String) = Unit
            override fun logInfo(tag: String, message: String) = Unit
        }),
        FullTransferDelegate(saved, flags, presenter, FeatureFlipper(object : FeatureFlagSource {
            override fun getInt(feature: String, defaultValue: Int) = defaultValue
            override fun getBoolean(feature: String, defaultValue: Boolean) = false
        }, true, emptyList(), sessionOf(ProfileType.PART)).apply { setFeatureState(FeatureFlag.FULL_TRANSFER, 1) }),
        presenter, saved, TransferFormData().apply { creditAccountId = "B1"; amount = BigDecimal("40") },
        OperationTypeHolder().apply { operationType = "EXTERNE" }, TransferConfirmationState().apply { transactionId = "AF-9" })

    /**
     * Builds an answer where only authentForteDone changes; the test expects 1 to lead to the
     * summary and 0 to lead to an error. The execution date is sent as day/month/year and is
     * expected back as a LocalDate.
     */
    private fun approved(done: Int) = """{"codeRetour":"0","data":{"verifAuthentForteVirement":{"montantPlafond":false,"montantCumule":false,
        "reference":"VIR1","typeOperation":"EXTERNE","dateEnregistrement":"2026-12-15 10:00:00","dateExecution":"16/12/2026","authentForteDone":$done}}}"""

    @Test
    fun `the approved transfer is saved with its KeyPass transaction and goes to the summary, an unapproved answer is an error`() {
        answer = approved(1)
        interactor.submitTransfer()
        // single() also checks that exactly one request went out for the approved submit.
        assertEquals(listOf("VIR1", "AF-9", "B1", "EXTERNE"), sent.single().let { listOf(it.transferReference, it.strongAuthenticationTransactionId, it.creditAccountId, it.operationType) })
        assertEquals(listOf("displayUnitTransferSummary"), shown)
        assertEquals(LocalDate.of(2026, 12, 16), saved.dateExecution)

        // A second submit with authentForteDone set to 0 uses the same interactor and the same
        // saved details.
        answer = approved(0)
        interactor.submitTransfer()
        // The test reads last() because `shown` still holds the summary call from the first
        // submit.
        assertEquals("displayError", shown.last())
    }
}
