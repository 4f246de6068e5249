/*
 * Seven states PrevoyanceViewModel can publish; Idle is only the initial value, since neither
 * setter ever assigns it.
 */
package fr.lorveto.oneprev.oneprevsolution.initprevoyance.presentation

sealed class PrevoyanceState {
    object Idle : PrevoyanceState()
    object Eligible : PrevoyanceState()
    object Ineligible : PrevoyanceState()
    object Pending : PrevoyanceState()
    object Unknown : PrevoyanceState()
    object Approved : PrevoyanceState()
    object Rejected : PrevoyanceState()
}
