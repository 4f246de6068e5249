/*
 * Gives factory functions for the phone number status repository and for its mapper.
 * createStatusTransformer supplies a new PhoneNumberStatusMapper, which createStatusRepository
 * then takes as a parameter together with the cache, the date converter and the error reporter.
 * The data source is either a mock for the status endpoint or a PhoneNumberStatusDataSource
 * prepared by the factory.
 */
package fr.lorveto.android.common.phonenumber

import fr.lorveto.bellaren.network.model.bnp.phonenumber.status.BnppPhoneNumberStatusReponse
import fr.lorveto.bellaren.network.repository.bnp.PhoneNumberStatusRepository
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.PhoneNumberStatusDataSource
import fr.lorveto.bellaren.network.transformer.PhoneNumberStatusMapper
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.network.helpers.LocalDateConverter
import fr.lorveto.shared.repository.phonenumber.PhoneNumberSessionRepository

object PhoneNumberStatusModule {

    @JvmStatic
    fun createStatusRepository(factory: DataSourceFactory,
                               cacheManager: CacheManager,
                               phoneNumberStatusTransformer: PhoneNumberStatusMapper,
                               localDateConverter: LocalDateConverter,
                               exceptionLogger: ErrorReporter): PhoneNumberSessionRepository {

        val isDebug = factory.enabled
        val statusDataSource = PhoneNumberStatusDataSource()
        val endpoint = ServiceEndpoint.PHONE_NUMBER_STATUS
        // When the factory's enabled flag is true, the mock built from
        // BnppPhoneNumberStatusReponse takes the place of the data source prepared by the factory.
        val dataSource = if (isDebug) {
            MockDataSource.forVersion(endpoint, BnppPhoneNumberStatusReponse::class.java)
        } else {
            factory.initForEndpoint(statusDataSource, endpoint)
        }

        // The repository receives its dependencies in this order. The caller gets it back through
        // the PhoneNumberSessionRepository interface.
        return PhoneNumberStatusRepository(dataSource, cacheManager, phoneNumberStatusTransformer, localDateConverter, exceptionLogger)
    }

    @JvmStatic
    fun createStatusTransformer(): PhoneNumberStatusMapper {
        return PhoneNumberStatusMapper()
    }


}
