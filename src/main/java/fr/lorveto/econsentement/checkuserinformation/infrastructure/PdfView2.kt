/*
 * Screen contract for displaying a PDF file reference and closing the screen.
 */
package fr.lorveto.econsentement.checkuserinformation.infrastructure

import fr.lorveto.shared.android.providers.FileReference

interface PdfView2 {
    fun displayPdf(pdf: FileReference)
    fun closeScreen()

}
