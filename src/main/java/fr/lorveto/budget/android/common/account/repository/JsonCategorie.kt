/*
 * One category of the spending response, read by Jackson from a listeSousCategorie array of
 * JsonSousCategorie. Extra keys are skipped.
 */
package fr.lorveto.budget.android.common.account.repository

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonCategorie(
        @JsonProperty("listeSousCategorie")
        val listeSousCategorie: List<JsonSousCategorie>
)
