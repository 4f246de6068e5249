/*
 * Chooses the KeypassRepository for RPIM login. When mocked, it returns the given
 * MockRpimKeypassRepository unchanged. Otherwise it builds an RpimLoginDataSource from the
 * factory's HTTP client, object mapper and global error manager. It wraps that in a
 * KeypassRepositoryImpl with the response and request transformers.
 */
package fr.lorveto.authentication.rpim.keypass

import fr.lorveto.authentication.rpim.keypass.repository.KeypassRepository
import fr.lorveto.authentication.rpim.keypass.repository.KeypassRepositoryImpl
import fr.lorveto.authentication.rpim.keypass.repository.KeypassRequestTransformer
import fr.lorveto.authentication.rpim.keypass.repository.RpimLoginDataSource
import fr.lorveto.authentication.rpim.login.repository.LoginResponseMapper
import fr.lorveto.shared.android.network.datasource.DataSourceFactory

class RpimLoginRepositoryFactory {

    fun createLoginRepository(isMocked: Boolean, factory: DataSourceFactory, requestTransformer: KeypassRequestTransformer, responseTransformer: LoginResponseMapper,
                              mockRpimLoginRepository: MockRpimKeypassRepository): KeypassRepository {
        // The transformers are ignored in the mocked branch; only the supplied mock instance is
        // returned.
        return if (isMocked) mockRpimLoginRepository
        else {
            // The data source is filled through property setters, so each of these three fields
            // must be set before the repository uses it.
            val datasource = RpimLoginDataSource().also {
                it.client = factory.okHttpClient
                it.objectMapper = factory.objectMapper
                it.globalErrorManager = factory.globalErrorManager
            }
            // The constructor order is data source, then response transformer, then request
            // transformer.
            KeypassRepositoryImpl(datasource, responseTransformer, requestTransformer)
        }
    }

}
