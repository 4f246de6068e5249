package fr.lorveto.bellaren.network.model.bnp.recommendations

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lorveto.shared.android.network.response.BaseData
import fr.lorveto.shared.android.network.response.BaseResponse
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

/**
 * The answer to a recommendation validation (declared nowhere; written from RecommendationsRepository2 and
 * ValidRecommendationDataSource, its readers): the service's return code and message in its data.
 */
class ValidRecommendationResponse : BaseResponse<ValidRecommendationResponse.Data>() {

    @JsonIgnore
    override fun getServiceByDefault(): String = ServiceEndpoint.DYNACAAP_POST_RECOMMENDATION.key

    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Data(
        @JsonProperty("codeRetour") val codeRetour: Int,
        @JsonProperty("message") val message: String?
    ) : BaseData()
}
