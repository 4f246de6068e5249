/*
 * Two outcomes: Success carrying a Conditions value, or Empty carrying no data.
 */
package fr.lorveto.mobileo.conditions.infrastructure

import fr.lorveto.mobileo.conditions.domain.Conditions

sealed class ConditionsResult {

    data class Success(val response: Conditions) : ConditionsResult()

    object Empty : ConditionsResult()
}
