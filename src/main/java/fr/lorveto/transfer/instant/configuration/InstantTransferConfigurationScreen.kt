/*
 * Holds the InstantTransferConfigurationView that receives view models and errors for instant
 * transfer configuration.
 */
package fr.lorveto.transfer.instant.configuration

import fr.lorveto.transfer.instant.configuration.infrastructure.InstantTransferConfigurationView

class InstantTransferConfigurationScreen(
    val view: InstantTransferConfigurationView,
)
