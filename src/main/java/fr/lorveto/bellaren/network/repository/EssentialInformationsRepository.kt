/*
 * Loads a contract's essential information as ordered label/value pairs, cached under
 * getInformationsContract followed by the contract id.
 */
package fr.lorveto.bellaren.network.repository

import fr.lorveto.core.interactors.demat.waitingcontracts.ContractInfoRepository
import fr.lorveto.bellaren.network.model.bnp.waitingcontracts.EssentialInformationsResponse
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.ResponseRepository
import fr.lorveto.shared.network.exception.SimpleNetworkException

internal class EssentialInformationsRepository(
    dataSource: DataSource<String, EssentialInformationsResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) :
    ResponseRepository<String, EssentialInformationsResponse, List<Pair<String, String>>>(dataSource, cacheManager, exceptionLogger),
    ContractInfoRepository {
    override fun transformResponse(response: EssentialInformationsResponse): List<Pair<String, String>> {
        // Labels and values are paired by position, so the two lists must be the same size; a
        // mismatch throws instead of misaligning entries. For example, labels [A, B] and values
        // [1, 2] give [(A,1), (B,2)].
        if (response.data.infosLibelleContrat.size != response.data.infosValueContrat.size) throw SimpleNetworkException("response not well formated")
        return response.data.infosLibelleContrat.mapIndexed { index, title -> title to response.data.infosValueContrat[index] }
    }

    override fun buildCacheKey(param: String) = "getInformationsContract$param"

    override fun getInformation(id: String): List<Pair<String, String>> {
        return load(id)
    }
}
