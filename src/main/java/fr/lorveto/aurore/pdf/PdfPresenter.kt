/*
 * Forwards save outcomes to the view, either opening the file reference or showing an error.
 */
package fr.lorveto.aurore.pdf

import fr.lorveto.shared.android.providers.FileReference

class PdfPresenter(
    private val view: PdfView2,
) {
    fun showFile(fileReference: FileReference) = view.openFile(fileReference)

    fun showError() = view.showError()
}
