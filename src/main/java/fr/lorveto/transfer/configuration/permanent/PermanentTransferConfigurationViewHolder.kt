/*
 * Holds a PermanentTransferConfigurationView so it can be passed around as a property.
 */
package fr.lorveto.transfer.configuration.permanent

import fr.lorveto.transfer.configuration.permanent.infrastructure.PermanentTransferConfigurationView

class PermanentTransferConfigurationViewHolder(val view: PermanentTransferConfigurationView)
