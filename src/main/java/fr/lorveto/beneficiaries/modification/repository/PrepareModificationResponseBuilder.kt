package fr.lorveto.beneficiaries.modification.repository

import fr.lorveto.beneficiaries.modification.domain.AcceptedValue
import fr.lorveto.beneficiaries.modification.domain.BeneficiaryPrepareModification
import fr.lorveto.beneficiaries.modification.domain.JsonBeneficiaryPrepareModificationResponse
import fr.lorveto.beneficiaries.modification.domain.JsonRequiredData
import fr.lorveto.beneficiaries.modification.domain.RequiredData
import fr.lorveto.beneficiaries.modification.domain.RequirementType

/**
 * Maps the prepare-modification response to the domain: the required fields in server order, the
 * country code, and the field errors by field name.
 */
class PrepareModificationResponseBuilder {

    fun map(response: JsonBeneficiaryPrepareModificationResponse): PrepareModificationResult {
        val data = response.data.dataPrepareModificationBeneficiary
        return PrepareModificationResult.PrepareModificationSuccess(
            BeneficiaryPrepareModification(
                requiredData = data.requiredData.map { toRequiredData(it) },
                countryCode = data.countryCode,
                listError = data.listError?.associate { it.fieldName to it.errorCode }
            )
        )
    }

    private fun toRequiredData(json: JsonRequiredData) = RequiredData(
        required = toRequirementType(json.require),
        field = json.field,
        characterCount = json.numChar,
        value = json.value,
        minimalCharacterCount = json.numCharMin,
        label = json.label,
        pattern = json.pattern,
        acceptedValues = json.acceptedValues.map { AcceptedValue(code = it.code, label = it.label) }
    )

    // Codes in the enum's declared order from 1; any other code is not handled by the app.
    private fun toRequirementType(code: Int): RequirementType = when (code) {
        1 -> RequirementType.MANDATORY
        2 -> RequirementType.PARTICULAR
        3 -> RequirementType.COMPLEMENTARY
        else -> RequirementType.NOT_HANDLED
    }
}
