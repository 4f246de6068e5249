/*
 * Drives the appropriateness warning step: it loads the warning and creates one unread tracking
 * entry per linked PDF in the shared PdfDocumentsRepository. It then passes the warning to the
 * presenter, and if nothing loads it falls back to the technical message interactor. markLinkRead
 * marks entries as read and asks the presenter to dismiss once every entry is read.
 * checkAppropriateness must therefore run before markLinkRead, which reads the list it creates.
 */
package fr.lorveto.bourse.transactionnel.order.validate.appropriateness.interactor

import fr.lorveto.bourse.transactionnel.order.globalerrormessage.interactor.DismissInteractor
import fr.lorveto.bourse.transactionnel.order.validate.appropriateness.domain.LinkDetails
import fr.lorveto.bourse.transactionnel.order.validate.appropriateness.domain.PdfDocument
import fr.lorveto.bourse.transactionnel.order.validate.appropriateness.infrastructure.AppropriatenessPresenter
import fr.lorveto.bourse.transactionnel.order.validate.appropriateness.repository.AppropriatenessRepository
import fr.lorveto.bourse.transactionnel.order.validate.appropriateness.repository.PdfDocumentsRepository

class AppropriatenessInteractor(private val appropriatenessRepository: AppropriatenessRepository,
                                private val pdfDocumentsRepository: PdfDocumentsRepository,
                                private val presenter: AppropriatenessPresenter,
                                private val technicalMessageInteractor: DismissInteractor) {

    fun checkAppropriateness() {
        val appropriateness = appropriatenessRepository.loadAppropriateness()
        if (appropriateness != null) {
            createLinkDetails(appropriateness.appropriatenessWarning.appropriatenessLinkDetails)
            // Entries are created before presenting, so the list already exists when the shown
            // warning leads to markLinkRead.
            presenter.present(appropriateness)
        } else {
            technicalMessageInteractor.execute()
        }
    }

    fun createLinkDetails(linkList: List<LinkDetails>) {
        // Only positions are used, so three links give entries 0, 1 and 2, all unread, and any
        // earlier list is replaced.
        val pdfDocuments = linkList.mapIndexed { i, _ ->
            PdfDocument(i, false)
        }
        pdfDocumentsRepository.linkDetails = pdfDocuments
    }

    /**
     * id is a position in the list from createLinkDetails, and an out-of-range id throws. Calling
     * it again for an entry that is already read does nothing, so dismiss fires only on the call
     * that reads the last unread entry.
     */
    fun markLinkRead(id: Int) {
        if (!pdfDocumentsRepository.linkDetails[id].isRead) {
            pdfDocumentsRepository.linkDetails[id].isRead = true

            val allRead = pdfDocumentsRepository.linkDetails.none { !it.isRead }
            if (allRead) {
                presenter.dismiss()
            }
        }
    }
}
