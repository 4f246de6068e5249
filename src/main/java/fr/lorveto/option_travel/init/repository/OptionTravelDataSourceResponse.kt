/*
 * Defines the closed set of results the data source returns: a generic failure, a bad request, or
 * the parsed success body. The success body and its nested card and travel types map JSON field
 * names onto Kotlin properties. They carry @Keep so that shrinking does not break reflection-based
 * deserialization.
 */
package fr.lorveto.option_travel.init.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal

sealed class OptionTravelDataSourceResponse {
    /**
     * Covers thrown errors and any status other than 200 or 400.
     */
    object Failure : OptionTravelDataSourceResponse()

    object BadRequest : OptionTravelDataSourceResponse()

    /**
     * Unknown JSON fields are skipped instead of failing the parse. The JSON key idJourney maps to
     * journeyId, and cards may be absent.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @Keep
    data class OkHttpOptionTravelInitResponse(
        @JsonProperty("idJourney")
        val journeyId: String,

        @JsonProperty("cards")
        val cards: List<Card>?
    ) : OptionTravelDataSourceResponse() {

        /**
         * Only ikacmon, productLabel and travel are declared non-null here. The other card fields
         * may be missing or null in the JSON.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        @Keep
        data class Card(
            @JsonProperty("ikacmon")
            val ikacmon: String,

            @JsonProperty("hiddenpan")
            val hiddenPan: String?,

            @JsonProperty("productLabel")
            val productLabel: String,

            @JsonProperty("debitType")
            val debitType: String?,

            @JsonProperty("accountNumber")
            val accountNumber: String?,

            @JsonProperty("accountLabel")
            val accountLabel: String?,

            @JsonProperty("travel")
            val travel: Travel
        )

        /**
         * Only owned is non-null. The JSON key requestDate is read alongside effectiveDate, both
         * as plain strings.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        @Keep
        data class Travel(
            @JsonProperty("owned")
            val owned: Boolean,

            @JsonProperty("price")
            val price: BigDecimal?,

            @JsonProperty("period")
            val period: String?,

            @JsonProperty("requestDate")
            val requestDate: String?,

            @JsonProperty("effectiveDate")
            val effectiveDate: String?
        )
    }
}
