package fr.lorveto.beneficiaries.configuration.infrastructure

/**
 * Represents the validation methods that can be proposed in [AddBeneficiaryFragment]
 */
data class AddBeneficiaryValidationDisplayModel(
        val strongAuthentication: ButtonVisibility,
        val mail: ButtonVisibility,
        val sms: ButtonVisibility)
