/*
 * Bundles seven required strings into one value, with note held as text.
 */
package fr.lorveto.bellaren.network.model.bnp.notation

data class NotationSaveParams(
    val uniqueId: String,
    val lastName: String,
    val firstName: String,
    val tag: String,
    val note: String,
    val comment: String,
    val env: String
)
