/*
 * Converts market selection business models into view models for display, one per input element,
 * keeping input order. Identifiers, names, price, currency, status and country are copied
 * unchanged, while performance date, percentage, ask and bid are turned into display strings. A
 * caught formatting failure falls back to noDataString for date and percentage and to the raw
 * input for ask and bid, so the row is still produced.
 */
package com.brataza.cci.mobile.module.snapshot.mappers;

import com.melretix.cci.mobile.module.core.formatter.Formatter;
import com.melretix.cci.mobile.module.core.service.common.utils.CurrencyFormatter;
import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider;
import com.melretix.cci.mobile.module.mdservice.transform.DateFormatter;
import com.melretix.cci.mobile.module.mdservice.transform.Transform;
import com.melretix.formatter.date.utils.DateFormatterUtil;
import com.melretix.service.model.business.response.MarketSelectionResponseBM;
import com.brataza.cci.mobile.module.snapshot.models.MarketSelectionVm;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class MarketSelectionVmMapper implements Transform<List<MarketSelectionResponseBM>, List<MarketSelectionVm>> {

    public final static String TAG = MarketSelectionVmMapper.class.getName();
    public DateFormatter dateFormatter;
    public DateFormatter timeFormatter;
    public String noDataString;
    public String notAvailableString;

    public MarketSelectionVmMapper(DateFormatter dateFormatter, DateFormatter timeFormatter, String noDataString, String notAvailableString) {
        this.dateFormatter = dateFormatter;
        this.timeFormatter = timeFormatter;
        this.noDataString = noDataString;
        this.notAvailableString = notAvailableString;
    }


    @Override
    public List<MarketSelectionVm> transform(List<MarketSelectionResponseBM> marketSelectionResponseBMS) {

        List<MarketSelectionVm> marketSelectionVms = new ArrayList<>();
        // A null input yields an empty list rather than null.
        if (marketSelectionResponseBMS != null) {
            for (MarketSelectionResponseBM marketSelectionResponseBM : marketSelectionResponseBMS) {
                MarketSelectionVm marketSelectionVm = getMarketSelection(marketSelectionResponseBM);
                marketSelectionVms.add(marketSelectionVm);
            }
        }

        return marketSelectionVms;

    }

    private MarketSelectionVm getMarketSelection(final MarketSelectionResponseBM product) {

        MarketSelectionVm marketSelectionVM = new MarketSelectionVm();

        marketSelectionVM.setIdNotation(product.getIdNotation());
        marketSelectionVM.setMarketCode(product.getMarketCode());
        marketSelectionVM.setMarketVenueName(product.getMarketVenueName());
        marketSelectionVM.setPerfDate(getPerfDate(product.getPerfDate()));
        marketSelectionVM.setPrice(product.getPrice());
        marketSelectionVM.setCurrency(product.getCurrency());
        marketSelectionVM.setPerfPercent(getPerfPercent(product.getPerfPercent()));
        marketSelectionVM.setAskValue(getAskValue(product.getAsk()));
        marketSelectionVM.setBidValue(getBidValue(product.getBid()));
        marketSelectionVM.setOpenCloseStatus(product.getOpenCloseStatus());
        marketSelectionVM.setCountryCode(product.getCountryCode());


        return marketSelectionVM;
    }

    /**
     * The input is in seconds and is converted to milliseconds first; date and time are both
     * formatted in UTC and joined by one space, and any exception, including from the formatters,
     * yields noDataString.
     */
    private String getPerfDate(long getPerfDate) {
        try {
            Date date = new Date(DateFormatterUtil.convertSecondsToMillis(getPerfDate));
            TimeZone timeZone = TimeZone.getTimeZone("UTC");

            return dateFormatter.format(date, timeZone) + " " + timeFormatter.format(date, timeZone);
        } catch (Exception e) {
            return noDataString;
        }
    }

    private String getPerfPercent(double perfPercent) {
        // Locale.ENGLISH keeps a dot as decimal separator whatever the device locale, and %f gives
        // six decimals, so 2.5 becomes "2.500000" before it reaches the percentage formatter; only
        // NumberFormatException is caught.
        String perf = String.format(Locale.ENGLISH, "%f", perfPercent);
        try {
            return Formatter.percentageValueFormatterWithTwoDecimalDigits(perf);
        } catch (NumberFormatException exception) {
            LogProvider.logger.e(TAG, "getPerfPercent: Format exception", exception);
            return noDataString;
        }
    }

    private String getAskValue(String askValue) {
        // Null is treated as the not-available text, and a value equal to that text, ignoring
        // case, is returned unchanged without parsing.
        if (askValue == null)
            askValue = notAvailableString;
        if (!askValue.equalsIgnoreCase(notAvailableString))
            try {
                askValue = CurrencyFormatter.priceValueFormatterWithDecimalDigits(BigDecimal.valueOf(Float.valueOf(askValue)), 3, 2);
            } catch (Exception e) {
                LogProvider.logger.e(TAG, "getAskValue: ", e);
            }
        return askValue;
    }

    private String getBidValue(String bidValue) {
        // Same handling as getAskValue, applied to the bid price.
        if (bidValue == null)
            bidValue = notAvailableString;
        if (!bidValue.equalsIgnoreCase(notAvailableString))
            try {
                bidValue = CurrencyFormatter.priceValueFormatterWithDecimalDigits(BigDecimal.valueOf(Float.valueOf(bidValue)), 3, 2);
            } catch (Exception e) {
                LogProvider.logger.e(TAG, "getBidValue: ", e);
            }
        return bidValue;
    }
}
