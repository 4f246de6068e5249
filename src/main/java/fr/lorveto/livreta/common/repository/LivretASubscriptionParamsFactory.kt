/*
 * Builds the subscription request body from a fixed product id and a brand code chosen from the
 * injected application name. The result depends only on the applicationName given at construction.
 */
package fr.lorveto.livreta.common.repository

import fr.lorveto.shared.entity.versioning.ApplicationName

class LivretASubscriptionParamsFactory (private val applicationName: ApplicationName) {

    /**
     * The codes are strings with leading zeros and must stay String: stored as a number, "002"
     * would be sent as 2.
     */
    companion object {
        private const val PRODUCT_ID_LIVRET_A = "01174"
        private const val COMMERCIAL_BRAND_HB = "002"
        private const val COMMERCIAL_BRAND_BF = "001"
    }

    fun buildSubscriptionParams() = JsonPostLivretASouscriptionParams(
        commercialRelationship = JsonPostLivretASouscriptionParams.CommercialRelationship(
            commercialBrand = getCommercialBrandCode()
        ),
        accountSubscription = JsonPostLivretASouscriptionParams.AccountSubscription(
            productId = PRODUCT_ID_LIVRET_A
        )
    )

    /**
     * This is an equality check against one enum constant. A match returns COMMERCIAL_BRAND_HB,
     * and every other application name falls through to COMMERCIAL_BRAND_BF.
     */
    fun getCommercialBrandCode() =
        if (ApplicationName.HELLOBANK == applicationName) COMMERCIAL_BRAND_HB else COMMERCIAL_BRAND_BF

}
