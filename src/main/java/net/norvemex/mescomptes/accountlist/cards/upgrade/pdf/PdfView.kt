/*
 * View contract for showing a document URL, a detailed error, or a state where no document is
 * available.
 */
package net.norvemex.mescomptes.accountlist.cards.upgrade.pdf

import fr.lorveto.shared.error.ErrorDisplayModel

interface PdfView {

    fun showError(error: ErrorDisplayModel)

    fun showPdfUnavailable()

    fun showPdf(pdfUrl: String)
}
