/*
 * Bank account record for one client, holding both a crypted and a plain IBAN.
 */
package fr.lorveto.sharerib.domain

data class Rib(
    val clientFirstName: String,
    val clientLastName: String,
    val accountNumber: String,
    val label: String,
    val cryptedIban: String,
    val iban: String,
)
