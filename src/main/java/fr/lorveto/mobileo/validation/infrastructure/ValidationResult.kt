/*
 * Sealed validation outcome: Success carries ValidationDetails, and Failure is one shared object.
 */
package fr.lorveto.mobileo.validation.infrastructure

import fr.lorveto.mobileo.validation.domain.ValidationDetails

sealed class ValidationResult {

    data class Success(val response: ValidationDetails) : ValidationResult()

    object Failure : ValidationResult()

}
