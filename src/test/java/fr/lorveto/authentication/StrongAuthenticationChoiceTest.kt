/*
 * Checks how InitController picks the first step of strong authentication, wired through
 * AuthentForteStatusRouter with the real AskAFCache, AskAfInitRepository and InitPresenter. The
 * inputs are controlled in three places: StatusChecker reads the key pass's availability from
 * keyPassOnPhone, the data source parses the JSON held in answer and counts its calls in asked,
 * and an InitView records each step it is told into shown. The cache and the repository share one
 * CacheManager. Each of the first three tests sets these inputs, calls initialize and compares
 * shown and asked. The last test instead starts the real activity and checks that recreating it
 * does not open its next step twice.
 */
package fr.lorveto.authentication

import android.os.Bundle
import androidx.collection.SimpleArrayMap
import fr.lorveto.authentication.infrastructure.http.strongauthentication.askaf.AskAFCache
import fr.lorveto.authentication.infrastructure.http.strongauthentication.askaf.JsonAskAuthentForteResponseFromDatasource
import fr.lorveto.authentication.infrastructure.http.strongauthentication.askaf.init.AskAfInitRepository
import fr.lorveto.authentication.infrastructure.strongauthentication.init.InitController
import fr.lorveto.authentication.infrastructure.strongauthentication.init.InitPresenter
import fr.lorveto.authentication.infrastructure.strongauthentication.init.InitView
import fr.lorveto.authentication.interactor.authentforte.AuthentForteStatusRouter
import fr.lorveto.core.repository.status.StatusRepository
import fr.lorveto.keypass.rewrite.KeypassRewriteManager
import fr.lorveto.keypass.rewrite.sharedpreferences.ProfileInteractor
import fr.lorveto.keypass.rewrite.status.StatusChecker
import fr.lorveto.keypass.rewrite.tasdkwrapper.config.KeyPassConfig
import fr.lorveto.shared.android.managers.DeviceInfoManager
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.keypass.KeyPassApi
import fr.lorveto.shared.keypass.status.KeyPassStatusChecker
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.repository.FeatureFlagSource
import fr.lorveto.shared.sessionOf
import fr.lorveto.shared.untouched
import javax.inject.Provider
import net.norvemex.mescomptes.authentication.prehome.better.strongauthentication.StrongAuthenticationActivity
import net.norvemex.mescomptes.authentication.prehome.better.strongauthentication.nooption.StrongAuthenticationNoOptionActivity
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.main.MesComptesComponent
import net.norvemex.mescomptes.multiprofile.ScreenHostApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The start of the login's strong authentication (its first screen): the key pass of this phone when it has one,
 * else the bank's mode: the SMS code, the key pass of another phone, or an error when the bank offers none.
 */
@RunWith(RobolectricTestRunner::class)
class StrongAuthenticationChoiceTest {

    /**
     * Labels of the InitView calls, in call order; every controller test asserts on this list.
     */
    private val shown = mutableListOf<String>()
    /**
     * Read by the KeyPassApi's isAvailable; false by default, so unless a test sets it the bank's
     * answer decides the step.
     */
    private var keyPassOnPhone = false
    /**
     * Counts execute calls. The second test expects 2 after two initialize calls, which shows the
     * first answer was not reused for the second call.
     */
    private var asked = 0
    /**
     * JSON the data source parses; null makes execute throw DataSource.NetworkException, which the
     * third test uses for a bank out of reach.
     */
    private var answer: String? = null
    /**
     * One instance is given to both AskAFCache and AskAfInitRepository, so both work on the same
     * entries.
     */
    private val cache = CacheManager(SimpleArrayMap(), 60_000L)

    /**
     * Only isAvailable is answered; every other member throws UnsupportedOperationException, so a
     * test fails at once if the routing reaches them.
     */
    private val keyPass = object : KeyPassApi {
        override val isAvailable get() = keyPassOnPhone
        override fun isLinked(teleID: String?) = throw UnsupportedOperationException()
        override val bundle: Bundle? get() = throw UnsupportedOperationException()
        override val userId: String? get() = throw UnsupportedOperationException()
        override fun refresh() = throw UnsupportedOperationException()
    }

    /** The key pass status as the app reads it with the 2022 key pass flag off: the legacy key pass's availability. */
    private val status = StatusChecker(
        untouched(KeypassRewriteManager::class.java), keyPass, untouched(StatusRepository::class.java),
        untouched(ProfileInteractor::class.java), untouched(KeyPassConfig::class.java), untouched(DeviceInfoManager::class.java),
        object : FeatureFlipper(object : FeatureFlagSource {
            // Every numeric and boolean flag read returns the default the caller passed in.
            override fun getInt(feature: String, defaultValue: Int) = defaultValue
            override fun getBoolean(feature: String, defaultValue: Boolean) = defaultValue
        }, true, emptyList(), sessionOf(ProfileType.PART)) {
            // Every feature flag is reported off, whatever the source would return.
            override fun isEnabled(feature: FeatureFlag) = false
        },
        untouched(KeyPassStatusChecker::class.java)
    )

