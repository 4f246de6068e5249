/*
 * Assembles the phone-number status repository and exposes a factory for its mapper.
 * providePhoneNumberStatusRepository builds the data source first. It then passes that source,
 * together with the cache manager, mapper, date converter and error reporter, into
 * PhoneNumberStatusRepository. The factory's isEnabled flag decides whether the source is a mock
 * or a real endpoint-bound one. Both provider functions are JVM-static so Java callers can invoke
 * them on the object directly.
 */
package fr.lorveto.anr

import fr.lorveto.bellaren.network.model.bnp.phonenumber.status.BnppPhoneNumberStatusReponse
import fr.lorveto.bellaren.network.repository.bnp.PhoneNumberStatusRepository
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.PhoneNumberStatusDataSource
import fr.lorveto.bellaren.network.transformer.PhoneNumberStatusMapper
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.network.helpers.LocalDateConverter
import fr.lorveto.shared.repository.phonenumber.PhoneNumberSessionRepository

object PhoneNumberRepositoryProvider {

    @JvmStatic
    fun providePhoneNumberStatusRepository(
        factory: DataSourceFactory,
        cacheManager: CacheManager,
        phoneNumberStatusTransformer: PhoneNumberStatusMapper,
        localDateConverter: LocalDateConverter,
        exceptionLogger: ErrorReporter
    ): PhoneNumberSessionRepository = PhoneNumberStatusRepository(
        getPhoneNumberStatusDataSource(
            factory,
            PhoneNumberStatusDataSource()
        ),
        cacheManager,
        phoneNumberStatusTransformer,
        localDateConverter,
        exceptionLogger
    )

    private fun getPhoneNumberStatusDataSource(
        dataSourceFactory: DataSourceFactory,
        phoneNumberStatusSource: PhoneNumberStatusDataSource
    ): DataSource<Unit, BnppPhoneNumberStatusReponse> = if (dataSourceFactory.isEnabled) {
        MockDataSource.forVersion(
            ServiceEndpoint.PHONE_NUMBER_STATUS,
            BnppPhoneNumberStatusReponse::class.java
        )
    } else {
        dataSourceFactory.initForEndpoint(
            phoneNumberStatusSource,
            ServiceEndpoint.PHONE_NUMBER_STATUS
        )
    }

    /**
     * Each call returns a new mapper instance.
     */
    @JvmStatic
    fun providePhoneNumberStatusTransformer(): PhoneNumberStatusMapper = PhoneNumberStatusMapper()
}
