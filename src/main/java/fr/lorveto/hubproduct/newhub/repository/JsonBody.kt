/*
 * Top-level JSON body that Jackson splits into six nullable sections; mainContent and crmd share
 * one response type, so both parse with the same shape.
 */
package fr.lorveto.hubproduct.newhub.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A missing section key leaves that property null rather than failing the read.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonBody(
    @JsonProperty("mainContent") val mainContent: JsonMainContentResponse?,
    @JsonProperty("crmd") val crmd: JsonMainContentResponse?,
    @JsonProperty("moreOffers") val moreOffers: JsonMoreOffersResponse?,
    @JsonProperty("beyondBanking") val beyondBanking: JsonBeyondBankingResponse?,
    @JsonProperty("customizedOffers") val customizedOffers: JsonCustomizedOffersResponse?,
    @JsonProperty("tips") val tips: JsonTipsResponse?)
