/*
 * Holds one account owner's civility and names for display.
 */
package fr.lorveto.hubsaving.synthesis.presentation

data class DisplayOwner(
    val civility: String?, val firstName: String?, val lastName: String?
)
