/*
 * The response type built by TransferSendEmailDataSource, holding the return code it sets; unknown
 * JSON fields are ignored, and the default service name is "sendInternationalEmail".
 */
package fr.lorveto.transfer.confirmation.unit.sepa.repository.send

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import fr.lorveto.shared.android.network.response.BaseResponse

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
class TransferSendEmailResponse : BaseResponse<TransferSendEmailResponseData>() {

	override fun getServiceByDefault(): String = "sendInternationalEmail"
}
