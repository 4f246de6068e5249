/*
 * Turns a domain-level account name change into a one-entry JSON request and passes it to the
 * inherited load of DataRepository. buildCacheKey supplies no cache key. The Unit response goes
 * through transformResponse to handleResponse.
 */
package fr.lorveto.comptes.android.modifyaccountname.repository

import fr.lorveto.comptes.android.modifyaccountname.repository.JsonModifyAccountNameData
import fr.lorveto.comptes.android.modifyaccountname.repository.JsonModifyAccountNameRequest
import fr.lorveto.comptes.entity.ModifyAccountNameConfiguration
import fr.lorveto.comptes.repository.AccountUpdateRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository

class ModifyAccountNameRepository(
    dataSource: DataSource<JsonModifyAccountNameRequest, Unit>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : DataRepository<JsonModifyAccountNameRequest, Unit, Unit>(dataSource, cacheManager, exceptionLogger), AccountUpdateRepository {

    override fun update(accountNameData: ModifyAccountNameConfiguration) {
        // Each call wraps exactly one JsonModifyAccountNameData, built from the configuration's
        // ibanCrypte and label.
        load(JsonModifyAccountNameRequest(listOf(JsonModifyAccountNameData(accountNameData.ibanCrypte, accountNameData.label))))
    }

    /**
     * Always null, whatever the request holds.
     */
    override fun buildCacheKey(param: JsonModifyAccountNameRequest): String? {
        return null
    }

    /**
     * The response type is Unit, so there is nothing to map and it is handed on as is.
     */
    override fun transformResponse(data: Unit) {
        handleResponse(data)
    }

    fun handleResponse(response: Unit) {

    }
}
