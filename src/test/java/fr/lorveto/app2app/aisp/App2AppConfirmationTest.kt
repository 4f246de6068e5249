/*
 * Wires a ConfirmationInteractor to a recording view, a confirmation source that records each
 * request and then either answers or throws, and a real RedirectionDataSource that sends OkHttp
 * requests to a MockWebServer. The session's tokens make up the confirmation request, and the
 * jwsApigee in the answer fills the {jwsApigee} placeholder of the redirect URI. The Location of
 * the server's redirect is what the view is asked to open. A missing Location, a confirmation
 * failure or an unreachable server each end in close.
 */
package fr.lorveto.app2app.aisp

import android.net.Uri
import fr.lorveto.app2app.aisp.confirmation.infrastructure.ConfirmationPresenter
import fr.lorveto.app2app.aisp.confirmation.infrastructure.ConfirmationView
import fr.lorveto.app2app.aisp.confirmation.interactor.ConfirmationInteractor
import fr.lorveto.app2app.aisp.confirmation.repository.App2AppConsentConfirmationRequest
import fr.lorveto.app2app.aisp.confirmation.repository.ConfirmationRepository
import fr.lorveto.app2app.aisp.confirmation.repository.JsonApp2AppConsentConfirmationResponse
import fr.lorveto.app2app.aisp.confirmation.repository.RedirectionDataSource
import fr.lorveto.app2app.aisp.confirmation.repository.RedirectionRepository
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import java.io.IOException
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The end of an App2App account-access request: the approved consent confirmed at the bank, then the customer sent back to the other app. */
@RunWith(RobolectricTestRunner::class)
class App2AppConfirmationTest {

    /**
     * Started at construction so the redirect URI can be built from its URL; the second test shuts
     * it down early to make the redirect unreachable.
     */
    private val web = MockWebServer().apply { start() }
    private val shown = mutableListOf<String>()
    private val confirmed = mutableListOf<App2AppConsentConfirmationRequest>()
    /**
     * When false, the confirmation source throws a NetworkException after recording the request.
     */
    private var bankUp = true

    @After
    fun stop() = web.shutdown()

    /**
     * token becomes the request's scaCode and jwsToken its jwsToken: the first test expects
     * scaCode sca-code, jwsToken jws-1 and scope aisp.
     */
    private val session = AispSession().apply { jwsToken = "jws-1"; token = "sca-code" }

    private val interactor = ConfirmationInteractor(
        ConfirmationPresenter(object : ConfirmationView {
            override fun openRedirect(url: String) { shown += "open $url" }
            override fun close() { shown += "close" }
        }),
        ConfirmationRepository(object : DataSource<App2AppConsentConfirmationRequest, JsonApp2AppConsentConfirmationResponse> {
            override fun validate(param: App2AppConsentConfirmationRequest) = Unit
            override fun execute(param: App2AppConsentConfirmationRequest): JsonApp2AppConsentConfirmationResponse {
                // Recorded before the possible failure, so confirmed also holds requests the bank
                // did not answer.
                confirmed += param
                if (!bankUp) throw DataSource.NetworkException(IOException("down"))
                return NetworkObjectMapper.mapper.readValue("""{"jwsApigee":"jws-2"}""", JsonApp2AppConsentConfirmationResponse::class.java)
            }
        }),
        RedirectionRepository(RedirectionDataSource().apply {
            client = OkHttpClient()
            // The {jwsApigee} placeholder is replaced with the confirmation answer's jwsApigee:
            // jws-2 gives the path /redirect?jws=jws-2.
            setServiceUri(Uri.parse(web.url("/redirect").toString() + "?jws={jwsApigee}"))
        }),
        session)

    @Test
    fun `a confirmed consent sends the customer back to the other app, any failure closes the flow`() {
        // The 302 is not followed: its Location, a custom-scheme URL, is exactly what openRedirect
        // receives.
        web.enqueue(MockResponse().setResponseCode(302).setHeader("Location", "budgetapp://back?code=ok"))
        interactor.confirm()
        assertEquals(listOf("open budgetapp://back?code=ok"), shown)
        assertEquals(App2AppConsentConfirmationRequest(scaCode = "sca-code", jwsToken = "jws-1", scope = "aisp"), confirmed.single())
        assertEquals("/redirect?jws=jws-2", web.takeRequest().path)

        // A 200 without a Location header leaves nothing to open, so the flow closes.
        web.enqueue(MockResponse().setResponseCode(200))
        interactor.confirm()
        // From here, confirmation throws and the flow closes again, giving the two close entries
        // after the open.
        bankUp = false
        interactor.confirm()
        assertEquals(listOf("open budgetapp://back?code=ok", "close", "close"), shown)
    }

    @Test
    fun `a redirect that cannot be reached closes the flow`() {
        // With the server down, the redirect request fails and the only thing shown is close.
        web.shutdown()
        interactor.confirm()
        assertEquals(listOf("close"), shown)
    }
}
