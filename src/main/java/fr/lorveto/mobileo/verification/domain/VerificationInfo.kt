/*
 * Identity details of a person; address may be absent, birth date is date-only.
 */
package fr.lorveto.mobileo.verification.domain

import org.threeten.bp.LocalDate

data class VerificationInfo(
    val id: String,
    val civility: String,
    val firstName: String,
    val lastName: String,
    val address: Address?,
    val birthDate: LocalDate,
    val birthPlace: String
)
