package fr.lorveto.shared.android.network.response.authentication

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Class used for user identification during authentication
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class EbankingUserIdData(
    @JsonProperty("persId") var persId: String,
    @JsonProperty("smid") var smid: String,
    @JsonProperty("agreId") val agreId: String,

    )
