package fr.lorveto.checkopposition.infrastructure

/**
 * Screen contract for the opposition init step: the summary once the check is kept, or why it
 * cannot be opposed (unknown check, not opposable, general error).
 */
interface InitCheckOppoView {
    fun displaySummary()
    fun displayCheckInvalidMessage()
    fun displayGeneralError()
    fun displayNotOpposable()
}
