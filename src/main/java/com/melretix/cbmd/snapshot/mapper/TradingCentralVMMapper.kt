/*
 * Builds the Trading Central view model from a technical analysis: a formatted date plus four
 * label and value rows for trend, short-term expectation, support and resistance, added in that
 * order. transform returns an empty view model for null input and otherwise delegates to
 * getTechnicalAnalysis. That method reads every label from the application context held by
 * ApplicationContextHolder, so the holder needs a context before the first call.
 */
package com.melretix.cbmd.snapshot.mapper

import com.melretix.cbmd.snapshot.viewmodel.KeyValue
import com.melretix.cbmd.snapshot.viewmodel.TradingCentralVM
import com.melretix.cci.mobile.module.core.utilities.ApplicationContextHolder
import com.melretix.cci.mobile.module.mdservice.transform.Transform
import com.melretix.formatter.NumberDecimalFormatter
import com.melretix.formatter.date.DefaultDateTimeFormatter
import com.melretix.formatter.date.utils.DateFormatterUtil
import com.melretix.md.R
import com.melretix.service.model.business.response.TechnicalAnalysisBM

internal class TradingCentralVMMapper : Transform<TechnicalAnalysisBM?, TradingCentralVM> {

    private fun getTechnicalAnalysis(technicalAnalysisBM: TechnicalAnalysisBM): TradingCentralVM {
        val keyValues = ArrayList<KeyValue>()
        val context = ApplicationContextHolder.getInstance().applicationContext
        // trend starts as the bullish text and zivAligned as the overweight text; the when blocks
        // below replace them only for negative or zero expectations.
        var trend = context.getString(R.string.obr_snapshot_trading_central_details_bullish)
        var trendBearish = context.getString(R.string.obr_snapshot_trading_central_details_bearish)
        var trendNeutral = context.getString(R.string.obr_snapshot_trading_central_details_neutral)
        var zivAligned = context.getString(R.string.obr_snapshot_trading_central_details_overweight)
        var zivNeutral =
            context.getString(R.string.obr_snapshot_trading_central_details_expectation_neutral)
        var zivSeparated =
            context.getString(R.string.obr_snapshot_trading_central_details_underweight)

        var dateText: String? = null
        // Without a datetime the date text stays null; otherwise the value is converted with
        // toLong and passed to DateFormatterUtil.getDate before formatting.
        technicalAnalysisBM.datetime?.let { datetime ->
            val date = DateFormatterUtil.getDate(datetime.toLong())
            dateText = DefaultDateTimeFormatter.format(date)
        }


        when {
            // The sign of the mid-term expectation picks the trend text: e.g. -2 gives bearish, 3
            // keeps bullish and 0 gives neutral.
            technicalAnalysisBM.midtermexpectation < 0 -> trend = trendBearish
            technicalAnalysisBM.midtermexpectation > 0 -> trend = trend
            else -> trend = trendNeutral
        }

        keyValues.add(
            KeyValue(
                context.getString(R.string.obr_snapshot_trading_central_details_trend_macd),
                trend
            )
        )


        // The sign of the short-term expectation picks the underweight text for negative values,
        // keeps the overweight text for positive ones and uses the neutral expectation text for 0.
        when {
            technicalAnalysisBM.shorttermexpectation < 0 -> zivAligned = zivSeparated
            technicalAnalysisBM.shorttermexpectation > 0 -> zivAligned = zivAligned
            else -> zivAligned = zivNeutral
        }

        keyValues.add(
            KeyValue(
                context.getString(R.string.obr_snapshot_trading_central_details_short_term_expectation),
                zivAligned
            )
        )

        // Each support level is formatted on its own, then the three are joined as first / second
        // / third; e.g. levels 10, 12 and 15 become their formatted forms with " / " between them.
        val firstSupport =
            technicalAnalysisBM.support1?.let { NumberDecimalFormatter.format(it.toString()) }
        val secondSupport =
            technicalAnalysisBM.support2?.let { NumberDecimalFormatter.format(it.toString()) }
        val thirdSupport =
            technicalAnalysisBM.support3?.let { NumberDecimalFormatter.format(it.toString()) }
        var resultSupport = "$firstSupport$SEPARATOR"
        resultSupport += "$secondSupport${SEPARATOR}$thirdSupport"
        keyValues.add(
            KeyValue(
                context.getString(R.string.obr_snapshot_trading_central_details_support),
                resultSupport
            )
        )
        // Resistance levels are joined the same way: three values with the separator between each
        // pair and none after the last.
        var resultResistance =
            technicalAnalysisBM.resistance1?.let { NumberDecimalFormatter.format(it.toString()) }
                .toString() + SEPARATOR
        resultResistance +=
            technicalAnalysisBM.resistance2?.let { NumberDecimalFormatter.format(it.toString()) }
                .toString() + SEPARATOR
        resultResistance +=
            technicalAnalysisBM.resistance3?.let { NumberDecimalFormatter.format(it.toString()) }
                .toString() + ""


        keyValues.add(
            KeyValue(
                context.getString(R.string.obr_snapshot_trading_central_details_resistance),
                resultResistance
            )
        )

        val tradingCentralVM = TradingCentralVM()
        tradingCentralVM.dateTimeString = dateText
        tradingCentralVM.tradingCentralList = keyValues
        return tradingCentralVM
    }

    @Throws(Exception::class)
    override fun transform(technicalAnalysisBM: TechnicalAnalysisBM?): TradingCentralVM {
        return if (technicalAnalysisBM != null) getTechnicalAnalysis(technicalAnalysisBM) else TradingCentralVM()
    }

    private companion object {
        const val SEPARATOR = " / "
    }
}
