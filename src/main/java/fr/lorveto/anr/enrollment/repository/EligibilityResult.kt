/*
 * Mail eligibility outcome: Success carries the flag, and Empty covers every failure or
 * missing-data case.
 */
package fr.lorveto.anr.enrollment.repository

sealed class EligibilityResult {
    data class Success(val isEligible: Boolean) : EligibilityResult()

    object Empty : EligibilityResult()
}
