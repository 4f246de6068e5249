package fr.lorveto.transfer.configuration.permanent.validation.domain

/**
 * What the permanent transfer restitution returns: the accounts/beneficiaries information and the
 * user's permanent transfers (null when the server sent none).
 */
data class PermanentTransferInformation(
    val transferInformation: TransferInformation,
    val permanentTransfers: List<PermanentTransfer>?
)
