/*
 * Holds the API identifier, API URL and public salt together as one immutable value.
 */
package fr.lorveto.core.checkscan

data class JalriLorConfig(
    val apiId: String,
    val apiUrl: String,
    val publicSalt: String
)
