package fr.lorveto.bellaren.paylib

import fr.lorveto.core.repository.RepositoryException
import fr.lorveto.core.repository.VersioningUrlRepository
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.entity.versioning.VersioningUrl

/**
 * Résout les endpoints Paylib depuis les services backend (VersioningUrlRepository)
 * et construit le Map d'URLs Paylib.
 */
class PaylibUrlResolver(
    private val urlRepository: VersioningUrlRepository,
    private val paylibApiUrl: String
) {
    /**
     * Résout une URL Paylib depuis le backend.
     * @param key la clé à passer à ServiceEndpoint.findByKey
     * @param baseUrl l'URL de base BNPP (résolution des URL internes, type INTERNAL)
     * @return l'URL résolue (absolute ou BNPP-relative), ou "" si non trouvée
     */
    fun resolveUrl(key: String, baseUrl: String): String {
        // An unknown key gives an empty URL instead of throwing, so one bad key never aborts
        // buildUrlMap.
        val endpoint = try {
            ServiceEndpoint.findByKey(key)
        } catch (e: NoSuchElementException) {
            return ""
        }
        // A repository failure is reported the same way, as an empty URL.
        val versioningUrl = try {
            urlRepository.getUrl(endpoint)
        } catch (e: RepositoryException) {
            return ""
        }
        // INTERNAL values are relative and get the base URL prefixed. For example, base B and
        // value /ws give B/ws. Other types are used as returned.
        return if (versioningUrl.type == VersioningUrl.UrlScope.INTERNAL) {
            "${baseUrl}${versioningUrl.value}"
        } else {
            versioningUrl.value
        }
    }

    /**
     * Construit la Map<String, String> des URLs Paylib.
     */
    fun buildUrlMap(bnppBaseUrl: String): Map<String, String> {
        // Every listed key gets an entry, even when unresolved. If a key appears in two lists, the
        // later list overwrites the earlier entry.
        val map = HashMap<String, String>()
        eligibilityV3Services.forEach { key -> map[key] = resolveUrl(key, bnppBaseUrl) }
        // V2 entries keep the plain key but resolve the endpoint registered under key plus _NEW.
        // For example, WS_PAYLIB_history_V2 is looked up as WS_PAYLIB_history_V2_NEW.
        servicesV2.forEach { key -> map[key] = resolveUrl("${key}_NEW", bnppBaseUrl) }
        generalConditionUrls.forEach { key -> map[key] = resolveUrl(key, bnppBaseUrl) }
        return map
    }

    companion object {
        private val servicesV2 = listOf(
            "WS_PAYLIB_eligibility_V2",
            "WS_PAYLIB_transactionNumber_V2",
            "WS_PAYLIB_walletCreation_V2",
            "WS_PAYLIB_walletModification_V2",
            "WS_PAYLIB_history_V2"
        )

        private val generalConditionUrls = listOf(
            "API_PAYLIB_general-conditions",
            "URL_CG_PAYLIB_HB",
            "URL_CG_PAYLIB_MC"
        )

        private val eligibilityV3Services = listOf("WS_PAYLIB_eligibility_V3")
    }
}
