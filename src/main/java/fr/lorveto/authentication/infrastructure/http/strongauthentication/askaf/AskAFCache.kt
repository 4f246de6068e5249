/*
 * Removes whatever the injected CacheManager holds under the AUTHENTFORTE_ASKAF endpoint key, so
 * the next lookup for that endpoint finds no entry.
 */
package fr.lorveto.authentication.infrastructure.http.strongauthentication.askaf

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class AskAFCache(private val cacheManager: CacheManager) {

    fun invalidateCache() {
        cacheManager.remove(CACHE_KEY)
    }

    companion object {
        val CACHE_KEY = ServiceEndpoint.AUTHENTFORTE_ASKAF.key
    }
}
