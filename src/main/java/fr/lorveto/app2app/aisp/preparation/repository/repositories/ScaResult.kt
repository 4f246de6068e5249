/*
 * Outcome of fetching an SCA: Success carries the mapped entity, Failure carries nothing.
 */
package fr.lorveto.app2app.aisp.preparation.repository.repositories

import fr.lorveto.app2app.aisp.preparation.domain.App2AppScaEntity

sealed class ScaResult {
    data class Success(
        val scaEntity: App2AppScaEntity
    ) : ScaResult()

    object Failure : ScaResult()
}
