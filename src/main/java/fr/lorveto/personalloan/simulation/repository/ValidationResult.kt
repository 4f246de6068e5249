/*
 * The two possible answers of a validation request, as singleton objects.
 */
package fr.lorveto.personalloan.simulation.repository

sealed class ValidationResult {
    object Validated : ValidationResult()
    object NotValidated : ValidationResult()
}
