/*
 * Loads the accounts with opposed debits and maps each one to an OpposedAccount that holds its
 * OpposedUser. getOppoDebits calls load(Unit), and the base class runs the data source and
 * transformResponse. The name "opposedDebitAccounts" is also the cache key. A response with no
 * data or no account list raises NoOpposedAccountException.
 */
package fr.lorveto.bellaren.network.repository.bnp

import fr.lorveto.core.entity.oppodebit.OpposedAccount
import fr.lorveto.core.entity.oppodebit.OpposedUser
import fr.lorveto.core.interactors.oppodebit.NoOpposedAccountException
import fr.lorveto.core.repository.oppodebit.OppoDebitListRepository
import fr.lorveto.bellaren.network.model.bnp.oppodebit.OpposedDebitAccountsResponse
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

class OpposedDebitAccountsRepository(dataSource: DataSource<Unit, OpposedDebitAccountsResponse>,
                                     cacheManager: CacheManager,
                                     exceptionLogger: ErrorReporter) :
        DataRepository<Unit, OpposedDebitAccountsResponse, List<OpposedAccount>>(dataSource, cacheManager, exceptionLogger), OppoDebitListRepository {

    companion object {
        /**
         * The string serves as both the service name and the fixed cache key.
         */
        fun getServiceName() = "opposedDebitAccounts"
    }

    override fun buildCacheKey(param: Unit): String {
        return getServiceName()
    }

    override fun transformResponse(response: OpposedDebitAccountsResponse): List<OpposedAccount> {
        // A null data or accounts ends the safe-call chain with null, and the elvis operator then
        // throws. An empty accounts list maps to an empty list, which is returned rather than
        // thrown. Null name, label, RIB and IBAN fields become empty strings. A civilite of 4 sets
        // the third OpposedUser argument to true, and any other value, such as 1, sets it to
        // false.
        response.data?.accounts?.map { opposedDebitAccount ->
            OpposedAccount(
                    OpposedUser(
                            opposedDebitAccount.infoClient.nom ?: "",
                            opposedDebitAccount.infoClient.prenom ?: "",
                            opposedDebitAccount.infoClient.civilite == 4
                    ),
                    opposedDebitAccount.infoCompte.libelle ?: "",
                    opposedDebitAccount.infoCompte.rib ?: "",
                    opposedDebitAccount.infoCompte.iban ?: "",
                    opposedDebitAccount.infoCompte.isCompteFavori
            )
        }?.let {
            // This return leaves transformResponse itself, not just the let block.
            return it
        } ?: throw NoOpposedAccountException()
    }

    @Throws(BnpNetworkException::class)
    override fun getOppoDebits(): List<OpposedAccount> {
        return load(Unit)
    }
}
