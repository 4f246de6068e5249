/*
 * Fetches an ATM summary for a bank point over the network, sending the user's coordinates when
 * known. It converts I/O and JSON parsing errors into the data source's NetworkException.
 */
package fr.lorveto.atmfinder.agency.infrastructure

import com.squareup.moshi.JsonDataException
import fr.lorveto.atmfinder.agency.domain.BankPointRequestParams
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkException
import java.io.IOException

class AtmSummaryDataSource(val service: AgencySummaryApi) :
        DataSource<BankPointRequestParams, JsonAtmSummaryResponse> {

    override fun validate(params: BankPointRequestParams) {
    }

    override fun execute(params: BankPointRequestParams): JsonAtmSummaryResponse {
        try {
            // For latitude 48.85 and longitude 2.35 this yields "48.85,2.35"; without coordinates
            // an empty string is sent.
            val coordinates = params.paramUserCoordinates?.run { latitude.toString() + "," + longitude.toString() }
                    ?: ""

            val call = service.fetchAgencySummary(params.paramBankPointId, coordinates)

            val response = call.execute().body()

            // A null body, such as from a non-successful HTTP response, also becomes a
            // NetworkException.
            return if (response != null) response else throw
            NetworkException("Response unsuccessfull")

        } catch (e: IOException) {
            throw NetworkException(e)
        } catch (e: JsonDataException) {
            throw NetworkException(e)
        }

    }
}
