package fr.lorveto.aurore.contractdetail.repository.olddetail

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Json old detail request
 */
@Keep
data class JsonAuroreDetailRequest(
    @JsonProperty("idContrat")
    val idContrat: String
)
