/*
 * Callbacks through which the product-sign presenter shows an error, starts signing, or reports
 * that none is needed.
 */
package fr.lorveto.android.common.demat.waitingcontracts.productsign

import fr.lorveto.shared.error.ErrorDisplayModel

interface ProductSignView {

    fun showError(error: ErrorDisplayModel)

    fun openSignatureFlow(id: String)

    fun showNoSignatureNeeded()
}
