/*
 * The four load states of a step, each a singleton object with no data.
 */
package fr.lorveto.newcarbonfootprint.simulator.presentation

sealed interface StepStatus {
    object Loading: StepStatus
    object Ready: StepStatus
    object Empty: StepStatus
    object Failed: StepStatus
}
