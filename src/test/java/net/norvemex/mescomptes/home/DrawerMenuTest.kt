/*
 * Drives DashboardPresenter.loadMenuItems against an in-memory session, a feature flipper and a
 * reflective authentication repository, and records each list of menu items pushed to the view.
 * Between calls, the tests change the shared state: the session profile, the underage flag read by
 * the proxy, and the SAVING_HUB flag. They clear the recorded menus before each new check. A
 * private client is expected to get two lists, the second adding savings and the unread count. A
 * pro client gets one list, and a refreshed session gets none.
 */
package net.norvemex.mescomptes.home

import androidx.collection.SimpleArrayMap
import com.google.android.gms.common.GoogleApiAvailability
import fr.lorveto.aggregation.repository.AuthenticationRepository
import fr.lorveto.aggregation.repository.MessageCountResult
import fr.lorveto.android.common.profile.ProfileDisplayModelMapper
import fr.lorveto.authentication.interactor.SessionInfosInteractor
import fr.lorveto.bellaren.network.repository.persistence.InMemorySessionRepositoryDecorator
import fr.lorveto.bellaren.network.repository.persistence.SessionRepository
import fr.lorveto.hubproduct.interactors.ClientInfosChecker
import fr.lorveto.hubproduct.offersNewDrawerIndicator.interactor.OffersNewDrawerIndicatorInteractor
import fr.lorveto.hubproduct.offersNewDrawerIndicator.repository.OffersNewDrawerIndicatorRepository
import fr.lorveto.shared.android.managers.DeviceInfoManager
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.repository.FeatureFlagSource
import fr.lorveto.shared.untouched
import java.lang.reflect.Proxy
import net.norvemex.mescomptes.home.displaymodel.CommonDrawerMenuItemDisplayModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.Clock

/**
 * The home screen's drawer menu: the entries for the connected user's segment, first without and
 * then with what the bank's services tell (savings, message count), fewer for an underage client.
 */
@RunWith(RobolectricTestRunner::class)
class DrawerMenuTest {

    private val context = RuntimeEnvironment.getApplication()
    private val session = InMemorySessionRepositoryDecorator(SessionRepository(Clock.systemUTC()))
    /**
     * Every list passed to showMenuItems, in order. Tests read the first and second or the last
     * one, and clear the list between scenarios.
     */
    private val menus = mutableListOf<List<CommonDrawerMenuItemDisplayModel>>()
    /**
     * The proxy returns this for isAuthenticated, so flipping it changes what the next
     * loadMenuItems call sees.
     */
    private var underage = false
    /**
     * All int flags keep their defaults and every boolean is false, so SAVING_HUB is on only where
     * a test sets it.
     */
    private val flipper = FeatureFlipper(object : FeatureFlagSource {
        override fun getInt(feature: String, defaultValue: Int) = defaultValue
        override fun getBoolean(feature: String, defaultValue: Boolean) = false
    }, true, emptyList(), session)

    /**
     * Only isAuthenticated and getUnreadMessageCount are answered, the count being 3. Any other
     * call throws with the method's name.
     */
    private val authentication = Proxy.newProxyInstance(
        AuthenticationRepository::class.java.classLoader, arrayOf(AuthenticationRepository::class.java)
    ) { _, method, _ ->
        when (method.name) {
            "isAuthenticated" -> underage
            "getUnreadMessageCount" -> MessageCountResult.Success(3)
            else -> throw UnsupportedOperationException(method.name)
        }
    } as AuthenticationRepository

