/*
 * Jackson-bound shape of one tip entry in the home tip-section JSON, which
 * TipSectionRepositoryImpl copies into a TipEntity.
 */
package fr.lorveto.tipsection.home.infrastructure

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON fields are skipped instead of failing the read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class Astuces(
    @JsonProperty("idAstuce")
    val idAstuce: Int,
    @JsonProperty("pictoAstuce")
    val pictoAstuce: String,
    @JsonProperty("subtitleAstuce")
    val subtitleAstuce: String,
    @JsonProperty("titleAstuce")
    val titleAstuce: String
)
