/*
 * Runs the real activation presenter, interactor and repositories against scripted data sources,
 * an in-memory profile and a view that records each call as a short label. Each data source parses
 * its JSON answer with NetworkObjectMapper and first appends its request parameter to sent, so the
 * tests check both the order of view calls and the exact requests. The fields keyPassEnrolled,
 * authenticationUp and adhesion are read at call time. A test can therefore change them between
 * presenter calls to steer the next answer. The profile flag isVirementInternationalActivated is
 * the shared state the presenter is expected to update.
 */
package fr.lorveto.android.common.profile.internationaltransfer.settings

import androidx.collection.SimpleArrayMap
import fr.lorveto.android.common.profile.internationaltransfer.settings.infrastructure.ActivationPresenterImpl
import fr.lorveto.android.common.profile.internationaltransfer.settings.infrastructure.ActivationView
import fr.lorveto.android.common.profile.internationaltransfer.settings.interactor.InternationalTransferInteractor
import fr.lorveto.android.common.push.PushToggle
import fr.lorveto.bellaren.network.repository.persistence.InMemorySessionRepositoryDecorator
import fr.lorveto.bellaren.network.repository.persistence.SessionRepository
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.entity.status.KeyPassStatusResponse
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
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.keypass.KeyPassApi
import fr.lorveto.shared.keypass.status.KeyPassStatusChecker
import fr.lorveto.shared.network.helpers.LocalDateConverter
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.repository.FeatureFlagSource
import fr.lorveto.shared.untouched
import fr.lorveto.transfer.shared.configuration.infrastructure.JsonTransferInitResponse
import fr.lorveto.transfer.shared.configuration.infrastructure.TransferInitRepository
import fr.lorveto.transfer.shared.settingstransfer.AdhesionRMCTInternationalTransferConfiguration
import fr.lorveto.transfer.shared.settingstransfer.AdhesionRMCTResponse
import fr.lorveto.transfer.shared.settingstransfer.authenticate.AuthenticateAfConfiguration
import fr.lorveto.transfer.shared.settingstransfer.authenticate.AuthenticateAfRepositoryImpl
import fr.lorveto.transfer.shared.settingstransfer.authenticate.AuthenticateAfResponse
import fr.lorveto.transfer.shared.settingstransfer.international.AdhesionRmctInternationalRepository
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.Clock

/** The international transfer option of the profile: switching it asks a key pass validation, then the bank turns the option on or off. */
@RunWith(RobolectricTestRunner::class)
class InternationalTransferActivationTest {

