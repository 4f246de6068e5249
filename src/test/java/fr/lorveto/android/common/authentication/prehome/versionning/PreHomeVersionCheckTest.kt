/*
 * Checks the pre-home versioning presenter: opening an activity or a fragment first asks a
 * recording repository for the app's versioning, and the answer decides whether the screen opens,
 * the pre-home closes or an error is shown. The view logs only the calls that matter as strings,
 * and answer can be swapped or made to throw per test. The shared feature flipper lets tests read
 * the flags that the answer sets and turn the newer versioning path on. The session store is
 * shared by the interactor and the error mapper.
 */
package fr.lorveto.android.common.authentication.prehome.versionning

import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.fragment.app.Fragment
import com.google.android.gms.common.GoogleApiAvailability
import fr.lorveto.android.common.ErrorMessageMapper
import fr.lorveto.android.common.managers.ConnectivityStatus
import fr.lorveto.android.common.paylib.PaylibService
import fr.lorveto.android.common.splashscreen.VersioningHandler
import fr.lorveto.bellaren.network.repository.persistence.InMemorySessionRepositoryDecorator
import fr.lorveto.bellaren.network.repository.persistence.SessionRepository
import fr.lorveto.core.entity.versioning.ApplicationUpdate
import fr.lorveto.core.entity.versioning.Versioning
import fr.lorveto.core.entity.versioning.VersioningConfiguration
import fr.lorveto.core.interactors.versionning.VersioningInteractor
import fr.lorveto.core.repository.VersioningRepository
import fr.lorveto.core.repository.VersioningUrlRepository
import fr.lorveto.keypass.rewrite.status.StatusChecker
import fr.lorveto.shared.android.managers.DeviceInfoManager
import fr.lorveto.shared.android.network.EndpointResolver
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.versioning.ApplicationName
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.entity.versioning.VersioningUrl
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.exception.SimpleNetworkException
import fr.lorveto.shared.repository.FeatureFlagSource
import fr.lorveto.shared.sessionOf
import fr.lorveto.shared.untouched
import net.norvemex.mescomptes.authentication.prehome.better.userlist.UserListVersioningPresenter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.Clock

