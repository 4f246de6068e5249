/*
 * Passes a contract file straight to the document view, or has the error provider convert a
 * network exception into an error display model and shows that.
 */
package fr.lorveto.econsentement.validatecontract.infrastructure

import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.entity.file.FileReference
import fr.lorveto.shared.network.exception.NetworkException

class ContractDocumentPresenter(
    private val view: ContractDocumentView,
    private val errorPresenter: ErrorProvider
) {
    fun presentError(e: NetworkException) {
        this.view.showError(this.errorPresenter.toError(e))
    }

    fun presentContract(contract: FileReference) {
        this.view.showContract(contract)
    }
}
