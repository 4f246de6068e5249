/*
 * Buy or sell side of a movement, stored in PortfolioMovement.typePossibility.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.movement.history.domain

enum class TransactionSide {
    BUY, SELL
}
