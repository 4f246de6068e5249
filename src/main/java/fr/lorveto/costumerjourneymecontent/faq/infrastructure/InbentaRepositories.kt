/*
 * Builds the FAQ feature's repositories and network factories from injected collaborators, and
 * each public builder is a JVM static method. The MIGRATION_INBENTA flag picks between the older
 * endpoints and the token or V2 endpoints. Outside the two V2 paths, dataSourceFactory.isEnabled
 * picks a mock or createForEndpoint source over a network one. Factories from createOkHttpFactory
 * and createRefreshFactory, and the resolver from createWebserviceProvider, feed
 * createFaqRepository and createTrackingRepository, so they are built first.
 */
package fr.lorveto.costumerjourneymecontent.faq.infrastructure

import android.net.Uri
import com.fasterxml.jackson.databind.ObjectMapper
import fr.lorveto.core.repository.VersioningUrlRepository
import fr.lorveto.costumerjourneymecontent.faq.repository.FaqKeyProvider
import fr.lorveto.costumerjourneymecontent.faq.repository.FaqRepository
import fr.lorveto.costumerjourneymecontent.faq.repository.FaqTokenRepository
import fr.lorveto.shared.android.network.EndpointResolver
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint.INBENTA_FAQ_AUTHENT
import fr.lorveto.shared.entity.versioning.ServiceEndpoint.INBENTA_FAQ_LISTE
import fr.lorveto.shared.entity.versioning.ServiceEndpoint.INBENTA_FAQ_LISTE_V2
import fr.lorveto.shared.entity.versioning.ServiceEndpoint.INBENTA_FAQ_REFRESH_TOKEN
import fr.lorveto.shared.entity.versioning.ServiceEndpoint.INBENTA_GET_TOKEN
import fr.lorveto.shared.entity.versioning.ServiceEndpoint.INBENTA_TRACKING_SESSION
import fr.lorveto.shared.entity.versioning.ServiceEndpoint.INBENTA_TRACKING_SESSION_V2
import fr.lorveto.shared.featureflipper.FeatureFlag.MIGRATION_INBENTA
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.session.SessionStore

object InbentaRepositories {

	/**
	 * Whichever data source is chosen, the repository itself also receives the credentials.
	 */
	@JvmStatic
	fun createAuthRepository(
		dataSourceFactory: DataSourceFactory,
		cacheManager: CacheManager,
		exceptionLogger: ErrorReporter,
		credentials: InbentaCredentials,
		featureFlipper: FeatureFlipper
	): FaqTokenRepository {
		// Example: flag on with isEnabled false gives InbentaAuthorizationDataSource on
		// INBENTA_GET_TOKEN, and flag off with isEnabled false gives the keyed source built from
		// the credentials on INBENTA_FAQ_AUTHENT.
		val authorizationDataSource = if (featureFlipper.isEnabled(MIGRATION_INBENTA)) {
			if (dataSourceFactory.isEnabled) {
				MockDataSource.forVersion(
					INBENTA_GET_TOKEN,
					JsonInbentaAuthorizationResponse::class.java
				)
			} else {
				dataSourceFactory.initForEndpoint(InbentaAuthorizationDataSource(), INBENTA_GET_TOKEN)
			}
		} else {
			if (dataSourceFactory.isEnabled) {
				MockDataSource.forVersion(
					INBENTA_FAQ_AUTHENT,
					JsonInbentaAuthorizationResponse::class.java
				)
			} else {
				dataSourceFactory.initForEndpoint(
					InbentaKeyedAuthorizationDataSource(credentials),
					INBENTA_FAQ_AUTHENT
				)
			}
		}

		return InbentaAuthorizationRepository(
			authorizationDataSource,
			cacheManager,
			exceptionLogger,
			credentials
		)
	}

	/**
	 * Takes server and globalErrorManager from dataSourceFactory, so sources the returned
	 * InbentaFactory configures share its base URL and error handler. The factory's client is
	 * built lazily on first use.
	 */
	@JvmStatic
	fun createOkHttpFactory(
		inbentaOkHttpClientBuilder: InbentaOkHttpClientBuilder,
		inbentaRefreshTokenInterceptor: InbentaAuthInterceptor,
		inbentaTrackingTokenInterceptor: InbentaSessionInterceptor,
		objectMapper: ObjectMapper,
		endPointStore: EndpointResolver,
		dataSourceFactory: DataSourceFactory
	): InbentaFactory {
		return InbentaFactory(
			inbentaOkHttpClientBuilder,
			inbentaRefreshTokenInterceptor,
			inbentaTrackingTokenInterceptor,
			objectMapper,
			endPointStore,
			dataSourceFactory.server,
			dataSourceFactory.globalErrorManager
		)
	}

	/**
	 * With the flag on, the FAQ list source is always a network one whose URI comes from the
	 * versioned INBENTA_FAQ_LISTE_V2 URL, which configureDataSource prefers over a service
	 * endpoint. isEnabled is not read on this path.
	 */
	@JvmStatic
	fun createFaqRepository(
		dataSourceFactory: DataSourceFactory,
		cacheManager: CacheManager,
		exceptionLogger: ErrorReporter,
		inbentaFactory: InbentaFactory,
		inbentaWebserviceProvider: VersioningUrlResolver,
		featureFlipper: FeatureFlipper
	): FaqRepository {
		val dataSource = if (featureFlipper.isEnabled(MIGRATION_INBENTA)) {
			inbentaFactory.configureDataSource(InbentaFaqDataSource(), uri = Uri.parse(inbentaWebserviceProvider.getVersionedUrl(
				INBENTA_FAQ_LISTE_V2)))
		} else {
			// With the flag off, createFaqDataSource chooses between createForEndpoint and the
			// factory-configured network source.
			createFaqDataSource(dataSourceFactory, inbentaFactory)
		}

		return InbentaFaqRepository(
			dataSource,
			cacheManager,
			exceptionLogger
		)
	}

