/*
 * Outcome of loading Livret A conditions: the data with optional documents, a failure with a
 * displayable message, or no conditions.
 */
package fr.lorveto.livreta.rappelconditions.domain

import fr.lorveto.livreta.common.domain.LivretARappelConditionsInfo

sealed class RappelConditionsResult {

    data class Success(
            val livretAInfo: LivretARappelConditionsInfo,
            val complementaryDocuments: List<ComplementaryDocument>?
    ) : RappelConditionsResult()

    data class FailureWithMessage(
            val message: String
    ) : RappelConditionsResult()

    object  NoConditions : RappelConditionsResult()
}
