/*
 * Result of fetching the CGU PDF link: idle, ready with URL, or unavailable.
 */
package fr.lorveto.aurore.comparator.presentation

sealed interface CguUrlState {
    object Idle : CguUrlState
    data class Ready(val url: String) : CguUrlState
    object Unavailable : CguUrlState
}
