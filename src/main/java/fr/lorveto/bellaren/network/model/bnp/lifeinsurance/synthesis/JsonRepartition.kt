/*
 * Maps a JSON object of contract totals and a list of ListeSupport entries onto typed fields. Keys
 * not declared here are skipped, missing numeric keys fall back to 0.0 and missing nullable ones
 * to null.
 */
package fr.lorveto.bellaren.network.model.bnp.lifeinsurance.synthesis

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonRepartition(
        @JsonProperty("totalVerseDepuisOrigine") private var totalVerseDepuisOrigine: Double = 0.0,
        @JsonProperty("totalVerseDepuisDebutAnnee") private val totalVerseDepuisDebutAnnee: Double = 0.0,
        @JsonProperty("totalVerseNonRachete") private val totalVerseNonRachete: Double,
        @JsonProperty("indicAffichageTotalVerseAnnee") private val indicAffichageTotalVerseAnnee: Boolean? = null,
        @JsonProperty("totalRachete") private val totalRachete: Double = 0.0,
        @JsonProperty("listeSupport") private val listeSupport: List<ListeSupport>? = null
)
