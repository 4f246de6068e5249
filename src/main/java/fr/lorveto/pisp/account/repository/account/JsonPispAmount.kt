package fr.lorveto.pisp.account.repository.account

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Json object to deserialize amount
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonPispAmount(
    @JsonProperty("currency")
    val currency: String,
    @JsonProperty("amount")
    val amount: String
)
