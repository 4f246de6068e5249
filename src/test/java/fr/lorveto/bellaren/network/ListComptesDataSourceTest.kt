/*
 * Exercises ListComptesDataSource on its own against an okhttp MockWebServer. dataSource sets its
 * client, mapper, error handler, service URI and class name by hand. Responses are served in the
 * order they are enqueued, so each case's enqueue calls describe the whole exchange. The three
 * exchanges are a plain read, a code 777 answer replayed after the fingerprint step, and a
 * business error followed by an HTTP 503. The fingerprint interactor answers whatever
 * fingerprintResult holds, which stays Retry in every case.
 */
package fr.lorveto.bellaren.network

import android.net.Uri
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.ListComptesDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Each case gets a new instance and so a new MockWebServer, which is shut down afterwards.
 */
@RunWith(RobolectricTestRunner::class)
class ListComptesDataSourceTest {

    private val server = MockWebServer()
    /**
     * Read by the fingerprint interactor on each call, so a case could change the renewal's
     * outcome. Every case keeps Retry.
     */
    private var fingerprintResult = FingerprintResult.Retry

    /**
     * One family with one account, key "K1" and typeCompte code 3, used by the success case and
     * the replay case.
     */
    private val accounts = """{"codeRetour":"0","message":"OK","data":{"infoUdc":{"familleCompte":[
        {"idFamilleCompte":1,"libelleFamilleCompte":"Comptes","compte":[
          {"key":"K1","libelleProduit":"Compte de cheques","soldeDispo":1250.5,"typeCompte":{"code":3}}]}]}}}"""

    private fun dataSource() = ListComptesDataSource().apply {
        client = OkHttpClient()
        objectMapper = NetworkObjectMapper.mapper
        globalErrorManager = GlobalErrorHandler(
            NetworkObjectMapper.mapper,
            FingerprintHandler(object : FingerprintInteractor {
                override fun awaitResult() = fingerprintResult
                override fun updateState(state: FingerprintState) = Unit
            }),
            WafErrorHandler(WafErrorPresenter(RuntimeEnvironment.getApplication().resources, object : WafErrorView {
                override fun showError(wafErrorDisplayModel: WafErrorDisplayModel) = Unit
            }))
        )
        // The path the first case expects in the request line.
        setServiceUri(Uri.parse(server.url("/udc-wspl/rest/getlstcpt").toString()))
        // Also the serviceName that a business error reports, as the third case shows.
        className = "getlstcpt"
    }

    /**
     * Shutting down releases the server after each case.
     */
    @After
    fun stop() = server.shutdown()

    @Test
    fun `the accounts list is read family by family with each account's type`() {
        server.enqueue(MockResponse().setBody(accounts))

        val response = dataSource().execute(Unit)

        // substringBeforeLast(' ') drops the HTTP version, leaving the method and the path.
        assertEquals("GET /udc-wspl/rest/getlstcpt", server.takeRequest().requestLine.substringBeforeLast(' '))
        assertFalse(response.hasError())
        // single() fails unless exactly one family and one account were parsed.
        val family = response.data.infoUdc!!.familleCompte.single()
        val account = family.compte.single()
        assertEquals("K1", account.key)
        assertEquals(3, account.typeCompte.code)
    }

    @Test
    fun `an expired token answer is replayed once after the fingerprint renewal`() {
        // Only codeRetour 777 and no data. The next queued body is what the replay reads.
        server.enqueue(MockResponse().setBody("""{"codeRetour":"777"}"""))
        server.enqueue(MockResponse().setBody(accounts))

        val response = dataSource().execute(Unit)

        // Exactly two requests: the first answer and one replay.
        assertEquals(2, server.requestCount)
        // The returned response is the replayed one, not the 777 answer.
        assertEquals("K1", response.data.infoUdc!!.familleCompte.single().compte.single().key)
    }

    @Test
    fun `a business error keeps its code and the service's default name, an HTTP failure throws`() {
        server.enqueue(MockResponse().setBody("""{"codeRetour":"12","message":"Indisponible"}"""))
        server.enqueue(MockResponse().setResponseCode(503))
        val dataSource = dataSource()

        // A business error comes back inside the response rather than thrown, with codeRetour "12"
        // read as the number 12.
        val error = dataSource.execute(Unit).error
        assertEquals(12, error.code)
        assertEquals("getlstcpt", error.serviceName)
        // The 503 surfaces as a DataSource.NetworkException thrown from execute, unlike the
        // business error above.
        assertTrue(runCatching { dataSource.execute(Unit) }.exceptionOrNull() is DataSource.NetworkException)
    }
}
