/*
 * One theme entry with code, label and description; no unknown-field tolerance is declared.
 */
package fr.lorveto.costumerjourneymecontent.infrastructure

import androidx.annotation.Keep

@Keep
internal data class JsonTheme(
    val code: String,
    val label: String,
    val description: String,
)
