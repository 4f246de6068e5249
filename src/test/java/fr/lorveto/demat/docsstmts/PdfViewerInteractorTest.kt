/*
 * Tests how PdfViewerInteractor looks up a document by id in one category's list for a year, then
 * downloads its bytes and writes them to a file. The list source always answers with two R001
 * documents: D1 without the specialBpf flag and D2 with it. Each fake PDF source appends "kind id
 * isBpf" to asked, then returns bytes, or throws once bytes is null. The interactor is built
 * lazily, so a test can swap archive or null out bytes before first use. Files go under a
 * temporary folder that JUnit renews for each test.
 */
package fr.lorveto.demat.docsstmts

import android.net.Uri
import androidx.collection.SimpleArrayMap
import fr.lorveto.bellaren.network.repository.bnp.BnpBpfDocumentRepository
import fr.lorveto.bellaren.network.repository.bnp.BnpPdfDocumentRepository
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.DocumentBytesDataSource
import fr.lorveto.bellaren.network.repository.persistence.SessionRepository
import fr.lorveto.core.entity.document.DocumentPdfConfiguration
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
import fr.lorveto.demat.docsstmts.viewer.domain.PdfViewerInteractor
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.persistence.FileStorage
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import java.net.CookieManager
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.threeten.bp.Clock
import org.threeten.bp.Year
import fr.lorveto.demat.docsstmts.viewer.domain.DocumentMapper as ViewerMapper

/** A listed document's PDF, downloaded by the archive or the BPF repository after its flag, and written under its id. */
class PdfViewerInteractorTest {

