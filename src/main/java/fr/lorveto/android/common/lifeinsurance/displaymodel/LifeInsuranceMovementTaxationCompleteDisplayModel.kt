/*
 * Pairs a movement's taxation display model with its movement detail display model, as passed to
 * MovementTaxationView.showTaxationDetails.
 */
package fr.lorveto.android.common.lifeinsurance.displaymodel

data class LifeInsuranceMovementTaxationCompleteDisplayModel(
        val movementTaxationDisplayModel: MovementTaxationDisplayModel,
        val movementDetailDisplayModel: LifeInsuranceMovementDisplayModel)
