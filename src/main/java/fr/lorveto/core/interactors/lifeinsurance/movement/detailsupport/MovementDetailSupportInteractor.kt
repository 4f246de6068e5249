/*
 * Builds the full support view of one life-insurance movement. It loads the movement through the
 * movement interactor, sends its IBAN, id, type code and order to the detail repository, and pairs
 * the movement with the returned details. The movement lookup must run first because the
 * repository call needs two of its fields.
 */
package fr.lorveto.core.interactors.lifeinsurance.movement.detailsupport

import fr.lorveto.core.entity.lifeinsurance.movement.LifeInsuranceMovementSupportComplete
import fr.lorveto.core.entity.lifeinsurance.movement.MovementConfiguration
import fr.lorveto.core.interactors.lifeinsurance.movement.LifeInsuranceMovementInteractor
import fr.lorveto.core.repository.lifeinsurance.movement.detail.support.MovementDetailException
import fr.lorveto.core.repository.lifeinsurance.movement.detail.support.MovementDetailRepository

open class MovementDetailSupportInteractor(
    private val detailRepository: MovementDetailRepository,
    private val movementInteractor: LifeInsuranceMovementInteractor
) {

    /**
     * Callers pass id before iban, but getMovement takes iban first, so the order is swapped on
     * the first call.
     */
    @Throws(MovementDetailException::class)
    open fun fetchMovementDetail(id: String, iban: String): LifeInsuranceMovementSupportComplete =
        movementInteractor.getMovement(iban, id)
            .let { movement ->
                detailRepository.getMovementDetails(
                    MovementConfiguration(
                        iban,
                        id,
                        movement.typeCode,
                        movement.order
                    )
                ).let {
                    LifeInsuranceMovementSupportComplete(movement, it)
                }
            }
}
