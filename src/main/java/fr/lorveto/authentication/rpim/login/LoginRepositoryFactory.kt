/*
 * Chooses which login repository to use. When isMocked is true, the supplied LoginRepositoryImpl
 * is returned as is and the other arguments are ignored. Otherwise a DefaultLoginRepository is
 * built around a new RpimLoginDataSource that uses the factory's HTTP client, object mapper and
 * global error manager.
 */
package fr.lorveto.authentication.rpim.login

import fr.lorveto.authentication.rpim.login.repository.DefaultLoginRepository
import fr.lorveto.authentication.rpim.login.repository.LoginRepository
import fr.lorveto.authentication.rpim.login.repository.LoginRequestBuilder
import fr.lorveto.authentication.rpim.login.repository.LoginResponseMapper
import fr.lorveto.authentication.rpim.login.repository.RpimLoginDataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory

class LoginRepositoryFactory {

    fun createRepository(
        isMocked: Boolean,
        factory: DataSourceFactory,
        requestTransformer: LoginRequestBuilder,
        responseTransformer: LoginResponseMapper,
        mockRpimLoginRepository: LoginRepositoryImpl
    ): LoginRepository {
        return if (isMocked) {
            mockRpimLoginRepository
        } else {
            DefaultLoginRepository(
                RpimLoginDataSource().apply {
                    client = factory.okHttpClient
                    objectMapper = factory.objectMapper
                    globalErrorManager = factory.globalErrorManager
                },
                requestTransformer,
                responseTransformer
            )
        }
    }
}
