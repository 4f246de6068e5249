/*
 * Models synthesis loading as either idle, with no data, or Success carrying client information.
 */
package fr.lorveto.hubsaving.synthesis.domain

sealed interface SynthesisState {
    object SynthesisIdle : SynthesisState
    data class Success(val clientInformation: HubSavingClientInformation) : SynthesisState
}
