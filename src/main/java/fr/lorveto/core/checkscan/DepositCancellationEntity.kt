/*
 * Records when a deposit was cancelled and the text describing that cancellation.
 */
package fr.lorveto.core.checkscan

import org.threeten.bp.LocalDateTime

data class DepositCancellationEntity(val cancellationDate: LocalDateTime, val cancellationText: String)
