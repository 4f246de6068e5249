/*
 * Bundles one movement with exactly one non-null MovementTaxation record.
 */
package fr.lorveto.core.entity.lifeinsurance.movement

data class LifeInsuranceMovementTaxationComplete(
    val detail: LifeInsuranceMovement,
    val taxation: MovementTaxation
)
