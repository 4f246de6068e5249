/*
 * Contract for persisting a recommendation configuration; implementations report failure through
 * NetworkException or its subtypes.
 */
package fr.lorveto.recommendations.infrastructure

import fr.lorveto.recommendations.entity.RecommendationConfiguration
import fr.lorveto.shared.network.exception.NetworkException

interface RecommendationConfigurationStore {
    @Throws(NetworkException::class)
    fun save(configuration: RecommendationConfiguration)
}
