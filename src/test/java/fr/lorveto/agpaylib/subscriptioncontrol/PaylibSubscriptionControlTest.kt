/*
 * Drives the Paylib subscription-control flow end to end under Robolectric. A real controller,
 * interactor, presenter and repository are wired to two fakes: a feature flipper whose flag source
 * answers only defaults, and a view that records each display call as a label in one shared list.
 * Each flow test calls the controller's forward steps in a fixed order and compares the recorded
 * labels, so the assertions check both which screens appear and in what order. The last test runs
 * the data source from SubscriptionControlDataSourceFactory against a local mock server, checking
 * that the request is sent a second time and that the second answer is the one parsed.
 */
package fr.lorveto.agpaylib.subscriptioncontrol

import androidx.collection.SimpleArrayMap
import com.google.android.gms.common.GoogleApiAvailability
import fr.lorveto.agpaylib.subscriptioncontrol.infrastructure.SubscriptionControlController
import fr.lorveto.agpaylib.subscriptioncontrol.infrastructure.SubscriptionControlPresenter
import fr.lorveto.agpaylib.subscriptioncontrol.infrastructure.SubscriptionControlView
import fr.lorveto.agpaylib.subscriptioncontrol.interactor.SubscriptionControlInteractor
import fr.lorveto.agpaylib.subscriptioncontrol.repository.JsonSubscriptionControlResponse
import fr.lorveto.agpaylib.subscriptioncontrol.repository.SubscriptionControlRepository
import fr.lorveto.shared.android.managers.DeviceInfoManager
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.versioning.ApplicationName
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.error.ErrorPresenter
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.repository.FeatureFlagSource
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.fingerprintRenewingFactory
import fr.lorveto.shared.sessionOf
import fr.lorveto.shared.untouched
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Paylib reception control: which step of the subscription the phone shows, by the feature's state, the segment and the device. */
@RunWith(RobolectricTestRunner::class)
class PaylibSubscriptionControlTest {

    /**
     * Every controller a test builds writes into this one list, so a test that creates several
     * controllers sees their labels one after another.
     */
    private val shown = mutableListOf<String>()

    /**
     * Builds a fresh controller for one customer segment. A null flag never calls setFeatureState,
     * so PAYLIB_RECEPTION_AUTO keeps the flipper's starting state, while 0 or 1 sets it
     * explicitly.
     */
    private fun controller(segment: ProfileType, flag: Int?): SubscriptionControlController {
        // Int lookups return the caller's default and boolean lookups return false, so the flag
        // set below is the only feature state the test chooses.
        val flipper = FeatureFlipper(object : FeatureFlagSource {
            override fun getInt(feature: String, defaultValue: Int) = defaultValue
            override fun getBoolean(feature: String, defaultValue: Boolean) = false
        }, true, emptyList(), sessionOf(segment))
        flag?.let { flipper.setFeatureState(FeatureFlag.PAYLIB_RECEPTION_AUTO, it) }
        val reporter = object : ErrorReporter {
            override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
            override fun logWarning(tag: String, message: String) = Unit
            override fun logInfo(tag: String, message: String) = Unit
        }
        // The data source comes from untouched and is cast to the generic type the repository
        // expects; that cast is unchecked, hence the suppression.
        @Suppress("UNCHECKED_CAST")
        val repository = SubscriptionControlRepository(untouched(DataSource::class.java) as DataSource<Unit, JsonSubscriptionControlResponse>,
            CacheManager(SimpleArrayMap(), 1_000L), reporter)
        // Each display method appends one fixed label. showError appends the model's message,
        // which the tests expect to be the exception's simple class name as produced by the error
        // presenter below.
        val view = object : SubscriptionControlView {
            override fun displayForm() { shown += "form" }
            override fun displayUnavailable() { shown += "unavailable" }
            override fun displayProcessing() { shown += "processing" }
            override fun displayDeviceNotSupported() { shown += "not on this device" }
            override fun displaySuccess() { shown += "success" }
            override fun displayBlocked() { shown += "blocked" }
            override fun displayRetry() { shown += "retry" }
            override fun displayCancelled() { shown += "cancelled" }
            override fun displayRegistered() { shown += "registered" }
            override fun displayAutoReception() { shown += "auto reception" }
            override fun displayManualReception() { shown += "manual reception" }
            override fun showError(error: ErrorDisplayModel) { shown += "error ${error.message}" }
        }
        return SubscriptionControlController(SubscriptionControlInteractor(repository,
            SubscriptionControlPresenter(view, object : ErrorPresenter {
                override fun toDisplayModel(exception: Throwable) = ErrorDisplayModel(exception.javaClass.simpleName)
            }),
            flipper, sessionOf(segment), DeviceInfoManager(RuntimeEnvironment.getApplication(), GoogleApiAvailability.getInstance())))
    }

    /**
     * Runs the four forward steps in this order; every expected list in the flow tests depends on
     * it.
     */
    private fun steps(controller: SubscriptionControlController) = with(controller) {
        forwardDeviceCheck(); forwardFeatureCheck(); forwardFeatureFallback(); forwardAutoReception()
    }

    @Test
    fun `with the feature on, a phone goes through the automatic reception form to the registration`() {
        val controller = controller(ProfileType.PART, 1)
        steps(controller)
        // Called after the four steps; in this test it adds the last two labels, registered and
        // then processing.
        controller.forwardProOrFallback()

        assertEquals(listOf("auto reception", "form", "manual reception", "registered", "processing"), shown)
    }

    @Test
    fun `a hidden feature shows the feature's error, a disabled one stops before the registration unless the customer is a pro`() {
        // The three controllers share shown, so the expected list reads as their outputs in turn.
        // Following the test name: three errors for the unset flag, the three form screens for the
        // PART customer with the flag at 0, and those plus registered for the PRO customer.
        steps(controller(ProfileType.PART, null))
        steps(controller(ProfileType.PART, 0))
        steps(controller(ProfileType.PRO, 0))

        val disabled = "error FeatureDisabledException"
        assertEquals(listOf(disabled, disabled, disabled,
            "auto reception", "form", "manual reception",
            "auto reception", "form", "manual reception", "registered"), shown)
    }

    @Test
    fun `an expired token answer is sent again once the fingerprint is renewed, and the second answer is read`() {
        val server = MockWebServer().apply { start() }
        // The first queued body is the answer the test expects to trigger a resend. MockWebServer
        // hands out queued responses in order, one per request.
        server.enqueue(MockResponse().setBody("""{"codeRetour":"777"}"""))
        server.enqueue(MockResponse().setBody("""{"topDest":"P2P","code":"0","iban":"FR7630004","telematicId":"42","phone":"0600000000"}"""))
        // The factory is tied to the subscription-control endpoint and path; the test relies on it
        // renewing the fingerprint and sending the request again.
        val factory = fingerprintRenewingFactory(ServiceEndpoint.WS_CONTROL_SUBSCRIPTION, "paylib/control")

        // execute(Unit) must return the parsed answer of the last request made, not of the first.
        val answer = SubscriptionControlDataSourceFactory().createDataSource(factory, false, server.url("/").toString(),
            MediaHeaderGenerator(false, ApplicationName.MESCOMPTES)).execute(Unit)

        // telematicId 42 exists only in the second body. A count of two requests shows the first
        // answer caused exactly one resend.
        assertEquals("42", answer.telematicId)
        assertEquals(2, server.requestCount)
        server.shutdown()
    }
}
