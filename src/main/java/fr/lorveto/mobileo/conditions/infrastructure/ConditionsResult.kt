package fr.lorveto.mobileo.conditions.infrastructure

import fr.lorveto.mobileo.conditions.domain.Conditions

/**
 * Result of loading conditions: either parsed conditions or nothing.
 */
internal sealed class ConditionsResult {

    data class Success(val response: Conditions) : ConditionsResult()

    object Empty : ConditionsResult()
}
