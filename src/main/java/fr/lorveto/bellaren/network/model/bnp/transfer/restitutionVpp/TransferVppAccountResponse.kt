/*
 * Binds the generic BaseResponse to the VPP payload and reports "restituerVpp" as its default
 * service name.
 */
package fr.lorveto.bellaren.network.model.bnp.transfer.restitutionVpp

import fr.lorveto.shared.android.network.response.BaseResponse

class TransferVppAccountResponse :
	BaseResponse<TransferVppAccountResponseData>() {
	override fun getServiceByDefault(): String = "restituerVpp"
}
