/*
 * Wraps an AppropriatenessView so callers can reach it through the view property.
 */
package fr.lorveto.bourse.transactionnel.order.validate.appropriateness

import fr.lorveto.bourse.transactionnel.order.validate.appropriateness.infrastructure.AppropriatenessView

class AppropriatenessViewHolder(val view: AppropriatenessView)
