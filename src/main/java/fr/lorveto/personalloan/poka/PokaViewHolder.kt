/*
 * Wraps one AmountView, exposed through the read-only view property.
 */
package fr.lorveto.personalloan.poka

import fr.lorveto.personalloan.poka.infrastructure.AmountView

class PokaViewHolder(val view: AmountView)
