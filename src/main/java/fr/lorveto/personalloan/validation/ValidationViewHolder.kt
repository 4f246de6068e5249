/*
 * Wraps a ValidationView so it can be passed around as one holder.
 */
package fr.lorveto.personalloan.validation

import fr.lorveto.personalloan.validation.infrastructure.ValidationView

class ValidationViewHolder(val view: ValidationView)
