/*
 * Lists the three detection outcomes; UNKNOWN covers both failures and unmatched retail ids.
 */
package fr.lorveto.contact.domain

enum class ContactType {
    AFFINITY,
    PROXIMITY,
    UNKNOWN
}
