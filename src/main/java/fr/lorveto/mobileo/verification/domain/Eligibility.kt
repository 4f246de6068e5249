/*
 * Eligibility outcome, with a cause code carried alongside the flag.
 */
package fr.lorveto.mobileo.verification.domain

data class Eligibility(
        val isEligible: Boolean,
        val codeCause: String
)
