/*
 * Checks which view callback C2MarketsRedirectInteractor triggers when asked for the markets
 * redirect. Accounts come from a swappable lambda and the C2_BOURSE flag from a FeatureFlipper.
 * Whether the trading app is present comes from Robolectric's package manager, which
 * TradingAppInstalledChecker queries for the package bound to C2_URL_SCHEME. Every AppLinkView
 * callback appends to `shown`, so one assertion checks the whole sequence of outcomes. State
 * carries across calls within a test, so each step depends on the installs, lambda swaps and flag
 * changes made before it.
 */
package fr.lorveto.bourse.newmarket.interactor

import android.content.pm.PackageInfo
import androidx.collection.SimpleArrayMap
import fr.lorveto.android.common.ResourceIds
import fr.lorveto.android.common.bourse.TradingAppInstalledChecker
import fr.lorveto.android.common.developer.DeveloperEnvironments
import fr.lorveto.bellaren.EndPointResolver
import fr.lorveto.bourse.newmarket.infrastructure.webview.AppLinkPresenter
import fr.lorveto.bourse.newmarket.infrastructure.webview.AppLinkView
import fr.lorveto.shared.android.network.EndpointResolver
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.globalerror.GlobalErrorHandler
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.entity.account.*
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.entity.versioning.VersioningUrl
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.exception.SimpleNetworkException
import fr.lorveto.shared.repository.AccountRepository
import fr.lorveto.shared.repository.FeatureFlagSource
import fr.lorveto.shared.sessionOf
import fr.lorveto.shared.untouched
import java.math.BigDecimal
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The markets entry: the trading app is opened only for a securities account holder who has it, else the browser or an error. */
@RunWith(RobolectricTestRunner::class)
class MarketsRedirectTest {

    /**
     * Plain callbacks record a string, while openRedirect records the ServiceEndpoint object
     * itself, hence a list of Any.
     */
    private val shown = mutableListOf<Any>()
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Reassigned by the second test to change the account list or to make reading it throw; the
     * default is one "Titres" family account with a "PEA titres" product.
     */
    private var accounts: () -> List<RawAccount> = { listOf(account("Titres", "PEA titres")) }
    /**
     * The source returns the caller's default for every key, so only setFeatureState decides
     * C2_BOURSE: 1 here, and 0 later in the second test.
     */
    private val flags = FeatureFlipper(object : FeatureFlagSource {
        override fun getInt(feature: String, defaultValue: Int) = defaultValue
        override fun getBoolean(feature: String, defaultValue: Boolean) = defaultValue
    }, true, emptyList(), sessionOf(ProfileType.PART)).apply { setFeatureState(FeatureFlag.C2_BOURSE, 1) }
    private val redirect = C2MarketsRedirectInteractor(
        object : AccountRepository {
            // The getter calls the current lambda on every read, so a reassigned `accounts` takes
            // effect on the next loadMarketsRedirect without rebuilding the interactor.
            override val accounts get() = this@MarketsRedirectTest.accounts()
            override fun clear() = Unit
        },
        AppLinkPresenter(object : AppLinkView {
            override fun openBrowser() { shown += "browser" }
            override fun openRedirect(redirectUrl: ServiceEndpoint) { shown += redirectUrl }
            override fun showRedirectError() { shown += "error" }
            override fun showLoading() { shown += "loading" }
        }),
        flags,
        TradingAppInstalledChecker(context, EndPointResolver(DataSourceFactory(sessionOf(ProfileType.PART), OkHttpClient(), NetworkObjectMapper.mapper,
            CacheManager(SimpleArrayMap(), 1_000L), EndpointResolver(), untouched(GlobalErrorHandler::class.java)
        ).apply { server = DeveloperEnvironments.createEnvironments().get(ResourceIds.serverMock)!! },
            EndpointResolver().apply { endpoints = mapOf(ServiceEndpoint.C2_URL_SCHEME to VersioningUrl("com.example.trading")) }))
    )

    /**
     * Only the family label and the product name vary between accounts; every other field is
     * fixed.
     */
    private fun account(family: String, product: String) = RawAccount("T-0001", 70, BigDecimal.ZERO, BigDecimal.ZERO, null, product, null, "N1",
        AccountOwner("A", Civility.MALE, "M.", "Jean", "Dupont", OwnerIndicator(false, false)), Indicator(false, false, false, true, false, false),
        Family(4, family), false, 0, emptyList(), true, false, null, null, "00012345678", estimatedBalance = BigDecimal.ZERO)

    @Test
    fun `a securities account holder with the trading app installed is sent to it`() {
        // The installed package name equals the VersioningUrl bound to C2_URL_SCHEME; without this
        // install the checker reports no app.
        shadowOf(context.packageManager).installPackage(PackageInfo().apply { packageName = "com.example.trading" })
        redirect.loadMarketsRedirect()
        // Exactly one callback is expected: the app link redirect, with no loading recorded before
        // it.
        assertEquals(listOf<Any>(ServiceEndpoint.C2_APPLINK_REDIRECT), shown)
    }

    @Test
    fun `without the app or without a securities account the browser opens, with the flag off an error, and an account failure keeps loading`() {
        // No package is installed yet, so the default securities account is expected to lead to
        // "browser".
        redirect.loadMarketsRedirect()
        shadowOf(context.packageManager).installPackage(PackageInfo().apply { packageName = "com.example.trading" })
        // The app is now installed and the family is still "Titres", but the "Assurance vie"
        // product is expected to send the user to the browser again.
        accounts = { listOf(account("Titres", "Assurance vie")) }
        redirect.loadMarketsRedirect()
        // With the flag off, the expected outcome is "error".
        flags.setFeatureState(FeatureFlag.C2_BOURSE, 0)
        redirect.loadMarketsRedirect()
        // The flag is still 0 here, yet the failing account read is expected to record only
        // "loading", not "error".
        accounts = { throw SimpleNetworkException("offline") }
        redirect.loadMarketsRedirect()
        // Each of the four calls adds exactly one entry, in call order.
        assertEquals(listOf<Any>("browser", "browser", "error", "loading"), shown)
    }
}
