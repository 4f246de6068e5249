/*
 * Keeps the operations view and hands out a new OperationSorter each time createInteractor is
 * called.
 */
package net.norvemex.mescomptes.account.operations

import fr.lorveto.rop.interactors.OperationSorter

class OperationsPresenter(
        val operationsView: AccountOperationsView
) {

    fun createInteractor() = OperationSorter()

}
