/*
 * Checks DocsStmtsFilterInteractor against one in-memory data source that answers every request
 * with the same two document families: R001 with three documents and R002 with one. The statement,
 * contract and advice interactors and the filter interactor all share one
 * InMemoryFilterRepository. A selection saved through the filter interactor is therefore what the
 * statement list filters by. buildFilter derives the choices from the year's documents,
 * saveFilters records the ticked ids, and filterDocuments then keeps only the documents matching
 * both.
 */
package fr.lorveto.demat.docsstmts

import androidx.collection.SimpleArrayMap
import fr.lorveto.bellaren.network.repository.persistence.SessionRepository
import fr.lorveto.demat.docsstmts.documentlist.advices.AdviceListInteractor
import fr.lorveto.demat.docsstmts.documentlist.advices.AdviceListRepository
import fr.lorveto.demat.docsstmts.documentlist.common.data.DocumentMapper
import fr.lorveto.demat.docsstmts.documentlist.common.data.JsonDocsStmtsDocumentListRequest
import fr.lorveto.demat.docsstmts.documentlist.common.data.JsonDocsStmtsDocumentListResponse
import fr.lorveto.demat.docsstmts.documentlist.common.domain.DocumentCategory
import fr.lorveto.demat.docsstmts.documentlist.contracts.ContractListInteractor
import fr.lorveto.demat.docsstmts.documentlist.contracts.ContractListRepository
import fr.lorveto.demat.docsstmts.documentlist.statements.StatementListInteractor
import fr.lorveto.demat.docsstmts.documentlist.statements.StatementListRepository
import fr.lorveto.demat.docsstmts.filter.data.InMemoryFilterRepository
import fr.lorveto.demat.docsstmts.filter.domain.DocsStmtsFilterInteractor
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.Clock
import org.threeten.bp.Year

/** The filter screen's choices, built from the year's documents, and the selection applied back to the list. */
@RunWith(RobolectricTestRunner::class)
class DocsStmtsFilterTest {

    private val reporter = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) {}
        override fun logWarning(tag: String, message: String) {}
        override fun logInfo(tag: String, message: String) {}
    }
    private val cache = CacheManager(SimpleArrayMap(), 1000)
    /**
     * Builds one document as JSON. Only the id, the universe and the masked account vary, and
     * every document is dated 01/02/2024, so all fall in 2024.
     */
    private fun doc(id: String, univers: String, account: String) =
        """{"idDoc":"$id","dateDoc":"01/02/2024","univers":"$univers","numeroCompteAnonymise":"$account","typeDoc":"RC","consulted":false,"viDocDocument":"N","specialBpf":false}"""
    private val list = object : DataSource<JsonDocsStmtsDocumentListRequest, JsonDocsStmtsDocumentListResponse> {
        override fun validate(param: JsonDocsStmtsDocumentListRequest) {}
        // Ignores the request and parses the same response every time, so all three repositories
        // see both families.
        override fun execute(param: JsonDocsStmtsDocumentListRequest): JsonDocsStmtsDocumentListResponse = NetworkObjectMapper.mapper.readValue(
            """{"data":{"rechercheCriteresDemat":{"mapDocuments":{"a":{"typeFamille":"R001","listeDocument":[${doc("S1", "BQ", "**01")},${doc("S2", "EP", "**02")},${doc("S3", "", "**01")}]},
               "b":{"typeFamille":"R002","listeDocument":[${doc("C1", "BQ", "**01")}]}}}}}""", JsonDocsStmtsDocumentListResponse::class.java)
    }
    private val memory = InMemoryFilterRepository()
    /**
     * A session with no profile set.
     */
    private val session = SessionRepository(Clock.systemUTC())
    private val statements = StatementListInteractor(StatementListRepository(list, cache, reporter, DocumentMapper()), memory, session)
    private val interactor = DocsStmtsFilterInteractor(
        statements,
        ContractListInteractor(ContractListRepository(list, cache, reporter, DocumentMapper()), memory, session),
        AdviceListInteractor(AdviceListRepository(list, cache, reporter, DocumentMapper()), memory, session),
        memory, RuntimeEnvironment.getApplication().resources,
    )

    @Test
    fun `statements offer one choice per universe and per account, contracts only universes, advices nothing`() {
        val statementFilter = interactor.buildFilter(DocumentCategory.STATEMENTS, Year.of(2024))!!
        // Statement universes come out distinct and in document order, including S3's.
        assertEquals(listOf("BQ", "EP", ""), statementFilter.universFilter.map { it.id })
        // Accounts are distinct: S3's **01 repeats S1's and appears only once.
        assertEquals(listOf("**01", "**02"), statementFilter.accountNumberFilters.map { it.id })
        // Each account choice's label joins a document date in ISO form with the masked account.
        assertEquals("2024-02-01 - **01", statementFilter.accountNumberFilters.first().label)

        val contractFilter = interactor.buildFilter(DocumentCategory.CONTRACTS, Year.of(2024))!!
        // Contract universes come only from family R002's C1, since S2's EP is absent. Contracts
        // offer no account choice.
        assertEquals(listOf("BQ"), contractFilter.universFilter.map { it.id })
        assertEquals(emptyList<Any>(), contractFilter.accountNumberFilters)
        // Advices have no filter at all.
        assertNull(interactor.buildFilter(DocumentCategory.ADVICES, Year.of(2024)))
    }

    @Test
    fun `the universe and account ticked on the filter keep only the statements of both`() {
        // buildFilter fetches the year's statements before the selection is saved.
        interactor.buildFilter(DocumentCategory.STATEMENTS, Year.of(2024))
        interactor.saveFilters(listOf("BQ"), listOf("**01"))

        // Only S1 has both BQ and **01. S2 differs in both, S3 differs in universe, and C1 matches
        // both but belongs to the contracts family.
        assertEquals(listOf("S1"), statements.filterDocuments(Year.of(2024))!!.map { it.id })
        // Rebuilding the filter shows BQ ticked from the saved selection.
        assertEquals(true, interactor.buildFilter(DocumentCategory.STATEMENTS, Year.of(2024))!!.universFilter.first().isInitiallyChecked)
    }
}
