/*
 * Result type of the Livret A repositories: Success holds a value, SpecificFailure a message, and
 * GeneralFailure nothing. The out variance lets a failure stand for any expected result type.
 */
package fr.lorveto.livreta.common.repository

sealed class LivretASouscriptionResponse<out ResponseType> {
    data class Success<out ResponseType>(val responseValue: ResponseType) : LivretASouscriptionResponse<ResponseType>()
    data class GeneralFailure<out ResponseType>(val nothing: Unit = Unit) : LivretASouscriptionResponse<ResponseType>()
    data class SpecificFailure<out ResponseType>(val message: String) : LivretASouscriptionResponse<ResponseType>()
}