	/**
	 * Only the auth interceptor is passed here, so the NetworkDataSourceFactory gets no session
	 * interceptor from this call.
	 */
	@JvmStatic
	fun createRefreshFactory(
		inbentaOkHttpClientBuilder: InbentaOkHttpClientBuilder,
		inbentaRefreshTokenInterceptor: InbentaAuthInterceptor,
		objectMapper: ObjectMapper,
		endPointStore: EndpointResolver,
		dataSourceFactory: DataSourceFactory
	): NetworkDataSourceFactory {
		return NetworkDataSourceFactory(
			inbentaOkHttpClientBuilder,
			inbentaRefreshTokenInterceptor,
			objectMapper,
			endPointStore,
			dataSourceFactory.server,
			dataSourceFactory.globalErrorManager
		)
	}

	/**
	 * There is no flag branch here, and the credentials go to InbentaAuthorizationDataSource2
	 * rather than to the repository.
	 */
	@JvmStatic
	fun createRefreshTokenRepository(
		dataSourceFactory: DataSourceFactory,
		cacheManager: CacheManager,
		exceptionLogger: ErrorReporter,
		credentials: InbentaCredentials
	): fr.lorveto.costumerjourneymecontent.faq.repository.InbentaTokenRepository {
		val authorizationDataSource =
			if (dataSourceFactory.isEnabled) {
				MockDataSource.forVersion(
					INBENTA_FAQ_REFRESH_TOKEN,
					JsonInbentaAuthorizationResponse::class.java
				)
			} else {
				dataSourceFactory.initForEndpoint(InbentaAuthorizationDataSource2(credentials), INBENTA_FAQ_REFRESH_TOKEN)
			}


		return InbentaTokenRepository(
			authorizationDataSource,
			cacheManager,
			exceptionLogger
		)
	}

	/**
	 * Takes two NetworkDataSourceFactory instances: inbentaFactoryNewRefresh serves the V2 session
	 * URL when the flag is on, and inbentaFactory the older endpoint when it is off.
	 */
	@JvmStatic
	fun createTrackingRepository(
		dataSourceFactory: DataSourceFactory,
		cacheManager: CacheManager,
		exceptionLogger: ErrorReporter,
		inbentaFactory: NetworkDataSourceFactory,
		inbentaFactoryNewRefresh: NetworkDataSourceFactory,
		inbentaWebserviceProvider: VersioningUrlResolver,
		featureFlipper: FeatureFlipper
	): FaqKeyProvider {
		val dataSource = if (featureFlipper.isEnabled(MIGRATION_INBENTA)) {
			inbentaFactoryNewRefresh.configureDatasource(
				InbentaTrackingDataSource(),
				uri = Uri.parse(inbentaWebserviceProvider.getVersionedUrl(INBENTA_TRACKING_SESSION_V2)))
		} else {
			// Both branches yield JsonInbentaTrackingResponse, so the same repository type wraps
			// either source.
			createTrackingDataSource(dataSourceFactory, inbentaFactory)
		}
		return InbentaTrackingSessionRepository(dataSource, cacheManager, exceptionLogger)
	}

	/**
	 * isEnabled true gives a createForEndpoint source for INBENTA_FAQ_LISTE. False gives a network
	 * source whose URI InbentaFactory builds from that endpoint and the server base URL.
	 */
	private fun createFaqDataSource(dataSourceFactory: DataSourceFactory, inbentaFactory: InbentaFactory): DataSource<Unit, JsonInbentaFAQResponse> {
		return if (dataSourceFactory.isEnabled) {
			dataSourceFactory.createForEndpoint(
				INBENTA_FAQ_LISTE,
				JsonInbentaFAQResponse::class.java
			)
		} else {
			inbentaFactory.configureDataSource(InbentaFaqDataSource(), INBENTA_FAQ_LISTE)
		}
	}

	/**
	 * Follows createFaqDataSource for the tracking session, configuring through
	 * NetworkDataSourceFactory instead of InbentaFactory.
	 */
	private fun createTrackingDataSource(dataSourceFactory: DataSourceFactory, inbentaFactory: NetworkDataSourceFactory): DataSource<Unit, JsonInbentaTrackingResponse> {
		return if (dataSourceFactory.isEnabled) {
			dataSourceFactory.createForEndpoint(
				INBENTA_TRACKING_SESSION,
				JsonInbentaTrackingResponse::class.java
			)
		} else {
			inbentaFactory.configureDatasource(InbentaTrackingDataSource(), INBENTA_TRACKING_SESSION)
		}
	}

	/**
	 * The resolver built here supplies the versioned V2 URLs read in createFaqRepository and
	 * createTrackingRepository.
	 */
	@JvmStatic
	fun createWebserviceProvider(
		urlRepository: VersioningUrlRepository,
		sessionRepository: SessionStore
	): VersioningUrlResolver {
		return VersioningUrlResolver(urlRepository, sessionRepository)
	}
}
