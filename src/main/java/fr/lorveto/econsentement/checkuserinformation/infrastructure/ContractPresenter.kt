/*
 * Confirming makes the interactor load the CGU PDF and present it.
 */
package fr.lorveto.econsentement.checkuserinformation.infrastructure

import fr.lorveto.econsentement.checkuserinformation.interactor.CguPdfInteractor

class ContractPresenter(private val interactor : CguPdfInteractor) {
    fun confirm() {
        interactor.loadAndPresentCguPdf()
    }
}
