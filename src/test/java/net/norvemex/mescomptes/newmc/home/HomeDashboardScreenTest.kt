package net.norvemex.mescomptes.newmc.home

import android.os.Looper
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import fr.lorveto.bellaren.network.model.bnp.version.VersionResponseData
import fr.lorveto.bellaren.network.repository.bnp.VersioningMapper
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.ApiResult
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.VersionDataSource2
import fr.lorveto.core.entity.versioning.Application
import fr.lorveto.core.entity.versioning.OperatingSystem
import fr.lorveto.core.entity.versioning.VersioningConfiguration
import fr.lorveto.shared.entity.Server
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.entity.versioning.ApplicationName
import java.time.Duration
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.multiprofile.ScreenHostApplication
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
import standin.bank.BankServer

/**
 * The home screen after login (NewHomeActivity), opened on the main component as the app builds it: its dashboard lists
 * the accounts the bank's server stand-in answers, under the bottom bar's tabs; an account's card opens its operations
 * (RopScreen, on fr.lorveto.rop's view models), whose coming-operations link opens their list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenHostApplication::class)
class HomeDashboardScreenTest {

    private val app = RuntimeEnvironment.getApplication()
    private val bank = BankServer.start().publishPort()

    @Before
    fun start() {
        (app as ScreenHostApplication).start()
        val versioning = AppComponentHolder.component.getDataSourceFactory().initForFixedPath(VersionDataSource2(), BankServer.VERSIONING_PATH)
            .execute(VersioningConfiguration(OperatingSystem("15"), Application(ApplicationName.MESCOMPTES, "4.58.1")))
        AppComponentHolder.component.getEndpointResolver().endpoints =
            VersioningMapper().buildUrlMap((versioning as ApiResult.Success).response.data as VersionResponseData)
        AppComponentHolder.component.sessionStore.profile = User("1234567890", "Camille Martin", null, ProfileType.PART)
    }

    private var screen: org.robolectric.android.controller.ActivityController<NewHomeActivity>? = null

    @After
    fun stop() {
        screen?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        bank.close()
        System.clearProperty(Server.MOCK_PORT_SETTING)
    }

    private fun composeRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { composeRoot(group.getChildAt(it)) } }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /** The screen's texts and icon descriptions, in the screen's order; the screen is measured and laid out first, as a frame would. */
    private fun shown(activity: NewHomeActivity): List<Pair<String, SemanticsNode>> {
        val root = composeRoot(activity.window.decorView)!!
        // Robolectric draws no frame, so the compose view's layout, which a frame runs, is run here.
        root.view.forceLayout()
        root.view.measure(MeasureSpec.makeMeasureSpec(root.view.width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(root.view.height, MeasureSpec.EXACTLY))
        root.view.layout(0, 0, root.view.width, root.view.height)
        return nodes(root.semanticsOwner.unmergedRootSemanticsNode).flatMap { node ->
            (node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
                node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()).map { it to node }
        }
    }

    private fun texts(activity: NewHomeActivity) = shown(activity).map { it.first }

    private fun awaitUntil(activity: NewHomeActivity, done: (List<String>) -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done(texts(activity)) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        }
    }

    private fun open(): NewHomeActivity {
        screen = Robolectric.buildActivity(NewHomeActivity::class.java, NewHomeActivity.createIntent(app)).setup()
        val activity = screen!!.get()
        awaitUntil(activity) { "Livret A" in it }
        return activity
    }

    // One test only: a second NewHomeActivity test in the same run drew its first frame and then no later change
    // (likely compose's main dispatcher, made once per JVM on the first test's looper).
    @Test
    fun `the home screen lists the bank's accounts, and an account's card opens its operations and forecast, then its coming operations`() {
        val activity = open()
        val home = texts(activity)
        val cheque = home.indexOf("Compte de chèques")
        assertTrue(home.toString(), cheque >= 0 &&
            home.subList(cheque, cheque + 5).containsAll(listOf("14/12/2026", "1 250,50 €", "À venir : -42,30 €")))
        val livret = home.indexOf("Livret A")
        assertTrue(home.toString(), livret > cheque && home.subList(livret, livret + 5).contains("8 200,00 €"))
        assertEquals(listOf("Accueil", "Paiements", "Découvrir", "Contact", "Profil"), home.takeLast(5))

        val card = shown(activity).first { it.first == "Compte de chèques" }.second.parent!!
        card.config[SemanticsActions.OnClick].action!!.invoke()
        awaitUntil(activity) { "Supermarché" in it }

        val operations = texts(activity)
        assertTrue(operations.toString(), operations.containsAll(listOf("Opérations", "Solde au 14/12/2026", "1 250,50 €",
            "Solde prévisionnel : 1 208,20 €", "Opérations à venir", "- 42,30 €", "Samedi 12 décembre", "Supermarché", "- 54,20 €")))
        assertTrue(operations.toString(), "Livret A" !in operations && "Paiements" !in operations)

        val future = shown(activity).first { it.first == "Opérations à venir" }.second
        generateSequence(future) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        // The bank's stand-in lists no coming operation (the -42,30 € are the account's coming total alone).
        awaitUntil(activity) { "Aucune opération à venir." in it }
        assertEquals(listOf("Aucune opération à venir.", "Retour", "Opérations à venir"), texts(activity))
    }
}