/** The pre-home checks the app's version with the bank before it opens a screen: a required update closes it, no bank keeps it. */
@RunWith(RobolectricTestRunner::class)
class PreHomeVersionCheckTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val shown = mutableListOf<String>()
    /**
     * Each configuration sent to the versioning repository, so a test can count requests and read
     * the app name and version sent.
     */
    private val asked = mutableListOf<VersioningConfiguration>()
    /**
     * A lambda, so a test can change the answer or make it throw before the presenter asks; the
     * default update has both flags false and no address, which lets screens open, while the
     * second flag true with an address closes the pre-home.
     */
    private var answer: () -> Versioning = { versioning(ApplicationUpdate(false, false, null)) }
    private val session = InMemorySessionRepositoryDecorator(SessionRepository(Clock.systemUTC()))
    /**
     * This source reads every boolean as false and every int as its default, while setFeatureState
     * changes a flag directly, as the last test does for VERSIONING.
     */
    private val flipper = FeatureFlipper(object : FeatureFlagSource {
        override fun getInt(feature: String, defaultValue: Int) = defaultValue
        override fun getBoolean(feature: String, defaultValue: Boolean) = false
    }, true, emptyList(), sessionOf(ProfileType.PART))

    /**
     * Only the update varies; the flag map entry 'indVirement' to 1 is what the first test expects
     * to leave FeatureFlag.TRANSFER enabled.
     */
    private fun versioning(update: ApplicationUpdate) = Versioning(
        emptyMap(), update, mapOf("indVirement" to 1), isFresh = true, knowYourCustomerCount = 0,
        checkScanAutoDelayTimer = 0, shouldOpenBecomeCustomerInApp = false, dateServer = null,
    )

    /**
     * Only hiding the loader, errors, fragment and activity starts, and closing are logged; the
     * other calls are ignored.
     */
    private val view = object : VersioningView {
        override fun showLoading() = Unit
        override fun hideLoading() { shown += "no loading" }
        override fun showError(errorDisplayModel: ErrorDisplayModel) { shown += "error ${errorDisplayModel.message}" }
        override fun showTitle(title: String?) = Unit
        override fun showText(text: String?) = Unit
        override fun showMessage(message: String?) = Unit
        override fun showError2(error: ErrorDisplayModel?) = Unit
        override fun setLoading2(loading: Boolean) = Unit
        override fun hideProgress() = Unit
        override fun showFragment(fragment: Fragment?, isAddBackStack: Boolean, resId: Int) { shown += "show fragment" }
        override fun addFragment(fragment: Fragment?, isAddBackStack: Boolean, resId: Int) { shown += "add fragment" }
        override fun startActivity3(intent: Intent) { shown += "start ${intent.action}" }
        override fun finishActivity() { shown += "closed" }
    }

    /**
     * Built with the version string '4.58.1-release'; the first test expects the request to carry
     * '4.58.1'.
     */
    private val presenter = UserListVersioningPresenter(false, view, VersioningHandler(EndpointResolver(), flipper), ConnectivityStatus(context),
        VersioningInteractor(
            object : VersioningRepository {
                override fun getVersioning(versioningConfiguration: VersioningConfiguration): Versioning {
                    asked += versioningConfiguration
                    return answer()
                }
            },
            session,
            object : VersioningUrlRepository {
                override fun saveUrls(map: Map<ServiceEndpoint, VersioningUrl>) = Unit
                // Throws for every key and reports the cache as invalid, so no saved address is
                // available.
                override fun getUrl(key: ServiceEndpoint) = throw NoSuchElementException()
                override fun isCacheValid() = false
            },
        ),
        ErrorMessageMapper(context, session), DeviceInfoManager(context, untouched(GoogleApiAvailability::class.java)),
        untouched(PaylibService::class.java), ApplicationName.MESCOMPTES, "4.58.1-release", flipper, untouched(StatusChecker::class.java))

    @Test
    fun `the first screen opened checks this version once and applies the bank's flags`() {
        // startActivity checks the version before starting; the two later replaceFragment calls
        // are expected to open without a second request, true showing the fragment and false
        // adding it.
        presenter.startActivity(Intent("first"))
        presenter.replaceFragment(Fragment(), true, 0)
        presenter.replaceFragment(Fragment(), false, 0)

        assertEquals(listOf("start first", "show fragment", "add fragment"), shown)
        assertEquals(listOf(ApplicationName.MESCOMPTES to "4.58.1"), asked.map { it.application.applicationName to it.application.version })
        assertEquals(true, flipper.isEnabled(FeatureFlag.TRANSFER))
    }

    @Test
    fun `an update the bank requires closes the pre-home instead of opening the screen`() {
        // The required update leaves only 'closed' in the log, so the activity is not started.
        answer = { versioning(ApplicationUpdate(false, true, "https://store.example/app")) }
        presenter.startActivity(Intent("first"))

        assertEquals(listOf("closed"), shown)
    }

    @Test
    fun `without the bank the screen stays closed with an error, and in airplane mode nothing is asked`() {
        answer = { throw SimpleNetworkException("unreachable") }
        presenter.startActivity(Intent("first"))
        // Airplane mode is switched on through the global settings; asked staying at one shows
        // that the following fragment change makes no request.
        Settings.Global.putInt(context.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 1)
        presenter.replaceFragment(Fragment(), true, 0)

        // The failed check is expected to show the mapper's forbidden error message and then hide
        // the loading, with no screen opened.
        assertEquals(listOf("error ${ErrorMessageMapper(context, session).forbiddenError().message}", "no loading"), shown)
        assertEquals(1, asked.size)
    }

    @Test
    fun `with the new versioning on, the first screen part opened checks this version too`() {
        // With VERSIONING set to 1, a fragment change with no activity started first is expected
        // to ask too, so the required update closes the pre-home.
        flipper.setFeatureState(FeatureFlag.VERSIONING, 1)
        answer = { versioning(ApplicationUpdate(false, true, "https://store.example/app")) }
        presenter.replaceFragment(Fragment(), true, 0)

        assertEquals(listOf("closed"), shown)
    }
}
