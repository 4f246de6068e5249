/*
 * Forwards user actions to the interactor. A document tap sends its list position to openDocument,
 * and closing calls openDetail.
 */
package fr.valtalia.gedeo.detailed.infrastructure

import fr.valtalia.gedeo.detailed.interactor.GedeoDetailedInteractor

class DetailedInquiryController(private val interactor: GedeoDetailedInteractor) {
    fun onDocumentClicked(position: Int) {
        interactor.openDocument(position)
    }

    fun onClose() {
        interactor.openDetail()
    }
}
