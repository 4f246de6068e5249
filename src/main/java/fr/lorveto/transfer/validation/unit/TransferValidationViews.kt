/*
 * Bundles the internal and external validation views so both can be passed around as one object,
 * exposing each constructor argument unchanged under a shorter property name.
 */
package fr.lorveto.transfer.validation.unit

import fr.lorveto.transfer.validation.unit.external.infrastructure.TransferValidationView
import fr.lorveto.transfer.validation.unit.internal.infrastructure.ValidationView

class TransferValidationViews(
    unitInternalTransferValidationView: ValidationView,
    unitExternalTransferValidationView: TransferValidationView
) {
    val internalView: ValidationView = unitInternalTransferValidationView
    val externalView: TransferValidationView = unitExternalTransferValidationView
}
