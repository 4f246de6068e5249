/*
 * Contract mapping an account id to a success or failure ValidationResult.
 */
package fr.lorveto.mobileo.validation.infrastructure

interface ValidationRepository {

    fun validate(accountId: String): ValidationResult

}
