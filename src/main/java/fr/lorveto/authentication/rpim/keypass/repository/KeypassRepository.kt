/*
 * Declares the single call that turns a keypass login request into a KeypassResult.
 */
package fr.lorveto.authentication.rpim.keypass.repository

interface KeypassRepository {
    fun authenticate(request: RpimLoginKeypassRequest): KeypassResult
}
