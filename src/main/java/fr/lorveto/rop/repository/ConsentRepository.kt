/*
 * Contract that resolves a consent flag into a success or failure result.
 */
package fr.lorveto.rop.repository

interface ConsentRepository {
    fun resolveConsent(consentStatus: Boolean): ResultType
}
