/*
 * Wraps one HubSavingClient as the client information that a successful synthesis carries.
 */
package fr.lorveto.hubsaving.synthesis.domain

data class HubSavingClientInformation(
    val synthesisInfo: HubSavingClient
)
