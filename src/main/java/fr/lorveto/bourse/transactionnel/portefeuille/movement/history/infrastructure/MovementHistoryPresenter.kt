/*
 * Turns domain portfolio movements into display-ready view models and hands them, or an empty
 * state, to the view. Each movement is mapped on its own: its date is formatted with a two-digit
 * year, its status becomes a localized label and a color, its buy or sell side becomes a localized
 * string, and its quantity becomes unsigned text. Labels come from Resources, while colors come
 * from a constant holder.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.movement.history.infrastructure

import android.content.res.Resources
import fr.lorveto.bourse.BourseColors
import fr.lorveto.bourse.BourseResourceIds
import fr.lorveto.bourse.transactionnel.portefeuille.movement.history.domain.MovementStatus
import fr.lorveto.bourse.transactionnel.portefeuille.movement.history.domain.PortfolioMovement
import fr.lorveto.bourse.transactionnel.portefeuille.movement.history.domain.TransactionSide
import fr.lorveto.shared.android.formatter.DateFormatter
import java.math.BigDecimal

class MovementHistoryPresenter(
    private val view: MovementHistoryView,
    private val dateFormatter: DateFormatter,
    private val resources: Resources
) {
    fun presentEmpty() {
        view.showEmptyState()
    }

    fun present(movements: List<PortfolioMovement>) {
        // The input order is kept, and an empty list still goes to showMovements as an empty list
        // rather than to the empty state.
        view.showMovements(movements.map { toViewModel(it) })
    }

    private fun toViewModel(it: PortfolioMovement): PortfolioMovementViewModel {
        // The amount is passed through with its sign, unlike the quantity.
        return PortfolioMovementViewModel(
            movementId = it.turnoverReferenceId,
            name = it.securityName,
            date = dateFormatter.formatShortDateYearTwoDigits(it.movementDate),
            amount = it.movementAmount,
            status = statusLabel(it.movementStatusLabel),
            statusColor = statusColor(it.movementStatusLabel),
            labelType = typeLabel(it.typePossibility),
            quantity = formatQuantity(it.movementQuantity)
        )
    }


    // Quantities are shown without sign
    private fun formatQuantity(movementQuantity: BigDecimal): String {
        // abs keeps the scale, so -12.50 becomes "12.50".
        return movementQuantity.abs().toString()
    }

    /**
     * This is an exhaustive when over the enum, so a new status fails to compile until both this
     * and statusColor get a branch.
     */
    private fun statusLabel(movementStatus: MovementStatus): String =
        when (movementStatus) {
            MovementStatus.COMPTABILISE -> resources.getString(BourseResourceIds.movementStatusComptabilise)
            MovementStatus.EN_COURS_COMPTABILISATION -> resources.getString(BourseResourceIds.movementStatusEnCoursComptabilisation)
        }

    private fun statusColor(movementStatus: MovementStatus): Int =
        when (movementStatus) {
            MovementStatus.COMPTABILISE -> BourseColors.movementStatusComptabilise
            MovementStatus.EN_COURS_COMPTABILISATION -> BourseColors.movementStatusEnCoursComptabilisation
        }


    private fun typeLabel(movementTypePossibility: TransactionSide): String =
        when (movementTypePossibility) {
            TransactionSide.BUY -> resources.getString(BourseResourceIds.movementAchatFormat)
            TransactionSide.SELL -> resources.getString(BourseResourceIds.movementVenteFormat)
        }
}
