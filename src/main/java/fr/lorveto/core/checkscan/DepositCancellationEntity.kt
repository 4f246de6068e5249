package fr.lorveto.core.checkscan

import org.threeten.bp.g

/**
 * Date and text describing why a deposit was cancelled.
 */
data class DepositCancellationEntity(val cancellationDate: g, val cancellationText: String)
