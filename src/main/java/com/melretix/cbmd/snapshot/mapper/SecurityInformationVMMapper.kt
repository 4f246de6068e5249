/*
 * Converts a SecurityInformation response into a SecurityInformationVM. Identifiers and names are
 * copied as they are. Prices and performance figures become display strings, and the performance
 * date becomes date and time text. Raw codes are resolved into MarketStatus, ExchangeMarket and
 * Country values. Null performance, date and price fields are skipped and leave those fields
 * unassigned.
 */
package com.melretix.cbmd.snapshot.mapper

import com.melretix.cbmd.snapshot.viewmodel.SecurityInformationVM
import com.melretix.cbmd.utils.Country
import com.melretix.cbmd.utils.ExchangeMarket
import com.melretix.cbmd.utils.MarketStatus
import com.melretix.cci.mobile.module.mdservice.model.business.response.SecurityInformation
import com.melretix.cci.mobile.module.mdservice.transform.Transform
import com.melretix.formatter.PerformanceValueFormatter
import com.melretix.formatter.PriceValueFormatter
import com.melretix.formatter.date.DefaultDateFormatter
import com.melretix.formatter.date.TimeFormatterWithHourMinuteSeconds
import com.melretix.formatter.date.utils.DateFormatterUtil

import java.util.TimeZone

internal class SecurityInformationVMMapper :
    Transform<SecurityInformation, SecurityInformationVM> {
    /**
     * An idSuspended equal to this value marks the security as suspended and overrides any state
     * code.
     */
    private val SUSPENDED: Int = 1

    /**
     * Only these exact upper-case codes are matched. A null or unlisted code gives Country.OTHER.
     */
    private fun getCountry(code: String?): Country {
        return when (code) {
            "BE" -> Country.BELGIUM
            "NL" -> Country.NETHERLANDS
            "US" -> Country.UNITED_STATES
            "GB" -> Country.UNITED_KINGDOM
            "ES" -> Country.SPAIN
            "CH" -> Country.SWITZERLAND
            "FR" -> Country.FRANCE
            "DE" -> Country.GERMANY
            "IT" -> Country.ITALY
            "PT" -> Country.PORTUGAL
            else -> Country.OTHER
        }
    }

    /**
     * "ENX" is the only recognised code. Any other code, null included, maps to
     * ExchangeMarket.OTHER.
     */
    private fun getExchangeMarket(code: String?): ExchangeMarket {
        return when (code) {
            "ENX" -> ExchangeMarket.EURO_NEXT_INDICES
            else -> ExchangeMarket.OTHER
        }
    }

    override fun transform(securityInformation: SecurityInformation): SecurityInformationVM {
        return SecurityInformationVM().apply {
            name = securityInformation.name
            shortName = securityInformation.shortName
            homeCode = securityInformation.homeCode
            codeQuality = securityInformation.codeQuality
            currency = securityInformation.currency
            idSecurityType = securityInformation.idSecurityType
            isin = securityInformation.isin
            idNotation = securityInformation.idNotation
            idIstradable = securityInformation.idIstradable
            isAlertAllowed = securityInformation.isAlertAllowed
            securityInformation.perfSortPercent?.let {
                // toPlainString avoids exponent notation, so a value such as 1E+2 reaches the
                // formatter as "100".
                val currentPercentUpdatedValueInString = it.toPlainString()
                perfSortPercent =
                    PerformanceValueFormatter.format(currentPercentUpdatedValueInString)
            }

            securityInformation.perfValue?.let {
                val currentUpdatedValueInString = it.toPlainString()
                perfValue =
                    PerformanceValueFormatter.format(currentUpdatedValueInString)
            }

            // Both texts are formatted in UTC. When isToday reports the date as today,
            // perfDateAndTime shows the time with seconds. Otherwise it repeats the date, which is
            // also stored in perfDate.
            securityInformation.perfDate?.let {
                val isQuoteUpdatedToday = DateFormatterUtil.isToday(it)
                val perfDate =
                    DefaultDateFormatter.format(it, TimeZone.getTimeZone("UTC"))
                perfDateAndTime =
                    if (isQuoteUpdatedToday)
                        TimeFormatterWithHourMinuteSeconds.format(it, TimeZone.getTimeZone("UTC"))
                    else
                        perfDate
                this.perfDate = perfDate
            }

            securityInformation.currentPrice?.let {
                currentPrice = PriceValueFormatter.format(it.toPlainString())
            }

            marketVenueName = securityInformation.marketVenueName

            // Suspension is checked first, so a suspended security never takes its state from the
            // state code. Otherwise a missing code gives INVALID, and a present code is converted
            // to Int and looked up through MarketStatus.getStatus.
            if (securityInformation.idSuspended == SUSPENDED) {
                state = MarketStatus.SUSPENDED
            } else {
                val stateCode = securityInformation.state
                if (stateCode != null) {
                    state = MarketStatus.getStatus(stateCode.toInt())
                } else {
                    state = MarketStatus.INVALID
                }
            }

            // Bid and ask are always assigned, with an empty string when missing, unlike the other
            // formatted fields.
            bid = securityInformation.bid?.let {
                PriceValueFormatter.format(it.toPlainString())
            } ?: ""

            ask = securityInformation.ask?.let {
                PriceValueFormatter.format(it.toPlainString())
            } ?: ""

            exchangeMarket = getExchangeMarket(securityInformation.actMarketCode)

            country = getCountry(securityInformation.countryCode)

        }
    }
}
