/*
 * Always returns the same ServiceEndpoint key, GDPR_CASHBACK_URL, for the cashback GDPR address.
 */
package fr.lorveto.cashback.core.gdpr

import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class GdprServiceKeyProvider {

    fun getGdprServiceKey(): ServiceEndpoint {
        return ServiceEndpoint.GDPR_CASHBACK_URL
    }

}
