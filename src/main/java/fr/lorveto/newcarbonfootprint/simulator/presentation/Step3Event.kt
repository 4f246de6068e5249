/*
 * Lists the five user actions step three can emit, each a stateless singleton.
 */
package fr.lorveto.newcarbonfootprint.simulator.presentation

sealed interface Step3Event {
    object Continue : Step3Event
    object Retry : Step3Event
    object Back : Step3Event
    object Cancel : Step3Event
    object Close : Step3Event

}
