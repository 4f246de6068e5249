/*
 * Minimal client identity holding only a first and a last name.
 */
package fr.lorveto.authentication.entity

data class InfoClientLight(
        val firstName: String,
        val lastName: String
)
