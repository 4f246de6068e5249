/*
 * Tests the interactors behind the recent documents, with no view model involved.
 * LastDocumentsInteractor merges the document families of four answer maps into one list with a
 * category on each document. RequiredActionsInteractor lists pending actions and resolves a
 * contract through its size. The mutable fields answer and size feed the fakes; setting either to
 * null makes its fake throw. Each test builds its interactor over its own CacheManager.
 */
package fr.lorveto.demat.docsstmts

import androidx.collection.SimpleArrayMap
import fr.lorveto.core.entity.waitingcontracts.ContractSize
import fr.lorveto.core.interactors.demat.waitingcontracts.ContractSummaryRepository
import fr.lorveto.demat.docsstmts.documentlist.common.data.DocumentMapper
import fr.lorveto.demat.docsstmts.documentlist.common.domain.DocumentCategory
import fr.lorveto.demat.docsstmts.recent.lastdocuments.data.JsonDocsStmtsLastDocumentsResponse
import fr.lorveto.demat.docsstmts.recent.lastdocuments.data.LastDocumentsRepository
import fr.lorveto.demat.docsstmts.recent.lastdocuments.domain.LastDocumentsInteractor
import fr.lorveto.demat.docsstmts.recent.requiredactions.data.JsonRequiredActionsResponse
import fr.lorveto.demat.docsstmts.recent.requiredactions.data.RequiredActionsRepository
import fr.lorveto.demat.docsstmts.recent.requiredactions.domain.ContractResolution
import fr.lorveto.demat.docsstmts.recent.requiredactions.domain.RequiredAction
import fr.lorveto.demat.docsstmts.recent.requiredactions.domain.RequiredActionsInteractor
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.network.exception.SimpleNetworkException
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.threeten.bp.LocalDate

/** The recent documents and the required actions of the documents home, read from the bank's answers. */
class RecentDocumentsTest {

    private var answer: String? = null
    private val reporter = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) {}
        override fun logWarning(tag: String, message: String) {}
        override fun logInfo(tag: String, message: String) {}
    }
    private fun <R> source(type: Class<R>) = object : DataSource<Unit, R> {
        override fun validate(param: Unit) {}
        override fun execute(param: Unit): R = NetworkObjectMapper.mapper.readValue(answer ?: throw DataSource.NetworkException("down"), type)
    }
    /**
     * Returned for any contract id. Null makes the size lookup throw.
     */
    private var size: ContractSize? = ContractSize.SMALL
    private val summaries = object : ContractSummaryRepository {
        override fun getContractSize(contractId: String) = size ?: throw SimpleNetworkException(Exception("down"))
        // Not used by these tests. It throws if called.
        override fun getContractSummary(contractId: String) = throw UnsupportedOperationException()
    }

    /**
     * One family under key "x", holding one document dated 01/02/2024 whose id is the given id.
     * type is the family code.
     */
    private fun family(type: String, id: String) =
        """{"x":{"typeFamille":"$type","listeDocument":[{"idDoc":"$id","dateDoc":"01/02/2024","typeDoc":"T","consulted":true,"viDocDocument":"O","specialBpf":false}]}}"""

    @Test
    fun `last documents come statements, contracts, pro statements then advices, each tagged with its category`() {
        val interactor = LastDocumentsInteractor(LastDocumentsRepository(source(JsonDocsStmtsLastDocumentsResponse::class.java), CacheManager(SimpleArrayMap(), 1000), reporter, DocumentMapper()))
        // The maps are written in the reverse of the expected order, so the S, C, P, A order must
        // come from the interactor and not from the JSON. The pro statements carry R001 and
        // mapMif2 carries R003.
        answer = """{"data":{"listerDocumentDemat":{"mapMif2":${family("R003", "A")},"mapRelevesPro":${family("R001", "P")},"mapContrats":${family("R002", "C")},"mapReleves":${family("R001", "S")}}}}"""

        val documents = interactor.getLastDocuments()!!

        assertEquals(listOf("S", "C", "P", "A"), documents.map { it.id })
        // Pro statements are tagged STATEMENTS like ordinary ones, and mapMif2 documents are
        // tagged ADVICES.
        assertEquals(listOf(DocumentCategory.STATEMENTS, DocumentCategory.CONTRACTS, DocumentCategory.STATEMENTS, DocumentCategory.ADVICES), documents.map { it.category })
        // The JSON has no idLobOpaque, and the mapped document is expected to carry "undefined".
        assertEquals("undefined", documents.first().idLobOpaque)
        answer = null
        // With answer null a real fetch would fail, so getting an equal list back proves the
        // second call is served from the cache.
        assertEquals(documents, interactor.getLastDocuments()) // cached
    }

    @Test
    fun `required actions are listed, a failed fetch gives none, and a contract resolves by its size`() {
        val interactor = RequiredActionsInteractor(RequiredActionsRepository(source(JsonRequiredActionsResponse::class.java), CacheManager(SimpleArrayMap(), 1000), reporter), summaries)
        answer = """{"data":{"contracts":[{"type":"SIGN","dateValidite":"30/06/2024","identifiant":"K1"}]}}"""
        // dateValidite "30/06/2024" is read day first, giving 2024-06-30.
        assertEquals(listOf(RequiredAction("K1", "SIGN", LocalDate.of(2024, 6, 30))), interactor.getRequiredActions())
        answer = null
        // Unlike the last documents, a second call reaches the source again. With answer null it
        // gives null, not the earlier list.
        assertNull(interactor.getRequiredActions())

        // SMALL resolves to Small, NO_SIZE to Large, and a size lookup that throws to Failure.
        assertEquals(ContractResolution.Small, interactor.resolveContract("K1"))
        size = ContractSize.NO_SIZE
        assertEquals(ContractResolution.Large, interactor.resolveContract("K1"))
        size = null
        assertTrue(interactor.resolveContract("K1") is ContractResolution.Failure)
    }
}
