/*
 * Screen contract that displays either a contract file or an error display model.
 */
package fr.lorveto.econsentement.validatecontract.infrastructure

import fr.lorveto.core.entity.file.FileReference
import fr.lorveto.shared.error.ErrorDisplayModel

interface ContractDocumentView {
    fun showError(errorDisplayModel: ErrorDisplayModel)
    fun showContract(contract: FileReference)
}
