/*
 * Recommendation record grouping item values with issue and limit dates; todayDate may be absent.
 */
package fr.lorveto.recommendations.entity

import org.threeten.bp.LocalDate

data class Recommendation(
    val id: String,
    val type: RecommendationType,
    val handled: Boolean,
    val label: String,
    val issueDate: LocalDate,
    val limitDate: LocalDate,
    val itemValueList: List<ItemValue>,
    val expertOpinion: String,
    val accountBalance: Double,
    val todayDate: LocalDate?
)
