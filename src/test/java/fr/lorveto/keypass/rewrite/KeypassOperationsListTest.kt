/*
 * Tests the pending list, the history and the detail view models of key pass operations against a
 * faked TransactionDataSource whose answer is the mutable sdkAnswer field. The view models are
 * built from the real interactor, repository, error mapper and row transformer, and run on
 * Dispatchers.Unconfined so that each test can read the state right after the call. Every list or
 * context request the SDK receives is recorded in asked, so a test can check both how many were
 * sent and their parameters. Screen states sent to analytics go to screens. Each test sets
 * sdkAnswer first, then builds the view model, calls it once or twice and reads its state.
 */
package fr.lorveto.keypass.rewrite

import android.net.Uri
import android.util.Base64
import com.google.gson.Gson
import com.alremex.bfi.wta.protocol.common.SdkCommonResponse
import com.alremex.bfi.wta.protocol.common.SdkContext
import com.alremex.bfi.wta.protocol.common.SdkDataRequest
import com.alremex.bfi.wta.protocol.common.SdkMetaContext
import com.alremex.bfi.wta.protocol.common.SdkTransaction
import fr.lorveto.keypass.rewrite.analytics.domain.AnalyticsLabels
import fr.lorveto.keypass.rewrite.analytics.interactor.AnalyticsInteractor
import fr.lorveto.keypass.rewrite.analytics.repository.AnalyticsRepository
import fr.lorveto.keypass.rewrite.domain.RewriteData
import fr.lorveto.keypass.rewrite.tasdkwrapper.TaSdkLogFormatter
import fr.lorveto.keypass.rewrite.tasdkwrapper.config.KeyPassConfig
import fr.lorveto.keypass.rewrite.tasdkwrapper.datasource.transaction.TransactionDataSource
import fr.lorveto.keypass.rewrite.tasdkwrapper.interactor.profile.TaProfileInteractor
import fr.lorveto.keypass.rewrite.tasdkwrapper.interactor.transaction.TransactionInteractor
import fr.lorveto.keypass.rewrite.tasdkwrapper.repository.transaction.TransactionRepository
import fr.lorveto.keypass.rewrite.viewmodel.transaction.detail.TransactionDetailState
import fr.lorveto.keypass.rewrite.viewmodel.transaction.detail.TransactionDetailViewModel
import fr.lorveto.keypass.rewrite.viewmodel.transaction.history.TransactionHistoryViewModel
import fr.lorveto.keypass.rewrite.viewmodel.transaction.history.TransactionsState
import fr.lorveto.keypass.rewrite.viewmodel.transaction.pending.KeypassRewritePendingTransactionsViewModel
import fr.lorveto.keypass.rewrite.viewmodel.transaction.pending.PendingTransactionsState
import fr.lorveto.keypass.rewrite.viewmodel.transaction.transformers.TransactionContextHtmlBuilder
import fr.lorveto.keypass.rewrite.viewmodel.transaction.transformers.TransactionDateTransformer
import fr.lorveto.keypass.rewrite.viewmodel.transaction.transformers.TransactionModelTransformer
import fr.lorveto.keypass.rewrite.viewmodel.transaction.transformers.TransactionStatusLabels
import fr.lorveto.shared.android.analytics.AnalyticsReporter
import fr.lorveto.shared.android.analytics.AnalyticsTracker
import fr.lorveto.shared.android.analytics.AnalyticsTracker2
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.entity.versioning.ApplicationName
import fr.lorveto.shared.untouched
import kotlinx.coroutines.Dispatchers
import net.norvemex.mescomptes.keypassrewrite.transaction.TransactionTransformerProvider
import net.norvemex.mescomptes.keypassrewrite.transaction.TransformerFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The key pass operations of the key pass menu: the pending ones, the history, and an operation's detail, as the
 * key pass SDK gives them (the SDK's answers are faked; the manager only lends its configuration).
 */
@RunWith(RobolectricTestRunner::class)
class KeypassOperationsListTest {

    /**
     * The Robolectric application supplies the resources from which the status labels and error
     * messages expected below are read.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Holds one entry per getTransactions or getTransactionContext call. Because accept and refuse
     * do not record anything, asked.single() fails when a view model sends more than one list or
     * context request.
     */
    private val asked = mutableListOf<List<SdkDataRequest>>()
    /**
     * Starts as an OK answer with no transactions; each test replaces it before calling a view
     * model.
     */
    private var sdkAnswer = SdkCommonResponse("00", "OK")
    /**
     * Each trackState call records the state name together with its map, and the detail test
     * searches these for its screen.
     */
    private val screens = mutableListOf<Pair<String?, Map<String, String>>>()

    /**
     * Only states are recorded; actions return true with nothing stored, and appendVisitorId never
     * runs its callback.
     */
    private val tracker = AnalyticsTracker2(object : AnalyticsTracker {
        // List.add always returns true, so this returns true for every tracked state.
        override fun trackState(state: String?, map: Map<String, String>): Boolean = screens.add(state to map)
        override fun trackAction(action: String?, map: Map<String, String>) = true
        override fun appendVisitorId(url: Uri, actionInsideCallback: (String) -> Unit) {}
    }, AnalyticsReporter(fr.lorveto.shared.android.AnalyticsTracker(app)))

    /**
     * The private keyPassConfig field is set by reflection to a config filled from RewriteData,
     * and the pending test expects its third value to come back as the name in the state.
     */
    private val manager = untouched(KeypassRewriteManager::class.java).also { manager ->
        val config = KeyPassConfig().apply { applyKeyPassData(RewriteData("push-token", "0123456789", "Jo", isEasyReenrollment = false)) }
        KeypassRewriteManager::class.java.getDeclaredField("keyPassConfig").apply { isAccessible = true }.set(manager, config)
    }

    // As KeypassRewriteTransactionComponent joins them; the SDK's data source is the one faked.
    private val interactor = TransactionInteractor(TransactionRepository(object : TransactionDataSource {
        // Both read calls return whatever sdkAnswer holds when they are called, so changing the
        // field between two calls changes the second result.
        override fun getTransactionContext(transactionParams: List<SdkDataRequest>) = sdkAnswer.also { asked += transactionParams }
        // Refusal and acceptance return the same answer, but they are left out of asked so that
        // they cannot disturb the single-request checks.
        override fun refuse(transactionParams: List<SdkDataRequest>) = sdkAnswer
        override fun getTransactions(transactionParams: List<SdkDataRequest>) = sdkAnswer.also { asked += transactionParams }
        override fun accept(transactionParams: List<SdkDataRequest>) = sdkAnswer
    }, TaSdkLogFormatter()), untouched(TaProfileInteractor::class.java))
    /**
     * The detail view model and the error mapper share these labels, which are derived from the
     * manager.
     */
    private val labels = AnalyticsLabels(manager)
    /**
     * The error mapper turns SDK return codes into the French messages expected here, for example
     * "91" into the network message that ends with "(91)".
     */
    private val errors = TaErrorMessageMapper(app.resources, AnalyticsInteractor(labels, AnalyticsRepository(tracker)),
        fr.lorveto.shared.android.AnalyticsTracker(app))
    /**
     * Turns each SdkTransaction into a display row. The first test expects the status WAIT_CREATED
     * to become "En attente" and the date to read as day/month/two-digit year, a dash, then the
     * time.
     */
    private val rows = TransactionModelTransformer(TransactionDateTransformer(DateFormatter(), ApplicationName.MESCOMPTES),
        TransformerFactory.provideTransformer(TransactionTransformerProvider()), TransactionStatusLabels(app.resources))

    /**
     * Only the id, status and title vary. The type, the date and the single sea_templateId meta
     * context are the same for every transaction.
     */
    private fun transaction(id: String, status: String, title: String) = SdkTransaction().apply {
        transactionId = id
        transactionStatus = status
        transactionTitle = title
        transactionType = "OOBVS"
        transactionDate = "2026-12-13T10:15:30+01:00"
        sdkMetaContextList = arrayListOf(SdkMetaContext("sea_templateId", "SEA_KEYPASS_ADD_BENEFICIARY_VALIDATION"))
    }

    /**
     * Swaps in a new OK answer that lists the given transactions in the order they were passed.
     */
    private fun sdkAnswers(vararg transactions: SdkTransaction) {
        sdkAnswer = SdkCommonResponse("00", "OK").apply { sdkTransactionInfosList = arrayListOf(*transactions) }
    }

    @Test
    fun `the pending operations are listed with their status and date, under the key's name`() {
        sdkAnswers(transaction("T1", "WAIT_CREATED", "Ajout du bénéficiaire M. Durand"))
        // The Unconfined dispatcher runs the coroutine in the caller's thread up to its first
        // suspension, and the faked SDK never suspends, so the state below is already set.
        val viewModel = KeypassRewritePendingTransactionsViewModel(interactor, manager, errors, rows, tracker, Dispatchers.Unconfined)

        viewModel.retrievePendingTransactions()

        // The cast throws, and so fails the test, unless the state is TransactionsRetrieved.
        val state = viewModel.stateFlow.value as PendingTransactionsState.TransactionsRetrieved
        assertEquals("Jo", state.name)
        assertEquals(listOf(Triple("Ajout du bénéficiaire M. Durand", "En attente", "13/12/26 - 10:15:30")),
            state.transactions.map { Triple(it.transactionTitle, it.transactionStatusLabel, it.transactionDate) })
        // The test expects exactly one list request, carrying a "type" parameter equal to PENDING.
        assertEquals("PENDING", asked.single().single { it.key == "type" }.value)
    }

    @Test
    fun `the history lists the finished operations, and an SDK out of network gives its message`() {
        // Two finished operations, which are expected to map in order to "Validée" and "Refusée".
        sdkAnswers(transaction("T1", "AUTH_DONE_OK", "Virement"), transaction("T2", "AUTH_DONE_KO", "Carte"))
        val viewModel = TransactionHistoryViewModel(interactor, errors, rows, tracker, Dispatchers.Unconfined)

        viewModel.retrieveFinishedTransactions()
        // The labels are captured before the second call, because that call replaces the state.
        val statuses = (viewModel.state.value as TransactionsState.TransactionsRetrieved).transactions.map { it.transactionStatusLabel }
        // Return code "91" makes the second call fail, and the mapper is expected to append the
        // code in parentheses to its message.
        sdkAnswer = SdkCommonResponse("91", "network")
        viewModel.retrieveFinishedTransactions()

        assertEquals(listOf("Validée", "Refusée"), statuses)
        // Both calls are recorded in asked, so only the first is checked for the FINISHED type.
        assertEquals("FINISHED", asked.first().single { it.key == "type" }.value)
        assertEquals(TransactionsState.ErrorWithMessage("La connexion sécurisée a échoué. Vérifiez votre réseau et réessayez (91)."),
            viewModel.state.value)
    }

    @Test
    fun `an operation's detail is shown and counted with its status and kind`() {
        // The answer carries one SdkContext parsed by Gson. Its context field is the Base64 of an
        // HTML fragment, and NO_WRAP keeps that encoding free of line breaks so it can sit inside
        // the JSON string.
        sdkAnswer = SdkCommonResponse("00", "OK").apply {
            val context = Base64.encodeToString("<div class=\"lign\">M. Durand</div>".toByteArray(), Base64.NO_WRAP)
            sdkContextList = arrayListOf(Gson().fromJson("""{"contextId":"C1","transactionId":"T1","context":"$context",
                "transactionDate":"2026-12-13T10:15:30+01:00","transactionType":"OOBVS","sdkMetaContextList":[
                {"key":"status","value":"AUTH_DONE_OK"},{"key":"sea_templateId","value":"SEA_KEYPASS_ADD_BENEFICIARY_VALIDATION"}]}""",
                SdkContext::class.java))
        }
        // The HTML builder wraps the decoded context in a full page, using the app name and the
        // application context.
        val viewModel = TransactionDetailViewModel(interactor, labels, errors,
            TransactionContextHtmlBuilder(ApplicationName.MESCOMPTES, TaSdkLogFormatter(), untouched(DarkModeControllerType), app),
            tracker, Dispatchers.Unconfined)

        viewModel.retrieveTransactionDetail("T1")

        // The page is expected to hold the decoded fragment inside a body tag and a CSS rule of
        // "height: 100%;". The whole page is passed as the assertion message so a failure shows
        // it.
        val page = (viewModel.state.value as TransactionDetailState.TransactionDetailRetrieved).transactionContext
        assertTrue(page, page.contains("<body><div class=\"lign\">M. Durand</div></body>") && page.contains("height: 100%;"))
        // The detail request is expected to carry the requested id under the "transactionId" key.
        assertEquals("T1", asked.single().single { it.key == "transactionId" }.value)
        // single() requires exactly one tracked state whose name contains "detail operation".
        val detail = screens.single { it.first?.contains("detail operation") == true }.second
        // The analytics values are expected to use unaccented labels derived from the status
        // AUTH_DONE_OK and the template id.
        assertTrue(detail.toString(), detail.values.containsAll(listOf("Validee", "Ajout de beneficiaire")))
    }

    @Test
    fun `an operation already validated elsewhere shows the SDK's message instead of its detail`() {
        // With return code "93" no context is returned, and the state is expected to become an
        // error message that ends with "(93)".
        sdkAnswer = SdkCommonResponse("93", "already validated")
        val viewModel = TransactionDetailViewModel(interactor, labels, errors,
            TransactionContextHtmlBuilder(ApplicationName.MESCOMPTES, TaSdkLogFormatter(), untouched(DarkModeControllerType), app),
            tracker, Dispatchers.Unconfined)

        viewModel.retrieveTransactionDetail("T1")

        assertEquals(TransactionDetailState.ErrorWithMessage("Le service est momentanément indisponible (93)."), viewModel.state.value)
    }

    /**
     * Keeps the dark mode controller's class so both detail tests can build a controller the same
     * way.
     */
    private companion object {
        val DarkModeControllerType = fr.lorveto.shared.android.darkmode.DarkModeController::class.java
    }
}
