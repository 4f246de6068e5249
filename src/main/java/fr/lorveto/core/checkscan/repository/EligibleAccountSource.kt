package fr.lorveto.core.checkscan.repository

import fr.lorveto.core.checkscan.PartialEligibleAccount

/**
 * Interface for retrieving eligible accounts from a data source.
 */
interface EligibleAccountSource {

    /**
     * Either failure propagates to the caller; no empty-list fallback happens here.
     */
    @Throws(ServiceUnavailableException::class, AuthenticationException::class)
    fun getEligibleAccounts(): List<PartialEligibleAccount>
    /**
     * Clears the source's held state.
     */
    fun clear()
}
