/*
 * Carries a customer's identity as plain strings for Livret A subscription validation.
 */
package fr.lorveto.livreta.common.domain

/**
 * All fields are non-null Strings, so birthDate stays unparsed text.
 */
data class Person2(
    val customerId: String,
    val civility: String,
    val lastname: String,
    val marriedname: String,
    val firstname: String,
    val longname: String,
    val birthDate: String,
    val birthCity: String,
    val juridicalStatus: String
)
