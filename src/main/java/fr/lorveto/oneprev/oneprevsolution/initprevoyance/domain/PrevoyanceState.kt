/*
 * Fetch outcome: still loading, or succeeded with the user's information.
 */
package fr.lorveto.oneprev.oneprevsolution.initprevoyance.domain

sealed class PrevoyanceState {
    object Loading : PrevoyanceState()
    data class Success(val prevoyanceUserInformation: PrevoyanceUserInformation) : PrevoyanceState()
}
