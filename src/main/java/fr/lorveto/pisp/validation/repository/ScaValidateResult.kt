/*
 * Closed set of outcomes of one validation call, where only Success carries data; the interactors
 * dispatch on these types in their when branches.
 */
package fr.lorveto.pisp.validation.repository

sealed class ScaValidateResult {
    data class Success(val accessToken: String?) : ScaValidateResult()
    object WrongCredential : ScaValidateResult()
    object Expired : ScaValidateResult()
    object Pending : ScaValidateResult()
    object Unknown : ScaValidateResult()
    object Blocked : ScaValidateResult()
    object Refused : ScaValidateResult()
    object NetworkError : ScaValidateResult()
}
