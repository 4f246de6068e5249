/*
 * Display-ready identity details, where address and birthDate already hold formatted strings.
 */
package fr.lorveto.mobileo.verification.infrastructure

data class MobileoVerificationInfoViewModel(
        val id: String,
        val civility: String,
        val firstName: String,
        val lastName: String,
        val address: String,
        val birthDate: String,
        val birthPlace: String)
