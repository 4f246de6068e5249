package fr.lorveto.mba.webview.bfmbeforewebview.bfminitialisation.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Data class representing a Json Bfm initialization request.
 */
@Keep
data class JsonBfmInitialisationRequest(
    @JsonProperty("bannerStatus") val bannerStatus: Int,
    @JsonProperty("incrementNumber") val incrementNumber: Int,
    @JsonProperty("enterprises") val enterprises: Array<BfmInitialisationEnterprise>
)
