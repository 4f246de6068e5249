/*
 * Actions the user can send from step one of the simulator.
 */
package fr.lorveto.newcarbonfootprint.simulator.presentation

sealed interface Step1UiAction {
    object Continue : Step1UiAction
    object Back : Step1UiAction
    object Reset : Step1UiAction
    object Dismiss : Step1UiAction
}
