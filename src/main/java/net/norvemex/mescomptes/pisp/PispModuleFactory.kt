/*
 * Returns a new PispTransferState on every createModule call and keeps no state of its own.
 */
package net.norvemex.mescomptes.pisp

import fr.lorveto.pisp.PispTransferState

class PispModuleFactory {

    fun createModule(): PispTransferState {
        return PispTransferState()
    }
}
