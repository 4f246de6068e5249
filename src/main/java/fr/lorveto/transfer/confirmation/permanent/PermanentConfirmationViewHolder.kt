/*
 * Wraps a PermanentTransferConfirmationView in a holder that exposes it as a read-only property.
 */
package fr.lorveto.transfer.confirmation.permanent

import fr.lorveto.transfer.confirmation.permanent.infrastructure.PermanentTransferConfirmationView

class PermanentConfirmationViewHolder (val view: PermanentTransferConfirmationView)
