/*
 * Checks the opposed-debit preparation repository and the session-extension data source against a
 * local MockWebServer. The pointedAt extension sets up each data source with a plain OkHttp
 * client, the shared JSON mapper and a global error handler, and points its service URI at the
 * mock server. In that handler the fingerprint step always answers Retry and the WAF view shows
 * nothing. Responses are enqueued before the call because the server replays them in order.
 * takeRequest then reads back what the code sent, and the server is shut down after each test.
 */
package fr.lorveto.bellaren.network

import android.net.Uri
import androidx.collection.SimpleArrayMap
import fr.lorveto.bellaren.network.repository.bnp.OpposedDebitPrepaRepository
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.ExtendSessionDataSource
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.OpposedDebitPrepaDataSource
import fr.lorveto.core.entity.oppodebit.OpposedDebitPrepaConfiguration
import fr.lorveto.core.repository.oppodebit.OppoDebitConflictException
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.OkHttpError
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.fingerprint.FingerprintHandler
import fr.lorveto.shared.android.network.fingerprint.FingerprintInteractor
import fr.lorveto.shared.android.network.fingerprint.FingerprintResult
import fr.lorveto.shared.android.network.fingerprint.FingerprintState
import fr.lorveto.shared.android.network.globalerror.GlobalErrorHandler
import fr.lorveto.shared.android.network.waf.WafErrorHandler
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.waferror.infrastructure.WafErrorDisplayModel
import fr.lorveto.waferror.infrastructure.WafErrorPresenter
import fr.lorveto.waferror.infrastructure.WafErrorView
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class OpposedDebitPrepaRepositoryTest {

    /**
     * One mock server per test instance, shared by every data source a test builds and shut down
     * in stop.
     */
    private val server = MockWebServer()

    private fun <T : AbstractDataSource<*, *>> T.pointedAt(path: String): T = apply {
        client = OkHttpClient()
        objectMapper = NetworkObjectMapper.mapper
        globalErrorManager = GlobalErrorHandler(
            NetworkObjectMapper.mapper,
            FingerprintHandler(object : FingerprintInteractor {
                // Answers Retry at once and ignores state updates, so no user is needed if error
                // handling reaches the fingerprint step.
                override fun awaitResult() = FingerprintResult.Retry
                override fun updateState(state: FingerprintState) = Unit
            }),
            WafErrorHandler(WafErrorPresenter(RuntimeEnvironment.getApplication().resources, object : WafErrorView {
                override fun showError(wafErrorDisplayModel: WafErrorDisplayModel) = Unit
            }))
        )
        setServiceUri(Uri.parse(server.url(path).toString()))
    }

    /**
     * Drops every log call, so the repository can report errors without side effects.
     */
    private val reporter = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        override fun logWarning(tag: String, message: String) = Unit
        override fun logInfo(tag: String, message: String) = Unit
    }

    /**
     * Each call builds a new repository with its own CacheManager, so nothing cached in one call
     * is seen by the next.
     */
    private fun repository() = OpposedDebitPrepaRepository(
        OpposedDebitPrepaDataSource().pointedAt("/oppo/prepa"), CacheManager(SimpleArrayMap(), 1000), reporter
    )

    /**
     * Only the contract reference "REF1" and the IBAN value "IBX" are checked in the sent body, as
     * refContrat and ibanCrypte.
     */
    private val configuration = OpposedDebitPrepaConfiguration("E42", "Assureur", "REF1", "05/03/2024", "12,50", "IBX")

    @After
    fun stop() = server.shutdown()

    @Test
    fun `the prepared opposition is read from the bank envelope`() {
        // The envelope has codeRetour "0" and a data block; the assertions expect motifDerog as
        // reason, dateFinContratTrouve as dateEnd and identifiantTicketAutorisation as ticketId.
        server.enqueue(MockResponse().setBody("""{"codeRetour":"0","message":"OK","data":{"motifDerog":"M1",
            "dateEffetContratTrouve":"01/01/2024","dateFinContratTrouve":"31/12/2024","fraisLvalkco":"1",
            "fraisCisodev":"2","fraisLkco":"3","fraisIkacacfact":"4","identifiantProduit":"P9",
            "identifiantTicketAutorisation":"T7"}}"""))

        val prepa = repository().requestOppoDebit(configuration)

        assertEquals("M1", prepa.reason)
        assertEquals("31/12/2024", prepa.dateEnd)
        assertEquals("T7", prepa.ticketId)
        // The body is checked by substring, so field order and extra fields do not matter; the
        // body is also the assertion message, so a failure shows what was sent.
        val body = server.takeRequest().body.readUtf8()
        assertTrue(body, body.contains("\"ibanCrypte\":\"IBX\"") && body.contains("\"refContrat\":\"REF1\""))
    }

    @Test
    fun `a refusal of the bank without data is a conflict of the opposition`() {
        // HTTP 200 but codeRetour "40" and no data block: the repository must throw
        // OppoDebitConflictException rather than return a result.
        server.enqueue(MockResponse().setBody("""{"codeRetour":"40","message":"Opposition impossible"}"""))

        // runCatching turns the thrown exception into the value under test; if nothing is thrown
        // it is null and the type check fails.
        val error = runCatching { repository().requestOppoDebit(configuration) }.exceptionOrNull()

        assertTrue(error.toString(), error is OppoDebitConflictException)
    }

    @Test
    fun `a session extension checks the HTTP status before reading the envelope`() {
        // The first execute gets status 200 with codeRetour "0" and must return a response without
        // error.
        server.enqueue(MockResponse().setBody("""{"codeRetour":"0","message":"OK"}"""))
        // The second execute gets status 503 with no body and must throw OkHttpError instead of
        // returning an envelope.
        server.enqueue(MockResponse().setResponseCode(503))
        val dataSource = ExtendSessionDataSource().pointedAt("/session/extend")

        assertEquals(false, dataSource.execute(Unit).hasError())
        assertTrue(runCatching { dataSource.execute(Unit) }.exceptionOrNull() is OkHttpError)
    }
}
