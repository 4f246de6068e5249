/*
 * CguPdfInteractor reads the contract id from a shared ConsentSelection and asks
 * CachedCguPdfRepository for the PDF. The repository fetches the bytes through the fake, keeps
 * them in a CacheManager, and writes them through FileStorage into a temporary folder.
 * PdfPresenter then displays the file, or closes the screen on failure. The fake records each
 * requested id and throws for "K-8".
 */
package fr.lorveto.econsentement

import androidx.collection.SimpleArrayMap
import fr.lorveto.econsentement.checkuserinformation.infrastructure.PdfPresenter
import fr.lorveto.econsentement.checkuserinformation.infrastructure.PdfView2
import fr.lorveto.econsentement.checkuserinformation.interactor.CguPdfInteractor
import fr.lorveto.econsentement.checkuserinformation.repository.CachedCguPdfRepository
import fr.lorveto.econsentement.common.ConsentSelection
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.persistence.FileStorage
import fr.lorveto.shared.android.providers.FileReference
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

/** The contract's general conditions PDF: downloaded once per contract, written to a file and shown; a failure closes the screen. */
class CguPdfTest {

    /**
     * TemporaryFolder gives each test a fresh root directory that is deleted afterwards.
     */
    @get:Rule val folder = TemporaryFolder()
    private val shown = mutableListOf<String>()
    private val asked = mutableListOf<String>()

    @Test
    fun `the conditions of each contract are downloaded once and shown, a failed download closes`() {
        val selection = ConsentSelection().apply { contractId = "K-7" }
        val interactor = CguPdfInteractor(selection, CachedCguPdfRepository(object : DataSource<String, ByteArray> {
            override fun validate(param: String) {}
            // The body embeds the contract id, so the displayed text shows which contract's file
            // was written.
            override fun execute(param: String): ByteArray { asked += param; if (param == "K-8") throw DataSource.NetworkException("down"); return "%PDF-$param".toByteArray() }
        }, CacheManager(SimpleArrayMap(), 1000), object : ErrorReporter {
            override fun logException(throwable: Throwable, tag: String, message: String?) {}
            override fun logWarning(tag: String, message: String) {}
            override fun logInfo(tag: String, message: String) {}
        }, FileStorage(folder.root)), PdfPresenter(object : PdfView2 {
            override fun displayPdf(pdf: FileReference) { shown += "${pdf.contentType} ${pdf.file.readText()}" }
            override fun closeScreen() { shown += "close" }
        }))

        interactor.loadAndPresentCguPdf()
        interactor.loadAndPresentCguPdf()
        // Changing the shared selection switches the contract that the next load asks for.
        selection.contractId = "K-8"
        interactor.loadAndPresentCguPdf()

        // The second K-7 load is served from the cache, so the source is asked for K-7 only once.
        assertEquals(listOf("K-7", "K-8"), asked)
        assertEquals(listOf("application/pdf %PDF-K-7", "application/pdf %PDF-K-7", "close"), shown)
    }
}
