/*
 * Holds one InternationalView reference in a read-only property, nothing more.
 */
package fr.lorveto.transfer.configuration.unit.international

import fr.lorveto.transfer.configuration.unit.international.infrastructure.InternationalView

class InternationalViewHolder(val view: InternationalView)
