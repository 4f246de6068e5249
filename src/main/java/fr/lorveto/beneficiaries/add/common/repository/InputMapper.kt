/*
 * Converts a validation input into the result of adding a beneficiary.
 */
package fr.lorveto.beneficiaries.add.common.repository

import fr.lorveto.beneficiaries.add.common.domain.AddBeneficiaryResult
import fr.lorveto.beneficiaries.add.common.domain.ValidationInput

interface InputMapper {
    fun map(input: ValidationInput): AddBeneficiaryResult
}
