/*
 * Tests how TransactionCheckInteractor routes a transaction check, either to the shared legacy
 * controller or to the rewrite presenter, depending on the NEW_KEYPASS_2022 flag. Both views and
 * the KeyPassApi fake append to one ordered events log, with a "legacy:" or "rewrite:" prefix that
 * shows which path ran. A real KeypassRewriteManager is assembled from the mock SDK data sources
 * and an empty preferences store. Collaborators that must not be touched are proxies that throw on
 * any call. Every check() builds a fresh interactor, controller, flipper and manager, while the
 * events list and the views are shared between calls.
 */
package fr.lorveto.keypass.rewrite.transactioncheck

import android.content.Context
import android.os.Bundle
import com.google.gson.Gson
import fr.lorveto.keypass.rewrite.KeypassRewriteManager
import fr.lorveto.keypass.rewrite.interactor.KeypassRewriteInteractor
import fr.lorveto.keypass.rewrite.repository.data.KeypassRewriteDataStore
import fr.lorveto.keypass.rewrite.sharedpreferences.PreferencesStorage
import fr.lorveto.keypass.rewrite.sharedpreferences.ProfileInteractor
import fr.lorveto.keypass.rewrite.tasdkwrapper.TaSdkLogFormatter
import fr.lorveto.keypass.rewrite.tasdkwrapper.config.KeyPassConfig
import fr.lorveto.keypass.rewrite.tasdkwrapper.datasource.base.MockSdkDataSource
import fr.lorveto.keypass.rewrite.tasdkwrapper.datasource.profile.MockProfileDataSource
import fr.lorveto.keypass.rewrite.tasdkwrapper.datasource.transaction.MockTransactionDataSource
import fr.lorveto.keypass.rewrite.tasdkwrapper.interactor.base.TaBaseInteractor
import fr.lorveto.keypass.rewrite.tasdkwrapper.interactor.profile.TaProfileInteractor
import fr.lorveto.keypass.rewrite.tasdkwrapper.interactor.transaction.TransactionInteractor
import fr.lorveto.keypass.rewrite.tasdkwrapper.repository.base.BaseRepository
import fr.lorveto.keypass.rewrite.tasdkwrapper.repository.profile.ProfileRepository
import fr.lorveto.keypass.rewrite.tasdkwrapper.repository.transaction.TransactionRepository
import fr.lorveto.shared.android.AnalyticsTracker
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.keypass.KeyPassApi
import fr.lorveto.shared.keypass.transactioncheck.infrastructure.TransactionCheckController as SharedController
import fr.lorveto.shared.keypass.transactioncheck.infrastructure.TransactionCheckView as SharedView
import fr.lorveto.shared.repository.FeatureFlagSource
import fr.lorveto.shared.sessionOf
import fr.lorveto.user.repository.UserCredentialsRepository
import fr.lorveto.user.repository.UserRepository
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TransactionCheckInteractorTest {

    /**
     * Order matters here: the assertions compare the whole sequence, not just its contents.
     */
    private val events = mutableListOf<String>()

    private val sharedView = object : SharedView {
        // Logs the "id" string of the forwarded bundle, so the test can tell which bundle arrived.
        override fun onTransactionReceived(transaction: Bundle) { events += "legacy:" + transaction.getString("id") }
        override fun onCheckRequested() { events += "legacy:check" }
    }

    private val rewriteView = object : TransactionCheckView {
        override fun displayTransaction(transaction: Bundle) { events += "rewrite:transaction" }
        override fun displayFallback() { events += "rewrite:fallback" }
    }

    /**
     * Returns the given bundle on every read and logs each refresh, which puts the refresh into
     * the same sequence as what follows it.
     */
    private fun keyPass(pending: Bundle?) = object : KeyPassApi {
        override val isAvailable = true
        override fun isLinked(teleID: String?) = true
        override val bundle: Bundle? get() = pending
        override val userId: String? = null
        override fun refresh() { events += "legacy:refresh" }
    }

    /**
     * The flag source returns defaults for everything, and isEnabled is true only for
     * NEW_KEYPASS_2022 and only when rewrite is set.
     */
    private fun flipper(rewrite: Boolean) = object : FeatureFlipper(object : FeatureFlagSource {
        override fun getInt(feature: String, defaultValue: Int) = defaultValue
        override fun getBoolean(feature: String, defaultValue: Boolean) = defaultValue
    }, true, emptyList(), sessionOf(ProfileType.PART)) {
        override fun isEnabled(feature: FeatureFlag) = rewrite && feature == FeatureFlag.NEW_KEYPASS_2022
    }

    /**
     * Builds a java.lang.reflect.Proxy for interface T whose every method throws
     * UnsupportedOperationException carrying the method's name, so any use of the object fails the
     * test. Proxy accepts only interfaces, and reified gives access to T::class.java.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            throw UnsupportedOperationException(method.name)
        } as T

    /**
     * Assembles the manager from Mock data sources, a config marked initialized, and storage that
     * the profile interactor shares with the manager.
     */
    private fun manager(): KeypassRewriteManager {
        val context = RuntimeEnvironment.getApplication()
        val logger = TaSdkLogFormatter()
        val analytics = AnalyticsTracker(context)
        // These preferences are opened on the Robolectric application and start empty, which the
        // fallback test depends on.
        val storage = ProfileInteractor(PreferencesStorage(context.getSharedPreferences("keypass_test", Context.MODE_PRIVATE), Gson()))
        val profiles = TaProfileInteractor(ProfileRepository(MockProfileDataSource(), logger), storage, logger, analytics)
        return KeypassRewriteManager(
            KeypassRewriteInteractor(unused<KeypassRewriteDataStore>(), unused<UserCredentialsRepository>(), sessionOf(ProfileType.PART), unused<UserRepository>()),
            KeyPassConfig().withInitialized(true),
            TaBaseInteractor(BaseRepository(MockSdkDataSource(), logger)),
            profiles,
            TransactionInteractor(TransactionRepository(MockTransactionDataSource(), logger), profiles),
            storage, analytics, logger
        )
    }

    /**
     * Runs one full check, wiring the shared legacy controller and the rewrite presenter into the
     * interactor under test.
     */
    private fun check(rewrite: Boolean, pending: Bundle?) =
        TransactionCheckController(
            TransactionCheckInteractor(SharedController(sharedView), TransactionCheckRewritePresenter(rewriteView), flipper(rewrite), manager(), keyPass(pending))
        ).check()

    @Test
    fun `without the new keypass flag the refreshed legacy bundle is forwarded, or a check asked`() {
        // Flag off: the bundle is expected to be refreshed and then forwarded with id "42", and a
        // null bundle is expected to be refreshed and then turned into a check request.
        check(rewrite = false, pending = Bundle().apply { putString("id", "42") })
        check(rewrite = false, pending = null)

        assertEquals(listOf("legacy:refresh", "legacy:42", "legacy:refresh", "legacy:check"), events)
    }

    @Test
    fun `with the flag on and no enrolled profile the rewrite view shows its fallback`() {
        // With the flag on, the test expects only the rewrite fallback and no legacy event at all,
        // not even a refresh, even though a bundle is present.
        check(rewrite = true, pending = Bundle())

        assertEquals(listOf("rewrite:fallback"), events)
    }
}
