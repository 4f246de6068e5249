/*
 * Response type built on BaseResponse, parameterised with the confirmation data class and ignoring
 * unknown JSON fields.
 */
package fr.lorveto.transfer.confirmation.unit.international.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import fr.lorveto.shared.android.network.response.BaseResponse
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
class JsonUnitInternationalTransferConfirmationResponse : BaseResponse<JsonUnitInternationalTransferConfirmationResponseData>() {
	/**
	 * Returns the TRANSFER_CONFIRMATION endpoint key as this response's default service name.
	 */
	override fun getServiceByDefault(): String = ServiceEndpoint.TRANSFER_CONFIRMATION.key
}
