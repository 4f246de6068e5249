/*
 * Runs the two view models of the recent documents tab under Robolectric.
 * RequiredActionsViewModel's click outcome depends on each contract's size and on the emulated
 * screen qualifiers. LastDocumentsViewModel groups documents by month. Both read JSON through
 * source, which parses answer or throws when it is null. Contract sizes come from the sizes map,
 * and an unknown id throws, which the view model is expected to turn into an Error built by the
 * proxied ErrorProvider. Dispatchers.Unconfined lets each assertion read state straight after the
 * call that changed it.
 */
package fr.lorveto.demat.docsstmts

import android.net.Uri
import androidx.collection.SimpleArrayMap
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.entity.waitingcontracts.ContractSize
import fr.lorveto.core.interactors.demat.waitingcontracts.ContractSummaryRepository
import fr.lorveto.demat.docsstmts.documentlist.common.data.DocumentMapper
import fr.lorveto.demat.docsstmts.documentlist.common.presentation.DocumentListMapper
import fr.lorveto.demat.docsstmts.documentlist.common.presentation.UniversIconMapper
import fr.lorveto.demat.docsstmts.recent.lastdocuments.data.JsonDocsStmtsLastDocumentsResponse
import fr.lorveto.demat.docsstmts.recent.lastdocuments.data.LastDocumentsRepository
import fr.lorveto.demat.docsstmts.recent.lastdocuments.domain.LastDocumentsInteractor
import fr.lorveto.demat.docsstmts.recent.lastdocuments.presentation.LastDocumentsUiState
import fr.lorveto.demat.docsstmts.recent.lastdocuments.presentation.LastDocumentsViewModel
import fr.lorveto.demat.docsstmts.recent.requiredactions.data.JsonRequiredActionsResponse
import fr.lorveto.demat.docsstmts.recent.requiredactions.data.RequiredActionsRepository
import fr.lorveto.demat.docsstmts.recent.requiredactions.domain.RequiredActionsInteractor
import fr.lorveto.demat.docsstmts.recent.requiredactions.presentation.RequiredActionClickUiState
import fr.lorveto.demat.docsstmts.recent.requiredactions.presentation.RequiredActionEligibilityBuilder
import fr.lorveto.demat.docsstmts.recent.requiredactions.presentation.RequiredActionItemState
import fr.lorveto.demat.docsstmts.recent.requiredactions.presentation.RequiredActionsUiState
import fr.lorveto.demat.docsstmts.recent.requiredactions.presentation.RequiredActionsViewModel
import fr.lorveto.shared.android.analytics.AnalyticsReporter
import fr.lorveto.shared.android.analytics.AnalyticsTracker
import fr.lorveto.shared.android.analytics.AnalyticsTracker2
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.android.managers.DeviceInfoManager
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.network.exception.SimpleNetworkException
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/** The recent documents tab: the required actions to open (if the screen is large enough for the contract) and the last documents by month. */
@RunWith(RobolectricTestRunner::class)
class RecentDocumentsTabTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * The JSON body every source returns. Null makes the next fetch fail with NetworkException.
     */
    private var answer: String? = null
    /**
     * Backing map of the last documents' CacheManager, kept as a field so the test can clear it
     * between loads. The required actions get a fresh map per view model instead.
     */
    private val cache = SimpleArrayMap<String, Any>()
    private val reporter = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) {}
        override fun logWarning(tag: String, message: String) {}
        override fun logInfo(tag: String, message: String) {}
    }
    /**
     * The class is passed in because readValue needs it at run time to build R. The Unit parameter
     * is ignored.
     */
    private fun <R> source(type: Class<R>) = object : DataSource<Unit, R> {
        override fun validate(param: Unit) {}
        override fun execute(param: Unit): R = NetworkObjectMapper.mapper.readValue(answer ?: throw DataSource.NetworkException("down"), type)
    }
    /**
     * K1 is small and K2 is large. K3 is missing, so asking for its size throws, which gives the
     * third click its error.
     */
    private val sizes = mapOf("K1" to ContractSize.SMALL, "K2" to ContractSize.LARGE)
    private val summaries = object : ContractSummaryRepository {
        override fun getContractSize(contractId: String) = sizes[contractId] ?: throw SimpleNetworkException(Exception("down"))
        // Never expected to be called. Throwing makes any use of the summary fail the test.
        override fun getContractSummary(contractId: String) = throw UnsupportedOperationException()
    }
    /**
     * Only toError is answered, always with the same model titled "Service indisponible". Other
     * ErrorProvider calls throw.
     */
    private val errors = Proxy.newProxyInstance(ErrorProvider::class.java.classLoader, arrayOf(ErrorProvider::class.java)) { _, m, _ ->
        if (m.name == "toError") ErrorDisplayModel("E", "Service indisponible", "", null) else throw UnsupportedOperationException(m.name)
    } as ErrorProvider

    /**
     * A new view model is built per test. The tests read uiState right after construction, with no
     * load call, so construction alone must fetch the required actions.
     */
    private fun requiredActions() = RequiredActionsViewModel(
        Dispatchers.Unconfined,
        RequiredActionsInteractor(RequiredActionsRepository(source(JsonRequiredActionsResponse::class.java), CacheManager(SimpleArrayMap(), 1000), reporter), summaries),
        DateFormatter(), RequiredActionEligibilityBuilder(DeviceInfoManager(app, com.google.android.gms.common.GoogleApiAvailability.getInstance())), errors,
    )

    /**
     * Opens K1, K2 and K3 in that order and collects one click state for each.
     */
    private fun clicks(viewModel: RequiredActionsViewModel) = listOf("K1", "K2", "K3").map { id ->
        viewModel.openRequiredAction(id)
        // Resets after reading, so the next click is not judged against the previous click's
        // state.
        viewModel.actionState.value.also { viewModel.resetActionState() }
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-mdpi")
    fun `the required actions are listed with their dates, and on a large screen only medium or large contracts open`() {
        // Dates come in as dd/MM/yyyy and should come out in French long form. 30/06/2024 becomes
        // "30 juin 2024", and 01/07/2024 keeps its leading zero as "01 juillet 2024".
        answer = """{"data":{"contracts":[{"type":"SIGN","dateValidite":"30/06/2024","identifiant":"K1"},{"type":"SIGN","dateValidite":"01/07/2024","identifiant":"K2"}]}}"""
        val viewModel = requiredActions()

        assertEquals(RequiredActionsUiState.Ready(listOf(RequiredActionItemState("SIGN", "30 juin 2024", "K1"), RequiredActionItemState("SIGN", "01 juillet 2024", "K2"))), viewModel.uiState.value)
        // Destructured in click order: the small K1, the large K2, and K3, whose size lookup
        // throws.
        val (small, large, unknown) = clicks(viewModel)
        assertEquals(RequiredActionClickUiState.NotEligible, small)
        assertEquals(RequiredActionClickUiState.Eligible("K2"), large)
        assertEquals("Service indisponible", (unknown as RequiredActionClickUiState.Error).errorDisplayModel.title)
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-mdpi")
    fun `on a mid-sized screen a small contract opens and a large one does not`() {
        // An empty contract list gives the Empty state. Clicks still look up sizes from the map,
        // and take(2) leaves out K3's error.
        answer = """{"data":{"contracts":[]}}"""
        val viewModel = requiredActions()

        assertEquals(RequiredActionsUiState.Empty, viewModel.uiState.value)
        assertEquals(listOf(RequiredActionClickUiState.Eligible("K1"), RequiredActionClickUiState.NotEligible), clicks(viewModel).take(2))
    }

    @Test
    fun `on a small screen no contract opens, and a failed fetch leaves the actions unavailable`() {
        // No @Config here, so Robolectric's default qualifiers apply, which this test takes as a
        // small screen. answer stays null, so the fetch fails.
        val viewModel = requiredActions()

        assertEquals(RequiredActionsUiState.Unavailable, viewModel.uiState.value)
        // Even with known sizes, neither contract is eligible on this screen.
        assertEquals(listOf(RequiredActionClickUiState.NotEligible, RequiredActionClickUiState.NotEligible), clicks(viewModel).take(2))
    }

    @Test
    fun `the last documents are grouped by month, newest first, none gives the empty state, a failure the error`() {
        val viewModel = LastDocumentsViewModel(
            Dispatchers.Unconfined,
            LastDocumentsInteractor(LastDocumentsRepository(source(JsonDocsStmtsLastDocumentsResponse::class.java), CacheManager(cache, 1000), reporter, DocumentMapper())),
            DocumentListMapper(UniversIconMapper(), DateFormatter(), app.resources),
            AnalyticsTracker2(object : AnalyticsTracker {
                override fun trackState(state: String?, map: Map<String, String>): Boolean = true
                override fun trackAction(action: String?, map: Map<String, String>) = true
                override fun appendVisitorId(url: Uri, actionInsideCallback: (String) -> Unit) {}
            }, AnalyticsReporter(fr.lorveto.shared.android.AnalyticsTracker(app))),
        )
        // Builds one document entry. Only the id and the date change between calls.
        fun doc(id: String, date: String) = """{"idDoc":"$id","dateDoc":"$date","libelleSousFamille":"Doc $id","univers":"BQ","typeDoc":"T","consulted":true,"viDocDocument":"O","specialBpf":false}"""
        // S1 is dated 05/01 and S2 20/02 among the statements, and C1 10/02 among the contracts.
        // The expected result is a February group holding S2 then C1, followed by a January group
        // holding only S1.
        answer = """{"data":{"listerDocumentDemat":{"mapReleves":{"x":{"typeFamille":"R001","listeDocument":[${doc("S1", "05/01/2024")},${doc("S2", "20/02/2024")}]}},
            "mapContrats":{"x":{"typeFamille":"R002","listeDocument":[${doc("C1", "10/02/2024")}]}}}}}"""
        viewModel.loadLastDocuments()

        val months = (viewModel.uiState.value as LastDocumentsUiState.ReadyLastDocumentsUiState).lastDocumentsByMonth
        assertEquals(listOf(listOf("S2", "C1"), listOf("S1")), months.map { month -> month.documentList.map { it.idDoc } })

        // An empty listerDocumentDemat object is expected to give the Empty state. Clearing the
        // cache is needed, or the repository would serve the earlier answer again.
        answer = """{"data":{"listerDocumentDemat":{}}}"""
        cache.clear()
        viewModel.loadLastDocuments()
        assertEquals(LastDocumentsUiState.Empty, viewModel.uiState.value)

        // A null answer makes the source throw once the cache is cleared, and the view model is
        // expected to show Error.
        answer = null
        cache.clear()
        viewModel.loadLastDocuments()
        assertEquals(LastDocumentsUiState.Error, viewModel.uiState.value)
    }
}
