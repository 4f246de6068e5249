/*
 * Loads the accounts eligible for check-scan deposit and exposes them through
 * EligibleAccountSource. Responses that deny eligibility or list no accounts are rejected. The
 * overrides plug into the ResponseRepository base: a fixed cache key, a response check, a mapping
 * to PartialEligibleAccount, and clear, which drops that same key.
 */
package fr.lorveto.bellaren.repository.bnp

import fr.lorveto.core.checkscan.PartialEligibleAccount
import fr.lorveto.core.checkscan.repository.AuthenticationException
import fr.lorveto.core.checkscan.repository.EligibleAccountSource
import fr.lorveto.core.checkscan.repository.ServiceUnavailableException
import fr.lorveto.bellaren.repository.bnp.checkscandeposit.CheckScanDepositResponse
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.ResponseRepository

class CheckScanDepositEligibilityRepository constructor(
    dataSource: DataSource<Unit, CheckScanDepositResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter,
) : ResponseRepository<Unit, CheckScanDepositResponse, List<PartialEligibleAccount>>(
    dataSource,
    cacheManager,
    exceptionLogger
), EligibleAccountSource {

    private companion object {
        private const val CheckScanDepositEligibility = "CheckScanDepositEligibility"
    }

    /**
     * With a Unit parameter there is only one possible request, so a single constant key serves
     * it, and clear removes that same key.
     */
    override fun buildCacheKey(param: Unit): String = CheckScanDepositEligibility

    override fun validateResponse(
        response: CheckScanDepositResponse,
        param: Unit
    ) {
        // Base checks run first. The eligibility flag is tested before the account list, so an
        // ineligible response with no accounts raises AuthenticationException, not
        // ServiceUnavailableException.
        super.validateResponse(response, param)
        if (!response.data.eligibilite) {
            throw AuthenticationException()
        }
        if (response.data.comptes.isNullOrEmpty()) {
            throw ServiceUnavailableException()
        }
    }

    /**
     * Copies the four IBAN forms of each account one-to-one and keeps the order of comptes.
     */
    override fun transformResponse(response: CheckScanDepositResponse): List<PartialEligibleAccount> =
        response.data.comptes.map {
            PartialEligibleAccount(
                iban = it.iban,
                ibanCrypte = it.ibanCrypte,
                ibanChiffre = it.ibanChiffre,
                ibanAnonymise = it.ibanAnonymise,
            )
        }

    override fun clear() {
        cacheManager.remove(CheckScanDepositEligibility)
    }

    override fun getEligibleAccounts(): List<PartialEligibleAccount> = load(Unit)

}
