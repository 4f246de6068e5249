package fr.lorveto.bellaren.network.model.bnp.recommendations

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lorveto.shared.android.network.response.BaseData
import fr.lorveto.shared.android.network.response.BaseResponse
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

/**
 * Response of the supports list service (SupportDatasource, read by SupportsRepository): one
 * support per recommendation line, its price ("cours") sent as text with a decimal comma.
 * (declared nowhere; written from what SupportsRepository reads)
 */
class SupportResponse : BaseResponse<SupportResponse.SupportResponseData>() {
    override fun getServiceByDefault(): String {
        return ServiceEndpoint.DYNACAAP_SUPPORTS_LIST.key
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    data class SupportResponseData(
        @JsonProperty("supports") val supports: List<JsonSupport>?
    ) : BaseData()

    @JsonIgnoreProperties(ignoreUnknown = true)
    data class JsonSupport(
        @JsonProperty("id") val id: String,
        @JsonProperty("support") val support: String,
        @JsonProperty("codeISIN") val codeISIN: String,
        @JsonProperty("type") val type: String,
        @JsonProperty("placePrincipale") val placePrincipale: String,
        @JsonProperty("cours") val cours: String,
        @JsonProperty("devise") val devise: String
    )
}
