/*
 * Closed set of results for a movement history load: a plain list, a blocking alert without
 * movements, a warning alert alongside movements, or an empty singleton. Because it is sealed, a
 * when over it can cover every case without an else.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.movement.history.domain

import fr.lorveto.bourse.transactionnel.order.globalerrormessage.domain.ErrorMessage

sealed class PortfolioMovementResult {

    data class PortfolioMovementWithoutError(val portfolioMovements: List<PortfolioMovement>) : PortfolioMovementResult()

    data class PortfolioMovementWithBlockingError(val errorMessageType: ErrorMessage.Alert.BlockingAlert) : PortfolioMovementResult()

    data class PortfolioMovementWithWarning(val errorMessageType: ErrorMessage.Alert.WarningAlert, val portfolioMovements: List<PortfolioMovement>) : PortfolioMovementResult()


    object PortfolioMovementEmpty : PortfolioMovementResult()

}
