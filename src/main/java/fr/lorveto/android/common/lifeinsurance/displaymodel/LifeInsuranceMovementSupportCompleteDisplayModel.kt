/*
 * Pairs one movement with the list of supports it touched, so a detail screen gets both from a
 * single object.
 */
package fr.lorveto.android.common.lifeinsurance.displaymodel

data class LifeInsuranceMovementSupportCompleteDisplayModel(
    val movementSupportDisplayModelList: List<LifeInsuranceMovementSupportDisplayModel>,
    val movementDetailDisplayModel: LifeInsuranceMovementDisplayModel
) {
    /**
     * The output nests each child model's own toString.
     */
    override fun toString(): String {
        return "LifeInsuranceMovementSupportCompleteDisplayModel(" +
                "movementSupportDisplayModelList=$movementSupportDisplayModelList, " +
                "movementDetailDisplayModel=$movementDetailDisplayModel)"
    }
}
