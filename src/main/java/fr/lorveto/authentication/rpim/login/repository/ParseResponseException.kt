/*
 * Wraps a JSON parse failure so the caller can retry.
 */
package fr.lorveto.authentication.rpim.login.repository

data class ParseResponseException(val exception: Exception) : Exception()
