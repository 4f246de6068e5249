/*
 * Drives the account screen through Robolectric against a bank server started in the test, to
 * check that its operations list fills from the server's answers. The setup starts the host
 * application and puts a profile in the session. It then fetches the versioning catalogue from the
 * server and gives the resulting URL map to the endpoint resolver, all before the screen is built.
 * The test pumps the main looper until the operations adapter holds rows, then checks their order
 * and the texts drawn in the list.
 */
package net.norvemex.mescomptes.account.operations

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.android.common.account.displaymodel.OperationDisplayModel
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
import net.norvemex.mescomptes.account.AccountActivity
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

/** The account screen's operations tab, opened as the accounts list opens it, lists the account's operations that the bank's server stand-in gives. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenHostApplication::class)
class AccountOperationsFromBankServerTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Started when the test instance is built, so before start() runs; stop() closes it after each
     * test.
     */
    private val bank = BankServer.start().publishPort()

    @Before
    fun start() {
        (app as ScreenHostApplication).start()
        // The profile has to be in the session before the activity is built, which is why it is
        // set in the @Before step.
        AppComponentHolder.component.sessionStore.profile = User("0123456789", "M. Martin", null, ProfileType.PART)
        // The bank's services where the catalogue puts them, as the splash screen reads it.
        val versioning = AppComponentHolder.component.getDataSourceFactory().initForFixedPath(VersionDataSource2(), BankServer.VERSIONING_PATH)
            .execute(VersioningConfiguration(OperatingSystem("15"), Application(ApplicationName.MESCOMPTES, "4.58.1")))
        // The unchecked cast to ApiResult.Success makes a failed catalogue call fail the setup
        // with a ClassCastException rather than in a later assertion.
        AppComponentHolder.component.getEndpointResolver().endpoints =
            VersioningMapper().buildUrlMap((versioning as ApiResult.Success).response.data as VersionResponseData)
    }

    @After
    fun stop() {
        bank.close()
        // System properties outlive a test in the same JVM, so the port setting is cleared along
        // with the server.
        System.clearProperty(Server.MOCK_PORT_SETTING)
    }

    /**
     * Collects the non-blank texts of every TextView under the view, depth first in child order;
     * any other kind of view adds nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun `the current account's operations tab lists its operations of the bank`() {
        val activity = Robolectric.buildActivity(AccountActivity::class.java, AccountActivity.intentForAccount(app, "C-0001")).setup().get()
        var list: RecyclerView? = null
        // Reads the adapter's models afresh on each call and keeps only OperationDisplayModel
        // rows, so day headers don't count; it is empty while the list or its adapter is missing.
        fun rows() = (list?.adapter as? OperationsAdapter)?.displayModels.orEmpty().filterIsInstance<OperationDisplayModel>()
        // Polls for up to 15 seconds: each round sleeps 20 ms, runs the main looper's pending
        // tasks, then looks the list up again, since it may not exist on the first pass.
        val deadline = System.currentTimeMillis() + 15_000
        while (rows().isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
            list = activity.findViewById(R.id.operations_recyclerview)
        }

        val rows = rows()
        // Ids come in the adapter's order, C-0001-2 above C-0001-1, matching the day headers
        // checked below.
        assertEquals(listOf("C-0001-2", "C-0001-1"), rows.map { it.operationDisplayModel.id })
        // containsAll checks presence, not order; list is non-null here because rows() found rows
        // through it.
        assertTrue(texts(list!!).containsAll(listOf("Samedi 12 décembre", "Supermarché", "Mardi 01 décembre", "Salaire")))
    }
}
