/*
 * Response envelope for the prepare-modification call. It carries
 * JsonBeneficiaryPrepareModificationResponseData and reports the key of
 * TRANSFER_PREPARE_MODIFICATION_BENEFICIARY as its default service.
 */
package fr.lorveto.beneficiaries.modification.domain

import androidx.annotation.Keep

import fr.lorveto.shared.android.network.response.BaseResponse
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

@Keep
class JsonBeneficiaryPrepareModificationResponse : BaseResponse<JsonBeneficiaryPrepareModificationResponseData>() {
	override fun getServiceByDefault(): String = ServiceEndpoint.TRANSFER_PREPARE_MODIFICATION_BENEFICIARY.key
}
