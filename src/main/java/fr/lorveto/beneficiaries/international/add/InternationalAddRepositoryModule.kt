/*
 * Assembles the international add-beneficiary repository from a typed data source, a cache
 * manager, an error reporter, and request and response transformers, and returns it behind the
 * InputMapper type.
 */
package fr.lorveto.beneficiaries.international.add

import fr.lorveto.beneficiaries.add.common.repository.ContactMapper
import fr.lorveto.beneficiaries.add.common.repository.InputMapper
import fr.lorveto.beneficiaries.add.common.repository.JsonAddBeneficiaryResponse
import fr.lorveto.beneficiaries.international.add.repository.InternationalAddCache
import fr.lorveto.beneficiaries.international.add.repository.InternationalAddRepository
import fr.lorveto.beneficiaries.international.add.repository.JsonAddInternationalBeneficiaryRequest
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter

class InternationalAddRepositoryModule {

    /**
     * The data source is typed to the international request JSON and the common response JSON,
     * matching what InternationalAddDataSourceProvider.createDataSource returns, so that result
     * can be passed straight in. The arguments go to the repository in the same order they are
     * received.
     */
    fun createAddRepository(dataSource: DataSource<JsonAddInternationalBeneficiaryRequest, JsonAddBeneficiaryResponse>,
                            cacheManager: CacheManager,
                            exceptionLogger: ErrorReporter,
                            requestTransformer: ContactMapper,
                            responseTransformer: InternationalAddCache): InputMapper {
        return InternationalAddRepository(dataSource, cacheManager, exceptionLogger, requestTransformer, responseTransformer)

    }
}
