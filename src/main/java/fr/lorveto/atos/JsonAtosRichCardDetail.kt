package fr.lorveto.atos

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/*{
        "firstTextLine":"Single Operation Bancaire",
        "secondTextLine":"Virement",
        "middleSmallText":"29 oct.",
        "middleBigText":"90",
        "middleBigTextCurrency":"EUR",
        "bottomText":"25",
        "bottomTextCurrency":"EUR"
        }
*/
@JsonIgnoreProperties(ignoreUnknown = true) //ignores properties that are not declared when deserializing
@Keep
data class JsonAtosRichCardDetail(@JsonProperty("firstTextLine") val firstTextLine: String,
                                  @JsonProperty("secondTextLine") val secondTextLine: String,
                                  @JsonProperty("middleSmallText") val middleSmallText: String,
                                  @JsonProperty("middleBigText") val middleBigText: String,
                                  @JsonProperty("middleBigTextCurrency") val middleBigTextCurrency: String,
                                  @JsonProperty("bottomText") val bottomText: String,
                                  @JsonProperty("bottomTextCurrency") val bottomTextCurrency: String
)
