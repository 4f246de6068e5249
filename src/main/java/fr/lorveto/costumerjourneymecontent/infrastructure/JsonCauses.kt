/*
 * One cause in the content response, with code, label and description.
 */
package fr.lorveto.costumerjourneymecontent.infrastructure

import androidx.annotation.Keep

@Keep
internal data class JsonCauses(
    val code: String,
    val label: String,
    val description: String,
)
