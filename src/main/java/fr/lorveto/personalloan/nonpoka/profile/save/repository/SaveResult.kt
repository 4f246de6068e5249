/*
 * Sealed save outcome: Loading, Success, or failure with a message; a `when` must handle all
 * three.
 */
package fr.lorveto.personalloan.nonpoka.profile.save.repository

sealed class SaveResult {

    object Loading : SaveResult()
    data class FailureWithMessage(val message: String) : SaveResult()
    object Success : SaveResult()

}
