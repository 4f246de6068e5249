/*
 * Saves decoded content through the repository and sends the outcome to the presenter. Success
 * opens the written file; failure shows an error.
 */
package fr.lorveto.aurore.pdf

class PdfInteractor(
    private val presenter: PdfPresenter,
    private val repository: PdfRepository,
) {
    fun saveAndNotify(
        fileName: String,
        content: String,
        mimeType: String,
    ) {
    when (val result = repository.decodeAndWrite(fileName, content, mimeType)) {
      is PdfSaveResult.Success -> presenter.showFile(result.fileReference)
      is PdfSaveResult.Failure -> presenter.showError()
    }
  }
}
