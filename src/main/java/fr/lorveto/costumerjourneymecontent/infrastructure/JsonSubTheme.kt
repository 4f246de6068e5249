/*
 * One subtheme entry; unlike JsonCjMecontentResponse, it does not declare unknown-field tolerance.
 */
package fr.lorveto.costumerjourneymecontent.infrastructure

import androidx.annotation.Keep

@Keep
internal data class JsonSubTheme(
    val code: String,
    val label: String,
    val description: String,
)
