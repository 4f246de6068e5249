/*
 * Robolectric tests that assemble a GreenWidget by hand and check what it draws. placedWidget
 * creates a widget id and gives the widget its context, preferences and user. It then injects a
 * callback decorator and a WidgetPresenter2 built over an OfflineBalanceService and a
 * VersioningInteractor, whose collaborators are in-test fakes. The fakes read the mutable fields
 * user, accountInfos, balanceV2 and versioningCached when they are called, so a test steers the
 * result by changing those fields. Each test calls refreshWidget, idles the main looper and reads
 * the view the shadow manager holds for the id.
 */
package net.norvemex.mescomptes.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.view.View
import android.widget.TextView
import fr.lorveto.android.common.LayoutIds
import fr.lorveto.android.common.R
import fr.lorveto.android.common.splashscreen.VersioningHandler
import fr.lorveto.android.common.widget.CommonWidgetInjector
import fr.lorveto.android.common.widget.WidgetFactory
import fr.lorveto.android.common.widget.WidgetPresenter2
import fr.lorveto.android.common.widget.WidgetPresenterHelper
import fr.lorveto.core.entity.versioning.Application
import fr.lorveto.core.entity.versioning.OperatingSystem
import fr.lorveto.core.entity.versioning.VersioningConfiguration
import fr.lorveto.core.interactors.versionning.VersioningInteractor
import fr.lorveto.core.repository.VersioningRepository
import fr.lorveto.core.repository.VersioningUrlRepository
import fr.lorveto.offline.OfflineBalanceService
import fr.lorveto.offline.WeatherComputer
import fr.lorveto.offline.repository.OfflineInfoApi
import fr.lorveto.offline.repository.OfflineInfoResult
import fr.lorveto.offline.repository.OfflineTokenProvider
import fr.lorveto.shared.android.MainThreadExecutor
import fr.lorveto.shared.android.network.EndpointResolver
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.entity.offline.MessageInfos
import fr.lorveto.shared.entity.offline.OfflineAccountInfos
import fr.lorveto.shared.entity.offline.OfflineAccountInfosBalances
import fr.lorveto.shared.entity.offline.OfflineBalanceThresholds
import fr.lorveto.shared.entity.offline.OfflineInfos
import fr.lorveto.shared.entity.offline.OfflineOperation
import fr.lorveto.shared.entity.user.OfflineToken
import fr.lorveto.shared.entity.user.OfflineTokenConfiguration
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.entity.versioning.ApplicationName
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.exception.SimpleNetworkException
import fr.lorveto.shared.repository.FeatureFlagSource
import fr.lorveto.shared.sessionOf
import fr.lorveto.user.repository.UserCredentialsRepository
import fr.lorveto.user.repository.UserRepository
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.LocalDate

/**
 * The home screen widget: GreenWidget loads the stored user's offline balance through the widget
 * presenter (wired as AccountBlockViewController wires it) and shows it, or its error face.
 */
