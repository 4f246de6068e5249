/*
 * Lists the final outcomes of a polling run. Only Accepted carries data: the label that the
 * controller writes to the session.
 */
package fr.lorveto.bellaren.card.ceilings.update.waiting.domain

sealed interface WaitingResult {
    data class Accepted(
        val label: String
    ) : WaitingResult

    object Unknown : WaitingResult

    object Failed : WaitingResult

    object Cancelled : WaitingResult

    object Rejected : WaitingResult
}
