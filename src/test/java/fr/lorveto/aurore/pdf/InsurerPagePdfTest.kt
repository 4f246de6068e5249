/*
 * Saves a Base64 PDF along the chain controller, interactor, repository (decoder plus attachment
 * store), presenter, view. The view records a successful save as its `FileReference` and a failed
 * one as "error", in call order.
 */
package fr.lorveto.aurore.pdf

import fr.lorveto.shared.android.providers.FileReference
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A PDF handed by the insurer's web page: decoded from Base64, kept in the attachments and opened, or the error shown. */
@RunWith(RobolectricTestRunner::class)
class InsurerPagePdfTest {

    private val shown = mutableListOf<Any>()
    /**
     * The module supplies the view to the presenter and builds the attachment store from the
     * application context.
     */
    private val module = PdfModule(object : PdfView2 {
        override fun showError() { shown += "error" }
        override fun openFile(file: FileReference) { shown += file }
    })
    private val controller = PdfController(PdfInteractor(PdfPresenter(module.view),
        PdfRepository(Base64Decoder(), module.createAttachmentStore(RuntimeEnvironment.getApplication()))))

    @Test
    fun `the page's PDF is written under its name with its type and opened, a broken one shows the error`() {
        controller.save("attestation.pdf", "JVBERi0xLjQ=", "application/pdf")
        // The second payload "A" is expected to end in `showError` rather than a file.
        controller.save("autre.pdf", "A", "application/pdf")

        val opened = shown[0] as FileReference
        assertEquals(listOf(opened, "error"), shown)
        assertEquals("application/pdf", opened.contentType)
        // The file is expected in a directory named "attachment", under the name passed to `save`.
        assertEquals("attachment/attestation.pdf", opened.file.parentFile!!.name + "/" + opened.file.name)
        // The decoded bytes are expected to read "%PDF-1.4".
        assertEquals("%PDF-1.4", opened.file.readText())
    }
}
