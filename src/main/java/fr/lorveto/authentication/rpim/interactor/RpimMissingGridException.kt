/*
 * Thrown by RpimLoginInteractor.login when the init response is neither a grid success nor a
 * failure.
 */
package fr.lorveto.authentication.rpim.interactor

class RpimMissingGridException : RuntimeException("Missing Grid data from RPIM init response.")
