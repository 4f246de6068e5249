/*
 * Tests the account characteristics screen against a local BankServer that the app reaches through
 * the port it publishes. Setup runs in a fixed order: it fetches the versioning from the server's
 * versioning path, turns it into the endpoint map the app's requests resolve against, stores a
 * profile and sets the ACCOUNT_SPECIFICATION feature state. Only then does open() build the
 * activity and wait until its ViewFlipper leaves child 0. texts() flattens a view tree into its
 * TextView strings, and the two tests check that output for a savings account and for an account
 * with no characteristics family.
 */
package net.norvemex.mescomptes.specification

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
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
import fr.lorveto.shared.featureflipper.FeatureFlag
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

/** The account characteristics screen, whose interactor its component builds through SpecificationInteractorsFactory, from the bank's server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenHostApplication::class)
class AccountNewSpecificationScreenTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * JUnit makes a new instance of the class for each test, so every test starts its own server
     * here and closes it in stop().
     */
    private val bank = BankServer.start().publishPort()

    @Before
    fun start() {
        (app as ScreenHostApplication).start()
        // This is a synchronous execute() on the versioning data source, sent for OS "15" and
        // MESCOMPTES "4.58.1".
        val versioning = AppComponentHolder.component.getDataSourceFactory().initForFixedPath(VersionDataSource2(), BankServer.VERSIONING_PATH)
            .execute(VersioningConfiguration(OperatingSystem("15"), Application(ApplicationName.MESCOMPTES, "4.58.1")))
        // A result other than ApiResult.Success fails the cast and stops setup. The endpoints must
        // be set before open() builds the activity, or the screen's requests would not resolve to
        // the server's URLs.
        AppComponentHolder.component.getEndpointResolver().endpoints =
            VersioningMapper().buildUrlMap((versioning as ApiResult.Success).response.data as VersionResponseData)
        AppComponentHolder.component.sessionStore.profile = User("1234567890", "Camille Martin", null, ProfileType.PART)
        AppComponentHolder.component.getFeatureFlipper().setFeatureState(FeatureFlag.ACCOUNT_SPECIFICATION, 1)
    }

    @After
    fun stop() {
        bank.close()
        // Clearing the port property after close keeps one test's published port from reaching the
        // next test's setup.
        System.clearProperty(Server.MOCK_PORT_SETTING)
    }

    private fun open(accountId: String): AccountNewSpecificationActivity {
        val activity = Robolectric.buildActivity(AccountNewSpecificationActivity::class.java,
            AccountNewSpecificationActivity.createIntent(app, accountId)).setup().get()
        val deadline = System.currentTimeMillis() + 10_000
        // Polls every 20 ms, idling the main looper, for at most 10 s. If the flipper is still on
        // child 0 when the deadline passes, the caller's displayedChild assertion fails.
        while (activity.binding.viewFlipper.displayedChild == 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return activity
    }

    /**
     * Walks the tree depth-first in child order and keeps only TextView texts. An empty group
     * gives an empty list. Example: a layout holding TextView "a" and a frame that holds TextView
     * "b" gives ["a", "b"].
     */
    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString())

    @Test
    fun `a savings account shows the characteristics the bank gives, its holder first`() {
        val activity = open("E-0002")

        assertEquals(1, activity.binding.viewFlipper.displayedChild)
        val shown = texts(activity.binding.accountSpecification.specificationsValues.specificationsContainerLayout)
        // Index 1 is compared, so the holder's value must be the second text collected from the
        // container.
        assertEquals("martin", shown[1])
        // The list is passed as the failure message, so a failure shows everything the container
        // displayed.
        assertTrue(shown.toString(), shown.any { it.contains("exonéré") })
    }

    @Test
    fun `an account of no characteristics family shows its header alone`() {
        val activity = open("C-0001")

        assertEquals(1, activity.binding.viewFlipper.displayedChild)
        // The values container must hold no text at all, while the header alone still carries the
        // account name.
        assertEquals(emptyList<String>(), texts(activity.binding.accountSpecification.specificationsValues.specificationsContainerLayout))
        assertTrue(texts(activity.binding.accountSpecification.headerContainer).contains("Compte courant"))
    }
}
