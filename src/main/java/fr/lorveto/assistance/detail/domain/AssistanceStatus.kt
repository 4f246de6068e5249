/*
 * Lists the closed set of states a channel can report; only Open carries data.
 */
package fr.lorveto.assistance.detail.domain

sealed class AssistanceStatus {
    object Unknown : AssistanceStatus()
    object Exceptional: AssistanceStatus()
    object Closed : AssistanceStatus()
    object Unavailable: AssistanceStatus()
    /**
     * isForcedToBeOpened defaults to false, so Open() is a plain open state.
     */
    data class Open(val isForcedToBeOpened: Boolean = false) : AssistanceStatus()
}
