/*
 * Response envelope whose data is BnpAdhesionRMCTRespnseData, with "adhesionRMCT" as its default
 * service, the name the AdhesionRMCT exceptions also carry.
 */
package fr.lorveto.transfer.shared.settingstransfer

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import fr.lorveto.shared.android.network.response.BaseResponse

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
class AdhesionRMCTResponse : BaseResponse<BnpAdhesionRMCTRespnseData>() {
	override fun getServiceByDefault() = "adhesionRMCT"
}
