/*
 * Wraps the international transfer confirmation view in one holder.
 */
package fr.lorveto.transfer.confirmation.unit.international

import fr.lorveto.transfer.confirmation.unit.international.infrastructure.TransferConfirmationView

class InternationalViewHolder(val view: TransferConfirmationView)
