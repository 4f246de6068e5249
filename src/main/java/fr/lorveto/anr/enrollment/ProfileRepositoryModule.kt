/*
 * Builds the phone-number repositories for the profile flow, plus an in-memory string holder. Each
 * of the two repository methods picks its data source the same way. The factory's isEnabled flag
 * selects a MockDataSource typed by the endpoint's response class. Otherwise a remote data source
 * is registered with the factory for that endpoint. The chosen source is then wrapped, together
 * with the cache manager and error reporter, in the returned repository, and the save path also
 * receives a Sleeper. No method depends on another being called first, and nothing is kept between
 * calls.
 */
package fr.lorveto.anr.enrollment

import fr.lorveto.core.interactors.profile.InMemoryStringRepository
import fr.lorveto.core.repository.profile.ProfilePhoneRepository
import fr.lorveto.core.repository.profile.ProfileUpdateRepository
import fr.lorveto.bellaren.network.model.bnp.phonenumber.enregistrernumero.KeypassPhoneNumberAskAFParam
import fr.lorveto.bellaren.network.model.bnp.phonenumber.enregistrernumero.KeypassPhoneNumberParams
import fr.lorveto.bellaren.network.model.bnp.phonenumber.enregistrernumero.KeypassPhoneNumberResponse
import fr.lorveto.bellaren.network.model.bnp.strongauthent.PhoneNumberStringAuthentResponse
import fr.lorveto.bellaren.network.repository.bnp.KeypassPhoneNumberRepository
import fr.lorveto.bellaren.network.repository.bnp.PhoneNumberRepositoryImpl
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.KeypassPhoneNumberDataSource
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.PhoneNumberAskDataSource
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.util.Sleeper

class ProfileRepositoryModule {

    /**
     * Retrieve the [ProfilePhoneRepository]
     * @param cacheManager for caching
     * @return the [ProfilePhoneRepository]
     */
    fun provideAnrAuthentRepository(
        cacheManager: CacheManager,
        factory: DataSourceFactory,
        exceptionLogger: ErrorReporter
    ): ProfilePhoneRepository {
        // Requests carry KeypassPhoneNumberAskAFParam and responses parse as
        // PhoneNumberStringAuthentResponse, whether the mock or the WS_ANR_AF remote source is
        // chosen.
        val dataSource: DataSource<KeypassPhoneNumberAskAFParam, PhoneNumberStringAuthentResponse> = if (factory.isEnabled) {
            MockDataSource.forVersion(
                ServiceEndpoint.WS_ANR_AF,
                PhoneNumberStringAuthentResponse::class.java
            )
        } else {
            factory.initForEndpoint(PhoneNumberAskDataSource(), ServiceEndpoint.WS_ANR_AF)
        }
        return PhoneNumberRepositoryImpl(dataSource, cacheManager, exceptionLogger)
    }

    /**
     * Retrieve the [ProfileUpdateRepository]
     * @param cacheManager for caching
     * @return the [ProfileUpdateRepository]
     */
    fun providePhoneNumberSaveRepository(
        cacheManager: CacheManager,
        factory: DataSourceFactory,
        exceptionLogger: ErrorReporter,
        delayer: Sleeper
    ): ProfileUpdateRepository {
        val dataSource: DataSource<KeypassPhoneNumberParams, KeypassPhoneNumberResponse> = if (factory.isEnabled) {
            MockDataSource.forVersion(
                ServiceEndpoint.PHONE_NUMBER_SAVE,
                KeypassPhoneNumberResponse::class.java
            )
        } else {
            factory.initForEndpoint(KeypassPhoneNumberDataSource(), ServiceEndpoint.PHONE_NUMBER_SAVE)
        }
        // The Sleeper is handed only to this repository, in both the mock and the remote case.
        return KeypassPhoneNumberRepository(dataSource, cacheManager, exceptionLogger, delayer)
    }

    /**
     * Each call returns a new InMemoryStringRepository, so callers that must share its content
     * have to keep and reuse one instance.
     */
    fun provideProfileInteractor():InMemoryStringRepository = InMemoryStringRepository()
}
