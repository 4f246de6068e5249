/*
 * Holds a user's email, fix and mobile strings and a priority flag.
 */
package fr.lorveto.core.entity.card.upgrade

data class UserInfo(
        val email: String,
        val fix: String,
        val mobile: String,
        val isPriority: Boolean
)
