/*
 * Acts as a DataSource that answers every request with the same in-memory JsonAtmSummaryResponse
 * and never touches the network or AtmSummaryApi. NearbyAgenciesModule substitutes it for the real
 * source when the factory flag is enabled. RemoteNearbyAgenciesRepository then receives its output
 * through the same DataSource interface it uses for the real source. Because execute never reads
 * its parameter, the coordinates, address and filters of a search have no effect on what comes
 * back. validate accepts everything, so no request is rejected before execute runs.
 */
package fr.lorveto.atmfinder.nearbyagencies.infrastructure

import fr.lorveto.atmfinder.agency.infrastructure.JsonAgency
import fr.lorveto.atmfinder.agency.infrastructure.JsonAgencySchedule
import fr.lorveto.atmfinder.agency.infrastructure.JsonAgencyServices
import fr.lorveto.atmfinder.agency.infrastructure.JsonAtmSummaryResponse
import fr.lorveto.shared.android.network.datasource.DataSource

// Returns fixed sample agencies instead of calling the service
class FakeNearbyAgenciesDataSource: DataSource<RemoteNearbyAgenciesRepository.RequestParams, JsonAtmSummaryResponse> {

    /**
     * The expression body is evaluated on each call, so every invocation builds a fresh response
     * holding five JsonAgency entries. The entries differ only in id, which runs from "1" to "5".
     * Their agencyId, name, address, latitude, longitude, distance, services, schedule and opening
     * status are identical, so all five share one position. Each regular schedule gives two time
     * ranges for lun through sam. Each appointmentSchedule passes lun as null and a single
     * afternoon range for the other days. banktime is a fixed string, not the current time.
     */
    override fun execute(param: RemoteNearbyAgenciesRepository.RequestParams): JsonAtmSummaryResponse = JsonAtmSummaryResponse(
        erreur = "0",
        intitule = "AGENCE EXEMPLE",
        agence = listOf(
            JsonAgency(
                id = "1",
                agencyType = "AGE",
                agencyId = "01657",
                name = "AGENCE EXEMPLE",
                address = "1 AVENUE EXEMPLE",
                postalCode = "00000",
                city = "VILLE EXEMPLE",
                phone = "01 00 00 00 00",
                fax = "01 00 00 00 01",
                services = JsonAgencyServices(
                    ouvert_samedi = "0",
                    gab_vocale = "0",
                    imprimante_libre_service = "0",
                    handicape = "0",
                    change = "0",
                    change_sur_commande = "1",
                    coffre_fort = "1",
                    zone_express = "0",
                    depot_permanent = "0",
                    gab = "1",
                    espace_libre_service = "1",
                    automate_billet = "1",
                    automate_cheque = "0",
                    acces_expertise = "1",
                    conseil_professionnel = "1"
                ),
                openingStatus = "Y-1715",
                latitude = 48.84898306510052,
                longitude = 2.3392454489824104,
                distance = "3 km",
                schedule = JsonAgencySchedule(
                    lun = listOf("09:00-12:30", "14:00-18:00"),
                    mar = listOf("09:00-12:30", "14:00-18:00"),
                    mer = listOf("09:00-12:30", "14:00-18:00"),
                    jeu = listOf("09:00-12:30", "14:00-18:00"),
                    ven = listOf("09:00-12:30", "14:00-18:00"),
                    sam = listOf("09:00-12:30", "14:00-18:00")
                ),
                appointmentSchedule = JsonAgencySchedule(
                    lun = null,
                    mar = listOf("14:00-18:00"),
                    mer = listOf("14:00-18:00"),
                    jeu = listOf("14:00-18:00"),
                    ven = listOf("14:00-18:00"),
                    sam = listOf("14:00-18:00")
                )
            ),
            JsonAgency(
                id = "2",
                agencyType = "AGE",
                agencyId = "01657",
                name = "AGENCE EXEMPLE",
                address = "1 AVENUE EXEMPLE",
                postalCode = "00000",
                city = "VILLE EXEMPLE",
                phone = "01 00 00 00 00",
                fax = "01 00 00 00 01",
                services = JsonAgencyServices(
                    ouvert_samedi = "0",
                    gab_vocale = "0",
                    imprimante_libre_service = "0",
                    handicape = "0",
                    change = "0",
                    change_sur_commande = "1",
                    coffre_fort = "1",
                    zone_express = "0",
                    depot_permanent = "0",
                    gab = "1",
                    espace_libre_service = "1",
                    automate_billet = "1",
                    automate_cheque = "0",
                    acces_expertise = "1",
                    conseil_professionnel = "1"
                ),
                openingStatus = "Y-1715",
                latitude = 48.84898306510052,
                longitude = 2.3392454489824104,
                distance = "3 km",
                schedule = JsonAgencySchedule(
                    lun = listOf("09:00-12:30", "14:00-18:00"),
                    mar = listOf("09:00-12:30", "14:00-18:00"),
                    mer = listOf("09:00-12:30", "14:00-18:00"),
                    jeu = listOf("09:00-12:30", "14:00-18:00"),
                    ven = listOf("09:00-12:30", "14:00-18:00"),
                    sam = listOf("09:00-12:30", "14:00-18:00")
                ),
                appointmentSchedule = JsonAgencySchedule(
                    lun = null,
                    mar = listOf("14:00-18:00"),
                    mer = listOf("14:00-18:00"),
                    jeu = listOf("14:00-18:00"),
                    ven = listOf("14:00-18:00"),
                    sam = listOf("14:00-18:00")
                )
            ),
            JsonAgency(
                id = "3",
                agencyType = "AGE",
                agencyId = "01657",
                name = "AGENCE EXEMPLE",
                address = "1 AVENUE EXEMPLE",
                postalCode = "00000",
                city = "VILLE EXEMPLE",
                phone = "01 00 00 00 00",
                fax = "01 00 00 00 01",
                services = JsonAgencyServices(
                    ouvert_samedi = "0",
                    gab_vocale = "0",
                    imprimante_libre_service = "0",
                    handicape = "0",
                    change = "0",
                    change_sur_commande = "1",
                    coffre_fort = "1",
                    zone_express = "0",
                    depot_permanent = "0",
                    gab = "1",
                    espace_libre_service = "1",
                    automate_billet = "1",
                    automate_cheque = "0",
                    acces_expertise = "1",
                    conseil_professionnel = "1"
                ),
                openingStatus = "Y-1715",
                latitude = 48.84898306510052,
                longitude = 2.3392454489824104,
                distance = "3 km",
                schedule = JsonAgencySchedule(
                    lun = listOf("09:00-12:30", "14:00-18:00"),
                    mar = listOf("09:00-12:30", "14:00-18:00"),
                    mer = listOf("09:00-12:30", "14:00-18:00"),
                    jeu = listOf("09:00-12:30", "14:00-18:00"),
                    ven = listOf("09:00-12:30", "14:00-18:00"),
                    sam = listOf("09:00-12:30", "14:00-18:00")
                ),
                appointmentSchedule = JsonAgencySchedule(
                    lun = null,
                    mar = listOf("14:00-18:00"),
                    mer = listOf("14:00-18:00"),
                    jeu = listOf("14:00-18:00"),
                    ven = listOf("14:00-18:00"),
                    sam = listOf("14:00-18:00")
                )
            ),
            JsonAgency(
                id = "4",
                agencyType = "AGE",
                agencyId = "01657",
                name = "AGENCE EXEMPLE",
                address = "1 AVENUE EXEMPLE",
                postalCode = "00000",
                city = "VILLE EXEMPLE",
                phone = "01 00 00 00 00",
                fax = "01 00 00 00 01",
                services = JsonAgencyServices(
                    ouvert_samedi = "0",
                    gab_vocale = "0",
                    imprimante_libre_service = "0",
                    handicape = "0",
                    change = "0",
                    change_sur_commande = "1",
                    coffre_fort = "1",
                    zone_express = "0",
                    depot_permanent = "0",
                    gab = "1",
                    espace_libre_service = "1",
                    automate_billet = "1",
                    automate_cheque = "0",
                    acces_expertise = "1",
                    conseil_professionnel = "1"
                ),
                openingStatus = "Y-1715",
                latitude = 48.84898306510052,
                longitude = 2.3392454489824104,
                distance = "3 km",
                schedule = JsonAgencySchedule(
                    lun = listOf("09:00-12:30", "14:00-18:00"),
                    mar = listOf("09:00-12:30", "14:00-18:00"),
                    mer = listOf("09:00-12:30", "14:00-18:00"),
                    jeu = listOf("09:00-12:30", "14:00-18:00"),
                    ven = listOf("09:00-12:30", "14:00-18:00"),
                    sam = listOf("09:00-12:30", "14:00-18:00")
                ),
                appointmentSchedule = JsonAgencySchedule(
                    lun = null,
                    mar = listOf("14:00-18:00"),
                    mer = listOf("14:00-18:00"),
                    jeu = listOf("14:00-18:00"),
                    ven = listOf("14:00-18:00"),
                    sam = listOf("14:00-18:00")
                )
            ),
            JsonAgency(
                id = "5",
                agencyType = "AGE",
                agencyId = "01657",
                name = "AGENCE EXEMPLE",
                address = "1 AVENUE EXEMPLE",
                postalCode = "00000",
                city = "VILLE EXEMPLE",
                phone = "01 00 00 00 00",
                fax = "01 00 00 00 01",
                services = JsonAgencyServices(
                    ouvert_samedi = "0",
                    gab_vocale = "0",
                    imprimante_libre_service = "0",
                    handicape = "0",
                    change = "0",
                    change_sur_commande = "1",
                    coffre_fort = "1",
                    zone_express = "0",
                    depot_permanent = "0",
                    gab = "1",
                    espace_libre_service = "1",
                    automate_billet = "1",
                    automate_cheque = "0",
                    acces_expertise = "1",
                    conseil_professionnel = "1"
                ),
                openingStatus = "Y-1715",
                latitude = 48.84898306510052,
                longitude = 2.3392454489824104,
                distance = "3 km",
                schedule = JsonAgencySchedule(
                    lun = listOf("09:00-12:30", "14:00-18:00"),
                    mar = listOf("09:00-12:30", "14:00-18:00"),
                    mer = listOf("09:00-12:30", "14:00-18:00"),
                    jeu = listOf("09:00-12:30", "14:00-18:00"),
                    ven = listOf("09:00-12:30", "14:00-18:00"),
                    sam = listOf("09:00-12:30", "14:00-18:00")
                ),
                appointmentSchedule = JsonAgencySchedule(
                    lun = null,
                    mar = listOf("14:00-18:00"),
                    mer = listOf("14:00-18:00"),
                    jeu = listOf("14:00-18:00"),
                    ven = listOf("14:00-18:00"),
                    sam = listOf("14:00-18:00")
                )
            )
        ),
        banktime = "2018-11-07 11:49:41"
    )

    /**
     * Returning Unit without inspecting param means validation can never fail here. This matches
     * the real NearbyAgenciesDataSource, so switching between the two sources does not change
     * which requests pass validation.
     */
    override fun validate(param: RemoteNearbyAgenciesRepository.RequestParams) = Unit
}
