/*
 * Relays a PDF file reference to PdfView2 for display, and relays close requests to the view.
 */
package fr.lorveto.econsentement.checkuserinformation.infrastructure

import fr.lorveto.shared.android.providers.FileReference

class PdfPresenter(private val view : PdfView2) {
    fun showPdf(pdf : FileReference) {
        view.displayPdf(pdf)
    }

    fun onClose() {
        view.closeScreen()
    }
}
