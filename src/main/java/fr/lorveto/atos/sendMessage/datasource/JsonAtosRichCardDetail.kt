/*
 * Holds the text of one rich card as read from the service's JSON. The fields run from the top
 * lines through the middle texts to the bottom text, and each amount text has its own currency
 * field.
 */
package fr.lorveto.atos.sendMessage.datasource

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * With ignoreUnknown set, extra keys sent by the service are skipped instead of failing the parse.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonAtosRichCardDetail(
        @JsonProperty("firstTextLine") val firstTextLine: String,
        @JsonProperty("secondTextLine") val secondTextLine: String,
        @JsonProperty("middleSmallText") val middleSmallText: String,
        @JsonProperty("middleBigText") val middleBigText: String,
        /**
         * Currency for above amount.
         */
        @JsonProperty("middleBigTextCurrency") val middleBigTextCurrency: String,
        @JsonProperty("bottomText") val bottomText: String,
        @JsonProperty("bottomTextCurrency") val bottomTextCurrency: String
)
