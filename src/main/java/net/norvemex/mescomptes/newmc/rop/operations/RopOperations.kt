/*
 * Declares the contract that supplies the header view model and the operations list view model.
 */
package net.norvemex.mescomptes.newmc.rop.operations

import fr.lorveto.rop.operations.RopOperationsViewModel
import fr.lorveto.rop.operations.header.RopOperationsHeaderViewModel

interface RopOperations {
    fun getHeader(): RopOperationsHeaderViewModel
    fun getOperations(): RopOperationsViewModel
}
