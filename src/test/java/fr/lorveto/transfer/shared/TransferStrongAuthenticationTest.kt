/*
 * Exercises the transfer strong-authentication poll. The interactor asks the repository for a
 * status, waits through DelayManager, and repeats until an answer ends the wait or the tries run
 * out. The data source pops queued JSON answers and serves the pending status(0) once the queue is
 * empty, so an empty queue keeps the loop polling. Waits go to waits and view calls to shown, in
 * the order the interactor makes them.
 */
package fr.lorveto.transfer.shared

import androidx.collection.SimpleArrayMap
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.network.helpers.LocalDateConverter
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.transfer.TransferErrorHandler
import fr.lorveto.transfer.shared.strongauthentication.domain.TransferStrongAuthenticationJsonResponse
import fr.lorveto.transfer.shared.strongauthentication.infrastructure.DelayManager
import fr.lorveto.transfer.shared.strongauthentication.infrastructure.StrongAuthenticationPresenter
import fr.lorveto.transfer.shared.strongauthentication.infrastructure.StrongAuthenticationView
import fr.lorveto.transfer.shared.strongauthentication.interactor.TransferStrongAuthenticationInteractor
import fr.lorveto.transfer.shared.strongauthentication.repository.TransferStrongAuthenticationRepository.TransferStrongAuthenticationParams
import fr.lorveto.transfer.shared.strongauthentication.repository.TransferStrongAuthenticationRepository.TransferStrongAuthenticationResponseEntity
import fr.lorveto.transfer.shared.strongauthentication.repository.TransferStrongAuthenticationRepositoryImpl
import java.lang.reflect.Proxy
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Waiting for the KeyPass approval of a transfer: the bank is asked every 5 s until it answers or 60 tries pass. */
@RunWith(RobolectricTestRunner::class)
class TransferStrongAuthenticationTest {

    private val shown = mutableListOf<Any>()
    private val waits = mutableListOf<Long>()
    private val answers = ArrayDeque<String>()
    /**
     * Runs inside every delay, after the wait is recorded, so a test can act between requests.
     */
    private var onWait: () -> Unit = {}
    private val params = TransferStrongAuthenticationParams("VIR1", "B1", BigDecimal("40"), "", "", "SEPA", "EXTERNE", "AF-1")

    /**
     * The view proxy logs a lone response-entity argument as the entity itself and any other call
     * by method name only. The delay manager below records each requested wait and then runs
     * onWait.
     */
    private val interactor = TransferStrongAuthenticationInteractor(
        StrongAuthenticationPresenter(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(StrongAuthenticationView::class.java)) { _, m, args ->
            shown += args?.singleOrNull() as? TransferStrongAuthenticationResponseEntity ?: m.name; null } as StrongAuthenticationView,
            TransferErrorHandler(RuntimeEnvironment.getApplication())),
        TransferStrongAuthenticationRepositoryImpl(LocalDateConverter(), object : DataSource<TransferStrongAuthenticationParams, TransferStrongAuthenticationJsonResponse> {
            override fun validate(param: TransferStrongAuthenticationParams) = Unit
            override fun execute(param: TransferStrongAuthenticationParams): TransferStrongAuthenticationJsonResponse =
                NetworkObjectMapper.mapper.readValue(answers.removeFirstOrNull() ?: status(0), TransferStrongAuthenticationJsonResponse::class.java)
        }, CacheManager(SimpleArrayMap(), 1_000L), object : ErrorReporter {
            override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
            override fun logWarning(tag: String, message: String) = Unit
            override fun logInfo(tag: String, message: String) = Unit
        }),
        object : DelayManager { override fun delay(delay: Long) { waits += delay; onWait() } })

    /**
     * done fills authentForteDone. A null executionDate skips the quoting let, so the template
     * prints null: status(1, null) yields "dateExecution":null.
     */
    private fun status(done: Int, executionDate: String? = "16/12/2026") = """{"codeRetour":"0","data":{"verifAuthentForteVirement":{"montantPlafond":false,
        "montantCumule":false,"reference":"VIR1","typeOperation":"EXTERNE","dateEnregistrement":"2026-12-15 10:00:00",
        "dateExecution":${executionDate?.let { "\"$it\"" }},"authentForteDone":$done}}}"""

    @Test
    fun `pending answers are asked again until the approval, which is shown with the saved transfer`() {
        answers += listOf(status(0), status(0), status(1))
        interactor.poll(params)

        // Three answers give three waits of 5 000 ms, one per request.
        assertEquals(listOf(5_000L, 5_000L, 5_000L), waits)
        // Only the approval reaches the view, as the entity carrying reference VIR1.
        assertEquals("VIR1", (shown.single() as TransferStrongAuthenticationResponseEntity).reference)
    }

    @Test
    fun `a refusal, an approval without dates, 60 pending answers and a cancel each end the wait their own way`() {
        // status(2) is expected to log displayStrongAuthenticationCanceled, and an approval with a
        // null execution date displayGeneralError.
        for (answer in listOf(status(2), status(1, executionDate = null))) {
            answers += answer
            interactor.poll(params)
        }
        // Cleared so the count below covers only the next poll.
        waits.clear()
        // With the queue empty every answer is pending, so the loop stops only by running out of
        // tries: 60 waits.
        interactor.poll(params)
        assertEquals(60, waits.size)
        assertEquals(listOf("displayStrongAuthenticationCanceled", "displayGeneralError", "displayStrongAuthenticationTimeout"), shown)

        // Cancelling inside the first wait ends the poll with no new view call.
        onWait = { interactor.cancel() }
        interactor.poll(params)
        assertEquals(3, shown.size) // left without a word
    }
}
