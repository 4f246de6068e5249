/*
 * Jackson request body carrying a page type and an account key, sent under the JSON names given in
 * @JsonProperty.
 */
package fr.lorveto.comptes.specification.repository

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

@Keep
internal data class JsonAccountSimpleSpecification(
        @JsonProperty("pageType") val pageType: String,
        @JsonProperty("keyCompte") val keyAccount: String,
)
