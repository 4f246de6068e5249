/*
 * Offline data source that ignores its parameter and always returns the same response: error code
 * "0" and four Paris points of interest, each with coordinates. validateResponse therefore accepts
 * it, and transformResponse yields four agencies.
 */
package fr.lorveto.atmfinder.agencies.infrastructure

import fr.lorveto.shared.android.network.datasource.DataSource

class StubAtmDataSource : DataSource<String?, JsonAtmPointOfInterestResponse> {
    override fun execute(param: String?): JsonAtmPointOfInterestResponse {
        // Arguments per entry are id, code, name, latitude, longitude.
        return JsonAtmPointOfInterestResponse(
            "0", listOf(
                JsonPointOfInterest("740", "00827", "PARIS VILLETTE", "48.8902197", "2.3756023"),
                JsonPointOfInterest("1542", "01914", "PARIS OURCQ", "48.88712316418434", "2.3861136404525496"),
                JsonPointOfInterest("1349", "01638", "PARIS LAUMIERE", "48.88521278852009", "2.3788509596017775"),
                JsonPointOfInterest("1158", "01374", "PARIS SECRETAN", "48.880889371708726", "2.3735707726534656")
            )
        )
    }
    
    override fun validate(param: String?) {}
}
