/*
 * Runs a keypass login by turning the request into a KeypassRequest, sending it through the data
 * source, and mapping the JSON response to a KeypassResult. A DataSource.NetworkException does not
 * propagate.
 */
package fr.lorveto.authentication.rpim.keypass.repository

import fr.lorveto.authentication.rpim.login.repository.LoginResponseMapper
import fr.lorveto.shared.android.network.datasource.DataSource

class KeypassRepositoryImpl(
    private val dataSource: DataSource<KeypassRequest, JsonRpimLoginKeypassResponse>,
    private val responseTransformer: LoginResponseMapper,
    private val requestTransformer: KeypassRequestTransformer
) : KeypassRepository {

    override fun authenticate(request: RpimLoginKeypassRequest): KeypassResult {
        return try {
            val executionFlow = requestTransformer.transform(request)
            val executionResponse = dataSource.execute(executionFlow)
            responseTransformer.mapKeypassResponse(executionResponse)
        } catch (exception: DataSource.NetworkException) {
            // A network failure gives Idle rather than LoginFailure, so the caller receives no
            // error message.
            KeypassResult.Idle
        }
    }
}
