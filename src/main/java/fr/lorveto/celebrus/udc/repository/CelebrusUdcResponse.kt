package fr.lorveto.celebrus.udc.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Response for CelebrusUdc.
 */

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class CelebrusUdcResponse(
        @JsonProperty("Message") val message: String,
        @JsonProperty("Datas") val datas: CelebrusUdcData
)
