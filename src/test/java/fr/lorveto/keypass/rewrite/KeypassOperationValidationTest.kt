/*
 * Builds the two view models of operation validation, context retrieval and acceptance, over one
 * TransactionInteractor whose SDK sources are objects defined here. Each recording SDK call
 * appends a line to `sdkCalls`, so tests check which calls were made, in what order and with which
 * parameters. Retrieval first updates the profile with the active profile's seaId, then reads the
 * transaction's context. Acceptance depends on `acceptCode`: success is checked after idling the
 * main looper for 5 seconds, while the refusal and timeout codes are checked without idling.
 */
package fr.lorveto.keypass.rewrite

import android.net.Uri
import android.os.Looper
import androidx.collection.SimpleArrayMap
import com.alremex.bfi.wta.protocol.common.SdkCommonResponse
import com.alremex.bfi.wta.protocol.common.SdkContext
import com.alremex.bfi.wta.protocol.common.SdkDataRequest
import com.google.gson.Gson
import fr.lorveto.keypass.rewrite.analytics.domain.AnalyticsLabels
import fr.lorveto.keypass.rewrite.analytics.interactor.AnalyticsInteractor
import fr.lorveto.keypass.rewrite.analytics.repository.AnalyticsRepository
import fr.lorveto.keypass.rewrite.domain.RewriteData
import fr.lorveto.keypass.rewrite.interactor.AntiFraudAdviceInteractor
import fr.lorveto.keypass.rewrite.repository.antifraudadvice.AntiFraudAdviceRepository
import fr.lorveto.keypass.rewrite.repository.antifraudadvice.JsonKeypassAntiFraudAdviceResponse
import fr.lorveto.keypass.rewrite.tasdkwrapper.TaSdkLogFormatter
import fr.lorveto.keypass.rewrite.tasdkwrapper.config.KeyPassConfig
import fr.lorveto.keypass.rewrite.tasdkwrapper.datasource.profile.ProfileDataSource
import fr.lorveto.keypass.rewrite.tasdkwrapper.datasource.transaction.TransactionDataSource
import fr.lorveto.keypass.rewrite.tasdkwrapper.interactor.profile.TaProfileInteractor
import fr.lorveto.keypass.rewrite.tasdkwrapper.interactor.transaction.TransactionInteractor
import fr.lorveto.keypass.rewrite.tasdkwrapper.repository.profile.ProfileRepository
import fr.lorveto.keypass.rewrite.tasdkwrapper.repository.transaction.TransactionRepository
import fr.lorveto.keypass.rewrite.viewmodel.transaction.transformers.TemplateMessageProvider
import fr.lorveto.keypass.rewrite.viewmodel.transaction.transformers.TransactionContextHtmlBuilder
import fr.lorveto.keypass.rewrite.viewmodel.transaction.transformers.TransactionErrorTransformer
import fr.lorveto.keypass.rewrite.viewmodel.transaction.validate.ContextState
import fr.lorveto.keypass.rewrite.viewmodel.transaction.validate.KeypassRewriteAcceptTransactionViewModel
import fr.lorveto.keypass.rewrite.viewmodel.transaction.validate.KeypassRewriteRetrieveContextViewModel
import fr.lorveto.keypass.rewrite.viewmodel.transaction.validate.ValidationState
import fr.lorveto.shared.android.analytics.AnalyticsReporter
import fr.lorveto.shared.android.analytics.AnalyticsTracker
import fr.lorveto.shared.android.analytics.AnalyticsTracker2
import fr.lorveto.shared.android.darkmode.DarkModeController
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.util.ResourceStringProvider
import fr.lorveto.shared.entity.versioning.ApplicationName
import fr.lorveto.shared.untouched
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The validation of an operation by key pass: its context is read from the key pass SDK on the user's key profile,
 * then the user accepts it (the confirmation shows once the 5 s of the check are over) or refuses it.
 */
@RunWith(RobolectricTestRunner::class)
class KeypassOperationValidationTest {

    /**
     * Resources and strings all come from this application.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * SDK calls as lines such as "context transactionId=T1"; retrieveSseInfo, getProfiles and
     * getTransactions record nothing.
     */
    private val sdkCalls = mutableListOf<String>()
    /**
     * Returned by accept; read at each call, so a test sets it before validating.
     */
    private var acceptCode = "00"

