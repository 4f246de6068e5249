/*
 * Converts domain bank point summaries into display models: agency and ATM summaries become
 * summary cards, and an ATM summary can also become a map marker model. Titles put a localized
 * label from the injected Resources before the name, and addresses join street, postal code and
 * city with single spaces. Each method works only on its argument and the resources, and the
 * mapper keeps no other state.
 */
package fr.lorveto.atmfinder.agency

import android.content.res.Resources
import fr.lorveto.atmfinder.AtmFinderColors
import fr.lorveto.atmfinder.AtmFinderStrings
import fr.lorveto.atmfinder.agency.displaymodel.SummaryDisplayModel
import fr.lorveto.atmfinder.agency.domain.BankPointSummary
import fr.lorveto.atmfinder.nearbyagencies.displaymodel.AgencyDisplayModel
import fr.lorveto.atmfinder.nearbyagencies.displaymodel.MarkerIcon

class AgencyDisplayModelMapper(val resources: Resources) {

    fun toSummaryDisplayModel(agencySummary: BankPointSummary.AgencySummary): SummaryDisplayModel.AgencySummaryDisplayModel {
        val title = listOf<String>(resources.getString(AtmFinderStrings.agencyTitle), agencySummary.name).joinToString(" ")
        val address = listOf<String>(agencySummary.street, agencySummary.postalCode, agencySummary.city).joinToString(" ")
        // The label and the color both follow the same isOpen flag, so the open or closed text
        // always matches its color.
        val openOrClosedText = if (agencySummary.isOpen) {
            resources.getString(AtmFinderStrings.openText)
        } else {
            resources.getString(AtmFinderStrings.closedText)
        }
        val openOrClosedColor = if (agencySummary.isOpen) {
            AtmFinderColors.openColor
        } else {
            AtmFinderColors.closedColor
        }
        val latitude = agencySummary.coordinates.latitude.toString()
        val longitude = agencySummary.coordinates.longitude.toString()
        return SummaryDisplayModel.AgencySummaryDisplayModel(agencySummary.code, title,
                agencySummary.isHandicapCompliant, address,
                agencySummary.phoneNumber, openOrClosedText, openOrClosedColor, latitude, longitude, agencySummary.distance)

    }

    fun toAtmSummaryDisplayModel(atmSummary: BankPointSummary.AtmSummary): SummaryDisplayModel.AtmSummaryDisplayModel {
        val title = listOf<String>(resources.getString(AtmFinderStrings.atmTitle), atmSummary.name).joinToString(" ")
        val address = listOf<String>(atmSummary.street, atmSummary.postalCode, atmSummary.city).joinToString(" ")
        return SummaryDisplayModel.AtmSummaryDisplayModel(atmSummary.code, title,
                atmSummary.isHandicapCompliant, address, atmSummary.coordinates.latitude.toString(),
                atmSummary.coordinates.longitude.toString(), atmSummary.distance)
    }

    /**
     * Builds a marker entry that always uses the ATM icon and keeps the raw name without the
     * localized title prefix used on the summary cards.
     */
    fun toNearbyAgencyDisplayModel(atmSummary: BankPointSummary.AtmSummary): AgencyDisplayModel {
        return AgencyDisplayModel(atmSummary.code, atmSummary.name,
                atmSummary.coordinates.latitude.toDouble(), atmSummary.coordinates.longitude.toDouble(), MarkerIcon.ATM_RES)
    }
}
