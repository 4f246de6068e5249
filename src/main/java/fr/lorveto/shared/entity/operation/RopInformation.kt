/*
 * Holds a balance snapshot and derives its sign flags from the stored amounts.
 */
package fr.lorveto.shared.entity.operation

import java.math.BigDecimal
import org.threeten.bp.LocalDate

data class RopInformation(
    val balance: BigDecimal,
    val futureMovement: FutureMouvement,
    val valuationDate: LocalDate,
    val debitDuration: Int,
    val accountState: OperationState = OperationState.Rejected,
    val estimatedBalance: BigDecimal,
    ) {

    val hasDebitDuration: Boolean
        get() = debitDuration > 0

    /**
     * signum ignores scale, so 0.00 counts as not negative.
     */
    val isBalanceNegative: Boolean
        get() = balance.signum() < 0

    val isEstimatedBalanceNegative: Boolean
        get() = estimatedBalance.signum() < 0

    val isFutureMovementNegative: Boolean
        get() = futureMovement.amount.signum() < 0
}
