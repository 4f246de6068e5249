/*
 * Wraps an ErrorView and exposes it through the read-only view property.
 */
package fr.lorveto.pisp.error

import fr.lorveto.pisp.error.infrastructure.ErrorView

class ErrorViewHolder(val view: ErrorView) {
}
