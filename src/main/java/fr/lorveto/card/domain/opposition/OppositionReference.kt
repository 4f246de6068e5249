/*
 * Wraps an opposition's reference string, printed under a custom label.
 */
package fr.lorveto.card.domain.opposition

data class OppositionReference(
    val reference: String
) {
    override fun toString(): String {
        return "OppositResponseCard(reference=$reference)"
    }
}
