/*
 * Chooses the bank info implementation from the factory's enabled flag: either a
 * NullBankInfoRepository, or a BankInfoRepository over a BankInfoDataSource set up for the
 * BANK_INFO endpoint.
 */
package fr.lorveto.transfer.beneficiary.add

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.transfer.beneficiary.add.repository.infobank.BankInfoContract
import fr.lorveto.transfer.beneficiary.add.repository.infobank.BankInfoDataSource
import fr.lorveto.transfer.beneficiary.add.repository.infobank.BankInfoRepository
import fr.lorveto.transfer.beneficiary.add.repository.infobank.NullBankInfoRepository

class InfoBankRepositoryFactory {

    /**
     * Creates the bank info repository; a [NullBankInfoRepository] is returned when
     * [DataSourceFactory.isEnabled] is set.
     *
     * @return A [BankInfoContract].
     */
    fun createBankInfoRepository(
        factory: DataSourceFactory,
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter
    ): BankInfoContract {
        // Only the BankInfoRepository branch uses the cache manager and error reporter. The
        // NullBankInfoRepository is built with no arguments, so in that case both are ignored.
        return if (factory.enabled) {
            NullBankInfoRepository()
        } else BankInfoRepository(
            factory.initForEndpoint<BankInfoDataSource>(
                BankInfoDataSource(),
                ServiceEndpoint.BANK_INFO
            ),
            cacheManager,
            exceptionLogger
        )
    }
}
