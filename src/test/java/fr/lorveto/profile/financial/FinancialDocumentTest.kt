/*
 * Builds the chain FinancialDocumentGateway, DocumentInteractor, DocumentRepository and
 * FinancialPresenter. The repository decodes the text with Base64Decoder and writes the bytes
 * through FileStorage into the folder passed in, and the presenter reaches a view that records
 * each call. The first test checks the stored file's name, content type and bytes. The second
 * feeds bad text and then a folder under a missing parent, and expects one error for each
 * submission.
 */
package fr.lorveto.profile.financial

import android.util.Base64
import fr.lorveto.profile.financial.infrastructure.FinancialDocumentGateway
import fr.lorveto.profile.financial.infrastructure.FinancialPresenter
import fr.lorveto.profile.financial.infrastructure.FinancialView
import fr.lorveto.profile.financial.interactor.DocumentInteractor
import fr.lorveto.profile.financial.repository.DocumentRepository
import fr.lorveto.shared.android.network.persistence.FileStorage
import fr.lorveto.shared.android.providers.FileReference
import fr.lorveto.shared.android.util.Base64Decoder
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Opening a financial document that the profile's web page hands over in base64: the PDF is stored and shown, or an error is. */
@RunWith(RobolectricTestRunner::class)
class FinancialDocumentTest {

    /**
     * Each view callback appends one word, so the list shows both the outcome and how many times
     * it happened.
     */
    private val shown = mutableListOf<String>()
    /**
     * The last file handed to showDocument; it stays null until a document is shown.
     */
    private var document: FileReference? = null

    /**
     * A fresh chain is built on each call, so each submission can target its own folder.
     */
    private fun gateway(folder: File) = FinancialDocumentGateway(DocumentInteractor(
        FinancialPresenter(object : FinancialView {
            override fun showDocument(fileReference: FileReference) { shown += "document"; document = fileReference }
            override fun showError() { shown += "error" }
        }),
        DocumentRepository(Base64Decoder(), FileStorage(folder))))

    @Test
    fun `the document is stored as a PDF and shown`() {
        val folder = File(RuntimeEnvironment.getApplication().cacheDir, "documents")
        // The text is encoded with android.util.Base64 and must come back byte for byte, accented
        // letter included, after decoding and storing.
        gateway(folder).submitDocument(Base64.encodeToString("%PDF-1.4 relevé".toByteArray(), Base64.DEFAULT))

        assertEquals(listOf("document"), shown)
        assertEquals("application/pdf", document!!.contentType)
        // The document is expected under the fixed name profile_document directly in the given
        // folder.
        assertEquals(File(folder, "profile_document"), document!!.file)
        assertEquals("%PDF-1.4 relevé", document!!.file.readText())
    }

    @Test
    fun `an unreadable document or a folder that cannot be made shows the error`() {
        val app = RuntimeEnvironment.getApplication()
        // The first call's text cannot be decoded, and the second call's folder sits under a
        // parent that does not exist, so each submission is expected to end in showError.
        gateway(File(app.cacheDir, "documents")).submitDocument("not base64 !!")
        gateway(File(app.cacheDir, "missing/documents")).submitDocument(Base64.encodeToString(byteArrayOf(1, 2), Base64.DEFAULT))

        assertEquals(listOf("error", "error"), shown)
    }
}
