/*
 * Converts a list of leverage business responses into display rows, one LeverageVm per response,
 * in input order. transform walks the list, and getLeverageVm copies text fields directly while
 * routing price, volume, performance and date through formatting helpers. The no-data string and
 * both date formatters are given once at construction and shared by every conversion. The helpers
 * fall back to that string when a value is missing or cannot be formatted.
 */
package com.brataza.cci.mobile.module.leverage.mappers;

import com.melretix.cci.mobile.module.core.CCConfig;
import com.melretix.cci.mobile.module.core.service.common.utils.Formatter;
import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider;
import com.melretix.cci.mobile.module.core.service.utils.Utils;
import com.melretix.cci.mobile.module.mdservice.transform.DateFormatter;
import com.melretix.cci.mobile.module.mdservice.transform.Transform;
import com.melretix.service.model.business.response.LeverageResponseBm;
import com.brataza.cci.mobile.module.leverage.data.LeverageVm;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * mapper from LeverageResponseBm to LeverageVm
 */

public class LeverageVmListMapper implements Transform<List<LeverageResponseBm>, List<LeverageVm>> {
    public static final String TAG = LeverageVmListMapper.class.getCanonicalName();

    /**
     * Returned in place of a value that is null, fails Utils.isValidValue, or throws while being
     * formatted.
     */
    public String noDataString;
    public DateFormatter dateFormatter;
    public DateFormatter timeFormatter;

    public LeverageVmListMapper(String noDataString, DateFormatter dateFormatter, DateFormatter timeFormatter) {
        this.noDataString = noDataString;
        this.dateFormatter = dateFormatter;
        this.timeFormatter = timeFormatter;
    }

    @Override
    public List<LeverageVm> transform(List<LeverageResponseBm> leverageResponseBmList) throws Exception {
        final List<LeverageVm> leverageVmList = new ArrayList<>();
        // A null input list yields an empty list rather than null, so the result is never null.
        if(leverageResponseBmList != null) {
            for (final LeverageResponseBm responseBm : leverageResponseBmList) {
                leverageVmList.add(getLeverageVm(responseBm));
            }
        }
        return leverageVmList;
    }

    private LeverageVm getLeverageVm(final LeverageResponseBm leverageResponseBm) {
        final LeverageVm result = new LeverageVm();
        // Fields without a formatting helper are copied as received, nulls included.
        result.setCodeQuality ( leverageResponseBm.getCodeQuality() );
        result.setCurrentPrice ( getFormattedCurrentPrice(leverageResponseBm.getCurrentPrice()) );
        result.setShortName ( leverageResponseBm.getShortName() );
        result.setHomeCode ( leverageResponseBm.getHomeCode() );
        result.setPerfSortPercent ( getFormattedPerfSortPercent(leverageResponseBm.getPerfSortPercent()) );
        result.setVolume ( getFormattedVolume(leverageResponseBm.getVolume()) );
        result.setPerfDate ( getFormattedPerfDate(leverageResponseBm.getPerfDate()) );
        result.setUnderlying ( leverageResponseBm.getUnderlying() );
        result.setPerfValue ( getFormattedPerfValue(leverageResponseBm.getPerfValue()) );
        result.setIdNotation ( leverageResponseBm.getIdNotation() );
        result.setIsin(leverageResponseBm.getIsin());
        return result;
    }

    private String getFormattedCurrentPrice(final BigDecimal currentPrice) {
        return Formatter.quotesFormatter(currentPrice);
    }

    private String getFormattedVolume(final BigDecimal volume) {
        return Formatter.quotesFormatter(volume, "###,###.##", 2,2);
    }

    /**
     * Validity is judged on the plain string form, and a null percent is passed to
     * Utils.isValidValue as null. When the check fails, the field becomes noDataString.
     */
    private String getFormattedPerfSortPercent(final BigDecimal perfSortPercent) {
        return Utils.isValidValue(perfSortPercent == null ? null : perfSortPercent.toPlainString())
                ? Formatter.quotesFormatter(perfSortPercent, "###,###.##", 2, 2)
                : noDataString;
    }

    private String getFormattedPerfDate(final Date perfDate) {
        if(perfDate == null) {
            return noDataString;
        }
        String result;
        try {
            // Date and time are both rendered in UTC whatever the device zone, so the same instant
            // gives the same text on every device.
            final TimeZone utc = TimeZone.getTimeZone("UTC");
            result = dateFormatter.format(perfDate, utc);
            String time = timeFormatter.format(perfDate, utc);
            //on phone the Performance date has just the date part.
            if (CCConfig.isTablet()) {
                result += " " + time;
            }
        } catch (Exception e) {
            LogProvider.logger.e(TAG, "getLeverageVm: error processing perf date", e);
            result = noDataString;
        }
        return result;
    }

    private String getFormattedPerfValue(final BigDecimal perfValue) {
        // A null value returns noDataString before formatting, whereas current price and volume
        // are handed to the formatter even when null.
        if(perfValue == null) {
            return noDataString;
        }
        return Formatter.quotesFormatter(perfValue, "###,###.##", 2, 4);
    }

}
