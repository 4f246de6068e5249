/*
 * Holds two e-mail strings, emailSepa and emailInter, together as one immutable value.
 */
package fr.lorveto.transfer.confirmation.domain

data class EmailGroup(
        val emailSepa: String,
        val emailInter: String
)