    /**
     * Each view callback appends a label here, and the tests compare the whole ordered list, so
     * any added or reordered view call breaks them.
     */
    private val shown = mutableListOf<String>()
    /**
     * Parameters of every request in arrival order, from the authentication and adhesion sources
     * alike.
     */
    private val sent = mutableListOf<Any>()
    /**
     * Read on each getStatus call; false makes it return null, and the second test sets it false
     * only for its first refresh.
     */
    private var keyPassEnrolled = true
    /**
     * When false the authentication source throws DataSource.NetworkException before any JSON is
     * parsed.
     */
    private var authenticationUp = true
    /**
     * Raw adhesion answer, read each time execute runs; the default reports codeRetour 0 and
     * codeRetourAF 1, which the first test expects to turn the flag on.
     */
    private var adhesion = """{"codeRetour":"0","data":{"codeRetourAF":1}}"""
    /**
     * The same cache instance is handed to every repository built below.
     */
    private val cache = CacheManager(SimpleArrayMap(), 60_000L)
    /**
     * Drops every log call, so reporting has no effect on the assertions.
     */
    private val reporter = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        override fun logWarning(tag: String, message: String) = Unit
        override fun logInfo(tag: String, message: String) = Unit
    }
    /**
     * The flag starts false, so the first test can see it become true and the second can check it
     * stays false.
     */
    private val session = InMemorySessionRepositoryDecorator(SessionRepository(Clock.systemUTC())).apply {
        profile = User("0123456789", "M. Martin", null, ProfileType.PART, flags = mapOf("isVirementInternationalActivated" to false))
    }
    /**
     * Only getStatus is overridden; every other member delegates to the object from untouched.
     */
    private val keyPassStatus = object : StatusRepository by untouched(StatusRepository::class.java) {
        override fun getStatus() = if (keyPassEnrolled) KeyPassStatusResponse(true, "SEA-1") else null
    }
    /**
     * The userId matches the id in the status response, "SEA-1".
     */
    private val keyPassOnThisPhone = object : KeyPassApi by untouched(KeyPassApi::class.java) {
        override val isAvailable = true
        override val userId = "SEA-1"
    }
    /**
     * Every boolean flag reads false and every int flag falls back to its default.
     */
    private val flipper = FeatureFlipper(object : FeatureFlagSource {
        override fun getInt(feature: String, defaultValue: Int) = defaultValue
        override fun getBoolean(feature: String, defaultValue: Boolean) = false
    }, true, emptyList(), session)

    /**
     * R is reified because R::class.java is needed at run time to parse the answer, and json is
     * crossinline because it is called from inside the anonymous object. The parameter is recorded
     * before json runs, so a request whose lambda throws still appears in sent.
     */
    private inline fun <P, reified R> answering(crossinline json: (P) -> String) = object : DataSource<P, R> {
        override fun validate(param: P) = Unit
        override fun execute(param: P): R {
            sent += param as Any
            return NetworkObjectMapper.mapper.readValue(json(param), R::class.java)
        }
    }

    private val presenter = ActivationPresenterImpl(
        object : ActivationView {
            // Labels name the screen each callback stands for, so the expected lists read as what
            // the user would see.
            override fun resetView() { shown += "key pass error screen" }
            override fun hideLoader() { shown += "settings" }
            override fun showPollTimeout() { shown += "timeout" }
            override fun setButtonsEnabled(buttonsEnabled: Boolean) { shown += "switch:$buttonsEnabled" }
            override fun showActivatedOnOtherDevice(label: String) { shown += "key pass pending:$label" }
            override fun showActivated(label: String) { shown += "key pass:$label" }
            override fun showNotActivated() { shown += "not enrolled" }
            override fun showError(errorModel: ErrorDisplayModel) { shown += "error" }
            override fun showOldNotActivated() { shown += "key pass home" }
        },
        InternationalTransferInteractor(session,
            AuthenticateAfRepositoryImpl(answering<AuthenticateAfConfiguration, AuthenticateAfResponse> {
                if (!authenticationUp) throw DataSource.NetworkException("no network")
                """{"codeRetour":"0","data":{"idTransaction":"TX-7"}}"""
            }, cache, reporter),
            AdhesionRmctInternationalRepository(answering<AdhesionRMCTInternationalTransferConfiguration, AdhesionRMCTResponse> { adhesion }, cache, reporter),
            TransferInitRepository(untouched(DataSource::class.java) as DataSource<Unit, JsonTransferInitResponse>, cache, reporter, flipper, LocalDateConverter()),
            PushToggle()),
        StatusChecker(untouched(KeypassRewriteManager::class.java), keyPassOnThisPhone, keyPassStatus, untouched(ProfileInteractor::class.java),
            untouched(KeyPassConfig::class.java), untouched(DeviceInfoManager::class.java), flipper, KeyPassStatusChecker(keyPassStatus, keyPassOnThisPhone)),
        object : ErrorProvider by untouched(ErrorProvider::class.java) {
            // Builds a display model from the exception's simple class name; the view only records
            // "error".
            override fun toError(exception: Throwable?) = ErrorDisplayModel("-1", "", exception?.javaClass?.simpleName ?: "")
        })

    @Test
    fun `switching on asks the key pass for a transaction, and its validation turns the option on`() {
        presenter.initialize()
        presenter.refreshStatus(true)
        presenter.checkTransaction(true, "TX-7")
        presenter.initialize()

        // Four presenter calls yield six view calls. The switch is first shown disabled, and the
        // list ends enabled after the second initialize, once validation has set the flag.
        assertEquals(listOf("switch:false", "settings", "key pass:TX-7", "settings", "switch:true", "settings"), shown)
        // Exactly two requests are expected: one authentication and one adhesion carrying TX-7. No
        // other data source is called on this path.
        assertEquals(listOf(AuthenticateAfConfiguration("01"), AdhesionRMCTInternationalTransferConfiguration("00059", "A", "TX-7", "01")), sent)
        assertEquals(true, session.profile.flags["isVirementInternationalActivated"])
    }

    @Test
    fun `a phone without key pass, an unreachable bank and a refused change leave the option as it was`() {
        // Enrolment is cleared only for the first refresh and restored before the next. Each of
        // the three presenter calls thus meets one failure: no enrolled key pass, a network
        // exception from authentication, then a refused adhesion.
        keyPassEnrolled = false
        presenter.refreshStatus(false)
        keyPassEnrolled = true
        authenticationUp = false
        presenter.refreshStatus(true)
        // codeRetour -99 with codeRetourAF 0; after it, checkTransaction must leave the flag at
        // false.
        adhesion = """{"codeRetour":"-99","message":"refusé","data":{"codeRetourAF":0}}"""
        presenter.checkTransaction(false, "TX-8")

        assertEquals(listOf("key pass home", "key pass error screen", "switch:false", "settings", "error", "switch:true", "settings"), shown)
        assertEquals(false, session.profile.flags["isVirementInternationalActivated"])
    }
}
