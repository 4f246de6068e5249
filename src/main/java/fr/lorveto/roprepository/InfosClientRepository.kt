/*
 * Decides whether an account qualifies for instant position by finding the account whose
 * ibanChiffre matches the given key in the client-information response, fetched through the
 * inherited cached-repository machinery. A BnpNetworkException becomes false, so callers always
 * receive a plain Boolean.
 */
package fr.lorveto.roprepository

import fr.lorveto.bellaren.network.model.bnp.aggregation.InfosClientResponse
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.CachedRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

open class InfosClientRepository(
    dataSource: DataSource<Unit, InfosClientResponse>,
    exceptionLogger: ErrorReporter,
    cacheManager: CacheManager,
) : CachedRepository<Unit, InfosClientResponse>(
    dataSource,
    cacheManager,
    exceptionLogger
) {

    /**
     * Returns true only when a matching account carries both expected codes; no match, a null
     * transform result or a BnpNetworkException all give false.
     */
    fun isInstantPositionAccount(accountKey: String) = try {
        fetchAndTransform(Unit, "WS_PREF_INFOSCLIENT") {
            it.data.contract.comptes.firstOrNull { it.ibanChiffre == accountKey }
        }?.let {
            // Eligible accounts have brand code "02" and product id "101"
            it.codeMarque == "02" && it.identifiantProduitCompte == "101"
        } ?: false
    } catch (e: BnpNetworkException) {
        false
    }

    companion object
}
