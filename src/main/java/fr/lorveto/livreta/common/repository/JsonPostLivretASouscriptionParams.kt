/*
 * Describes the JSON body posted to start a subscription: a commercial relationship holding a
 * brand code and an account subscription holding a product id. Each is a nested object with one
 * field, and LivretASubscriptionParamsFactory fills both.
 */
package fr.lorveto.livreta.common.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonPostLivretASouscriptionParams(
    @JsonProperty("commercialRelationship") val commercialRelationship: CommercialRelationship,
    @JsonProperty("acccountSubscription") val accountSubscription: AccountSubscription
) {

    /**
     * Unknown-property tolerance only matters on reading, since this body is built in code and
     * sent.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @Keep
    data class CommercialRelationship(
        @JsonProperty("commercialBrand") val commercialBrand: String
    )

    @JsonIgnoreProperties(ignoreUnknown = true)
    @Keep
    data class AccountSubscription(
        @JsonProperty("productId") val productId: String
    )

}
