/*
 * Holds the external transfer screen so it can be passed around as one object.
 */
package fr.lorveto.transfer.configuration.unit.external

import fr.lorveto.transfer.configuration.unit.external.infrastructure.ExternalTransferScreen

class UnitExternalViewHolder(val unitExternalTransferConfigurationView: ExternalTransferScreen)
