/*
 * Groups the account, branch and client parts of a JSON response into one object, each part
 * optional.
 */
package fr.lorveto.bellaren.network.model.bnp.rib

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonDetailRib(
    @JsonProperty("infoCompte")
    val infoCompte: JsonDetailRibInfoCompte?,
    @JsonProperty("infoAgence")
    val infoAgence: JsonDetailRibInfoAgence?,
    @JsonProperty("infoClient")
    val infoClient: JsonDetailRibInfoClient?
)
