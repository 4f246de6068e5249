/*
 * Builds the statements view model by hand and renders DocsStmtsDocumentListScreen through
 * ComposeHost to test the year chips. The fake data source records every request and answers with
 * one statement whose id, date and label carry the request's start year, so the texts on screen
 * show which year was loaded. The year list comes from the session's login date.
 * Dispatchers.Unconfined runs the view model's coroutines on the calling thread until they
 * suspend, and the source answers synchronously, so state is updated before the test's next line;
 * clicking a chip writes its index into indexYearSelected and sends a new request.
 */
package net.norvemex.mescomptes.demat.documentsandstatements.refacto

import android.net.Uri
import androidx.collection.SimpleArrayMap
import androidx.compose.runtime.mutableStateOf
import fr.lorveto.bellaren.network.repository.persistence.SessionRepository
import fr.lorveto.compose.legacyui.ComposeHost
import fr.lorveto.demat.docsstmts.documentlist.common.data.DocumentMapper
import fr.lorveto.demat.docsstmts.documentlist.common.data.JsonDocsStmtsDocumentListRequest
import fr.lorveto.demat.docsstmts.documentlist.common.data.JsonDocsStmtsDocumentListResponse
import fr.lorveto.demat.docsstmts.documentlist.common.domain.DocumentCategory
import fr.lorveto.demat.docsstmts.documentlist.common.presentation.DocsStmtsDocumentListViewModel
import fr.lorveto.demat.docsstmts.documentlist.common.presentation.DocumentListMapper
import fr.lorveto.demat.docsstmts.documentlist.common.presentation.UniversIconMapper
import fr.lorveto.demat.docsstmts.documentlist.statements.StatementListInteractor
import fr.lorveto.demat.docsstmts.documentlist.statements.StatementListRepository
import fr.lorveto.demat.docsstmts.filter.data.InMemoryFilterRepository
import fr.lorveto.shared.android.analytics.AnalyticsReporter
import fr.lorveto.shared.android.analytics.AnalyticsTracker
import fr.lorveto.shared.android.analytics.AnalyticsTracker2
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.Clock
import org.threeten.bp.LocalDate

/** The statements list of the documents screen: its year chips (from the login year) choose the year the list is loaded for. */
@RunWith(RobolectricTestRunner::class)
class DocsStmtsDocumentListScreenTest {

    /**
     * Every request the source receives, in order; the test reads the last one.
     */
    private val requests = mutableListOf<JsonDocsStmtsDocumentListRequest>()
    /**
     * Set in epoch milliseconds; the year chips start from this date's year.
     */
    private val session = SessionRepository(Clock.systemUTC()).apply { setLoginDate(java.util.Date(1_700_000_000_000)) } // 2023-11-14

    private val viewModel = DocsStmtsDocumentListViewModel(
        Dispatchers.Unconfined,
        StatementListInteractor(
            StatementListRepository(
                object : DataSource<JsonDocsStmtsDocumentListRequest, JsonDocsStmtsDocumentListResponse> {
                    override fun validate(param: JsonDocsStmtsDocumentListRequest) {}
                    override fun execute(param: JsonDocsStmtsDocumentListRequest): JsonDocsStmtsDocumentListResponse {
                        requests += param
                        // Only the start date's year is used, so a request for a year yields the
                        // id S followed by that year and the label Statement followed by it.
                        val year = param.dateDebut.year
                        // One document family holding one statement, not yet consulted.
                        return NetworkObjectMapper.mapper.readValue(
                            """{"codeRetour":"0","data":{"rechercheCriteresDemat":{"mapDocuments":{"a":{"typeFamille":"R001","listeDocument":[
                            {"idDoc":"S$year","dateDoc":"05/03/$year","libelleSousFamille":"Statement $year","univers":"BQ","numeroCompteAnonymise":"**01","typeDoc":"RC","consulted":false,"viDocDocument":"N","specialBpf":false}]}}}}}""",
                            JsonDocsStmtsDocumentListResponse::class.java)
                    }
                },
                CacheManager(SimpleArrayMap(), 1000),
                object : ErrorReporter {
                    override fun logException(throwable: Throwable, tag: String, message: String?) {}
                    override fun logWarning(tag: String, message: String) {}
                    override fun logInfo(tag: String, message: String) {}
                },
                DocumentMapper(),
            ),
            InMemoryFilterRepository(), session,
        ),
        DocumentListMapper(UniversIconMapper(), DateFormatter(), RuntimeEnvironment.getApplication().resources),
        DocumentCategory.STATEMENTS,
        AnalyticsTracker2(object : AnalyticsTracker {
            override fun trackState(state: String?, map: Map<String, String>): Boolean = true
            override fun trackAction(action: String?, map: Map<String, String>) = true
            override fun appendVisitorId(url: Uri, actionInsideCallback: (String) -> Unit) {}
        }, AnalyticsReporter(fr.lorveto.shared.android.AnalyticsTracker(RuntimeEnvironment.getApplication()))),
    )

    @Test
    fun `the year chips list the login year first, and a chosen year reloads the list for that year`() {
        // Index 0 is the first chip, the login year.
        val selected = mutableStateOf(0)
        // The year list is loaded before the first document list; the null argument still loads
        // the login year's statements, as the first assertions show.
        viewModel.loadYearList()
        viewModel.loadDocumentList(null)
        // The screen reads the selected index from this state and writes the chosen index back to
        // it.
        val host = ComposeHost { DocsStmtsDocumentListScreen(viewModel = viewModel, indexYearSelected = selected) }

        val texts = host.texts()
        assertTrue(texts.containsAll(listOf("2023", "2022")))
        // The login year comes first, the year before it after.
        assertTrue(texts.indexOf("2023") < texts.indexOf("2022"))
        assertTrue("Statement 2023" in texts)

        host.click("2022")
        // The previous year is the chip at index 1.
        assertEquals(1, selected.value)
        // The new request spans the whole chosen year, from its first day to its last.
        assertEquals(JsonDocsStmtsDocumentListRequest(LocalDate.of(2022, 1, 1), LocalDate.of(2022, 12, 31)), requests.last())
        assertTrue("Statement 2022" in host.texts())
        // The list is replaced by the chosen year's statement, not extended.
        assertFalse("Statement 2023" in host.texts())
    }
}
