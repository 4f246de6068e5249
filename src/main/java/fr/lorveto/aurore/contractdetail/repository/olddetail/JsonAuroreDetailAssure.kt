/*
 * Jackson model of one person entry in the contract-detail JSON; every field is a nullable String,
 * so no value here is parsed or validated.
 */
package fr.lorveto.aurore.contractdetail.repository.olddetail

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonAuroreDetailAssure(
    @JsonProperty("nom")
    val nom: String?,
    @JsonProperty("prenom")
    val prenom: String?,
    @JsonProperty("civilite")
    val civilite: String?,
    @JsonProperty("dateNaissance")
    val dateNaissance: String?,
    @JsonProperty("statut")
    val statut: String?,
    @JsonProperty("bonusMalus")
    val bonusMalus: String?,
)
