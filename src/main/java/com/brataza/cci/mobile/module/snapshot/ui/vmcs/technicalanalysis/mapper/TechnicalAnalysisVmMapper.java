/*
 * Converts a technical-analysis business object into the display model for the snapshot screen,
 * turning numeric expectations and indicator text into localized labels, arrow glyphs and integer
 * arrow states. The constructor builds the date formatter once, and each transform call reuses it
 * together with the Context for label lookups. transform guards against a null source and hands
 * the work to getTechnicalAnalysis. That method fills the model in a fixed sequence: date and
 * source name, midterm trend, midterm indicator, short-term expectation and indicator, then
 * support and resistance.
 */
package com.brataza.cci.mobile.module.snapshot.ui.vmcs.technicalanalysis.mapper;

import android.content.Context;

import com.melretix.cci.mobile.module.core.service.common.utils.Formatter;
import com.melretix.cci.mobile.module.md.R;
import com.melretix.cci.mobile.module.mdservice.transform.DateFormatter;
import com.melretix.cci.mobile.module.mdservice.transform.Transform;
import com.melretix.formatter.date.utils.DateFormatterUtil;
import com.melretix.service.model.business.response.TechnicalAnalysisBM;
import com.brataza.cci.mobile.module.snapshot.ui.vmcs.technicalanalysis.model.TechnicalAnalysisVm;

import java.util.Locale;
import java.util.TimeZone;

public class TechnicalAnalysisVmMapper implements Transform<TechnicalAnalysisBM, TechnicalAnalysisVm> {

    /**
     * Placed between the three support levels and between the three resistance levels, so each
     * reads like "a / b / c".
     */
    public static final String SEPARATOR = " / ";
    public final DateFormatter dateFormatter;
    public Context mContext;

    /**
     * The Context must stay usable for the mapper's whole lifetime, because both the constructor
     * and every mapping call read strings from its resources.
     */
    public TechnicalAnalysisVmMapper(Context context) {
        mContext = context;
        // Pattern and Locale.ENGLISH are fixed here for every call; only the time zone is chosen
        // at format time.
        dateFormatter = DateFormatterUtil.getDateFormatter(mContext.getString(R.string.cci_default_dateandTime_withoutSec), Locale.ENGLISH);
    }

    @Override
    public TechnicalAnalysisVm transform(TechnicalAnalysisBM source) throws Exception {
        TechnicalAnalysisVm vm = new TechnicalAnalysisVm();
        if (source != null) {
            vm = getTechnicalAnalysis(source);
        }
        return vm;
    }

