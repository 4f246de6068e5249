package fr.lorveto.bellaren.network.model.bnp.rib

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * RIB for an account
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonListeRib(
    @JsonProperty("infoCompte")
    val infoCompte: JsonInfoCompte
)
