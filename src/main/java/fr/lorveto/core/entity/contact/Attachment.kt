/*
 * Describes one attachment by its name, id, format and integer weight.
 */
package fr.lorveto.core.entity.contact

data class Attachment(
    val name: String,
    val weight: Int,
    val id: String,
    val format: String
)
