/*
 * Jackson mapping of the top-level response. It holds a non-null "Message" string and a "Datas"
 * object, and unknown fields are ignored.
 */
package fr.lorveto.celebrus.interstitial.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep

data class CelebrusInterstitialResponse(
		@JsonProperty("Message") val message : String,
		@JsonProperty("Datas") val datas : CelebrusInterstitialResponseData)