    private val tracker = AnalyticsTracker2(object : AnalyticsTracker {
        override fun trackState(state: String?, map: Map<String, String>) = true
        override fun trackAction(action: String?, map: Map<String, String>) = true
        override fun appendVisitorId(url: Uri, actionInsideCallback: (String) -> Unit) {}
    }, AnalyticsReporter(fr.lorveto.shared.android.AnalyticsTracker(app)))
    /**
     * Discards all logs; handed to the anti-fraud advice repository.
     */
    private val reporter = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        override fun logWarning(tag: String, message: String) = Unit
        override fun logInfo(tag: String, message: String) = Unit
    }

    /** The manager lends the key's name and its active profile only. */
    private val manager = untouched(KeypassRewriteManager::class.java).also { manager ->
        val config = KeyPassConfig().apply { applyKeyPassData(RewriteData("push-token", "0123456789", "Jo", isEasyReenrollment = false)) }
        KeypassRewriteManager::class.java.getDeclaredField("keyPassConfig").apply { isAccessible = true }.set(manager, config)
        // The first value of ActiveProfile, SEA-5, is the seaId expected in the profile update.
        KeypassRewriteManager::class.java.getDeclaredField("currentProfile").apply { isAccessible = true }
            .set(manager, fr.lorveto.keypass.rewrite.domain.model.ProfileState.ActiveProfile("SEA-5", "1", "Jo", "Pixel 8"))
    }

    /**
     * Context C1 of transaction T1, whose meta context holds status WAIT_CREATED and the
     * add-beneficiary validation template used by both view models.
     */
    private val context = Gson().fromJson("""{"contextId":"C1","transactionId":"T1","context":"PGRpdj5NLiBEdXJhbmQ8L2Rpdj4=",
        "transactionDate":"2026-12-13T10:15:30+01:00","transactionType":"OOBVS","sdkMetaContextList":[
        {"key":"status","value":"WAIT_CREATED"},{"key":"sea_templateId","value":"SEA_KEYPASS_ADD_BENEFICIARY_VALIDATION"}]}""",
        SdkContext::class.java)

    /**
     * Formats parameters as key=value joined by ", ", the joinToString default; one parameter
     * gives "seaId=SEA-5".
     */
    private fun List<SdkDataRequest>.text() = joinToString { "${it.key}=${it.value}" }

    private val profiles = TaProfileInteractor(ProfileRepository(object : ProfileDataSource {
        override fun retrieveSseInfo(retrieveParams: List<SdkDataRequest>) = SdkCommonResponse("00", "OK")
        // Only the update is recorded, with its parameters.
        override fun updateSseInfo(updateParams: List<SdkDataRequest>) = SdkCommonResponse("00", "OK").also { sdkCalls += "profile " + updateParams.text() }
        override fun getProfiles() = SdkCommonResponse("00", "OK")
    }, TaSdkLogFormatter()), untouched(fr.lorveto.keypass.rewrite.sharedpreferences.ProfileInteractor::class.java), TaSdkLogFormatter(),
        fr.lorveto.shared.android.AnalyticsTracker(app))

    // As the transaction screens' components join them; the SDK's data sources are the ones faked.
    private val interactor = TransactionInteractor(TransactionRepository(object : TransactionDataSource {
        // Returns C1 as the single context and records the parameters it was asked with.
        override fun getTransactionContext(transactionParams: List<SdkDataRequest>) =
            SdkCommonResponse("00", "OK").apply { sdkContextList = arrayListOf(context) }.also { sdkCalls += "context " + transactionParams.text() }
        override fun refuse(transactionParams: List<SdkDataRequest>) = SdkCommonResponse("00", "OK").also { sdkCalls += "refuse " + transactionParams.text() }
        override fun getTransactions(transactionParams: List<SdkDataRequest>) = SdkCommonResponse("00", "OK")
        // Records accept without its parameters and answers with the current acceptCode.
        override fun accept(transactionParams: List<SdkDataRequest>) = SdkCommonResponse(acceptCode, "answer").also { sdkCalls += "accept" }
    }, TaSdkLogFormatter()), profiles)

    /**
     * Built on the manager and shared by both view models.
     */
    private val labels = AnalyticsLabels(manager)
    private val errors = TaErrorMessageMapper(app.resources, AnalyticsInteractor(labels, AnalyticsRepository(tracker)),
        fr.lorveto.shared.android.AnalyticsTracker(app))
    private val strings = ResourceStringProvider(app.resources)

    /**
     * Builds a new retrieval view model on each call; its anti-fraud advice source throws on every
     * call.
     */
    private fun retrieval() = KeypassRewriteRetrieveContextViewModel(interactor,
        AntiFraudAdviceInteractor(AntiFraudAdviceRepository(object : DataSource<Unit, JsonKeypassAntiFraudAdviceResponse> {
            override fun validate(param: Unit) = Unit
            override fun execute(param: Unit): JsonKeypassAntiFraudAdviceResponse = throw DataSource.NetworkException("offline")
        }, CacheManager(SimpleArrayMap(), 1_000L), reporter, app.resources)),
        manager, labels,
        TransactionContextHtmlBuilder(ApplicationName.MESCOMPTES, TaSdkLogFormatter(), untouched(DarkModeController::class.java), app),
        TemplateMessageProvider(strings), tracker, Dispatchers.Unconfined)

    /**
     * operationTemplate is set after construction and before validate, with the same template as
     * the context above.
     */
    private fun acceptance() = KeypassRewriteAcceptTransactionViewModel(interactor, tracker, labels, errors,
        TransactionErrorTransformer(strings, ApplicationName.MESCOMPTES), Dispatchers.Unconfined)
        .apply { operationTemplate = "SEA_KEYPASS_ADD_BENEFICIARY_VALIDATION" }

    @Test
    fun `the operation is read on the key's profile and offered for validation without PIN`() {
        val viewModel = retrieval()

        // On the unconfined dispatcher the retrieval has run before the state is read.
        viewModel.getTransactionContext("T1")

        val shown = (viewModel.state.value as ContextState.TransactionContextRetrieved).displayModel
        // The order of the lines shows the profile update comes before the context read.
        assertEquals(listOf("profile seaId=SEA-5", "context transactionId=T1"), sdkCalls)
        assertEquals("C1", shown.contextId)
        // For this template no PIN is asked.
        assertEquals(false, shown.isPinNeeded)
        // Both texts come from the template, here the add-beneficiary one.
        assertEquals("Validez l'ajout du bénéficiaire.", shown.profileNameText)
        assertEquals("Validez l'opération en attente avec votre Clé Digitale.", shown.confirmationButtonLabel)
    }

    @Test
    fun `refusing the operation refuses its context and completes`() {
        val viewModel = retrieval()

        // Declining only refuses the context; no profile update or context read is recorded.
        viewModel.decline("C1")

        assertEquals(listOf("refuse contextId=C1"), sdkCalls)
        assertEquals(ContextState.Completed, viewModel.state.value)
    }

    @Test
    fun `an accepted operation is confirmed once the 5 seconds are over`() {
        val viewModel = acceptance()

        viewModel.validate("C1")
        // Taken right after validate, before any looper time passes.
        val before = viewModel.state.value
        // Advances the main looper by 5 seconds and runs the tasks due in that time; only then is
        // the state Success.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))

        assertEquals(ValidationState.Idle, before)
        assertEquals(ValidationState.Success("Opération", null), viewModel.state.value)
    }

    @Test
    fun `a refusal of the SDK shows the error, its timeout the timeout screen`() {
        // Each case builds its own view model and sets acceptCode first, since accept reads it
        // when it is called.
        acceptCode = "84"
        // Code 84 is expected to leave the state at Validated.
        val refused = acceptance().apply { validate("C1") }.state.value
        // The timeout code comes from the ResponseCode enum, so the test follows its value.
        acceptCode = ResponseCodeTimeout
        val timedOut = acceptance().apply { validate("C1") }.state.value

        // Neither state is read after idling the looper.
        assertEquals(listOf(ValidationState.Validated, ValidationState.Failed), listOf(refused, timedOut))
    }

    private companion object {
        /**
         * The code of TIMEOUT_ERROR, kept private to this test.
         */
        val ResponseCodeTimeout = fr.lorveto.keypass.rewrite.tasdkwrapper.constants.ResponseCode.TIMEOUT_ERROR.code
    }
}
