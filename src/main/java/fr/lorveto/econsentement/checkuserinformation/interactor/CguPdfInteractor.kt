/*
 * Fetches the CGU PDF for the contract id held in the shared consent selection and hands the
 * outcome to the presenter. Success shows the written file reference, while any failure just
 * closes the view with no error shown.
 */
package fr.lorveto.econsentement.checkuserinformation.interactor

import fr.lorveto.econsentement.checkuserinformation.infrastructure.PdfPresenter
import fr.lorveto.econsentement.checkuserinformation.repository.CguPdfRepository
import fr.lorveto.econsentement.checkuserinformation.repository.CguPdfResult
import fr.lorveto.econsentement.common.ConsentSelection
import fr.lorveto.shared.exhaustive

class CguPdfInteractor(
		private val inMemoryRepository: ConsentSelection,
		private val cguPdfRepository: CguPdfRepository,
		private val presenter: PdfPresenter,
) {
	
	fun loadAndPresentCguPdf() {
		val result = cguPdfRepository.loadCguPdf(inMemoryRepository.contractId)
		when(result) {
			is CguPdfResult.Failure -> presenter.onClose()
			is CguPdfResult.Success -> presenter.showPdf(result.fileReference)
		}.exhaustive
	}
}
