/*
 * Loads the repository synthesis and returns its client information only when the state is
 * Success; any other state gives null.
 */
package fr.lorveto.hubsaving.synthesis.domain

import fr.lorveto.hubsaving.synthesis.data.HubSavingSynthesisRepository

class ClientInformationProvider(
    val repository: HubSavingSynthesisRepository
) {
    fun getClientInformation() = (repository.loadSynthesis() as? SynthesisState.Success)?.clientInformation
}
