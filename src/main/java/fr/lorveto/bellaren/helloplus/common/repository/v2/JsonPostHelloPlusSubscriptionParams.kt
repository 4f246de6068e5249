/*
 * The outer object nests two objects with one field each, so the JSON has the shape
 * {commercialRelationship:{commercialBrand}, accountSubscription:{productId}}. The explicit
 * @JsonProperty names fix these keys even if the Kotlin properties are renamed.
 */
package fr.lorveto.bellaren.helloplus.common.repository.v2

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
*Model for the JSON request, POST helloplus/v2 contract
 **/
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonPostHelloPlusSubscriptionParams(
    @JsonProperty("commercialRelationship")
    val commercialRelationship: CommercialRelationship,
    @JsonProperty("accountSubscription")
    val accountSubscription: AccountSubscription
) {

    /**
     * ignoreUnknown only takes effect when JSON is read into this class; writing the request body
     * does not use it.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @Keep
    data class CommercialRelationship(
        /** Marque commerciale
         */
        @JsonProperty("commercialBrand")
        val commercialBrand: String
    )

    @JsonIgnoreProperties(ignoreUnknown = true)
    @Keep
    data class AccountSubscription(
        /**
         * Identifiant du produit bancaire
         */
        @JsonProperty("productId")
        val productId: String
    )
}
