/*
 * Response wrapper whose data is typed as BnpPermanentTransferValidationResponseData, overriding
 * getServiceByDefault to return the fixed string controlerVPE.
 */
package fr.lorveto.bellaren.network.model.bnp.transfer.permanentTransferValidation

import fr.lorveto.shared.android.network.response.BaseResponse

class BnpPermanentTransferValidationResponse : BaseResponse<BnpPermanentTransferValidationResponseData>() {
    override fun getServiceByDefault() = "controlerVPE"
}
