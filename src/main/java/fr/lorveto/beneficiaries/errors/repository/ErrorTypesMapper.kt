/*
 * Converts the JSON list into a map from error code to message. If two entries share a code,
 * associate keeps the message of the last one.
 */
package fr.lorveto.beneficiaries.errors.repository

import fr.lorveto.beneficiaries.errors.domain.FieldErrorType

class ErrorTypesMapper {
    fun toDomain(jsonResponse: JsonBeneficiaryFieldsErrorTypesResponse): FieldErrorType.Success {
        val errorTypes = jsonResponse.errors.associate { fieldErrorType ->
            val (errorCode, errorMessage) = fieldErrorType
            errorCode to errorMessage
        }
        return FieldErrorType.Success(errorTypes)
    }
}
