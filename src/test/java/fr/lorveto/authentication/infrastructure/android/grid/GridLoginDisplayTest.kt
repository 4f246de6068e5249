/*
 * Checks what the login grid view is told after the grid is asked from the bank. start() points
 * the app at a local MockWebServer and maps the WS_RPIM_INIT endpoint to its /init path. It then
 * builds a LoginFragment through the pre-home component and replaces the grid view with a dynamic
 * proxy that records the name of each method called on it. openGrid queues one response, opens the
 * idle panel and runs the main looper until the proxy has heard something or ten seconds pass. The
 * steps in start() depend on their order: the server, the port property and the app start come
 * before the component is read.
 */
package fr.lorveto.authentication.infrastructure.android.grid

import android.os.Looper
import android.provider.Settings
import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import com.talnora.fpl.bnpp.keypass.KeypassManager
import fr.lorveto.keypass.rewrite.KeypassRewriteManager
import fr.lorveto.shared.entity.Server
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.entity.versioning.VersioningUrl
import fr.lorveto.shared.untouched
import java.lang.reflect.Proxy
import net.norvemex.mescomptes.authentication.grid.PreHomeComponentHolder
import net.norvemex.mescomptes.authentication.prehome.better.login.LoginFragment
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.main.MesComptesComponent
import net.norvemex.mescomptes.multiprofile.ScreenHostApplication
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The login grid asked from the bank when the customer opens it: the login screen's grid controller runs
 * GridLoginPresenter, RpimLoginInteractor and the RPIM init repository, and the grid view is told what to show.
 * Only the bank answers here (a local server); the grid view records what it is told.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenHostApplication::class)
class GridLoginDisplayTest {

    private val app = RuntimeEnvironment.getApplication()
    private val bank = MockWebServer()
    /**
     * Names of the GridView methods called on the proxy, in order; openGrid returns this list.
     */
    private val told = mutableListOf<String>()
    /**
     * Built in start(), once the component graph exists to inject it.
     */
    private lateinit var fragment: LoginFragment

    @Before
    fun start() {
        // The server must be running before its port and URL are read below.
        bank.start()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "9774d56d682e549c")
        // Set before the app starts and cleared in stop(), so the next test does not keep this
        // port.
        System.setProperty(Server.MOCK_PORT_SETTING, bank.port.toString())
        (app as ScreenHostApplication).start()
        KeypassManager.getInstance().init(app, "ta_config_qualif.properties", "properties/keypass.properties")
        val main = AppComponentHolder.component
        (main as MesComptesComponent.MesComptesComponentImpl).keypassRewriteManagerProvider =
            javax.inject.Provider { untouched(KeypassRewriteManager::class.java) }
        // Replaces the endpoint map with a single entry, so only the RPIM init service resolves,
        // to the server's /init.
        main.getEndpointResolver().endpoints = mapOf(ServiceEndpoint.WS_RPIM_INIT to VersioningUrl(bank.url("/init").toString()))
        fragment = LoginFragment()
        // The pre-home component fills the fragment's dependencies, including the grid controller
        // and decorator used below.
        PreHomeComponentHolder.builder().setMainComponent(main).build().getLoginPreHome().accept(fragment)
        // The grid controller gets a plain container themed with AppCompat, not the fragment's own
        // layout.
        fragment.gridViewController.attachView(FrameLayout(ContextThemeWrapper(app, androidx.appcompat.R.style.Theme_AppCompat_Light)))
        // Every call except toString is recorded by name and returns Unit; toString gets its own
        // answer so that printing the proxy adds no entry.
        fragment.gridViewDecorator.setValue(GridView::class.java.cast(Proxy.newProxyInstance(GridView::class.java.classLoader, arrayOf(GridView::class.java)) { _, m, _ ->
            if (m.name == "toString") "GridView" else { told += m.name; Unit }
        }))
    }

    @After
    fun stop() {
        bank.shutdown()
        System.clearProperty(Server.MOCK_PORT_SETTING)
    }

    /** The customer opens the grid (the login screen's idle panel): gives what the grid view is told. */
    private fun openGrid(answer: MockResponse): List<String> {
        // One queued response for each openGrid call; each test opens the grid once.
        bank.enqueue(answer)
        fragment.gridViewController.showIdleIfNotDisplayed()
        // The answer arrives asynchronously, so the loop sleeps 20 ms, runs pending main-looper
        // tasks and stops at the first recorded call or after ten seconds.
        val deadline = System.currentTimeMillis() + 10_000
        while (told.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return told
    }

    @Test
    fun `an init answer with no grid shows the error panel, not a grid`() {
        // A body with an execution value but no grid is expected to give showError alone.
        assertEquals(listOf("showError"), openGrid(MockResponse().setBody("""{"execution":"e2"}""")))
        // The request sent to the server must ask for the grid through auth_type=grid in its path.
        assertTrue(bank.takeRequest().path!!.contains("auth_type=grid"))
    }

    @Test
    fun `a bank that fails the grid request shows the error panel`() {
        // An HTTP 500 is expected to end on showError too.
        assertEquals(listOf("showError"), openGrid(MockResponse().setResponseCode(500)))
    }
}
