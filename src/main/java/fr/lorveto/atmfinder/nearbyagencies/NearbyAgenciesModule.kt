/*
 * Wires the nearby-agencies feature. provideInteractor builds the repository around either the
 * supplied data source or the built-in sample source, and it passes the cache manager and error
 * reporter through unchanged. provideService creates the Retrofit-backed AtmSummaryApi.
 */
package fr.lorveto.atmfinder.nearbyagencies

import fr.lorveto.atmfinder.agency.infrastructure.JsonAtmSummaryResponse
import fr.lorveto.atmfinder.nearbyagencies.infrastructure.FakeNearbyAgenciesDataSource
import fr.lorveto.atmfinder.nearbyagencies.infrastructure.AtmSummaryApi
import fr.lorveto.atmfinder.nearbyagencies.infrastructure.RemoteNearbyAgenciesRepository
import fr.lorveto.atmfinder.nearbyagencies.interactor.NearbyAgenciesRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.exception.ErrorReporter

import retrofit2.Retrofit

class NearbyAgenciesModule(){

    fun provideInteractor(
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter,
        dataSource: DataSource<RemoteNearbyAgenciesRepository.RequestParams, JsonAtmSummaryResponse>,
        factory: DataSourceFactory
    ): NearbyAgenciesRepository {
        // The factory flag switches to the built-in sample data
        val source = when {
            // When enabled is true, the injected dataSource is ignored entirely, so search
            // parameters and network errors no longer affect results.
            factory.enabled -> FakeNearbyAgenciesDataSource()
            else -> dataSource
        }
        return RemoteNearbyAgenciesRepository(source, cacheManager, exceptionLogger)
    }

    /**
     * retrofit.create returns a proxy that implements the endpoints declared on AtmSummaryApi,
     * using whatever base URL and converters the given Retrofit was built with.
     */
    fun provideService(
        retrofit: Retrofit
    ): AtmSummaryApi = retrofit.create(AtmSummaryApi::class.java)
}
