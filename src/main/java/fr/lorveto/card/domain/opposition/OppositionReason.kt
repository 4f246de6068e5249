/*
 * Holds an opposition reason's key and value, printed under a custom label.
 */
package fr.lorveto.card.domain.opposition

data class OppositionReason(
    val reasonKey: String,
    val reasonValue: String
) {
    override fun toString(): String {
        return "OppositReasonCard(reasonKey=$reasonKey, reasonValue=$reasonValue)"
    }
}
