/*
 * A single-method interface, so a lambda can supply the current validation state.
 */
package fr.lorveto.authentication.infrastructure.http.strongauthentication.validate

fun interface ValidationStateProvider {
    fun currentState(): ValidateAuthentForteState
}
