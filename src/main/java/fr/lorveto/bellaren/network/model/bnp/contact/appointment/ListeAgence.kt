/*
 * Holds one agency entry decoded from JSON by Jackson. Each constructor parameter is bound to the
 * key named in its @JsonProperty, and typeRendezVous is decoded item by item into TypeRendezVous.
 */
package fr.lorveto.bellaren.network.model.bnp.contact.appointment

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class ListeAgence(
        @JsonProperty("code")
        val code: String,
        @JsonProperty("nom")
        val nom: String,
        @JsonProperty("adresse")
        val adresse: String,
        @JsonProperty("defaut")
        val defaut: Boolean,
        @JsonProperty("fondCommerce")
        val fondCommerce: String? = null,
        @JsonProperty("typeFondCom")
        val typeFondCom: String? = null,
        @JsonProperty("idsConseiller")
        val idsConseiller: String? = null,
        @JsonProperty("codeAgence")
        val codeAgence: String? = null,
        @JsonProperty("typeRendezVous")
        val typeRendezVous: List<TypeRendezVous>)