@RunWith(RobolectricTestRunner::class)
class GreenWidgetTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Its source turns no boolean flag on and answers int flags with their default, so a test that
     * needs a flag turns it on with setFeatureState. JUnit builds a new test instance, and so a
     * new flipper, for each test.
     */
    private val flipper = FeatureFlipper(object : FeatureFlagSource {
        override fun getInt(feature: String, defaultValue: Int) = defaultValue
        override fun getBoolean(feature: String, defaultValue: Boolean) = false
    }, true, emptyList(), sessionOf(ProfileType.PART))

    /**
     * The fake isCacheValid reads this field at each call, so changing it after placedWidget still
     * takes effect. getVersioning always throws, so with this false there is neither a cache nor a
     * reachable server.
     */
    private var versioningCached = true
    /**
     * This is what the fake checkOfflineInfo returns. It stays Unavailable except in the last
     * test.
     */
    private var balanceV2: OfflineInfoResult = OfflineInfoResult.Unavailable
    /**
     * These are the account data the fake token provider hands back: a 600 balance dated
     * 2026-12-01 and two past operations. The zero and the second 600 are what the first test
     * expects as the hidden amount to come and as the future balance.
     */
    private var accountInfos = OfflineAccountInfos(
        BigDecimal("600"), LocalDate.of(2026, 12, 1), BigDecimal.ZERO, BigDecimal("600"),
        listOf(
            OfflineOperation(LocalDate.of(2026, 11, 30), "CB BOULANGERIE", "Alimentation", BigDecimal("-4.20")),
            OfflineOperation(LocalDate.of(2026, 11, 29), "VIR SALAIRE", "Revenus", BigDecimal("2100")),
        ),
        OfflineBalanceThresholds(BigDecimal(100), BigDecimal(500)),
    )
    /**
     * Its id matches the "42" given to OfflineBalanceService. Tests that need other settings
     * replace it with copy before calling placedWidget, because placedWidget stores it on the
     * widget at that moment.
     */
    private var user = User(
        "42", "Jean", null, ProfileType.PART,
        offlineTokenConfiguration = OfflineTokenConfiguration(OfflineToken.OfflineTokenV1("t"), isBalancePreviewActivated = true),
    )

    /**
     * It answers every lookup with the current user, whatever the identifier, and drops saves and
     * deletes.
     */
    private val users = object : UserRepository {
        override fun findUser(identifier: String) = user
        override fun saveUser(user: User) {}
        override fun deleteUser(identifier: String) {}
        override fun getAllUsers() = listOf(user)
        override fun clearUsers() {}
    }

    /**
     * Each call builds a fresh widget, presenter and set of fakes, and returns them with a newly
     * created widget id.
     */
    private fun placedWidget(): Pair<GreenWidget, Int> {
        val manager = shadowOf(AppWidgetManager.getInstance(context))
        // The shadow manager inflates widget_small for the new id. That id is what refreshWidget
        // and getViewFor are later given.
        val id = manager.createWidget(AppWidgetProvider::class.java, LayoutIds.widget_small)
        val widget = GreenWidget()
        widget.context = context
        widget.sharedPreferences = context.getSharedPreferences("Preferences", Context.MODE_PRIVATE)
        widget.currentUser = user
        val factory = WidgetFactory()
        // The decorator runs on a MainThreadExecutor, which is why each test idles the main looper
        // after refreshWidget before it reads the views.
        val decorator = factory.createDecorator(MainThreadExecutor())
        CommonWidgetInjector.injectCallback(widget, decorator)
        val offline = OfflineBalanceService(
            object : OfflineTokenProvider {
                // Reads accountInfos at call time, so the data match the field's value at refresh.
                override fun fetchOfflineToken(offlineTokenConfiguration: OfflineTokenConfiguration) =
                    OfflineInfos("t2", null, accountInfos, null)
            },
            object : OfflineInfoApi {
                override fun getOfflineInfo(token: String, deviceId: String) = OfflineInfoResult.Unavailable
                override fun refreshOfflineInfo(token: String, deviceId: String) = OfflineInfoResult.Unavailable
                override fun checkOfflineInfo(token: String, deviceId: String) = balanceV2
            },
            users,
            object : UserCredentialsRepository {
                override fun getLogin() = "push"
                override fun setLogin(token: String) {}
                override fun getDeviceId() = "device"
                override fun clearCredentials() {}
            },
            "42", WeatherComputer(), flipper,
        )
        // Its repository always throws SimpleNetworkException, and its URL store varies only in
        // isCacheValid.
        val versioning = VersioningInteractor(
            object : VersioningRepository {
                override fun getVersioning(versioningConfiguration: VersioningConfiguration) =
                    throw SimpleNetworkException("offline")
            },
            sessionOf(ProfileType.PART),
            object : VersioningUrlRepository {
                override fun saveUrls(map: Map<fr.lorveto.shared.entity.versioning.ServiceEndpoint, fr.lorveto.shared.entity.versioning.VersioningUrl>) {}
                override fun getUrl(key: fr.lorveto.shared.entity.versioning.ServiceEndpoint) = throw UnsupportedOperationException()
                override fun isCacheValid() = versioningCached
            },
        )
        val presenter = WidgetPresenter2(
            factory.unwrapDecorated(decorator),
            WidgetPresenterHelper(offline, DateFormatter(), CurrencyFormatter(), flipper, ApplicationName.MESCOMPTES, context.resources),
            versioning,
            VersioningConfiguration(OperatingSystem("15"), Application(ApplicationName.MESCOMPTES, "4.58.1")),
            VersioningHandler(EndpointResolver(), flipper),
        )
        // The lambda executor runs each Runnable at once on the calling thread.
        CommonWidgetInjector.injectDelegate(widget, factory.createPresenter({ it.run() }, presenter))
        return widget to id
    }

    /**
     * A missing id fails with a NullPointerException instead of giving empty text.
     */
    private fun View.text(id: Int) = (findViewById<TextView>(id)).text.toString()

    @Test
    fun `the widget shows the offline balance, the future balance and the last operations`() {
        val (widget, id) = placedWidget()

        widget.refreshWidget(id)
        shadowOf(context.mainLooper).idle()

        val view = shadowOf(AppWidgetManager.getInstance(context)).getViewFor(id)
        assertEquals("Jean", view.text(R.id.userName))
        // The 600 balance in French format: a comma as the decimal separator, two decimals and the
        // euro sign after the amount.
        assertEquals("600,00 €", view.text(R.id.balance))
        // The expected date comes from the same DateFormatter, so only the "Solde au " prefix is
        // pinned.
        assertEquals("Solde au " + DateFormatter().formatSmallDate(LocalDate.of(2026, 12, 1)), view.text(R.id.balanceDate))
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.content).visibility)
        // No operation to come (0 €): its line is hidden; the future balance line is shown.
        assertEquals(View.GONE, view.findViewById<View>(R.id.operationToComeLabel).visibility)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.balanceFutureLabel).visibility)
        assertEquals("600,00 €", view.text(R.id.futureBalance))
    }

    @Test
    fun `without offline data the widget says so, and a versioning failure leaves it as it was`() {
        // The preview is off for this user: no account block.
        user = user.copy(offlineTokenConfiguration = OfflineTokenConfiguration(OfflineToken.OfflineTokenV1("t")))
        val (widget, id) = placedWidget()
        widget.refreshWidget(id)
        shadowOf(context.mainLooper).idle()
        val view = shadowOf(AppWidgetManager.getInstance(context)).getViewFor(id)
        assertEquals(View.GONE, view.findViewById<View>(R.id.content).visibility)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.noOnlineAccount).visibility)

        // No cached versioning and the server unreachable: no error face is drawn over it.
        versioningCached = false
        widget.refreshWidget(id)
        shadowOf(context.mainLooper).idle()
        // assertSame only proves the manager still holds the same View object. The visibility
        // check after it is what shows the failed versioning pass left the earlier face in place.
        assertSame(view, shadowOf(AppWidgetManager.getInstance(context)).getViewFor(id))
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.noOnlineAccount).visibility)
    }

    @Test
    fun `two placed widgets both show the balance`() {
        val (widget, first) = placedWidget()
        // The second id is created directly in the shadow manager and served by the same widget
        // instance. Both refreshes are queued before a single idle.
        val second = shadowOf(AppWidgetManager.getInstance(context)).createWidget(AppWidgetProvider::class.java, LayoutIds.widget_small)
        widget.refreshWidget(first)
        widget.refreshWidget(second)
        shadowOf(context.mainLooper).idle()
        listOf(first, second).forEach { assertEquals("600,00 €", shadowOf(AppWidgetManager.getInstance(context)).getViewFor(it).text(R.id.balance)) }
    }

    @Test
    fun `a cached balance without future balance info is shown`() {
        // The flag is set on this test's own flipper, which the offline service, the helper and
        // the versioning handler share.
        flipper.setFeatureState(FeatureFlag.WEATHER_V2, 1)
        user = user.copy(offlineTokenConfiguration = OfflineTokenConfiguration(OfflineToken.OfflineTokenV2("t", LocalDate.of(2027, 1, 1)), isBalancePreviewActivated = true))
        balanceV2 = OfflineInfoResult.BnpOfflineInfoData(MessageInfos.OfflineAccountInfosMessagesBalances(0,
            OfflineAccountInfosBalances(BigDecimal("250"), LocalDate.of(2026, 12, 1), emptyList(), null)))
        val (cached, id) = placedWidget()
        cached.refreshWidget(id)
        shadowOf(context.mainLooper).idle()
        // The token provider still returns the 600 account data, so the 250 can only come from
        // balanceV2. The result therefore shows that the widget took its balance through
        // checkOfflineInfo.
        assertEquals("250,00 €", shadowOf(AppWidgetManager.getInstance(context)).getViewFor(id).text(R.id.balance))
    }
}
