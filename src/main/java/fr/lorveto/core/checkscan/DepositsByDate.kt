package fr.lorveto.core.checkscan

import org.threeten.bp.f

/**
 * Deposits grouped under a single date.
 */
data class DepositsByDate(val date: f, val deposits: List<DepositEntity>)
