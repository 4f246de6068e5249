/*
 * Outcome of a modification: the new address id, or an optional error message.
 */
package fr.lorveto.fiabilisationemail.editemail.step1validation.repository.modification

sealed class ModificationResult {
    data class Success(val updateAddressId: String) : ModificationResult()
    data class Failure(val errorMessage: String?) : ModificationResult()
}
