/*
 * Holds one non-null pointage string and has no Jackson annotations of its own.
 */
package fr.lorveto.aggregationrepository.infrastructure.model

import androidx.annotation.Keep

@Keep
data class JsonBudgetInsightOperationChecking(
    val pointage: String
)
