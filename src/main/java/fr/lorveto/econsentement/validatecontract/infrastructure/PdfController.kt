package fr.lorveto.econsentement.validatecontract.infrastructure

import fr.lorveto.econsentement.validatecontract.interactor.ContractInteractor

/**
 * The sign process screens' contract document actions: both fetch the contract file of the
 * current consent, which comes back through ContractDocumentView.showContract (or showError).
 */
class PdfController(private val interactor: ContractInteractor) {

    fun openPdf() = interactor.fetchContract()

    fun downloadPdf() = interactor.fetchContract()
}
