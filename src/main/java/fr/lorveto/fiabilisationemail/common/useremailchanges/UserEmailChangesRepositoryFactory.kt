/*
 * Builds the user email changes repository on every call. When the factory's isEnabled flag is
 * set, it uses a mock data source keyed by the WS_CCLIENT_MAJ_DONNEES endpoint and the response
 * class. Otherwise it binds a new UserEmailChangesDataSource to that endpoint. The chosen source
 * is passed to UserEmailChangesRepositoryImpl along with the given cache, reporter, mapper and
 * email repository.
 */
package fr.lorveto.fiabilisationemail.common.useremailchanges

import com.fasterxml.jackson.databind.ObjectMapper
import fr.lorveto.fiabilisationemail.common.getuseremail.repository.EmailRepository
import fr.lorveto.fiabilisationemail.common.useremailchanges.repository.UserEmailChangesDataSource
import fr.lorveto.fiabilisationemail.common.useremailchanges.repository.UserEmailChangesRepository
import fr.lorveto.fiabilisationemail.common.useremailchanges.repository.UserEmailChangesRepositoryImpl
import fr.lorveto.fiabilisationemail.common.useremailchanges.repository.UserEmailChangesResponse
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class UserEmailChangesRepositoryFactory {

    fun createRepository(
        factory: DataSourceFactory,
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter,
        objectMapper: ObjectMapper,
        repositoryUserEmail: EmailRepository
    ): UserEmailChangesRepository {

        // The factory's isEnabled flag alone decides between the mock and the real endpoint
        // source.
        val isTestMode = factory.isEnabled
        val dataSource = UserEmailChangesDataSource()
        val endPoint = ServiceEndpoint.WS_CCLIENT_MAJ_DONNEES

        val dataSourceUserEmailChanges = if(isTestMode)
            MockDataSource.forVersion(endPoint, UserEmailChangesResponse::class.java)
        else
            factory.initForEndpoint(dataSource, endPoint)

        // Nothing is cached here, so each call yields a new repository with its own data source.
        return UserEmailChangesRepositoryImpl(
            dataSourceUserEmailChanges,
            cacheManager,
            exceptionLogger,
            objectMapper,
            repositoryUserEmail
        )
    }
}
