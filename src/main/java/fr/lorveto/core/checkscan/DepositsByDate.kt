/*
 * Groups a list of deposit summaries under a single LocalDate.
 */
package fr.lorveto.core.checkscan

import org.threeten.bp.LocalDate

data class DepositsByDate(val date: LocalDate, val deposits: List<DepositEntity>)
