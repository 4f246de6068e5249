/*
 * Response wrapper for register results, typed to PermanentTransferRegisterResponseData, with
 * getServiceByDefault returning enregistrerVPE.
 */
package fr.lorveto.bellaren.network.model.bnp.transfer.register

import fr.lorveto.shared.android.network.response.BaseResponse

class PermanentTransferRegisterResponse : BaseResponse<PermanentTransferRegisterResponseData>() {
    override fun getServiceByDefault() = "enregistrerVPE"
}
