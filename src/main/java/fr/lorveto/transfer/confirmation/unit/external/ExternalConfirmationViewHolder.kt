package fr.lorveto.transfer.confirmation.unit.external

import fr.lorveto.transfer.confirmation.unit.external.infrastructure.ExternalConfirmationView

/**
 * Holds an ExternalConfirmationView and exposes it as a public property.
 */
class ExternalConfirmationViewHolder(val view: ExternalConfirmationView)
