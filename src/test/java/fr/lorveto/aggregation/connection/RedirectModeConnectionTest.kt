/*
 * Runs RedirectModeInteractor with a URL repository that answers only the redirect authentication
 * endpoint. It also uses a token resolver over a test TokenRepository, the session proxy and a
 * generator, plus a presenter whose view logs into shown. updateConnectionState picks first-time
 * or retry texts from the CredentialsState. startAuthentication builds the page address from the
 * bank id or the stored connection id plus a token. handleRedirect reads the callback's connection
 * id or error. The session var is read and replaced through the store proxy, so a test can set it
 * and check the token written back.
 */
package fr.lorveto.aggregation.connection

import fr.lorveto.aggregation.AggregationStrings
import fr.lorveto.aggregation.infrastructure.android.connection.redirectMode.RedirectModeDisplayModel
import fr.lorveto.aggregation.infrastructure.android.connection.redirectMode.RedirectModePresenter
import fr.lorveto.aggregation.infrastructure.android.connection.redirectMode.RedirectModeView
import fr.lorveto.aggregation.interactor.budgetinsight.BudgetInsightTokenResolver
import fr.lorveto.aggregation.interactor.cgu.AggregationCguInteractor
import fr.lorveto.aggregation.interactor.connection.redirectMode.RedirectModeInteractor
import fr.lorveto.aggregationrepository.infrastructure.http.budgetinsight.dsp2credentials.CredentialsState
import fr.lorveto.core.repository.VersioningUrlRepository
import fr.lorveto.shared.android.network.TokenGenerator
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.Session
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.entity.versioning.VersioningUrl
import fr.lorveto.shared.network.exception.BadResponseException
import fr.lorveto.shared.repository.TokenRepository
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.shared.untouched
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.Clock

/** Connecting an external bank in redirect mode: the bank's web page built and opened, then the bank's answer read back. */
@RunWith(RobolectricTestRunner::class)
class RedirectModeConnectionTest {

    private val shown = mutableListOf<String>()
    private val resources = RuntimeEnvironment.getApplication().resources
    private var session = Session(User("0123456789", "M. Martin", null, ProfileType.PART))
    /**
     * When set, exchangeState throws BadResponseException, so the resolver cannot produce a token.
     */
    private var bankDown = false
    private val state = CredentialsState()

    /**
     * getAccount returns the current session and setStatus replaces it; any other call throws
     * UnsupportedOperationException.
     */
    private val store = Proxy.newProxyInstance(SessionStore::class.java.classLoader, arrayOf(SessionStore::class.java)) { _, m, args ->
        when (m.name) {
            "getAccount" -> session
            "setStatus" -> { session = args[0] as Session; null }
            else -> throw UnsupportedOperationException(m.name)
        }
    } as SessionStore

    private val view = object : RedirectModeView {
        override fun showDisplayModel(viewModel: RedirectModeDisplayModel) { shown += "texts ${viewModel.redirectModeTitleText}|${viewModel.redirectModeTipText}|${viewModel.redirectModeButtonText}" }
        override fun setRedirectFlow(isRetryUrl: Boolean) { shown += "retry $isRetryUrl" }
        override fun showRedirectUrl(redirectUrl: String) { shown += "connected $redirectUrl" }
        override fun displayWebView(url: String) { shown += "web $url" }
        override fun navigateBack() { shown += "back" }
        override fun showError() { shown += "error" }
        override fun hideLoading() { shown += "no page" }
    }

    private val interactor = RedirectModeInteractor(
        object : VersioningUrlRepository by untouched(VersioningUrlRepository::class.java) {
            // Any other endpoint throws IllegalArgumentException with the key's name, so the
            // interactor must ask only for this one.
            override fun getUrl(key: ServiceEndpoint) =
                if (key == ServiceEndpoint.URL_BI_AUTHENTICATION_REDIRECT) VersioningUrl("https://bi.example/auth") else throw IllegalArgumentException(key.name)
        },
        BudgetInsightTokenResolver(
            object : TokenRepository {
                // The token is "tok-" plus the state it was given, so tok-code21 for state code21.
                override fun exchangeState(state: String): String = if (bankDown) throw BadResponseException("token") else "tok-$state"
            },
            store,
            object : TokenGenerator { override fun generate(size: Int) = "code$size" }),
        RedirectModePresenter(view, resources),
        untouched(AggregationCguInteractor::class.java), state, Clock.systemUTC())

    private fun texts(vararg ids: Int) = "texts " + ids.joinToString("|") { resources.getString(it) }

    @Test
    fun `the bank's page opens with a fresh token and the connection id it sends back is taken`() {
        // With a default state this shows the standard texts and retry false.
        interactor.updateConnectionState()
        // The page carries id_connector=B40, state=code21 and the token tok-code21 obtained by
        // exchanging that state.
        interactor.startAuthentication("B40")
        interactor.handleRedirect("https://elsewhere.example/page?id_connection=1")   // not the callback: ignored
        // Only the connection id 42 is shown; the state parameter does not appear in the output.
        interactor.handleRedirect("https://mobile.bank.example/dsp2end?id_connection=42&state=code21")
        // A callback with an error parameter navigates back.
        interactor.handleRedirect("https://mobile.bank.example/dsp2end?error=denied")

        assertEquals(listOf(
            texts(AggregationStrings.redirectModeTitle, AggregationStrings.redirectModeTip, AggregationStrings.redirectModeButton),
            "retry false",
            "web https://bi.example/auth?id_connector=B40&redirect_uri=https://mobile.bank.example/dsp2end&client_id=YOUR_CLIENT_ID&state=code21&token=tok-code21",
            "connected 42", "back"), shown)
        // The exchanged token was written back into the session through setStatus.
        assertEquals("tok-code21", session.biToken)
    }

    @Test
    fun `a retry resumes the stored connection, and no page opens without a session or when the token exchange fails`() {
        // decoupledRequired with connectionId 7 switches to the retry texts and the retry flow.
        state.decoupledRequired = true
        state.connectionId = 7
        session = session.copy(biToken = "kept")
        interactor.updateConnectionState()
        interactor.startAuthentication("B40")
        // This callback has id_connection=7 but no state parameter, unlike the first test's, and
        // it produces "error".
        interactor.handleRedirect("https://mobile.bank.example/dsp2end?id_connection=7")
        session = session.copy(biToken = null)
        // With no stored token and a failing exchange, no page opens and hideLoading is called.
        bankDown = true
        interactor.startAuthentication("B40")
        session = Session(null)
        // A session with no user also ends in hideLoading.
        interactor.startAuthentication("B40")

        // The retry page uses id_connection=7 in place of id_connector and reuses the stored token
        // kept rather than exchanging a new one.
        assertEquals(listOf(
            texts(AggregationStrings.redirectModeRetryTitle, AggregationStrings.redirectModeRetryTip, AggregationStrings.redirectModeRetryButton),
            "retry true",
            "web https://bi.example/auth?id_connection=7&redirect_uri=https://mobile.bank.example/dsp2end&client_id=YOUR_CLIENT_ID&state=code21&token=kept",
            "error", "no page", "no page"), shown)
    }
}
