package fr.lorveto.pisp.validation

import fr.lorveto.pisp.validation.infrastructure.ValidationEvents

/**
 * Facade between managers and fragment view for Activity view.
 *
 * @property view View reference.
 */
class ValidationViewHolder(private val view: ValidationEvents)
