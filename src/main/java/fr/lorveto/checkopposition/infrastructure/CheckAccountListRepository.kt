/*
 * Fetches checking accounts through the shared CachedRepository and converts the JSON response
 * into domain CheckAccount objects. fetchAccounts hands a Unit parameter and a fixed key to
 * fetchAndTransform. Its lambda walks data.listeCompteCheque.comptesCheques and builds one
 * CheckAccount per entry, with the numeric holder code converted by mapCivilityEnum.
 */
package fr.lorveto.checkopposition.infrastructure

import fr.lorveto.checkopposition.AccountListRepository
import fr.lorveto.checkopposition.domain.AccountOwnerKind
import fr.lorveto.checkopposition.domain.CheckAccount
import fr.lorveto.checkopposition.domain.JsonCheckAccountListResponse
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.CachedRepository

class CheckAccountListRepository constructor(
    dataSource: DataSource<Unit, JsonCheckAccountListResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : CachedRepository<Unit, JsonCheckAccountListResponse>(dataSource, cacheManager, exceptionLogger), AccountListRepository {

    private companion object

    /**
     * Holder code 1 gives Individual and 4 gives Company, and every other value also falls back to
     * Individual, so only 4 ever yields Company.
     */
    private fun mapCivilityEnum(civiliteTitulaire: Int) : AccountOwnerKind = when(civiliteTitulaire) {
        1 -> AccountOwnerKind.Individual
        4 -> AccountOwnerKind.Company
        else -> AccountOwnerKind.Individual
    }

    override fun fetchAccounts() : List<CheckAccount> {
        // The arguments follow the CheckAccount constructor order: encrypted IBAN, label,
        // anonymised IBAN, holder name, then the mapped holder kind.
        return fetchAndTransform(Unit, "checkAccountList") { it.data.listeCompteCheque.comptesCheques.map {
            CheckAccount(
                        it.ibanCrypte,
                        it.libelleCompte,
                        it.ibanAnonymise,
                        it.titulaire,
                        mapCivilityEnum(it.civiliteTitulaire)
                        )
        } }
    }
}
