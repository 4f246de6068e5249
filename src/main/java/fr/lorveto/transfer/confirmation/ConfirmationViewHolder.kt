/*
 * Wraps a TransferConfirmationView, exposing it as a public property.
 */
package fr.lorveto.transfer.confirmation

import fr.lorveto.transfer.confirmation.infrastucture.TransferConfirmationView

class ConfirmationViewHolder(val view: TransferConfirmationView)
