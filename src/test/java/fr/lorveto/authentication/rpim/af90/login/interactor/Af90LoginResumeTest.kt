/*
 * Runs the login screen's resume after the AF90 strong authentication against a MockWebServer that
 * answers for the bank, with the real application component and pre-home wiring. start() routes
 * the init and error-message endpoints to that server, resets Af90Session and injects the login
 * fragment. Its two view decorators receive proxies that append each call to told. A test seeds
 * Af90Session with scaPassed(), chooses af90Answer, then calls resume(), which triggers
 * loginWithAf90Sca and polls the main looper until the expected view call appears. Assertions then
 * read the recorded calls, the requests the server took and the session state left behind.
 */
package fr.lorveto.authentication.rpim.af90.login.interactor

import android.os.Looper
import android.provider.Settings
import com.talnora.fpl.bnpp.keypass.KeypassManager
import fr.lorveto.android.common.authentication.login.LoginView
import fr.lorveto.authentication.infrastructure.strongauthentication.StrongAuthenticationView
import fr.lorveto.authentication.rpim.af90.Af90Session
import fr.lorveto.authentication.entity.AuthenticationConfiguration
import fr.lorveto.keypass.rewrite.KeypassRewriteManager
import fr.lorveto.shared.entity.Server
import fr.lorveto.shared.entity.authentication.passwordgrid.PasswordGrid
import fr.lorveto.shared.entity.nosecure.BankSpace
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.entity.versioning.VersioningUrl
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.untouched
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit
import net.norvemex.mescomptes.authentication.grid.PreHomeComponentHolder
import net.norvemex.mescomptes.authentication.prehome.better.login.LoginFragment
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.main.MesComptesComponent
import net.norvemex.mescomptes.multiprofile.ScreenHostApplication
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The login after the AF90 strong authentication returns OK: the login screen's loginWithAf90Sca goes through
 * CommonLoginInteractor, Af90LoginInteractor (grid init then AF90 login at the bank) and LoginPresenter.
 * Only the bank answers here (a local server); the screen's two views record what they are told.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenHostApplication::class)
class Af90LoginResumeTest {

    private val app = RuntimeEnvironment.getApplication()
    private val bank = MockWebServer()
    /**
     * The answer to any non-GET request on /init; each test that reaches the bank sets it before
     * resume, and the test with no authentication under way never uses it.
     */
    private var af90Answer = MockResponse()
    /**
     * Method names with their arguments, in the order the views received them; await and resume
     * read it.
     */
    private val told = mutableListOf<Pair<String, List<Any?>>>()
    private lateinit var fragment: LoginFragment

