/*
 * Maps a WebView destination to the path suffixes that end its flow, chosen by which group of
 * service endpoints its catalog entry belongs to. getRedirectUrls checks three groups in turn and
 * returns null for dynamic URLs and for any endpoint outside them, so callers must treat null as
 * having no terminators.
 */
package fr.lorveto.android.common.webview

import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class ServiceUrlMapper : ServiceUrlProvider {

    override fun getRedirectUrls(url: WebViewUrl): List<String>? {
        // The first group that contains the endpoint wins. Example: KNOW_YOUR_CUSTOMER_PRO is in
        // the know-your-customer list, so it yields the pro account paths.
        return when (url) {
            is WebViewUrl.UrlFromServiceCatalog -> {
                val service = url.servicesCatalog
                if (isClientProfileService(service)) {
                    EMPTY_PATHS
                } else if (isKnowYourCustomerService(service)) {
                    PRO_ACCOUNT_PATHS
                } else if (isKnowYourCustomerHbService(service)) {
                    CLIENT_ACCOUNT_PATHS
                } else {
                    null
                }
            }
            is WebViewUrl.UrlDynamic -> {
                null
            }
        }
    }

    fun isClientProfileService(serviceEndpoint: ServiceEndpoint): Boolean {
        return CLIENT_PROFILE_SERVICES.contains(serviceEndpoint)
    }

    fun isKnowYourCustomerService(serviceEndpoint: ServiceEndpoint): Boolean {
        return KYC_SERVICES.contains(serviceEndpoint)
    }

    /**
     * Compares one endpoint rather than a list: KNOW_YOUR_CUSTOMER_HB is not in the
     * know-your-customer list, so it reaches this branch and gets the client account paths.
     */
    fun isKnowYourCustomerHbService(serviceEndpoint: ServiceEndpoint): Boolean {
        return ServiceEndpoint.KNOW_YOUR_CUSTOMER_HB == serviceEndpoint
    }

    companion object {
        private val CLIENT_PROFILE_SERVICES = listOf(
            ServiceEndpoint.CLIENT_PROFILE_PART,
            ServiceEndpoint.CLIENT_PROFILE_HB,
            ServiceEndpoint.CLIENT_PROFILE_PRO
        )

        private val KYC_SERVICES = listOf(
            ServiceEndpoint.KNOW_YOUR_CUSTOMER,
            ServiceEndpoint.KNOW_YOUR_CUSTOMER_PRO,
            ServiceEndpoint.KNOW_YOUR_CUSTOMER_BPF
        )

        private val EMPTY_PATHS = listOf("")

        private val PRO_ACCOUNT_PATHS = listOf(
            "aiguillage-wspl/redirect/comptes",
            "/fr/espace-pro/comptes-et-contrats",
            "/fr/espace-prive/comptes-et-contrats",
            "/fr/connexion/comptes-et-contrats",
            "aiguillage-wspl/redirect/comptesPM"
        )

        private val CLIENT_ACCOUNT_PATHS = listOf(
            "/fr/espace-client/comptes",
            "aiguillage-wspl/redirect/comptes",
            "aiguillage-wspl/redirect/webview"
        )
    }
}
