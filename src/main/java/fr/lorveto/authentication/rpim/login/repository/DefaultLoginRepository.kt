/*
 * Runs a login by turning the domain request into a data-source request, posting it, and mapping
 * the parsed response back to a LoginResult.
 */
package fr.lorveto.authentication.rpim.login.repository

import fr.lorveto.shared.android.network.datasource.DataSource

class DefaultLoginRepository(
    val dataSource: RpimLoginDataSource,
    val requestTransformer: LoginRequestBuilder,
    val responseTransformer: LoginResponseMapper
) : LoginRepository {

    override fun login(request: LoginRequest): LoginResult {

        return try {
            val rpimLoginResponse = dataSource.execute(
                requestTransformer.buildRequest(request)
            )

            responseTransformer.mapResponse(rpimLoginResponse)
        } catch (e: DataSource.NetworkException) {
            // Network failures become Unknown; other exceptions still propagate.
            LoginResult.Unknown
        }

    }

}
