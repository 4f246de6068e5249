/*
 * Wraps a ConfirmationView so a holder can carry that view around.
 */
package fr.lorveto.transfer.confirmation.unit.internal

import fr.lorveto.transfer.confirmation.unit.internal.infrastructure.ConfirmationView

class ConfirmationViewHolder(val view: ConfirmationView)
