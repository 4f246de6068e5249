/*
 * Contract that computes the taxation of a life-insurance movement from its configuration, failing
 * with TaxationException.
 */
package fr.lorveto.core.repository.lifeinsurance.movement.detail.taxation

import fr.lorveto.core.entity.lifeinsurance.movement.MovementConfiguration
import fr.lorveto.core.entity.lifeinsurance.movement.MovementTaxation

interface TaxationRepository {
    @Throws(TaxationException::class)
    fun computeTaxation(parameterObject: MovementConfiguration): MovementTaxation

}
