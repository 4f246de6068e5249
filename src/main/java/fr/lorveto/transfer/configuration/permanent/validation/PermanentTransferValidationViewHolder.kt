package fr.lorveto.transfer.configuration.permanent.validation

import fr.lorveto.transfer.configuration.permanent.validation.infrastructure.PermanentValidationView

/**
 * Holds the screen that shows the permanent transfer validation; no behaviour of its own.
 */
class PermanentTransferValidationViewHolder(val view: PermanentValidationView)
