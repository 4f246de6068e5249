/*
 * Drives InitializeEnrolmentViewModel.initializeEnrolment against a bank data source whose answer
 * is a field each step sets, and checks the message each answer maps to. The source records the
 * Boolean it receives in `requests`, and the test expects true, the flag of the configuration
 * written into the manager, even though initializeEnrolment is called with false. The tracker adds
 * each tracked screen state to `screens`, so the test can find the error screen carrying the
 * return code. A null answer makes the source throw a network exception, which is expected to map
 * to the generic error message.
 */
package fr.lorveto.keypass.rewrite

import android.net.Uri
import androidx.collection.SimpleArrayMap
import fr.lorveto.keypass.rewrite.analytics.domain.AnalyticsLabels
import fr.lorveto.keypass.rewrite.analytics.interactor.AnalyticsInteractor
import fr.lorveto.keypass.rewrite.analytics.repository.AnalyticsRepository
import fr.lorveto.keypass.rewrite.domain.RewriteData
import fr.lorveto.keypass.rewrite.interactor.InitEnrolmentInteractor
import fr.lorveto.keypass.rewrite.repository.initenrolment.JsonKeypassInitializeEnrolmentBody
import fr.lorveto.keypass.rewrite.repository.initenrolment.JsonKeypassInitializeEnrolmentData
import fr.lorveto.keypass.rewrite.repository.initenrolment.KeypassInitializeDataTransformer
import fr.lorveto.keypass.rewrite.repository.initenrolment.KeypassInitializeEnrolmentRepository
import fr.lorveto.keypass.rewrite.sharedpreferences.ProfileInteractor
import fr.lorveto.keypass.rewrite.tasdkwrapper.config.KeyPassConfig
import fr.lorveto.keypass.rewrite.tasdkwrapper.interactor.base.TaBaseInteractor
import fr.lorveto.keypass.rewrite.tasdkwrapper.interactor.enrolment.TaEnrolmentInteractor
import fr.lorveto.keypass.rewrite.viewmodel.initialize.InitializeEnrolmentViewModel
import fr.lorveto.keypass.rewrite.viewmodel.initialize.InitializeState
import fr.lorveto.shared.android.analytics.AnalyticsReporter
import fr.lorveto.shared.android.analytics.AnalyticsTracker
import fr.lorveto.shared.android.analytics.AnalyticsTracker2
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.untouched
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The start of the key pass enrolment on this device: the bank is asked to open the enrolment (with the easy
 * re-enrolment flag of the key pass configuration), and its refusals give the user their message. The steps
 * after the bank's acceptance run on the key pass SDK and are not covered.
 */
