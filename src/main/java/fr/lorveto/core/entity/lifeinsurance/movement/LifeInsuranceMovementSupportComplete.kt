/*
 * Bundles one movement with its MovementSupport entries; nothing here prevents the list from being
 * empty.
 */
package fr.lorveto.core.entity.lifeinsurance.movement

data class LifeInsuranceMovementSupportComplete(
    val detail: LifeInsuranceMovement,
    val supportList: List<MovementSupport>
)
