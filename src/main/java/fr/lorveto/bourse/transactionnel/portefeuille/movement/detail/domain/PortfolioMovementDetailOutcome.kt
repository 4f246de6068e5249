/*
 * Result of loading a movement detail, as one of three cases: the detail itself, a warning that
 * still carries the detail, or a blocking error.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.movement.detail.domain

import fr.lorveto.bourse.transactionnel.order.globalerrormessage.domain.ErrorMessage

sealed class PortfolioMovementDetailOutcome {
    data class WarningOutcome(val warning: ErrorMessage.Alert.WarningAlert, val entity: PortfolioMovementDetail
): PortfolioMovementDetailOutcome()


    data class BlockingErrorOutcome(val errorType: ErrorMessage.Alert.BlockingAlert
    ) : PortfolioMovementDetailOutcome()
}