    /** A view of the login screen that records the calls it gets, as the screen's decorators deliver them. */
    private fun <T> recording(type: Class<T>): T = type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, args ->
        when (m.name) {
            "toString" -> type.simpleName
            "hashCode" -> 0
            "equals" -> false
            else -> { told += m.name to args.orEmpty().toList(); Unit }
        }
    })

    @Before
    fun start() {
        bank.dispatcher = object : Dispatcher() {
            // Routes on the path without its query: a GET on /init returns execution e2, any other
            // method on /init gets af90Answer, /errors maps the error code to its message, and
            // everything else is a 404.
            override fun dispatch(request: RecordedRequest) = when (request.path?.substringBefore('?')) {
                "/init" -> if (request.method == "GET") MockResponse().setBody("""{"execution":"e2"}""") else af90Answer
                "/errors" -> MockResponse().setBody("""{"authenticationFailure.badCredentials":"Identifiant ou code secret incorrect."}""")
                else -> MockResponse().setResponseCode(404)
            }
        }
        // Started before its port and URLs are read below.
        bank.start()
        // a device always has an ANDROID_ID, which the login screen reads; Robolectric starts without one
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "9774d56d682e549c")
        // Set before the application starts so its start-up sees the local server's port.
        System.setProperty(Server.MOCK_PORT_SETTING, bank.port.toString())
        (app as ScreenHostApplication).start()
        // the key pass SDK, as the application's start-up gives it the application (KeyPassInitializer)
        KeypassManager.getInstance().init(app, "ta_config_qualif.properties", "properties/keypass.properties")
        // The component the application built on start; its endpoint map and key pass provider are
        // replaced below before the fragment is injected.
        val main = AppComponentHolder.component
        // the key pass manager builds TrustSdk, which the build lacks; only the NEW_KEYPASS_2022 flag (off) reaches it
        (main as MesComptesComponent.MesComptesComponentImpl).keypassRewriteManagerProvider =
            javax.inject.Provider { untouched(KeypassRewriteManager::class.java) }
        // The whole map is replaced, so only these two endpoints resolve, both to the local
        // server.
        main.getEndpointResolver().endpoints = mapOf(ServiceEndpoint.AUTHENTICATION_ERROR_MESSAGE to VersioningUrl(bank.url("/errors").toString()),
            ServiceEndpoint.WS_RPIM_INIT to VersioningUrl(bank.url("/init").toString()))
        // Af90Session outlives a test, so any method, key or request id left by an earlier one is
        // dropped here; the last test depends on it being empty.
        Af90Session.clear()

        val preHome = PreHomeComponentHolder.builder().setMainComponent(main).build()
        fragment = LoginFragment()
        // Injects the fragment from the pre-home component, before its view decorators get the
        // recorders.
        preHome.getLoginPreHome().accept(fragment)
        fragment.viewDecorator.setValue(recording(LoginView::class.java))
        fragment.strongAuthenticationLoginViewDecorator.setValue(recording(StrongAuthenticationView::class.java))
    }

    @After
    fun stop() {
        // Shutting the server and clearing the port property lets the next test start with a fresh
        // server and no leftover port.
        bank.shutdown()
        System.clearProperty(Server.MOCK_PORT_SETTING)
    }

    /**
     * Polls every 20 ms for up to ten seconds, idling the main looper each turn so work posted to
     * it runs; on timeout it returns quietly and the assertions report what was recorded.
     */
    private fun await(call: String) {
        val deadline = System.currentTimeMillis() + 10_000
        while (told.none { it.first == call } && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * A successful AF90 login answer; its nom is what the first test expects as the shown user's
     * authentName.
     */
    private fun success() = MockResponse().setBody(
        """{"codeRetour":0,"errorCode":0,"message":"ok","data":{"statut":"0","errorCode":0,"message":"Identification réussie",
        "identifiant":"0123456789","nom":"M. Martin","dateDerniereConnexion":"31/01/2024 10:15","segment":"PART","IDSeconde":"id2",
        "iKpiPersonnePhysique":"k1","eligibleAuthentForteSC":false,"eligibleAuthentForte":true,"indicPresentationKyc":false,
        "authentForteRequise":"0"}}""")

    /** The login stopped on the bank's strong authentication demand (as the login's answer handling keeps it), and the AF90 screen gave its request id. */
    private fun scaPassed() {
        // The stored method, session key and request id that a strong authentication under way
        // leaves; the session key matches the saved user and the bank's identifiant, and req-1
        // must reach the bank's form.
        Af90Session.method = AuthenticationConfiguration("0123456789", "031207251409", PasswordGrid("grid-9", "", ByteArray(0), null),
            false, BankSpace.MES_COMPTES, false, emptyList())
        Af90Session.sessionKey = "0123456789"
        Af90Session.requestId = "req-1"
    }

    /** What the login screen does when the AF90 screen gives RESULT_OK. */
    private fun resume(last: String): List<String> {
        // Starts the resume; await then blocks until the expected last view call or the deadline,
        // and the result lists every recorded name in order.
        fragment.commonLoginController.loginWithAf90Sca()
        await(last)
        return told.map { it.first }
    }

    @Test
    fun `once the AF90 screen answers OK, the login is sent again with its token and opens the customer's home`() {
        // Saved with the same id as the session key, so the login resumes for a known user.
        AppComponentHolder.component.getUserRepository().saveUser(User("0123456789", "Martin", null, ProfileType.PART))
        scaPassed()
        af90Answer = success()

        assertEquals(listOf("showUser"), resume("showUser"))
        assertEquals("M. Martin", (told.single().second.single() as User).authentName)
        // Two requests in order: first the GET on /init with its query, then the login form, which
        // must carry the request id and the execution returned by that GET.
        assertTrue(bank.takeRequest(5, TimeUnit.SECONDS)!!.path!!.startsWith("/init?"))
        val form = bank.takeRequest(5, TimeUnit.SECONDS)!!.body.readUtf8()
        assertTrue(form, form.contains("req-1") && form.contains("e2") && form.contains("BNPP_AF90J"))
        // A successful login clears the stored method from Af90Session.
        assertEquals(null, Af90Session.method)
    }

    @Test
    fun `the bank refusing the AF90 login shows its message and keeps no session`() {
        scaPassed()
        // A 401 whose error code is the key that /errors maps to the message expected on the
        // dialog.
        af90Answer = MockResponse().setResponseCode(401).setBody("""{"errors":{"codes":"[authenticationFailure.badCredentials]"}}""")

        assertEquals("showErrorDialog", resume("showErrorDialog").last())
        assertEquals("Identifiant ou code secret incorrect.", (told.last().second.single() as ErrorDisplayModel).message)
        // After the refusal, the session store is not in demo mode.
        assertFalse(AppComponentHolder.component.sessionStore.isDemo())
    }

    @Test
    fun `an AF90 answer with no strong authentication under way sends nothing and shows an error`() {
        // Nothing was seeded, so the resume finds no authentication under way; a request count of
        // 0 shows that neither /init nor /errors was asked.
        assertEquals("showErrorDialog", resume("showErrorDialog").last())
        assertEquals(0, bank.requestCount)
    }
}
