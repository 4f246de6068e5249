/*
 * Outcome of an email creation request: the new updateAddressId on success, or an optional error
 * message on failure.
 */
package fr.lorveto.fiabilisationemail.editemail.step1validation.repository.creation

sealed class CreationResult {

    data class Success(
            val updateAddressId: String
    ) : CreationResult()

    data class Failure(val errorMessage: String?) : CreationResult()
}
