/*
 * Holds a ConfirmationView instance and exposes it through the read-only view property.
 */
package fr.lorveto.demat.subscription.confirmation

import fr.lorveto.demat.subscription.confirmation.infrastructure.ConfirmationView

class ConfirmationViewHolder(val view: ConfirmationView)
