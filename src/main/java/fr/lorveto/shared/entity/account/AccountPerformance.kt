package fr.lorveto.shared.entity.account

import java.math.BigDecimal

/**
 * Représente les informations de performance d'un sous-compte.
 *
 * @property securityAccountNumber le sous-compte
 * @property profitLoss Les plus ou moins values
 * @property performance la performance
 */
data class AccountPerformance(val securityAccountNumber: String,
                              val profitLoss : BigDecimal,
                              val performance : BigDecimal)
