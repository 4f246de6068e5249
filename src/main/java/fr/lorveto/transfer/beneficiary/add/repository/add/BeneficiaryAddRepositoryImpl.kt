/*
 * Repository for adding a beneficiary that gets all of its behaviour from CachedRepository. It is
 * typed with BeneficiaryAddConfiguration as request and BeneficiaryAddResponse as response, and
 * its constructor passes all three arguments straight through.
 */
package fr.lorveto.transfer.beneficiary.add.repository.add

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.CachedRepository

class BeneficiaryAddRepositoryImpl(
    dataSource: DataSource<BeneficiaryAddConfiguration, BeneficiaryAddResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : CachedRepository<BeneficiaryAddConfiguration, BeneficiaryAddResponse>(
    dataSource,
    cacheManager,
    exceptionLogger
), BeneficiaryAddRepository {

}
