/*
 * Holds the token and signature returned by a keypass authentication.
 */
package fr.lorveto.authentication.rpim.keypass.domain

data class RpimKeypassInformation(val token: String, val signature: String)
