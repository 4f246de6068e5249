/*
 * Routes conditions actions to the presenter using two sources. Each PDF action asks the PDF
 * repository for a file. A found reference goes to the presenter, and an Empty result makes the
 * presenter close. Account info passes from the conditions source to the presenter unchanged.
 */
package fr.lorveto.mobileo.conditions.interactors

import fr.lorveto.mobileo.conditions.infrastructure.ConditionsPresenter
import fr.lorveto.mobileo.conditions.infrastructure.ConditionsSource
import fr.lorveto.mobileo.conditions.infrastructure.FileResult
import fr.lorveto.mobileo.conditions.infrastructure.PdfRepository

class ConditionsInteractor(
    val repository: ConditionsSource,
    val repositoryPdf: PdfRepository,
    val presenter: ConditionsPresenter
) {

    fun openPdf() {
        when (val result: FileResult = repositoryPdf.loadAdvicePdf()) {
            is FileResult.Success -> presenter.openFile(result.fileReference)
            is FileResult.Empty -> presenter.close()
        }
    }

    /**
     * Unlike openPdf, a found information document goes to saveFile instead of openFile.
     */
    fun openDocument() {
        when (val result: FileResult = repositoryPdf.loadInformationPdf()) {
            is FileResult.Success -> presenter.saveFile(result.fileReference)
            is FileResult.Empty -> presenter.close()
        }
    }

    fun showAccountInfo() {
        presenter.onResponse(repository.load())
    }
}
