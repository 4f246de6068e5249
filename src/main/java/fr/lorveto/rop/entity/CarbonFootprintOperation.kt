/*
 * Pairs a carbon footprint value with its operation category and date.
 */
package fr.lorveto.rop.entity

import fr.lorveto.shared.entity.operation.Category
import org.threeten.bp.LocalDate

data class CarbonFootprintOperation(
    val carbonFootprint: Double,
    val category: Category,
    val date: LocalDate,
)
