/*
 * Wires the agency feature's dependencies. The Retrofit API is wrapped in an ATM summary data
 * source, and that source goes with the cache manager and error reporter into one repository
 * implementation, which is exposed under three interfaces. A separate method builds the ATM status
 * repository on a data source that the factory binds to a base URL and to the status endpoint. The
 * module itself keeps no state.
 */
package fr.lorveto.atmfinder.agency

import fr.lorveto.atmfinder.agency.domain.AgencyRepository
import fr.lorveto.atmfinder.agency.domain.BankPointRepository
import fr.lorveto.atmfinder.agency.domain.BankPointRequestParams
import fr.lorveto.atmfinder.agency.domain.services.AgencyServicesRepository
import fr.lorveto.atmfinder.agency.infrastructure.AgencyRepositoryImpl
import fr.lorveto.atmfinder.agency.infrastructure.AgencySummaryApi
import fr.lorveto.atmfinder.agency.infrastructure.AgencySummaryDataSource
import fr.lorveto.atmfinder.agency.infrastructure.AtmSummaryDataSource
import fr.lorveto.atmfinder.agency.infrastructure.JsonAtmSummaryResponse
import fr.lorveto.atmfinder.status.infrastructure.AtmStatusDataSource
import fr.lorveto.atmfinder.status.infrastructure.AtmStatusRepository as AtmStatusRepositoryImpl
import fr.lorveto.atmfinder.status.interactor.AtmStatusRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import retrofit2.Retrofit

class AgencyModule {

    /**
     * Retrofit generates the implementation from the annotated interface, so the given Retrofit
     * instance's base URL and converters apply to every agency summary call.
     */
    fun provideAgencySummaryService(retrofit: Retrofit): AgencySummaryApi {
        return retrofit.create(AgencySummaryApi::class.java)
    }

    fun provideAgencyDataSource(service: AgencySummaryApi): DataSource<BankPointRequestParams, JsonAtmSummaryResponse> {
        return AtmSummaryDataSource(service)
    }

    /**
     * AgencyRepository, AgencyServicesRepository and BankPointRepository are all met by the
     * AgencyRepositoryImpl that createRepository returns, so these three providers differ only in
     * their declared return type.
     */
    fun provideAgencyRepository(
            cacheManager: CacheManager,
            exceptionLogger: ErrorReporter,
            dataSource: DataSource<BankPointRequestParams, JsonAtmSummaryResponse>,
            factory: DataSourceFactory): AgencyRepository {
        return createRepository(factory, dataSource, cacheManager, exceptionLogger)
    }

    fun provideAgencyService(
            cacheManager: CacheManager,
            exceptionLogger: ErrorReporter,
            dataSource: DataSource<BankPointRequestParams, JsonAtmSummaryResponse>,
            factory: DataSourceFactory): AgencyServicesRepository {
        return createRepository(factory, dataSource, cacheManager, exceptionLogger)
    }

    fun provideAgencyLookup(
            cacheManager: CacheManager,
            exceptionLogger: ErrorReporter,
            dataSource: DataSource<BankPointRequestParams, JsonAtmSummaryResponse>,
            factory: DataSourceFactory): BankPointRepository {
        return createRepository(factory, dataSource, cacheManager, exceptionLogger)
    }

    fun provideAtmStatusInteractor(
            cacheManager: CacheManager,
            factory: DataSourceFactory,
            exceptionLogger: ErrorReporter,
            baseUrl: String,
            apimMediaHeaderGenerator: MediaHeaderGenerator): AtmStatusRepository {
        // The status source is built here rather than injected, and the factory ties it to baseUrl
        // and the status endpoint before the repository receives it.
        val atmStatusDataSource = AtmStatusDataSource(apimMediaHeaderGenerator)
        val dataSource = factory.initWithBaseUrl(atmStatusDataSource, baseUrl, ServiceEndpoint.WS_APIM_STATUS_ATM)
        return AtmStatusRepositoryImpl(cacheManager, exceptionLogger, dataSource)
    }

    /**
     * When factory.enabled is true, the dataSource argument is ignored and a new
     * AgencySummaryDataSource is used in its place.
     */
    fun createRepository(
            factory: DataSourceFactory,
            dataSource: DataSource<BankPointRequestParams, JsonAtmSummaryResponse>,
            cacheManager: CacheManager,
            exceptionLogger: ErrorReporter): AgencyRepositoryImpl {
        // The factory flag swaps the given data source for the built-in one
        val source = when (factory.enabled) {
            // The built-in source takes no arguments, so the injected API and its Retrofit setup
            // play no part on this branch.
            true -> AgencySummaryDataSource()
            false -> dataSource
        }
        // The cache manager and error reporter pass through unchanged, whichever source was
        // chosen.
        val repository = AgencyRepositoryImpl(source, cacheManager, exceptionLogger)
        return repository
    }
}
