/*
 * Holds the Smartly skill id and the authorization header value.
 */
package fr.lorveto.smartly.repository

data class SmartlyCredentials(
    val skillId: String,
    val authorization: String
)
