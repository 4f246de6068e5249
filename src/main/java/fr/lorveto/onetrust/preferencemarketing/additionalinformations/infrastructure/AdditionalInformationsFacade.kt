/*
 * Forwards user events to the interactor: a chosen purpose name goes to selectPurpose, and a PDF
 * tap goes to openPdf.
 */
package fr.lorveto.onetrust.preferencemarketing.additionalinformations.infrastructure

import fr.lorveto.onetrust.preferencemarketing.additionalinformations.interactor.AdditionalInformationsInteractor

class AdditionalInformationsFacade(private val interactor: AdditionalInformationsInteractor) {

    fun onPurposeSelected(purposeName: String) {
        interactor.selectPurpose(purposeName)
    }
    fun onPdfClicked() {
        interactor.openPdf()
    }
}
