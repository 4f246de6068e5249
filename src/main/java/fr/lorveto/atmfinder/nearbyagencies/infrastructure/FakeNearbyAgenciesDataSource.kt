package fr.lorveto.atmfinder.nearbyagencies.infrastructure

import fr.lorveto.atmfinder.agency.infrastructure.JsonAgency
import fr.lorveto.atmfinder.agency.infrastructure.JsonAgencySchedule
import fr.lorveto.atmfinder.agency.infrastructure.JsonAgencyServices
import fr.lorveto.atmfinder.agency.infrastructure.JsonAtmSummaryResponse
import fr.lorveto.shared.android.network.datasource.DataSource

// Returns fixed sample agencies instead of calling the service
class FakeNearbyAgenciesDataSource: DataSource<NearbyAgenciesRepository.RequestParams, JsonAtmSummaryResponse> {

    /**
     * The param is ignored and the same five agencies are always returned. They differ only in
     * code and share one position, so their markers stack on the map. The ATM schedule has no
     * Monday entry, so that day can be checked for a null schedule.
     */
    override fun execute(param: NearbyAgenciesRepository.RequestParams): JsonAtmSummaryResponse = JsonAtmSummaryResponse(
        globalErrorcode = "0",
        globalMessage = "AGENCE EXEMPLE",
        infoResponse = listOf(
            JsonAgency(
                code = "1",
                type = "AGE",
                idOrg = "01657",
                name = "AGENCE EXEMPLE",
                address = "1 AVENUE EXEMPLE",
                postCode = "00000",
                city = "VILLE EXEMPLE",
                phoneNumber = "01 00 00 00 00",
                faxNumber = "01 00 00 00 01",
                services = JsonAgencyServices(
                    atmRemittance = "0",
                    authenticationLocation = "0",
                    digitalSignature = "0",
                    anyMachineDeposit = "0",
                    brailleAtms = "0",
                    food = "1",
                    bill = "1",
                    panoramic = "0",
                    wheelchairAccess = "0",
                    signatureTablet = "1",
                    billMachine = "1",
                    immoDigitized = "1",
                    handbagVault = "0",
                    billPayment = "1",
                    otherAccess = "1"
                ),
                agencyReference = "Y-1715",
                latitude = 48.84898306510052,
                longitude = 2.3392454489824104,
                distance = "3 km",
                prSchedule = JsonAgencySchedule(
                    lundi = listOf("09:00-12:30", "14:00-18:00"),
                    mardi = listOf("09:00-12:30", "14:00-18:00"),
                    mercredi = listOf("09:00-12:30", "14:00-18:00"),
                    jeudi = listOf("09:00-12:30", "14:00-18:00"),
                    vendredi = listOf("09:00-12:30", "14:00-18:00"),
                    samedi = listOf("09:00-12:30", "14:00-18:00")
                ),
                atmSchedule = JsonAgencySchedule(
                    lundi = null,
                    mardi = listOf("14:00-18:00"),
                    mercredi = listOf("14:00-18:00"),
                    jeudi = listOf("14:00-18:00"),
                    vendredi = listOf("14:00-18:00"),
                    samedi = listOf("14:00-18:00")
                )
            ),
            JsonAgency(
                code = "2",
                type = "AGE",
                idOrg = "01657",
                name = "AGENCE EXEMPLE",
                address = "1 AVENUE EXEMPLE",
                postCode = "00000",
                city = "VILLE EXEMPLE",
                phoneNumber = "01 00 00 00 00",
                faxNumber = "01 00 00 00 01",
                services = JsonAgencyServices(
                    atmRemittance = "0",
                    authenticationLocation = "0",
                    digitalSignature = "0",
                    anyMachineDeposit = "0",
                    brailleAtms = "0",
                    food = "1",
                    bill = "1",
                    panoramic = "0",
                    wheelchairAccess = "0",
                    signatureTablet = "1",
                    billMachine = "1",
                    immoDigitized = "1",
                    handbagVault = "0",
                    billPayment = "1",
                    otherAccess = "1"
                ),
                agencyReference = "Y-1715",
                latitude = 48.84898306510052,
                longitude = 2.3392454489824104,
                distance = "3 km",
                prSchedule = JsonAgencySchedule(
                    lundi = listOf("09:00-12:30", "14:00-18:00"),
                    mardi = listOf("09:00-12:30", "14:00-18:00"),
                    mercredi = listOf("09:00-12:30", "14:00-18:00"),
                    jeudi = listOf("09:00-12:30", "14:00-18:00"),
                    vendredi = listOf("09:00-12:30", "14:00-18:00"),
                    samedi = listOf("09:00-12:30", "14:00-18:00")
                ),
                atmSchedule = JsonAgencySchedule(
                    lundi = null,
                    mardi = listOf("14:00-18:00"),
                    mercredi = listOf("14:00-18:00"),
                    jeudi = listOf("14:00-18:00"),
                    vendredi = listOf("14:00-18:00"),
                    samedi = listOf("14:00-18:00")
                )
            ),
            JsonAgency(
                code = "3",
                type = "AGE",
                idOrg = "01657",
                name = "AGENCE EXEMPLE",
                address = "1 AVENUE EXEMPLE",
                postCode = "00000",
                city = "VILLE EXEMPLE",
                phoneNumber = "01 00 00 00 00",
                faxNumber = "01 00 00 00 01",
                services = JsonAgencyServices(
                    atmRemittance = "0",
                    authenticationLocation = "0",
                    digitalSignature = "0",
                    anyMachineDeposit = "0",
                    brailleAtms = "0",
                    food = "1",
                    bill = "1",
                    panoramic = "0",
                    wheelchairAccess = "0",
                    signatureTablet = "1",
                    billMachine = "1",
                    immoDigitized = "1",
                    handbagVault = "0",
                    billPayment = "1",
                    otherAccess = "1"
                ),
                agencyReference = "Y-1715",
                latitude = 48.84898306510052,
                longitude = 2.3392454489824104,
                distance = "3 km",
                prSchedule = JsonAgencySchedule(
                    lundi = listOf("09:00-12:30", "14:00-18:00"),
                    mardi = listOf("09:00-12:30", "14:00-18:00"),
                    mercredi = listOf("09:00-12:30", "14:00-18:00"),
                    jeudi = listOf("09:00-12:30", "14:00-18:00"),
                    vendredi = listOf("09:00-12:30", "14:00-18:00"),
                    samedi = listOf("09:00-12:30", "14:00-18:00")
                ),
                atmSchedule = JsonAgencySchedule(
                    lundi = null,
                    mardi = listOf("14:00-18:00"),
                    mercredi = listOf("14:00-18:00"),
                    jeudi = listOf("14:00-18:00"),
                    vendredi = listOf("14:00-18:00"),
                    samedi = listOf("14:00-18:00")
                )
            ),
            JsonAgency(
                code = "4",
                type = "AGE",
                idOrg = "01657",
                name = "AGENCE EXEMPLE",
                address = "1 AVENUE EXEMPLE",
                postCode = "00000",
                city = "VILLE EXEMPLE",
                phoneNumber = "01 00 00 00 00",
                faxNumber = "01 00 00 00 01",
                services = JsonAgencyServices(
                    atmRemittance = "0",
                    authenticationLocation = "0",
                    digitalSignature = "0",
                    anyMachineDeposit = "0",
                    brailleAtms = "0",
                    food = "1",
                    bill = "1",
                    panoramic = "0",
                    wheelchairAccess = "0",
                    signatureTablet = "1",
                    billMachine = "1",
                    immoDigitized = "1",
                    handbagVault = "0",
                    billPayment = "1",
                    otherAccess = "1"
                ),
                agencyReference = "Y-1715",
                latitude = 48.84898306510052,
                longitude = 2.3392454489824104,
                distance = "3 km",
                prSchedule = JsonAgencySchedule(
                    lundi = listOf("09:00-12:30", "14:00-18:00"),
                    mardi = listOf("09:00-12:30", "14:00-18:00"),
                    mercredi = listOf("09:00-12:30", "14:00-18:00"),
                    jeudi = listOf("09:00-12:30", "14:00-18:00"),
                    vendredi = listOf("09:00-12:30", "14:00-18:00"),
                    samedi = listOf("09:00-12:30", "14:00-18:00")
                ),
                atmSchedule = JsonAgencySchedule(
                    lundi = null,
                    mardi = listOf("14:00-18:00"),
                    mercredi = listOf("14:00-18:00"),
                    jeudi = listOf("14:00-18:00"),
                    vendredi = listOf("14:00-18:00"),
                    samedi = listOf("14:00-18:00")
                )
            ),
            JsonAgency(
                code = "5",
                type = "AGE",
                idOrg = "01657",
                name = "AGENCE EXEMPLE",
                address = "1 AVENUE EXEMPLE",
                postCode = "00000",
                city = "VILLE EXEMPLE",
                phoneNumber = "01 00 00 00 00",
                faxNumber = "01 00 00 00 01",
                services = JsonAgencyServices(
                    atmRemittance = "0",
                    authenticationLocation = "0",
                    digitalSignature = "0",
                    anyMachineDeposit = "0",
                    brailleAtms = "0",
                    food = "1",
                    bill = "1",
                    panoramic = "0",
                    wheelchairAccess = "0",
                    signatureTablet = "1",
                    billMachine = "1",
                    immoDigitized = "1",
                    handbagVault = "0",
                    billPayment = "1",
                    otherAccess = "1"
                ),
                agencyReference = "Y-1715",
                latitude = 48.84898306510052,
                longitude = 2.3392454489824104,
                distance = "3 km",
                prSchedule = JsonAgencySchedule(
                    lundi = listOf("09:00-12:30", "14:00-18:00"),
                    mardi = listOf("09:00-12:30", "14:00-18:00"),
                    mercredi = listOf("09:00-12:30", "14:00-18:00"),
                    jeudi = listOf("09:00-12:30", "14:00-18:00"),
                    vendredi = listOf("09:00-12:30", "14:00-18:00"),
                    samedi = listOf("09:00-12:30", "14:00-18:00")
                ),
                atmSchedule = JsonAgencySchedule(
                    lundi = null,
                    mardi = listOf("14:00-18:00"),
                    mercredi = listOf("14:00-18:00"),
                    jeudi = listOf("14:00-18:00"),
                    vendredi = listOf("14:00-18:00"),
                    samedi = listOf("14:00-18:00")
                )
            )
        ),
        time = "2018-11-07 11:49:41"
    )

    /**
     * Any parameters are accepted, matching the network data source.
     */
    override fun validate(param: NearbyAgenciesRepository.RequestParams) = Unit
}
