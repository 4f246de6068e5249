/*
 * Tests of the password grid of VerifyPasswordActivity against BankServer, a local server started
 * for each test instance and closed after it. Before each test, the app's data source fetches the
 * versioning response from BankServer's versioning path. The endpoint resolver is then pointed at
 * the URL map built from that response, so the screen's later requests go to the same server. Each
 * test waits for the grid's flipper to show child 0. It then checks the keypad image and its keys,
 * or taps cells and checks either the result returned for a target screen or the error dialog.
 */
package net.norvemex.mescomptes.authentication.grid

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ServiceInfo
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Looper
import android.widget.FrameLayout
import android.widget.GridLayout
import android.widget.TextView
import androidx.core.view.children
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.components.ComponentDiscoveryService
import fr.lorveto.authentication.infrastructure.android.grid.CellLoginGrid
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
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.authentication.verifypassword.VerifyPasswordActivity
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.multiprofile.ScreenHostApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import standin.bank.BankServer

/** The password check screen's grid, which the authentication grid component builds through GridPresenterFactory, from the bank's server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenHostApplication::class)
class VerifyPasswordGridTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * JUnit makes one instance of the class per test, so each test gets its own server.
     */
    private val bank = BankServer.start().publishPort()

    @Before
    fun start() {
        (app as ScreenHostApplication).start()
        // The versioning request is sent for OS "15" and MESCOMPTES "4.58.1". The cast on the next
        // statement throws if the result is not ApiResult.Success, which ends the setup before any
        // test runs.
        val versioning = AppComponentHolder.component.getDataSourceFactory().initForFixedPath(VersionDataSource2(), BankServer.VERSIONING_PATH)
            .execute(VersioningConfiguration(OperatingSystem("15"), Application(ApplicationName.MESCOMPTES, "4.58.1")))
        // Replaces the resolver's endpoints with the map built from the versioning data, so the
        // grid and password calls resolve to this server.
        AppComponentHolder.component.getEndpointResolver().endpoints =
            VersioningMapper().buildUrlMap((versioning as ApiResult.Success).response.data as VersionResponseData)
    }

    @After
    fun stop() {
        bank.close()
        // Clears the mock port setting after the server closes, so the next test does not read
        // this test's port.
        System.clearProperty(Server.MOCK_PORT_SETTING)
    }

    @Test
    fun `the screen shows its component's grid, the bank's keypad image under the ten keys`() {
        val activity = Robolectric.buildActivity(VerifyPasswordActivity::class.java,
            Intent(app, VerifyPasswordActivity::class.java)).setup().get()
        // The controller's binding gives direct access to the flipper, the image and the key grid.
        val grid = activity.gridViewController
        val deadline = System.currentTimeMillis() + 10_000
        while (grid.binding.flipper.displayedChild != 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        // assertSame checks that the controller's own flipper view is the first child of the
        // screen's grid container.
        assertSame(grid.binding.flipper, activity.findViewById<FrameLayout>(R.id.loginGridContainer).getChildAt(0))
        assertEquals(0, grid.binding.flipper.displayedChild)
        val image = (grid.binding.imageView.drawable as BitmapDrawable).bitmap
        // Three keys a row, four rows, 40 pixels a key.
        assertEquals(120 to 160, image.width to image.height)
        // Only CellLoginGrid children are counted, so the blank cells in the last row of the
        // 12-cell keypad are left out, which gives 10.
        assertEquals(10, grid.binding.secondFrame.findViewById<GridLayout>(R.id.keyboardGridView).children.count { it is CellLoginGrid })
    }

    /**
     * Opens the screen for a sensitive screen, as the user of users.json, and waits for its grid. The check sends the
     * Firebase installation id: the Firebase app is started as the merged manifest and the google-services settings would.
     */
    private fun openForRib(): VerifyPasswordActivity {
        // Declares a ComponentDiscoveryService whose metadata names the installations registrar,
        // so Firebase's component discovery can find the installations component.
        shadowOf(app.packageManager).addOrUpdateService(ServiceInfo().apply {
            name = ComponentDiscoveryService::class.java.name
            packageName = app.packageName
            applicationInfo = app.applicationInfo
            metaData = Bundle().apply {
                putString("com.google.firebase.components:com.google.firebase.installations.FirebaseInstallationsRegistrar",
                    "com.google.firebase.components.ComponentRegistrar")
            }
        })
        // Removes any FirebaseApp left by an earlier test, because initializing the default app a
        // second time throws.
        FirebaseApp.clearInstancesForTest()
        FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:100000000000:android:0000000000000000")
            .setProjectId("mescomptes-test").setApiKey("AIza" + "0".repeat(35)).build())
        AppComponentHolder.component.sessionStore.profile = User("1234567890", "Camille Martin", null, ProfileType.PART)
        // The target intent only names the class by string; the screen hands it back under
        // "extra_target", which the first keypad test checks.
        val rib = Intent().setClassName(app, "net.norvemex.mescomptes.rib.RibDetailActivity")
        val activity = Robolectric.buildActivity(VerifyPasswordActivity::class.java,
            VerifyPasswordActivity.buildWithTargetIntent(app, rib)).setup().get()
        // Returns only after the grid has loaded, so tap() finds the keypad cells.
        waitFor { activity.gridViewController.binding.flipper.displayedChild == 0 }
        return activity
    }

    /**
     * Same polling as in the first test: up to 10 seconds of 20 ms sleeps, each followed by
     * running the main looper, with no error on timeout.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** Taps the keys of the keypad cells at these indexes, counted from 0 row by row. */
    private fun VerifyPasswordActivity.tap(vararg cells: Int) {
        // Child indexes include the blank cells, so with the keypad below index 9 is a blank and
        // index 10 is the key 6.
        val keys = gridViewController.binding.secondFrame.findViewById<GridLayout>(R.id.keyboardGridView)
        cells.forEach { keys.getChildAt(it).performClick() }
    }

    @Test
    fun `the right code typed on the keypad closes the screen with the password token for the sensitive screen`() {
        val activity = openForRib()
        // The keypad of grid.json: 7 3 0 / 5 9 1 / 4 8 2 / - 6 -; the password 135790.
        activity.tap(5, 1, 3, 0, 4, 2)
        // The taps map through the keypad as follows: index 5 is 1, index 1 is 3, index 3 is 5,
        // index 0 is 7, index 4 is 9 and index 2 is 0, which gives 135790. The screen then
        // finishes with a result.
        waitFor { activity.isFinishing }

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val result = shadowOf(activity).resultIntent
        // getParcelableExtra(String) is deprecated on newer APIs, so the suppression keeps this
        // call warning-free.
        @Suppress("DEPRECATION")
        assertEquals("net.norvemex.mescomptes.rib.RibDetailActivity", result.getParcelableExtra<Intent>("extra_target")!!.component!!.className)
        // The token and its signature are only checked to be present and non-empty, not compared
        // with a value.
        assertFalse(result.getStringExtra(VerifyPasswordActivity.EXTRA_TOKEN_PASSWORD).isNullOrEmpty())
        assertFalse(result.getStringExtra(VerifyPasswordActivity.EXTRA_TOKEN_PASSWORD_SIGNATURE).isNullOrEmpty())
    }

    @Test
    fun `a wrong code shows the service's business error and keeps the screen open`() {
        val activity = openForRib()
        // Cell 0 is the key 7, so this types 777777.
        activity.tap(0, 0, 0, 0, 0, 0)
        // Waits for a showing dialog, not just any dialog created.
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }

        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString()
        // The dialog shows the app's generic business error string, not a message from the
        // response.
        assertEquals(app.getString(R.string.ws_business_error_message_generic), message)
        assertFalse(activity.isFinishing)
    }
}
