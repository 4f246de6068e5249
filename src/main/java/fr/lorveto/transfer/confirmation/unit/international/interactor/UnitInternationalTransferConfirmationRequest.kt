package fr.lorveto.transfer.confirmation.unit.international.interactor

/**
 * Data class for the international transfer confirmation request.
 */
data class UnitInternationalTransferConfirmationRequest(
    val idBenef: String,
    val remittanceInformation: String,
    val rules: List<Rules>,
)
