/*
 * Jackson maps a two-integer JSON object here, ignoring any unknown fields.
 */
package fr.lorveto.bellaren.network.model.bnp.nosecure.getinfos

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonAlias
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class BmmNoSecureInfo(
    @JsonProperty("codeStatut") val codeStatut: Int,

    @JsonProperty("messagesNonLus")
    @JsonAlias("messagesNonLusBilateraux")
    val messagesNonLus: Int
)
