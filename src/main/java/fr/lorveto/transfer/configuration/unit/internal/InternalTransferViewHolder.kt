/*
 * Holds the InternalTransferView given at construction and exposes it as the read-only view
 * property.
 */
package fr.lorveto.transfer.configuration.unit.internal

import fr.lorveto.transfer.configuration.unit.internal.infrastructure.InternalTransferView

class InternalTransferViewHolder(unitInternalTransferConfigurationView: InternalTransferView) {
    val view: InternalTransferView = unitInternalTransferConfigurationView
}