    private val presenter = DashboardPresenter(
        session,
        untouched(ProfileDisplayModelMapper::class.java),
        SessionInfosInteractor(session, authentication),
        object : HomeView2 {
            override fun showProfile(profile: fr.lorveto.android.common.profile.displaymodel.UserDisplayModel?) {}
            override fun showMenuItemSelected(item: CommonDrawerMenuItemDisplayModel) {}
            override fun showMenuItems(items: List<CommonDrawerMenuItemDisplayModel>) { menus += items }
        },
        flipper,
        DeviceInfoManager(context, GoogleApiAvailability.getInstance()),
        ClientInfosChecker(authentication),
        OffersNewDrawerIndicatorInteractor(OffersNewDrawerIndicatorRepository(
            object : DataSource<Unit, fr.lorveto.hubproduct.offersNewDrawerIndicator.repository.JsonOffersNewDrawerIndicatorResponse> {
                // The offers indicator read always throws a network exception, so no test here
                // reaches a network for it.
                override fun execute(param: Unit) = throw DataSource.NetworkException("offline")
                override fun validate(param: Unit) {}
            },
            CacheManager(SimpleArrayMap(), 1_000L),
            object : ErrorReporter {
                override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
                override fun logWarning(tag: String, message: String) = Unit
                override fun logInfo(tag: String, message: String) = Unit
            },
        )),
        context.resources,
    )

    /**
     * Casts each menuItem to DrawerMenuItem, so a display model holding another type would throw
     * ClassCastException.
     */
    private fun List<CommonDrawerMenuItemDisplayModel>.items() = map { it.menuItem as DrawerMenuItem }

    @Test
    fun `a private client gets the full menu twice, the second with savings and the message count`() {
        session.profile = User("42", "Jean", null, ProfileType.PART)
        flipper.setFeatureState(FeatureFlag.SAVING_HUB, 1)

        presenter.loadMenuItems()

        // With SAVING_HUB on, SAVING appears only in the second list, between ACCOUNTS_AND_CARDS
        // and TRANSFER.
        assertEquals(2, menus.size)
        val (first, second) = menus
        assertEquals(listOf(DrawerMenuItem.DASHBOARD, DrawerMenuItem.ACCOUNTS_AND_CARDS, DrawerMenuItem.TRANSFER), first.items().take(3))
        assertEquals(listOf(DrawerMenuItem.DASHBOARD, DrawerMenuItem.ACCOUNTS_AND_CARDS, DrawerMenuItem.SAVING, DrawerMenuItem.TRANSFER), second.items().take(4))
        assertEquals(DrawerMenuItem.INFORMATION_LEGAL_NOTICE, second.items().last())
        assertTrue(DrawerMenuItem.RIB_CHECKS in second.items() && DrawerMenuItem.MARKETS in second.items())
        // The contact entry has no indicator value in the first list. In the second it has 3,
        // taken from the unread count, and showIndicator is set.
        assertEquals(null, first.single { it.menuItem == DrawerMenuItem.CONTACT }.indicatorValue)
        val contact = second.single { it.menuItem == DrawerMenuItem.CONTACT }
        assertEquals("3", contact.indicatorValue)
        assertTrue(contact.showIndicator)
    }

    @Test
    fun `an underage client, a pro client and no session each get their own menu`() {
        session.profile = User("42", "Jean", null, ProfileType.PART)
        // With isAuthenticated answering true, the menu must leave out contact, markets, hub
        // product and insurance, and keep RIB and campus services.
        underage = true
        presenter.loadMenuItems()
        val young = menus.last().items()
        assertTrue(young.none { it in listOf(DrawerMenuItem.CONTACT, DrawerMenuItem.MARKETS, DrawerMenuItem.HUB_PRODUCT, DrawerMenuItem.INSURANCE) })
        assertTrue(DrawerMenuItem.RIB in young && DrawerMenuItem.CAMPUS_SERVICES in young)

        menus.clear()
        underage = false
        session.profile = User("43", "Société", null, ProfileType.PRO)
        presenter.loadMenuItems()
        // A pro profile yields a single list starting with DASHBOARD then ACCOUNTS, with CARDS as
        // its own entry.
        assertEquals(1, menus.size)
        assertEquals(listOf(DrawerMenuItem.DASHBOARD, DrawerMenuItem.ACCOUNTS), menus.single().items().take(2))
        assertTrue(DrawerMenuItem.CARDS in menus.single().items())

        menus.clear()
        // After session.refresh, the test expects loadMenuItems to make no call to showMenuItems.
        session.refresh()
        presenter.loadMenuItems()
        assertTrue(menus.isEmpty())
    }
}