    /**
     * Only the key pass, data source, error reporter and view are replaced; the router, cache,
     * repository, presenter and status checker run as built.
     */
    private val controller = InitController(AuthentForteStatusRouter(
        AskAFCache(cache),
        AskAfInitRepository(object : DataSource<Unit, JsonAskAuthentForteResponseFromDatasource> {
            override fun validate(param: Unit) = Unit
            // Counts the call before parsing, so a thrown NetworkException still counts as a
            // request.
            override fun execute(param: Unit): JsonAskAuthentForteResponseFromDatasource {
                asked++
                return NetworkObjectMapper.mapper.readValue(answer ?: throw DataSource.NetworkException("offline"),
                    JsonAskAuthentForteResponseFromDatasource::class.java)
            }
        }, cache, object : ErrorReporter {
            // Reports are dropped; the tests judge the outcome only through the view's labels.
            override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
            override fun logWarning(tag: String, message: String) = Unit
            override fun logInfo(tag: String, message: String) = Unit
        }),
        InitPresenter(object : InitView {
            // close is recorded as "error"; the third test expects it once for each of its three
            // failing cases.
            override fun close() { shown += "error" }
            override fun showWelcome() { shown += "key pass here" }
            override fun showPhoneNumberStep() { shown += "SMS code" }
            override fun showVerificationStep() { shown += "key pass on other phone" }
        }),
        status,
    ))

    /**
     * Builds the bank's answer from a codeRetour and a modeAF, with stopSMS always false; for
     * example bankMode("01", code = 12) gives
     * {"codeRetour":12,"data":{"modeAF":"01","stopSMS":false}}.
     */
    private fun bankMode(mode: String, code: Int = 0) {
        answer = """{"codeRetour":$code,"data":{"modeAF":"$mode","stopSMS":false}}"""
    }

    @Test
    fun `a phone with its key pass validates here, without asking the bank`() {
        // With a key pass on the phone the test expects the welcome step and zero requests, so the
        // status check decides the step before any request is made.
        keyPassOnPhone = true

        controller.initialize()

        assertEquals(listOf("key pass here"), shown)
        assertEquals(0, asked)
    }

    @Test
    fun `otherwise the bank's mode picks the SMS code or the key pass of another phone, asked anew each time`() {
        // Two answers in a row: the test expects modeAF "01" to reach showPhoneNumberStep and "02"
        // to reach showVerificationStep, each after its own request.
        bankMode("01")
        controller.initialize()
        bankMode("02")
        controller.initialize()

        assertEquals(listOf("SMS code", "key pass on other phone"), shown)
        assertEquals(2, asked)
    }

    @Test
    fun `no mode, a refusal or a bank out of reach end on an error`() {
        // Three failures, each expected to end on close: an unlisted mode "03", codeRetour 12 with
        // a mode that otherwise succeeds, and a thrown NetworkException once answer is null.
        bankMode("03")
        controller.initialize()
        bankMode("01", code = 12)
        controller.initialize()
        answer = null
        controller.initialize()

        assertEquals(listOf("error", "error", "error"), shown)
    }

    @Test
    @Config(application = ScreenHostApplication::class)
    fun `a screen recreated while its next step is open waits for that step's answer, without opening it again`() {
        // Unlike the tests above, this one runs the app's own component graph, started by
        // ScreenHostApplication.
        val app = RuntimeEnvironment.getApplication() as ScreenHostApplication
        app.start()
        // A profile is put in the session store before the screen is built.
        AppComponentHolder.component.sessionStore.profile = User("0123456789", "M. Martin", null, ProfileType.PART)
        // The key pass manager stands on the device's key pass SDK (TrustSdk), which cannot start here.
        (AppComponentHolder.component as MesComptesComponent.MesComptesComponentImpl).keypassRewriteManagerProvider =
            Provider { untouched(KeypassRewriteManager::class.java) }
        // setup drives the activity through creation to the resumed state, so any step it opens at
        // start is already recorded.
        val screen = Robolectric.buildActivity(StrongAuthenticationActivity::class.java,
            StrongAuthenticationActivity.createWithoutOptionIntent(app)).setup()
        // Drains every recorded start: nextStartedActivity returns null once none are left, and
        // that null ends generateSequence.
        val opened = generateSequence { shadowOf(screen.get()).nextStartedActivity }.map { it.component?.className }.toList()

        // Because the earlier starts were drained, openedAgain holds only the starts made while
        // the activity is rebuilt.
        screen.recreate()
        val openedAgain = generateSequence { shadowOf(screen.get()).nextStartedActivity }.map { it.component?.className }.toList()

        // Both lists are filtered to the no-option step, so other starts do not matter: it must
        // appear once before recreation and never after.
        val nextStep = StrongAuthenticationNoOptionActivity::class.java.name
        assertEquals(listOf(nextStep), opened.filter { it == nextStep })
        assertEquals(emptyList<String>(), openedAgain.filter { it == nextStep })
    }
}
