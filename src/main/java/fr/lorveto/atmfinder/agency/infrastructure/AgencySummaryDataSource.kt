/*
 * Answers agency summary requests without any network call. It builds the same JSON response
 * object on every execute, so the result never depends on the agency id or coordinates asked for.
 */
package fr.lorveto.atmfinder.agency.infrastructure

import fr.lorveto.atmfinder.agency.domain.BankPointRequestParams
import fr.lorveto.shared.android.network.datasource.DataSource

/**
 * Implements the shared DataSource contract, mapping BankPointRequestParams to
 * JsonAtmSummaryResponse. The response holds one agency with two JsonAgencySchedule objects: in
 * the second one the first list is null and each of the other lists holds a single afternoon slot.
 */
class AgencySummaryDataSource : DataSource<BankPointRequestParams, JsonAtmSummaryResponse> {
    /**
     * Validation is empty, so every parameter set is accepted, including one with null
     * coordinates.
     */
    override fun validate(param: BankPointRequestParams) {}

    // Returns a fixed sample response whatever the request parameters
    override fun execute(param: BankPointRequestParams) =
        JsonAtmSummaryResponse("0", "DEMO AGENCY", listOf(
            JsonAgency("1364", "AGE", "01657", "DEMO AGENCY",
                "12 EXAMPLE AVENUE", "99999", "SAMPLETOWN",
                "01 00 00 00 00", "01 00 00 00 01",
                JsonAgencyServices("0", "0", "0",
                    "0", "0", "1", "1", "0",
                    "0", "1", "1", "1", "0",
                    "0", "0"),
                "Y-1715", 48.84898306510052, 2.3392454489824104, "3 km",
                JsonAgencySchedule(listOf("09:00-12:30", "14:00-18:00"),
                    listOf("09:00-12:30", "14:00-18:00"),
                    listOf("09:00-12:30", "14:00-18:00"),
                    listOf("09:00-12:30", "14:00-18:00"),
                    listOf("09:00-12:30", "14:00-18:00"),
                    listOf("09:00-12:30", "14:00-18:00")),
                JsonAgencySchedule(null,
                    listOf("14:00-18:00"),
                    listOf("14:00-18:00"),
                    listOf("14:00-18:00"),
                    listOf("14:00-18:00"),
                    listOf("14:00-18:00")))), "2018-11-07 11:49:41")
}
