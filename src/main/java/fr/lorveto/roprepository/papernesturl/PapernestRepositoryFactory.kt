/*
 * Builds the consent and URL repositories. Each method picks either a mock data source keyed by
 * the service endpoint or the real data source, and wraps it in its repository with the given
 * cache manager and error reporter. A real source is first initialised with the supplied base URL;
 * when initWithBaseUrl returns null, initForEndpoint configures it from the endpoint alone. The
 * as* methods return the same instance typed as its interface.
 */
package fr.lorveto.roprepository.papernesturl

import fr.lorveto.rop.repository.ConsentRepository
import fr.lorveto.rop.repository.RopOperationRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class PapernestRepositoryFactory
{
	fun createPreferencesRepository(useMockedData: Boolean,
									dataSourceFactory: DataSourceFactory,
									baseUrl: String,
									cacheManager: CacheManager,
									exceptionLogger: ErrorReporter,
									apimMediaHeaderGenerator: MediaHeaderGenerator,
									collectionNameBrandCodeBuilder: PapernestCollectionNameBrandCodeBuilder
	): PapernestPreferencesRepository
	{
		val dataSourcePapernestPreferences = PapernestPreferencesDataSource(
				apimMediaHeaderGenerator = apimMediaHeaderGenerator,
				collectionNameBrandCodeBuilder = collectionNameBrandCodeBuilder
		)

		// With useMockedData false, the fallback applies only when initWithBaseUrl yields null.
		val selectedDataSource = when
		{
			// The mock is selected by WS_CONSENTS and deserialises into
			// JsonPapernestPreferencesResponse.
			useMockedData -> MockDataSource.forVersion<Boolean, JsonPapernestPreferencesResponse>(
					ServiceEndpoint.WS_CONSENTS,
					JsonPapernestPreferencesResponse::class.java
			)

			else -> dataSourceFactory
					.initWithBaseUrl(dataSourcePapernestPreferences, baseUrl, ServiceEndpoint.WS_CONSENTS)
					?: dataSourceFactory.initForEndpoint(dataSourcePapernestPreferences, ServiceEndpoint.WS_CONSENTS)
		}

		return PapernestPreferencesRepository(
				dataSource = selectedDataSource,
				cacheManager = cacheManager,
				exceptionLogger = exceptionLogger
		)
	}

	fun createUrlRepository(useMockedData: Boolean,
							dataSourceFactory: DataSourceFactory,
							baseUrl: String,
							cacheManager: CacheManager,
							exceptionLogger: ErrorReporter
	): PapernestUrlRepository
	{
		val dataSourcePapernestUrl = GetPapernestUrlDataSource()

		// Same choice as above, keyed by PFM_PAPERNEST, with GetJsonPapernetUrlResponse as the
		// mock's response type.
		val selectedDataSource = when
		{
			useMockedData -> MockDataSource.forVersion<GetPapernestUrlParam, GetJsonPapernetUrlResponse>(
					ServiceEndpoint.PFM_PAPERNEST,
					GetJsonPapernetUrlResponse::class.java
			)

			else -> dataSourceFactory
					.initWithBaseUrl(dataSourcePapernestUrl, baseUrl, ServiceEndpoint.PFM_PAPERNEST)
					?: dataSourceFactory.initForEndpoint(dataSourcePapernestUrl, ServiceEndpoint.PFM_PAPERNEST)
		}

		return PapernestUrlRepository(
				dataSource = selectedDataSource,
				cacheManager = cacheManager,
				exceptionLogger = exceptionLogger
		)
	}

	// Returns the argument itself, so callers holding the ConsentRepository see only that
	// interface.
	fun asPreferencesRepository(bnpPapernestPreferencesRepository: PapernestPreferencesRepository): ConsentRepository = bnpPapernestPreferencesRepository

	fun asUrlRepository(bnpPapernestUrlRepository: PapernestUrlRepository): RopOperationRepository = bnpPapernestUrlRepository
}
