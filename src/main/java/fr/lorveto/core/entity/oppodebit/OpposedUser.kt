/*
 * Identifies a holder by name and first name, and flags a joint account.
 */
package fr.lorveto.core.entity.oppodebit

data class OpposedUser(
    val name: String,
    val firstName: String,
    val isJointAccount: Boolean
)
