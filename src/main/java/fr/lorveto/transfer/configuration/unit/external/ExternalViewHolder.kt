/*
 * Holds an external transfer view so it can be handed on as one object.
 */
package fr.lorveto.transfer.configuration.unit.external

import fr.lorveto.transfer.configuration.unit.external.infrastructure.ExternalTransferView

class ExternalViewHolder(val view: ExternalTransferView)
