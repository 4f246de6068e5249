/*
 * Declares fetching the LifeInsuranceMovement list for an id, declared to throw MovementException.
 */
package fr.lorveto.core.repository.lifeinsurance.movement

import fr.lorveto.core.entity.lifeinsurance.movement.LifeInsuranceMovement

interface MovementRepository {
    @Throws(MovementException::class)
    fun getMovements(id: String): List<LifeInsuranceMovement>
}
