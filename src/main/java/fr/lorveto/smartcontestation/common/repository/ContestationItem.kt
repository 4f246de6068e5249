package fr.lorveto.smartcontestation.common.repository

import fr.lorveto.smartcontestation.configuration.operations.infrastructure.OperationType
import java.math.BigDecimal

/**
 * One contested operation: its amount and its type.
 */
data class ContestationItem(val amount: BigDecimal, val operationType: OperationType)
