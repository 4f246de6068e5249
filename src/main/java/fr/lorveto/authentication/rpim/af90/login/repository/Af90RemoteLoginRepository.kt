/*
 * Runs the data source with the params and turns the raw JSON response into a LoginResult through
 * the mapper.
 */
package fr.lorveto.authentication.rpim.af90.login.repository

import fr.lorveto.authentication.rpim.login.repository.JsonRpimLoginResponse
import fr.lorveto.authentication.rpim.login.repository.LoginResponseMapper
import fr.lorveto.authentication.rpim.login.repository.LoginResult
import fr.lorveto.shared.android.network.datasource.DataSource

class Af90RemoteLoginRepository(
    private val dataSource: DataSource<Af90LoginParams, JsonRpimLoginResponse>,
    private val responseTransformer: LoginResponseMapper
) : Af90LoginRepository {

    override fun login(
        params: Af90LoginParams
    ): LoginResult =
        try {
            responseTransformer.mapResponse(
                dataSource.execute(
                    params
                )
            )
        } catch (exception: DataSource.NetworkException) {
            // Network failures become LoginResult.Unknown; any other exception from the data
            // source or the mapper propagates to the caller.
            LoginResult.Unknown
        }
}
