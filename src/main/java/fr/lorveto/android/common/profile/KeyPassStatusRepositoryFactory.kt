/*
 * Builds the KeyPass status data source and the repository that reads through it. The caller first
 * gets a data source from createKeyPassStatusDataSource, which is a mock or the network source
 * depending on the factory's enabled flag. It then passes that source, with a cache manager and an
 * error reporter, to createKeyPassStatusRepository.
 */
package fr.lorveto.android.common.profile

import fr.lorveto.core.repository.status.StatusRepository
import fr.lorveto.bellaren.network.model.bnp.status.JsonKeyPassStatusResponse
import fr.lorveto.bellaren.network.repository.bnp.datasource.KeyPassStatusRepository
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.KeyPassStatusDataSource
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class KeyPassStatusRepositoryFactory {

	fun createKeyPassStatusDataSource(factory: DataSourceFactory): DataSource<Unit, JsonKeyPassStatusResponse> {
		val delegateDataSource = KeyPassStatusDataSource()
		// When the factory is enabled, the mock source for KEYPASS_STATUS is returned. Otherwise
		// the factory sets up the network source for that same endpoint.
		return if (factory.enabled) {
			MockDataSource.forVersion(ServiceEndpoint.KEYPASS_STATUS, JsonKeyPassStatusResponse::class.java)
		} else factory.initForEndpoint(delegateDataSource, ServiceEndpoint.KEYPASS_STATUS)

	}

	/**
	 * Returns a new KeyPassStatusRepository on every call.
	 */
	fun createKeyPassStatusRepository(dataSource: DataSource<Unit, JsonKeyPassStatusResponse>, cacheManager: CacheManager, exceptionLogger: ErrorReporter): StatusRepository {
		return KeyPassStatusRepository(dataSource, cacheManager, exceptionLogger)
	}

}
