package fr.lorveto.shared.entity.account

import java.math.BigDecimal

/**
 * Informations de synthèse d'un compte sous-jacent à un compte.
 *
 * @property positionDate date de la position
 * @property globalValorisation globalValorisation
 */
data class AccountSynthesis(val positionDate: org.threeten.bp.LocalDate,
                            val globalValorisation: BigDecimal)