    /**
     * Gives FileStorage a fresh root for each test, so PDFs written by one test never show up in
     * another.
     */
    @get:Rule val folder = TemporaryFolder()
    private val reporter = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) {}
        override fun logWarning(tag: String, message: String) {}
        override fun logInfo(tag: String, message: String) {}
    }
    /**
     * One cache is shared by the three list repositories and both PDF repositories. JUnit creates
     * a new test instance per method, so nothing cached carries across tests.
     */
    private val cache = CacheManager(SimpleArrayMap(), 1000)
    /**
     * Ignores the request, so every category and year gets the same two documents. There is only
     * family code R001, and the second test expects a contracts lookup of D1 to find nothing.
     */
    private val list = object : DataSource<JsonDocsStmtsDocumentListRequest, JsonDocsStmtsDocumentListResponse> {
        override fun validate(param: JsonDocsStmtsDocumentListRequest) {}
        override fun execute(param: JsonDocsStmtsDocumentListRequest): JsonDocsStmtsDocumentListResponse = NetworkObjectMapper.mapper.readValue(
            """{"data":{"rechercheCriteresDemat":{"mapDocuments":{"a":{"typeFamille":"R001","listeDocument":[
               {"idDoc":"D1","dateDoc":"01/02/2024","libelleCompte":"Compte cheques","typeDoc":"RC","consulted":false,"viDocDocument":"N","specialBpf":false},
               {"idDoc":"D2","dateDoc":"01/03/2024","libelleCompte":"Livret","typeDoc":"RC","consulted":false,"viDocDocument":"N","specialBpf":true}]}}}}}""",
            JsonDocsStmtsDocumentListResponse::class.java)
    }
    /**
     * Download log, in call order. An empty list proves that no PDF repository was reached.
     */
    private val asked = mutableListOf<String>()
    /**
     * Read on every execute call, not captured at construction. Setting it to null makes the next
     * download from either fake source fail.
     */
    private var bytes: ByteArray? = "%PDF".toByteArray()
    /**
     * kind only labels the entries in asked, so the first test can tell which repository served
     * which id.
     */
    private fun pdfSource(kind: String) = object : DataSource<DocumentPdfConfiguration, ByteArray> {
        override fun validate(param: DocumentPdfConfiguration) {}
        override fun execute(param: DocumentPdfConfiguration): ByteArray {
            asked += "$kind ${param.document.id} ${param.document.isBpf}"
            // Stands in for a network failure, which the third test expects to come out as a null
            // PDF rather than an exception.
            return bytes ?: throw DataSource.NetworkException("down")
        }
    }
    /**
     * A var so the last test can put a real HTTP data source in place before the lazy interactor
     * reads it.
     */
    private var archive: DataSource<DocumentPdfConfiguration, ByteArray> = pdfSource("archive")

    /**
     * Lazy so that a test body can reassign archive before anything captures it. Reading
     * interactor before that assignment would lock in the fake source.
     */
    private val interactor by lazy {
        val filters = InMemoryFilterRepository()
        val session = SessionRepository(Clock.systemUTC())
        val storage = FileStorage(folder.root)
        // The three list interactors share one filter repository and one session. The two PDF
        // repositories share the cache, the file storage and the reporter.
        PdfViewerInteractor(
            StatementListInteractor(StatementListRepository(list, cache, reporter, DocumentMapper()), filters, session),
            ContractListInteractor(ContractListRepository(list, cache, reporter, DocumentMapper()), filters, session),
            AdviceListInteractor(AdviceListRepository(list, cache, reporter, DocumentMapper()), filters, session),
            BnpPdfDocumentRepository(archive, cache, storage, reporter),
            BnpBpfDocumentRepository(pdfSource("bpf"), cache, storage, reporter),
            ViewerMapper(),
        )
    }

    @Test
    fun `each listed document is downloaded by the repository its BPF flag picks, titled by its account`() {
        // D1 has specialBpf false and is expected to go to the archive source. D2 has it true and
        // is expected to go to the bpf source, in that order.
        val plain = interactor.fetchDocumentPdf("D1", DocumentCategory.STATEMENTS, Year.of(2024))!!
        val bpf = interactor.fetchDocumentPdf("D2", DocumentCategory.STATEMENTS, Year.of(2024))!!

        assertEquals(listOf("archive D1 false", "bpf D2 true"), asked)
        assertEquals("Compte cheques", plain.documentTitle)
        assertEquals("Livret", bpf.documentTitle)
        // The file holds exactly the fake bytes, which shows the download was written to disk and
        // not only held in memory.
        assertEquals("%PDF", plain.fileReference.file.readText())
        assertEquals("application/pdf", bpf.fileReference.contentType)
    }

    @Test
    fun `a document of another category or an unknown id gives no PDF`() {
        // D1 is a statement, so asking for it as a contract gives null. D9 is in no list at all.
        assertNull(interactor.fetchDocumentPdf("D1", DocumentCategory.CONTRACTS, Year.of(2024)))
        assertNull(interactor.fetchDocumentPdf("D9", DocumentCategory.STATEMENTS, Year.of(2024)))
        // Neither miss may reach a download source; the lookup fails before any PDF request.
        assertEquals(emptyList<String>(), asked)
    }

    @Test
    fun `a failed download gives no PDF`() {
        // Both fake sources now throw NetworkException. The interactor is expected to catch that
        // and return null.
        bytes = null
        assertNull(interactor.fetchDocumentPdf("D1", DocumentCategory.STATEMENTS, Year.of(2024)))
    }

    @Test
    fun `a download that the bank answers with an error page gives no PDF`() {
        // Answers the next request with a 503 status and an HTML body instead of PDF bytes.
        val server = MockWebServer()
        server.enqueue(MockResponse().setResponseCode(503).setBody("<html>Service indisponible</html>"))
        // Replaces the fake archive with the real OkHttp data source pointed at the mock server.
        // This must happen before interactor is first read.
        archive = DocumentBytesDataSource(CookieManager().cookieStore).apply {
            client = OkHttpClient()
            setServiceUri(Uri.parse(server.url("/demat/pdf").toString()))
        }

        // D1 goes to the archive, so the 503 page reaches the real data source, and the result
        // must be null rather than a file holding HTML.
        assertNull(interactor.fetchDocumentPdf("D1", DocumentCategory.STATEMENTS, Year.of(2024)))
        server.shutdown()
    }
}
