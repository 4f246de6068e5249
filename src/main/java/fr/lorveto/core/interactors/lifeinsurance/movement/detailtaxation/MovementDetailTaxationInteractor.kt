/*
 * Builds the full taxation view of one life-insurance movement. It loads the movement first, then
 * asks the taxation repository to compute taxation from the IBAN, id, type code and order, and
 * pairs the movement with the result. The type code and order come from the loaded movement, so
 * the lookup has to run before the computation.
 */
package fr.lorveto.core.interactors.lifeinsurance.movement.detailtaxation

import fr.lorveto.core.entity.lifeinsurance.movement.LifeInsuranceMovementTaxationComplete
import fr.lorveto.core.entity.lifeinsurance.movement.MovementConfiguration
import fr.lorveto.core.interactors.lifeinsurance.movement.LifeInsuranceMovementInteractor
import fr.lorveto.core.repository.lifeinsurance.movement.detail.taxation.TaxationException
import fr.lorveto.core.repository.lifeinsurance.movement.detail.taxation.TaxationRepository

open class MovementDetailTaxationInteractor(
    private val detailRepository: TaxationRepository,
    private val movementInteractor: LifeInsuranceMovementInteractor
) {

    /**
     * Callers pass id before iban, while getMovement expects iban first.
     */
    @Throws(TaxationException::class)
    open fun fetchMovementTaxation(id: String, iban: String): LifeInsuranceMovementTaxationComplete =
        movementInteractor.getMovement(iban, id)
            .let { movement ->
                detailRepository.computeTaxation(
                    MovementConfiguration(
                        iban,
                        id,
                        movement.typeCode,
                        movement.order
                    )
                ).let {
                    LifeInsuranceMovementTaxationComplete(movement, it)
                }
            }
}
