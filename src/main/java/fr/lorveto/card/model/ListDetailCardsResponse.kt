/*
 * Response type for the card-detail list call: getServiceByDefault gives BaseResponse a fixed
 * service name and is kept out of JSON by @JsonIgnore, while unknown fields are skipped.
 */
package fr.lorveto.card.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import fr.lorveto.shared.android.network.response.BaseResponse

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
class ListDetailCardsResponse : BaseResponse<ListDetailCardsResponseData>() {
    @JsonIgnore
    override fun getServiceByDefault(): String = DEFAULT_SERVICE_NAME

    companion object {
        private const val DEFAULT_SERVICE_NAME = "listeDetailCartes"
    }

}
