/*
 * Carries the activation type to the view as a display string.
 */
package fr.lorveto.transfer.beneficiary.activation.infrastructure

data class BeneficiaryCodeActivationViewModel(val activationType: String)
