/*
 * Assembles the agency repository. Retrofit creates the API service, which backs a Retrofit data
 * source. The repository combines a data source with the cache manager and the error reporter.
 * When the factory's enabled flag is true, a new StubAtmDataSource is used instead. The network
 * data source is still passed in, but it is then ignored. Call order is provideAgencyService, then
 * provideAgencyDataSource, then provideAgencyInteractor.
 */
package fr.lorveto.atmfinder.agencies

import fr.lorveto.atmfinder.agencies.infrastructure.AtmPointOfInterestApi
import fr.lorveto.atmfinder.agencies.infrastructure.AgenciesRepository
import fr.lorveto.atmfinder.agencies.infrastructure.JsonAtmPointOfInterestResponse
import fr.lorveto.atmfinder.agencies.infrastructure.RetrofitAtmDataSource
import fr.lorveto.atmfinder.agencies.infrastructure.StubAtmDataSource
import fr.lorveto.atmfinder.agencies.interactor.AgencyRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.exception.ErrorReporter
import retrofit2.Retrofit

class AgenciesModule {

    fun provideAgencyInteractor(
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter,
        dataSource: DataSource<String?, JsonAtmPointOfInterestResponse>,
        factory: DataSourceFactory
        ): AgencyRepository {
        // The factory decides whether the stubbed data source replaces the given one
        val chosenDataSource = if (factory.enabled) StubAtmDataSource() else dataSource
        // The repository only ever sees the chosen source, so stub and network data reach it
        // through the same DataSource type.
        return AgenciesRepository(chosenDataSource, cacheManager, exceptionLogger)
    }

    fun provideAgencyDataSource(service: AtmPointOfInterestApi): DataSource<String?, JsonAtmPointOfInterestResponse> =
        RetrofitAtmDataSource(service)

    /**
     * The interface implementation depends on the base URL and converter already set on the given
     * Retrofit.
     */
    fun provideAgencyService(retrofit: Retrofit): AtmPointOfInterestApi = retrofit.create(
        AtmPointOfInterestApi::class.java)
}
