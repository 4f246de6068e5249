/*
 * Wraps a single transfer route view so it can be handed over as one holder.
 */
package fr.lorveto.transfer.configuration

import fr.lorveto.transfer.configuration.infrastructure.TransferRouteView

class TransferConfigurationHolder(
    val transferConfigurationView: TransferRouteView
)
