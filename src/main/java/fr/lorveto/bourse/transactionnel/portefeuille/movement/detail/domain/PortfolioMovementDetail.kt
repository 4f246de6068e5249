package fr.lorveto.bourse.transactionnel.portefeuille.movement.detail.domain

import org.threeten.bp.LocalDate
import java.math.BigDecimal

/***
 * Classe de donnée pour Details.
 */
data class PortfolioMovementDetail(
        val securityName: String,
        val securityCode: String,
        val movementDate: LocalDate,
        val turnoverReferenceId: String,
        val depositCountry: String,
        val movementCharacteristics: String,
        val channelLabel: String,
        val netAmount: BigDecimal,
        val currencyLabel: String
): PortfolioMovementDetailOutcome()
