/*
 * Pairs an id with a label; printing it shows only the label.
 */
package fr.lorveto.core.entity.contact

data class NamedRef(
    val id: String,
    val label: String
) {
    override fun toString(): String {
        return label
    }
}
