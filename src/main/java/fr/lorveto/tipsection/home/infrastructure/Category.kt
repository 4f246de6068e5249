/*
 * Jackson-bound category entry with its display texts, two image strings and a nested list of tip
 * entries, which TipSectionRepositoryImpl turns into a CategoryEntity.
 */
package fr.lorveto.tipsection.home.infrastructure

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Extra JSON fields are ignored, and the class is kept through code shrinking so Jackson can still
 * reach it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class Category(
    @JsonProperty("categoryID")
    val categoryID: Int,
    @JsonProperty("categoryName")
    val categoryName: String,
    @JsonProperty("categorySubtitle")
    val categorySubtitle: String,
    @JsonProperty("categoryImage")
    val categoryImage: String,
    @JsonProperty("categoryImageHeader")
    val categoryImageHeader: String,
    @JsonProperty("listAstuces")
    val listAstuces: List<Astuces>
)
