/*
 * Production data source that runs the point-of-interest call synchronously on the calling thread
 * and reports every failure as a DataSource.NetworkException.
 */
package fr.lorveto.atmfinder.agencies.infrastructure

import fr.lorveto.shared.android.network.datasource.DataSource

internal class RetrofitAtmDataSource(private val retrofit: AtmPointOfInterestApi) : DataSource<String?, JsonAtmPointOfInterestResponse> {
    override fun execute(param: String?): JsonAtmPointOfInterestResponse{
        return try {
            // Media and ag are always "appnative" and "allpoi". Retrofit gives a null body for a
            // non-2xx response, and that case is turned into an exception.
            val body = retrofit.fetchAgencies(param, "appnative", "allpoi").execute().body()
                ?: throw DataSource.NetworkException("Response unsuccessfull")
            body
            
        } catch (exception: Throwable){
            // The catch also receives the null-body NetworkException above, so that case arrives
            // wrapped inside a second NetworkException.
            throw DataSource.NetworkException(exception)
        }

    }
    
    /**
     * Accepts any parameter, including null.
     */
    override fun validate(param: String?) {}
}
