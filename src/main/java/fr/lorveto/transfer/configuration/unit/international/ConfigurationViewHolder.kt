/*
 * Holds one InternationalTransferView reference in a read-only property, nothing more.
 */
package fr.lorveto.transfer.configuration.unit.international

import fr.lorveto.transfer.configuration.unit.international.infrastructure.InternationalTransferView

class ConfigurationViewHolder(val view: InternationalTransferView)
