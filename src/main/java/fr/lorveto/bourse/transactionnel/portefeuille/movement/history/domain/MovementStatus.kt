/*
 * The two statuses a movement carries in PortfolioMovement.movementStatusLabel.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.movement.history.domain

enum class MovementStatus {
    COMPTABILISE, EN_COURS_COMPTABILISATION
}
