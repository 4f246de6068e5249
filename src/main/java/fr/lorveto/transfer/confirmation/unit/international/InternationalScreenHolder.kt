/*
 * Holds the international transfer confirmation presenter view as one object.
 */
package fr.lorveto.transfer.confirmation.unit.international

import fr.lorveto.transfer.confirmation.unit.international.infrastructure.TransferConfirmationPresenterView

class InternationalScreenHolder(val view: TransferConfirmationPresenterView)
