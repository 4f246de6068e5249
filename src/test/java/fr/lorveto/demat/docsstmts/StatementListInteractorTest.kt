/*
 * Tests StatementListInteractor over a fake search source that records each request and parses
 * answer. getDocuments(year) is expected to send a single request spanning 1 January to 31
 * December. From both mapDocuments and mapDocumentsPro it keeps R001 families only and drops
 * documents without an id. filterDocuments applies the universe and account filters held in the
 * InMemoryFilterRepository shared with the test. When no year is given, the interactor falls back
 * on the session's login date.
 */
package fr.lorveto.demat.docsstmts

import androidx.collection.SimpleArrayMap
import fr.lorveto.bellaren.network.repository.persistence.SessionRepository
import fr.lorveto.demat.docsstmts.documentlist.common.data.DocumentMapper
import fr.lorveto.demat.docsstmts.documentlist.common.data.JsonDocsStmtsDocumentListRequest
import fr.lorveto.demat.docsstmts.documentlist.common.data.JsonDocsStmtsDocumentListResponse
import fr.lorveto.demat.docsstmts.documentlist.statements.StatementListInteractor
import fr.lorveto.demat.docsstmts.documentlist.statements.StatementListRepository
import fr.lorveto.demat.docsstmts.filter.data.InMemoryFilterRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.threeten.bp.Clock
import org.threeten.bp.LocalDate
import org.threeten.bp.Year

/** The statements of a year, read from the bank's document search, kept by family and filtered by universe and account. */
class StatementListInteractorTest {

    private var answer: String? = null
    /**
     * Every request the interactor sends, in order, so a test can check both the date range and
     * that nothing was sent at all.
     */
    private val requests = mutableListOf<JsonDocsStmtsDocumentListRequest>()
    /**
     * Shared with the interactor, so the test sets filters by writing to it directly.
     */
    private val filters = InMemoryFilterRepository()
    private val session = SessionRepository(Clock.systemUTC())
    private val interactor = StatementListInteractor(
        StatementListRepository(
            object : DataSource<JsonDocsStmtsDocumentListRequest, JsonDocsStmtsDocumentListResponse> {
                override fun validate(param: JsonDocsStmtsDocumentListRequest) {}
                override fun execute(param: JsonDocsStmtsDocumentListRequest): JsonDocsStmtsDocumentListResponse {
                    requests += param
                    return NetworkObjectMapper.mapper.readValue(answer ?: throw DataSource.NetworkException("down"), JsonDocsStmtsDocumentListResponse::class.java)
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
        filters, session,
    )

    /**
     * A null id is written as JSON null: the template prints "null" for it, which lets the answer
     * hold a document without an id.
     */
    private fun doc(id: String?, univers: String, account: String) =
        """{"idDoc":${id?.let { "\"$it\"" }},"dateDoc":"05/03/2024","univers":"$univers","numeroCompteAnonymise":"$account","typeDoc":"RC","consulted":false,"viDocDocument":"N","specialBpf":false}"""

    @Test
    fun `the year's statements are kept by family code, then filtered by universe and account`() {
        answer = """{"codeRetour":"0","data":{"rechercheCriteresDemat":{
            "mapDocuments":{"a":{"typeFamille":"R001","listeDocument":[${doc("S1", "BQ", "**01")},${doc("S2", "EP", "**02")},${doc(null, "BQ", "**01")}]},
                            "b":{"typeFamille":"R002","listeDocument":[${doc("C1", "BQ", "**01")}]}},
            "mapDocumentsPro":{"c":{"typeFamille":"R001","listeDocument":[${doc("P1", "BQ", "**03")}]}}}}}"""

        // S1 and S2 come from the R001 family and P1 from the pro map. C1 is dropped as R002, and
        // the document without an id is dropped too.
        assertEquals(listOf("S1", "S2", "P1"), interactor.getDocuments(Year.of(2024))!!.map { it.id })
        // For 2024 the expected request is exactly 2024-01-01 to 2024-12-31.
        assertEquals(JsonDocsStmtsDocumentListRequest(LocalDate.of(2024, 1, 1), LocalDate.of(2024, 12, 31)), requests.single())
        assertTrue(interactor.hasFilterableValues(Year.of(2024)))

        filters.universFilters = listOf("BQ")
        filters.accountNumbers = listOf("**03", "**02")
        // The universe filter BQ keeps S1 and P1. The accounts **03 and **02 then drop S1, whose
        // account is **01, which leaves P1.
        assertEquals(listOf("P1"), interactor.filterDocuments(Year.of(2024))!!.map { it.id })
        // The count is one universe plus two accounts, giving 3.
        assertEquals(3, interactor.activeFilterCount())
        interactor.clearFilters()
        // Clearing the filters brings back all three documents without a new fetch being needed.
        assertEquals(3, interactor.filterDocuments(Year.of(2024))!!.size)
    }

    @Test
    fun `no year and no login date, or a failed search, give no list rather than an empty one`() {
        // With no year and no login date the interactor cannot pick a year, so it returns null for
        // both calls and sends no request.
        answer = """{"codeRetour":"0","data":{"rechercheCriteresDemat":{}}}"""
        assertNull(interactor.getDocuments(null))
        assertNull(interactor.getYears())
        assertTrue(requests.isEmpty())

        session.setLoginDate(java.util.Date(1_700_000_000_000)) // 2023-11-14
        // The year of the login date replaces the missing year.
        assertEquals(Year.of(2023), interactor.resolveYear(null))
        // The listed years run from the login year back ten years, 2023 down to 2013, eleven in
        // all.
        assertEquals((2023 downTo 2013).map { Year.of(it) }, interactor.getYears())
        // Now the search runs for 2023 and finds nothing, which gives an empty list rather than
        // null.
        assertEquals(emptyList<Any>(), interactor.getDocuments(null))
        assertFalse(interactor.hasFilterableValues(null))

        answer = null
        // A failed search gives null, which lets callers tell a failure apart from a year with no
        // statements.
        assertNull(interactor.getDocuments(Year.of(2022)))
    }
}
