/*
 * Runs DigitizedPinActivity under Robolectric against a MockWebServer that stands in for the
 * eligibility service. Requests to /pin/eligibility get whatever `answer` holds and have their
 * body recorded in `sent`; any other path gets a 404. The @Before step must run before open(): it
 * starts the host application, puts a profile in the session store, registers and initialises
 * Firebase, and points WS_PIN_ELIGIBILITY at the mock server. The screen is read through the
 * Compose semantics tree under the window's decor view, and awaitScreen polls it while advancing
 * the main looper.
 */
package fr.lorveto.pin_digitized.eligibility.presentation

import android.app.Activity
import android.content.pm.ServiceInfo
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.components.ComponentDiscoveryService
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.entity.versioning.VersioningUrl
import java.time.Duration
import net.norvemex.mescomptes.digitizedpin.DigitizedPinActivity
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.multiprofile.ScreenHostApplication
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The card's PIN screen first asks the bank whether the card's PIN can be shown in the app; a card whose PIN is sent
 * by mail, an unknown card and an unreachable service each get their screen (the eligible card goes on to the
 * warning, whose key pass check stops on TrustSdk here).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenHostApplication::class)
class DigitizedPinEligibilityScreenTest {

    private val app = RuntimeEnvironment.getApplication()
    private val sent = mutableListOf<String>()
    /**
     * The default answer is a 400 with errorCode 013, and the tests that keep it expect the "Code
     * envoyé par courrier" screen.
     */
    private var answer = MockResponse().setResponseCode(400).setBody("""{"errorCode":"013","errorMessage":"Carte suspendue"}""")
    private val bank = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.path == "/pin/eligibility") answer.also { sent += request.body.readUtf8() }
                else MockResponse().setResponseCode(404)
        }
        start()
    }

    @Before
    fun start() {
        (app as ScreenHostApplication).start()
        AppComponentHolder.component.sessionStore.profile = User("0123456789", "M. Martin", null, ProfileType.PART)
        // The check sends the Firebase installation id: the Firebase app is started as the merged manifest and the
        // google-services settings would.
        shadowOf(app.packageManager).addOrUpdateService(ServiceInfo().apply {
            name = ComponentDiscoveryService::class.java.name
            packageName = app.packageName
            applicationInfo = app.applicationInfo
            metaData = Bundle().apply {
                putString("com.google.firebase.components:com.google.firebase.installations.FirebaseInstallationsRegistrar",
                    "com.google.firebase.components.ComponentRegistrar")
            }
        })
        // Clearing earlier FirebaseApp instances first keeps initializeApp from failing on a
        // default app left by a previous test in the same process.
        FirebaseApp.clearInstancesForTest()
        FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:100000000000:android:0000000000000000")
            .setProjectId("mescomptes-test").setApiKey("AIza" + "0".repeat(35)).build())
        // Maps WS_PIN_ELIGIBILITY to the mock server's /pin/eligibility URL, the only path the
        // dispatcher answers with `answer`.
        AppComponentHolder.component.getEndpointResolver().setEndpoints(mapOf(
            ServiceEndpoint.WS_PIN_ELIGIBILITY to VersioningUrl(bank.url("/pin/eligibility").toString())))
    }

    @After
    fun stop() = bank.shutdown()

    /**
     * setup() takes the activity through create, start, postCreate and resume before it is
     * returned.
     */
    private fun open(): Activity = Robolectric.buildActivity(DigitizedPinActivity::class.java,
        DigitizedPinActivity.createIntent(app, "C-0001", "4970 XXXX XXXX 1234", "VISA")).setup().get()

    private fun nodes(activity: Activity): List<SemanticsNode> {
        // Searches the view hierarchy depth-first for the first view implementing RootForTest.
        // When none is attached yet it gives null, and nodes then returns an empty list.
        fun root(view: View): RootForTest? = view as? RootForTest ?: (view as? ViewGroup)?.let { group ->
            (0 until group.childCount).firstNotNullOfOrNull { root(group.getChildAt(it)) } }
        val all = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) { all += node; node.children.forEach(::walk) }
        // Walking the unmerged tree keeps each Text node separate, even inside a clickable whose
        // semantics would merge its children.
        root(activity.window.decorView)?.let { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
        return all
    }

    private fun texts(activity: Activity) = nodes(activity).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }

    private fun SemanticsNode.allTexts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + children.flatMap { it.allTexts() }

    /**
     * Picks the first node with an OnClick action whose own or descendant texts contain the label,
     * since the label text may sit on a child node. It throws NoSuchElementException when nothing
     * matches; otherwise it runs the click action directly.
     */
    private fun click(activity: Activity, label: String) = nodes(activity)
        .first { it.config.getOrNull(SemanticsActions.OnClick) != null && label in it.allTexts() }
        .config[SemanticsActions.OnClick].action!!.invoke()

    /** Lets the screen run until it shows [title], and gives its texts. */
    private fun awaitScreen(activity: Activity, title: String): List<String> {
        // Polls for up to 10 s of real time: the sleep gives the mock server and background
        // threads time to answer, and idleFor advances the paused main looper by 50 ms so posted
        // UI work runs. If the title never shows, the texts present at the deadline are returned
        // and the caller's assertion fails with them.
        val deadline = System.currentTimeMillis() + 10_000
        while (title !in texts(activity) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        return texts(activity)
    }

    @Test
    fun `a card whose PIN goes by mail says so, and its back button closes the screen`() {
        val activity = open()

        val shown = awaitScreen(activity, "Code envoyé par courrier")

        // shown.toString() is the failure message, so a failed run lists every text on the screen.
        assertTrue(shown.toString(), shown.containsAll(listOf("Code envoyé par courrier", "Contacter mon conseiller", "Retour")))
        // Exactly one request was made, and its body carries only the contract id passed to
        // createIntent.
        assertEquals(listOf("""{"contractId":"C-0001"}"""), sent)
        click(activity, "Retour")
        // Idling the looper lets the work posted by the click run before isFinishing is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun `a card opened from the SOS card assistant without its masked number and type still gets its screen`() {
        // A null masked number and card type still reach the same mail screen, since the service
        // answers with the default error.
        val activity = Robolectric.buildActivity(DigitizedPinActivity::class.java,
            DigitizedPinActivity.createIntent(app, "C-0001", null, null)).setup().get()

        assertTrue(awaitScreen(activity, "Code envoyé par courrier").contains("Code envoyé par courrier"))
    }

    @Test
    fun `an unknown card cannot be served, and an unreachable service makes the operation inaccessible`() {
        // Each open() builds a new activity that makes its own request, so changing `answer`
        // between them gives each one its own response. errorCode 016 leads to "Opération
        // impossible", and a 503 with an HTML body leads to "Opération non accessible".
        answer = MockResponse().setResponseCode(400).setBody("""{"errorCode":"016"}""")
        assertTrue(awaitScreen(open(), "Opération impossible").contains("Opération impossible"))

        answer = MockResponse().setResponseCode(503).setBody("<html>indisponible</html>")
        assertTrue(awaitScreen(open(), "Opération non accessible").contains("Opération non accessible"))
    }
}
