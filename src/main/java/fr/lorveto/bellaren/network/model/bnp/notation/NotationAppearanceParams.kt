/*
 * Groups three required, non-null strings into one immutable value object.
 */
package fr.lorveto.bellaren.network.model.bnp.notation

data class NotationAppearanceParams(
    val uniqueId: String,
    val tag: String,
    val env: String
)
