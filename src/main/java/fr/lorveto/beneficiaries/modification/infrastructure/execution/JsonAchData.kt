/*
 * Holds the same name and value pair, annotated to survive shrinking.
 */
package fr.lorveto.beneficiaries.modification.infrastructure.execution

import androidx.annotation.Keep

@Keep
data class JsonAchData(
    val fieldName: String,
    val value: String
)
