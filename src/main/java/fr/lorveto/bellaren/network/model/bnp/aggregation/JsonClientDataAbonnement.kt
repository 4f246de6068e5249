/*
 * Maps a JSON subscription object to a user type and two unread message counts.
 */
package fr.lorveto.bellaren.network.model.bnp.aggregation

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonClientDataAbonnement(
    @JsonProperty("typeUtilisateur")
    val typeUtilisateur: Int,
    @JsonProperty("nombreMessageBMMNonLus")
    val nombreMessageBMMNonLus: Int,
    @JsonProperty("nombreMessageBilatNonLus")
    val nombreMessageBilatNonLus: Int
)
