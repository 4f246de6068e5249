package fr.lorveto.pisp.preparation.repository.datasources

/**
 * Description of the request to initiate or notify SCA.
 *
 * @property notify Should notify user or not.
 * @property transferRequestId Identification of the transfer request in API call.
 * @property body Body of the request.
 */
data class PispTransferRequestValidateRequest(
    val notify: Boolean,
    val transferRequestId: String,
    val body: PispTransferRequestValidateBody
)
