/*
 * Turns a HeaderOrderMaskInformation into a HeaderInformationViewModel of display strings and
 * hands it to a HeaderInformationView. showHeaderInformation runs buildHeaderInformation, which
 * sends each nullable domain field through its own formatter, so a missing field stays null
 * without blocking the rest. Amounts go through AmountFormatter and CurrencySymbols with dots
 * swapped for commas, and dates are shifted by the default GMT offset. Calls to show or hide
 * loading pass straight to the view.
 */
package fr.lorveto.bourse.transactionnel.order.mask.infrastructure.headerinformation.better

import android.content.res.Resources
import fr.lorveto.bourse.BourseResourceIds
import fr.lorveto.bourse.transactionnel.order.mask.AmountFormatter
import fr.lorveto.bourse.transactionnel.order.mask.CurrencySymbols
import fr.lorveto.bourse.transactionnel.order.mask.domain.HeaderOrderMaskInformation
import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.headerinformation.HeaderInformationViewModel
import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.headerinformation.TimeZoneNameProvider
import fr.lorveto.shared.android.formatter.DateFormatter
import java.math.BigDecimal

/**
 * resources serves only combineCodes and timeZoneGmtWrapper only formatDate; all output reaches
 * the caller through view.
 */
class HeaderInformationPresenter(
    private val view: HeaderInformationView,
    private val resources: Resources,
    private val dateFormatter: DateFormatter,
    private val timeZoneGmtWrapper: TimeZoneNameProvider
) {

    /**
     * When both codes are present, the result is the homeCodeWithIsin resource formatted with
     * homeCode then isin. A single present code is returned alone, and none gives null; for
     * example, with homeCode null and isin set, isin comes back as is.
     */
    fun combineCodes(homeCode: String?, isin: String?): String? {
        var result: String?
        if (isin == null && homeCode == null)
            result = null
        else if (isin != null)
            if (homeCode == null) result = isin
            else {
                result = resources.getString(BourseResourceIds.homeCodeWithIsin, homeCode, isin)
            }
        else {
            result = homeCode
        }
        return result
    }

    /**
     * Every exception is caught, so an unparsable date, a name shorter than six characters or a
     * slice that is not a number gives null and the header shows no date.
     */
    private fun formatDate(date: String): String? {
        // Substring bounds three to six take the sign and both hour digits of the offset.
        val startIndexTimeZoneGmt = 3
        // A name such as GMT+02:00 gives the slice +02, which toLong reads as 2, so the date moves
        // forward two hours; GMT-05:00 would move it back five.
        val endIndexTimeZoneGmt = 6
        return try {
            // Signed hour offset read from the default GMT time zone name
            val timeZoneDiff = timeZoneGmtWrapper.getDefaultTimeZoneName()
                .substring(startIndexTimeZoneGmt, endIndexTimeZoneGmt)
            // The parsed date is moved by the signed offset, in hours, before formatting.
            val dateWithTimeZone = dateFormatter.parseDateTime(date)
                .plusHours(timeZoneDiff.toLong())
            return dateFormatter.formatDateTimeWithSeconds(dateWithTimeZone)
        } catch (exception: Exception) {
            null
        }
    }

    /**
     * Passes 2 to AmountFormatter.formatSigned and appends a space and %, then swaps dots for
     * commas across the whole string.
     */
    private fun formatPercent(percent: BigDecimal): String {
        val formattedPercent = AmountFormatter.formatSigned(percent, 2)
        return CurrencySymbols.replaceDotWithComma("$formattedPercent %")
    }

    /**
     * Same dot-to-comma step as formatValue, but through formatPlain with 3, followed by the
     * symbol CurrencySymbols gives for the currency code, which may be null.
     */
    private fun formatPrice(price: BigDecimal, currency: String?): String {
        val formattedPrice = AmountFormatter.formatPlain(price, 3)
        val currencySymbol = CurrencySymbols.currencyCodeToSymbol(currency)
        return CurrencySymbols.replaceDotWithComma("$formattedPrice $currencySymbol")
    }

    private fun formatValue(value: BigDecimal, currency: String?): String {
        val formattedValue = AmountFormatter.formatSigned(value, 2)
        val currencySymbol = CurrencySymbols.currencyCodeToSymbol(currency)
        return CurrencySymbols.replaceDotWithComma("$formattedValue $currencySymbol")
    }

    /**
     * Each nullable field is formatted only when present, so a missing one leaves just that field
     * null. name and currency pass through unformatted, and idNotation is always null.
     */
    private fun buildHeaderInformation(headerOrderMaskInformation: HeaderOrderMaskInformation): HeaderInformationViewModel {
        return HeaderInformationViewModel(
            name = headerOrderMaskInformation.shortName,
            code = combineCodes(
                headerOrderMaskInformation.homeCode,
                headerOrderMaskInformation.isin
            ),
            date = headerOrderMaskInformation.perfDate?.let { formatDate(it) },
            price = headerOrderMaskInformation.currentPrice?.let {
                formatPrice(
                    it,
                    headerOrderMaskInformation.currency
                )
            },
            value = headerOrderMaskInformation.perfValue?.let {
                formatValue(
                    it,
                    headerOrderMaskInformation.currency
                )
            },
            percent = headerOrderMaskInformation.perfSortPercent?.let {
                formatPercent(
                    it
                )
            },
            bid = headerOrderMaskInformation.bid?.let { formatBid(it) },
            ask = headerOrderMaskInformation.ask?.let { formatAsk(it) },
            currency = headerOrderMaskInformation.currency,
            idNotation = null
        )
    }

    /**
     * Ask and bid use the price formatting but get no currency symbol.
     */
    private fun formatAsk(ask: BigDecimal): String =
        AmountFormatter.formatPlain(ask, 3).run { CurrencySymbols.replaceDotWithComma(this) }

    private fun formatBid(bid: BigDecimal): String =
        AmountFormatter.formatPlain(bid, 3).run { CurrencySymbols.replaceDotWithComma(this) }


    fun showHeaderInformation(headerOrderMaskInformation: HeaderOrderMaskInformation) {
        view.showHeaderInformation(buildHeaderInformation(headerOrderMaskInformation))
    }

    /**
     * These go straight to the view; nothing here tracks whether loading is shown.
     */
    fun showLoading() = view.showLoading()

    fun hideLoading() = view.hideLoading()
}
