/*
 * Display callbacks after a save: open the written file or report failure.
 */
package fr.lorveto.aurore.pdf

import fr.lorveto.shared.android.providers.FileReference

interface PdfView2 {
    fun showError()

    fun openFile(file: FileReference)
}
