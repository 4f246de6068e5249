package fr.lorveto.core.repository

import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.entity.versioning.VersioningUrl

interface VersioningUrlRepository {

    /**
     * Sauvegarde les adresses API en cache sous une clé (clé de l'api, valeur url)
     * @param map map (clé de l'api, valeur url) des pages à mettre en cache
     */
    fun saveUrls(map: Map<ServiceEndpoint, VersioningUrl>)

    /**
     * Récupère l'url de l'api en cache
     * @return l'url de l'api
     */
    @Throws(RepositoryException::class)
    fun getUrl(key: ServiceEndpoint): VersioningUrl

    /**
     * Vérifie si l'enregistrement en cache s'est bien fait et est valide
     */
    fun isCacheValid(): Boolean
}
