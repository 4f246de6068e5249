/*
 * Loads one inquiry's details and documents and routes each outcome to the presenter. openDetail
 * fetches the inquiry whose id sits in the shared in-memory InquiryDetails. handleInquiry then
 * caches its documents there and picks a screen by status. openDocument later fetches a document
 * by its position in that cache. Any fetch failure, or an OTHER status, ends in presenter.close().
 */
package fr.valtalia.gedeo.detailed.interactor

import fr.valtalia.gedeo.detailed.domain.DetailedInquiry
import fr.valtalia.gedeo.detailed.infrastructure.DetailedInquiryPresenter
import fr.valtalia.gedeo.detailed.repository.DetailedInquiryRepository
import fr.valtalia.gedeo.detailed.repository.DetailedInquiryResult
import fr.valtalia.gedeo.detailed.repository.InquiryDocumentRepository
import fr.valtalia.gedeo.detailed.repository.InquiryDocumentResult
import fr.valtalia.gedeo.domain.InquiryStatus
import fr.valtalia.gedeo.inquiry.repository.InquiryDetails
import fr.lorveto.shared.exhaustive

class GedeoDetailedInteractor(
    val inMemoryRepository: InquiryDetails,
    val detailRepository: DetailedInquiryRepository,
    val documentRepository: InquiryDocumentRepository,
    val presenter: DetailedInquiryPresenter
) {

    fun openDetail() {
        when (val res = detailRepository.fetchInquiry(inMemoryRepository.inquiryId)) {
            is DetailedInquiryResult.Success -> handleInquiry(res.detailedInquiry)
            DetailedInquiryResult.Failure -> presenter.close()
        }.exhaustive
    }

    fun handleInquiry(inquiry: DetailedInquiry) {
        // This must run before openDocument, which indexes this cache; the documents are stored
        // even when the status then closes the presenter.
        inMemoryRepository.documents = inquiry.documents
        when (inquiry.status) {
            InquiryStatus.OPEN -> presenter.showCreationDate(inquiry)
            InquiryStatus.CLOSED -> presenter.showDeadline(inquiry)
            InquiryStatus.OTHER -> presenter.close()
        }.exhaustive
    }

    /**
     * The index must point into the documents stored by the last handleInquiry call.
     */
    fun openDocument(it: Int) {
        when (val res = documentRepository.fetchDocument(inMemoryRepository.documents[it])) {
            is InquiryDocumentResult.Success -> presenter.showDocument(res.document)
            InquiryDocumentResult.Failure -> presenter.close()
        }.exhaustive
    }

}
