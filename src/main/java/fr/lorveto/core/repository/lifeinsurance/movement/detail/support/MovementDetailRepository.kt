/*
 * Declares retrieval of the MovementSupport entries for the movement described by a
 * MovementConfiguration. The @Throws annotation names MovementDetailException as the failure type
 * for Java callers.
 */
package fr.lorveto.core.repository.lifeinsurance.movement.detail.support

import fr.lorveto.core.entity.lifeinsurance.movement.MovementConfiguration
import fr.lorveto.core.entity.lifeinsurance.movement.MovementSupport

interface MovementDetailRepository {
    @Throws(MovementDetailException::class)
    fun getMovementDetails(parameterObject: MovementConfiguration): List<MovementSupport>
}
