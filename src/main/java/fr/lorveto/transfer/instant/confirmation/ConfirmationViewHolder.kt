/*
 * Holds a confirmation view instance and exposes it as is.
 */
package fr.lorveto.transfer.instant.confirmation

import fr.lorveto.transfer.instant.confirmation.infrastructure.InstantTransferConfirmationView

class ConfirmationViewHolder(val view: InstantTransferConfirmationView)
