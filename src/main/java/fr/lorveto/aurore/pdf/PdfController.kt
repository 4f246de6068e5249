/*
 * Entry point for saving a file. It passes its arguments unchanged to the interactor.
 */
package fr.lorveto.aurore.pdf

class PdfController(
    private val interactor: PdfInteractor,
) {
    fun save(
        fileName: String,
        content: String,
        mimeType: String,
    ) {
    interactor.saveAndNotify(fileName, content, mimeType)
  }
}
