/*
 * Top level of the spending tree: listeMesCategorie holds categories, which hold subcategories,
 * which hold per-month details.
 */
package fr.lorveto.budget.android.common.account.repository

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonDepensesResponse(
        @JsonProperty("listeMesCategorie")
        val listeMesCategorie: List<JsonCategorie>
)
