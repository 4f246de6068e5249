/*
 * One subcategory of the spending tree, identified by codeSousCategorie, holding a list of
 * JsonDetailsSousCategorie month totals. Unknown JSON keys are ignored.
 */
package fr.lorveto.budget.android.common.account.repository

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonSousCategorie(
        @JsonProperty("listeDetailsSousCategorie")
        val listeDetailsSousCategorie: List<JsonDetailsSousCategorie>,
        @JsonProperty("codeSousCategorie")
        val codeSousCategorie: String
)
