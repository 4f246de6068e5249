/*
 * Serializable owner identity and names, built by the presenter from each group's owners.
 */
package fr.lorveto.edoc.infrastructure.android

import java.io.Serializable

data class OwnerDisplayModel(val id: String, val firstName: String, val lastName: String) : Serializable
