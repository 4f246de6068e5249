/*
 * Each call returns a new TransferState whose lateinit fields are still unset.
 */
package fr.lorveto.transfer.configuration.unit.international

import fr.lorveto.transfer.configuration.unit.international.infrastructure.TransferState

class TransferStateFactory {
  fun createTransferState() = TransferState()
}