@RunWith(RobolectricTestRunner::class)
class KeypassEnrolmentStartTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Each Boolean the bank source receives, in call order; every bankAnswers call adds one entry.
     */
    private val requests = mutableListOf<Boolean>()
    /**
     * Null until bankAnswers sets it; when set back to null it makes the source throw.
     */
    private var answer: JsonKeypassInitializeEnrolmentBody? = null
    /**
     * Every state name given to trackState so far, null ones included.
     */
    private val screens = mutableListOf<String?>()

    private val tracker = AnalyticsTracker2(object : AnalyticsTracker {
        // add on this list always returns true, so each tracked state is recorded and tracking
        // reports success.
        override fun trackState(state: String?, map: Map<String, String>): Boolean = screens.add(state)
        override fun trackAction(action: String?, map: Map<String, String>) = true
        override fun appendVisitorId(url: Uri, actionInsideCallback: (String) -> Unit) {}
    }, AnalyticsReporter(fr.lorveto.shared.android.AnalyticsTracker(app)))

    /** The key pass manager stands in for the SDK: only its configuration (easy re-enrolment on) is read. */
    private val manager = untouched(KeypassRewriteManager::class.java).also { manager ->
        val config = KeyPassConfig().apply { applyKeyPassData(RewriteData("push-token", "0123456789", "Jo", isEasyReenrollment = true)) }
        // Reflection write of the private configuration; getDeclaredField throws
        // NoSuchFieldException if the field is renamed.
        KeypassRewriteManager::class.java.getDeclaredField("keyPassConfig").apply { isAccessible = true }.set(manager, config)
    }

    /**
     * ServiceEndpoint.values().first() takes whichever endpoint is declared first; the other
     * constructor arguments are built here only so the view model can be created.
     */
    private val viewModel = InitializeEnrolmentViewModel(
        InitEnrolmentInteractor(KeypassInitializeEnrolmentRepository(
            object : DataSource<Boolean, JsonKeypassInitializeEnrolmentBody> {
                override fun validate(param: Boolean) = Unit
                override fun execute(param: Boolean): JsonKeypassInitializeEnrolmentBody {
                    requests += param
                    // Returns the body the current step set, or throws DataSource.NetworkException
                    // when it is null.
                    return answer ?: throw DataSource.NetworkException("offline")
                }
            },
            CacheManager(SimpleArrayMap(), 1_000L),
            object : ErrorReporter {
                override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
                override fun logWarning(tag: String, message: String) = Unit
                override fun logInfo(tag: String, message: String) = Unit
            },
            ServiceEndpoint.values().first(),
            KeypassInitializeDataTransformer()
        )),
        untouched(TaBaseInteractor::class.java), untouched(TaEnrolmentInteractor::class.java), untouched(ProfileInteractor::class.java),
        app.resources,
        TaErrorMessageMapper(app.resources, AnalyticsInteractor(AnalyticsLabels(manager), AnalyticsRepository(tracker)),
            untouched(fr.lorveto.shared.android.AnalyticsTracker::class.java)),
        manager, tracker, Dispatchers.Unconfined
    )

    /**
     * Builds a body whose outer and inner return codes are both returnCode, with the given phone
     * and risk level, runs one enrolment start and returns the resulting state; bankAnswers(7,
     * "0600000000", null), for example, yields code 7 at both levels and no risk level.
     */
    private fun bankAnswers(returnCode: Long, phone: String?, riskLevel: Int?): InitializeState {
        answer = JsonKeypassInitializeEnrolmentBody(returnCode, "message", JsonKeypassInitializeEnrolmentData(returnCode, "message", phone, "token", "signature", riskLevel))
        viewModel.initializeEnrolment(false)
        return viewModel.state.value
    }

    /**
     * Resolves a string resource with its format arguments, so expected messages follow the
     * resource text.
     */
    private fun text(id: Int, vararg args: Any) = app.getString(id, *args)

    @Test
    fun `the bank's refusals of the enrolment give their messages`() {
        // Return code 0, a phone and risk level 2 give the too-high-risk message.
        assertEquals(InitializeState.ErrorWithMessage(text(R.string.keypass_error_too_high_risk_score)), bankAnswers(0, "0600000000", 2))
        // One request so far, and it carries true although initializeEnrolment was called with
        // false.
        assertEquals("the easy re-enrolment flag goes to the bank", listOf(true), requests)
        // Return code 0 with an empty phone gives the missing_anr message.
        assertEquals(InitializeState.ErrorWithMessage(text(R.string.keypass_error_missing_anr)), bankAnswers(0, "", 1))
        // A non-zero code such as 7 gives the generic message with the code inserted as text.
        assertEquals(InitializeState.ErrorWithMessage(text(R.string.keypass_rewrite_generic_error, "7")), bankAnswers(7, "0600000000", null))
        // any() searches every tracked screen, so the position of the error screen does not
        // matter.
        assertTrue("the error is tracked with its code", screens.any { it?.contains("cle digitale/erreur 7") == true })

        // With no answer the source throws, and the state becomes the generic message with no
        // code.
        answer = null
        viewModel.initializeEnrolment(false)
        assertEquals(InitializeState.ErrorWithMessage(text(R.string.keypass_error_message_generic)), viewModel.state.value)
    }
}
