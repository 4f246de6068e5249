/*
 * Holds the parent transfer configuration view as one object that can be passed around.
 */
package fr.lorveto.transfer.configuration.unit

import fr.lorveto.transfer.configuration.parent.infrastructure.TransferConfigurationView

class ParentTransferConfigurationHolder(val parentTransferConfigurationView: TransferConfigurationView)