    private TechnicalAnalysisVm getTechnicalAnalysis(TechnicalAnalysisBM source) {
        TechnicalAnalysisVm vm = new TechnicalAnalysisVm();

        String trendMACDExpectation;
        String trendMACDIndicator;
        int trendMACDIndicatorState;
        String midtermExpectation;
        String midtermIndicator;
        int midtermIndicatorState;
        String shortTermExpectation;
        String shortTermIndicator;
        int shortTermIndicatorState;

        final String bullish = mContext.getResources().getString(R.string.cci_snapshot_technical_analysis_bullish);
        final String bearish = mContext.getResources().getString(R.string.cci_snapshot_technical_analysis_bearish);
        final String neutral = mContext.getResources().getString(R.string.cci_snapshot_technical_analysis_neutral);
        final String overWeight = mContext.getResources().getString(R.string.cci_snapshot_technical_analysis_overweight);
        final String expectationNeutral = mContext.getResources().getString(R.string.cci_snapshot_technical_analysis_expectation_neutral);
        final String underWeight = mContext.getResources().getString(R.string.cci_snapshot_technical_analysis_underweight);

        // indicator states: 1 = up, 2 = down, 3 = neutral
        int arrowUp = 1;
        int arrowRight = 3;
        int arrowDown = 2;

        // A null timestamp gives an empty date string; otherwise the Long goes through
        // DateFormatterUtil.getDate and is formatted in the device's default time zone as it is
        // when mapping runs.
        Long timeStampString = source.getDatetime();
        String dateTime = timeStampString != null ? dateFormatter.format(DateFormatterUtil.getDate(timeStampString), TimeZone.getDefault()) : "";
        vm.setDatetime(dateTime);
        vm.setSourcename(source.getSourcename());

        // The trend MACD fields have no input of their own: all four come from the sign of the
        // midterm expectation, which also picks the midterm weighting label. For example, -3 gives
        // the bearish label, state 2, the arrowDown glyph and underweight; exactly 0 gives
        // neutral, state 3 and the neutral expectation label.
        if (source.getMidtermexpectation() < 0) {
            trendMACDExpectation = bearish;
            trendMACDIndicatorState = arrowDown;
            trendMACDIndicator = "\u25bc";
            midtermExpectation = underWeight;
        } else if (source.getMidtermexpectation() > 0) {
            trendMACDExpectation = bullish;
            trendMACDIndicatorState = arrowUp;
            trendMACDIndicator = "\u25b2";
            midtermExpectation = overWeight;
        } else {
            trendMACDExpectation = neutral;
            trendMACDIndicatorState = arrowRight;
            trendMACDIndicator = "\u25b6";
            midtermExpectation = expectationNeutral;
        }

        vm.setMidtermexpectation(midtermExpectation);
        vm.setTrendMacdExpectation(trendMACDExpectation);
        vm.setTrendmacdindicator(trendMACDIndicator);
        vm.setTrendmacdindicatorstate(trendMACDIndicatorState);

        // Matched case-insensitively, so "Positive" and "POSITIVE" both give state 1; any other
        // text, including an empty string, falls through to state 3.
        final String midTermIndicatorValue = source.getMidtermindicator();
        if (midTermIndicatorValue.equalsIgnoreCase("positive")) {
            midtermIndicator = "\u25b2";
            midtermIndicatorState = arrowUp;
        } else if (midTermIndicatorValue.equalsIgnoreCase("negative")) {
            midtermIndicator = "\u25bc";
            midtermIndicatorState = arrowDown;
        } else {
            midtermIndicator = "\u25b6";
            midtermIndicatorState = arrowRight;
        }

        vm.setMidtermindicatorstate(midtermIndicatorState);
        vm.setMidtermindicator(midtermIndicator);


        // Unlike the midterm case, this sign only picks a weighting label and sets no glyph or
        // state; the short-term arrow comes solely from the indicator text below.
        if (source.getShorttermexpectation() < 0) {
            shortTermExpectation = underWeight;
        } else if (source.getShorttermexpectation() > 0) {
            shortTermExpectation = overWeight;
        } else {
            shortTermExpectation = expectationNeutral;
        }

        vm.setShorttermexpectation(shortTermExpectation);

        String shortTermIndicatorValue = source.getShorttermindicator();
        if (shortTermIndicatorValue.equalsIgnoreCase("positive")) {
            shortTermIndicator = "\u25b2";
            shortTermIndicatorState = arrowUp;
        } else if (shortTermIndicatorValue.equalsIgnoreCase("negative")) {
            shortTermIndicator = "\u25bc";
            shortTermIndicatorState = arrowDown;
        } else {
            shortTermIndicator = "\u25b6";
            shortTermIndicatorState = arrowRight;
        }
        vm.setShorttermindicatorstate(shortTermIndicatorState);
        vm.setShorttermindicator(shortTermIndicator);

        // Each level goes through String.valueOf, then the shared quote formatter, and the three
        // results are joined with SEPARATOR in the order 1, 2, 3.
        final String support = Formatter.quotesStandardFormatter(String.valueOf(source.getSupport1()))
                + "" + SEPARATOR + Formatter.quotesStandardFormatter(String.valueOf(source.getSupport2()))
                + "" + SEPARATOR + Formatter.quotesStandardFormatter(String.valueOf(source.getSupport3()));
        vm.setSupport(support);

        // Built the same way as support, from resistance levels 1 to 3.
        final String resistance = Formatter.quotesStandardFormatter(String.valueOf(source.getResistance1()))
                + "" + SEPARATOR + Formatter.quotesStandardFormatter(String.valueOf(source.getResistance2()))
                + "" + SEPARATOR + Formatter.quotesStandardFormatter(String.valueOf(source.getResistance3()));
        vm.setResistance(resistance);

        return vm;
    }
}
