/*
 * Holds one PrevoyanceState, starting at Idle, that two setters overwrite synchronously; whichever
 * setter runs last decides the state.
 */
package fr.lorveto.oneprev.oneprevsolution.initprevoyance.presentation

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class PrevoyanceViewModel : ViewModel() {
    private val mutableState = MutableStateFlow<PrevoyanceState>(PrevoyanceState.Idle)
    val state: StateFlow<PrevoyanceState> = mutableState

    /**
     * approved takes precedence over rejected: (true, true) gives Approved and (false, false)
     * gives Unknown.
     */
    fun setPrimaryStatus(approved: Boolean, rejected: Boolean) {
        mutableState.value = when {
            approved -> PrevoyanceState.Approved
            rejected -> PrevoyanceState.Rejected
            else -> PrevoyanceState.Unknown
        }
    }

    /**
     * eligible takes precedence over pending: (true, true) gives Eligible and (false, false) gives
     * Ineligible.
     */
    fun setSecondaryStatus(eligible: Boolean, pending: Boolean) {
        mutableState.value = when {
            eligible -> PrevoyanceState.Eligible
            pending -> PrevoyanceState.Pending
            else -> PrevoyanceState.Ineligible
        }
    }
}
