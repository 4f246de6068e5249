/*
 * Holds an owner's id, first name and last name as plain strings.
 */
package fr.lorveto.edoc.domain

data class Owner(
    val id: String,
    val firstName: String,
    val lastName: String,
    )
