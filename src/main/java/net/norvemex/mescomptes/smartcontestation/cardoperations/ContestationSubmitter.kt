/*
 * Contract for submitting one card operation with its amount and operation type.
 */
package net.norvemex.mescomptes.smartcontestation.cardoperations

import fr.lorveto.smartcontestation.configuration.operations.infrastructure.OperationType

import java.math.BigDecimal

interface ContestationSubmitter {
    fun submitOperation(cardId:String, isTreated:Boolean, amount: BigDecimal, operationType: OperationType)
}
