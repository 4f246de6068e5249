/*
 * Holds an ErrorsView in a single read-only property.
 */
package fr.lorveto.beneficiaries.errors

import fr.lorveto.beneficiaries.errors.infrastructure.ErrorsView

class ErrorsViewHolder(val view: ErrorsView)
