/*
 * Builds one display-ready bond view model from a business model. Missing text and number fields
 * fall back to the cci_nc string resource. Dates are formatted in UTC, with the time appended only
 * on tablets. The sign of the performance value selects both a color resource and a numeric state
 * code. transform calls the private getters in sequence, and they all share the context, the two
 * formatters and the tablet flag fixed at construction.
 */
package com.brataza.cci.mobile.module.bonds.ui.mapper;

import android.content.Context;

import com.melretix.cci.mobile.module.core.CCConfig;
import com.melretix.cci.mobile.module.core.service.common.utils.Formatter;
import com.melretix.cci.mobile.module.md.R;
import com.melretix.cci.mobile.module.mdservice.transform.DateFormatter;
import com.melretix.cci.mobile.module.mdservice.transform.Transform;
import com.melretix.formatter.date.utils.DateFormatterUtil;
import com.melretix.service.model.business.response.BondsBM;
import com.brataza.cci.mobile.module.bonds.ui.models.BondsVM;

import java.math.BigDecimal;
import java.util.Date;
import java.util.TimeZone;

import com.melretix.service.helper.ServiceHelper;

public class BondsVmMapper implements Transform<BondsBM, BondsVM> {
    public boolean tablet;
    public Context context;
    public DateFormatter dateFormatter;
    public DateFormatter timeFormatter;

    public BondsVmMapper(final Context context,
                         final DateFormatter dateFormatter,
                         final DateFormatter timeFormatter) {
        this.context = context;
        this.dateFormatter = dateFormatter;
        this.timeFormatter = timeFormatter;
        // The tablet flag is read once here, so an instance keeps whatever layout decision held
        // when it was created.
        tablet = CCConfig.isTablet();
    }

    /**
     * These state codes go into the view model: 1 for a positive value, 2 for a negative one, and
     * 3 for zero or a missing value, matching the branches in getIndicatorColor.
     */
    private static final int NEGATIVE_PERFORMANCE = 2;

    private static final int POSITIVE_PERFORMANCE = 1;

    private static final int NO_PERFORMANCE = 3;

    @Override
    public BondsVM transform(final BondsBM input) {
        BondsVM bondsVM = null;
        // The context is needed to resolve the cci_nc fallback strings, so without it no view
        // model is built and null is returned.
        if (context != null) {
            bondsVM = new BondsVM();
            bondsVM.setIdNotation(input.getIdNotation());
            bondsVM.setIdInstrument(input.getIdInstrument());
            bondsVM.setShortName(getShortName(input));
            bondsVM.setMaturityDate(getMaturityDate(input));
            bondsVM.setIsin(getIsin(input));
            bondsVM.setCurrentPrice(getCurrentPrice(input));
            bondsVM.setVolume(getVolume(input));
            bondsVM.setPerfValue(getPerfValue(input));
            bondsVM.setPerfDate(getPerfDate(input));
            bondsVM.setIndicatorColor(getIndicatorColor(input));
            bondsVM.setState(getState(input));
        }
        return bondsVM;
    }

    private String getShortName(final BondsBM input) {
        final String shortName = input.getShortName();
        // Only null triggers the fallback; an empty short name is passed through unchanged.
        return shortName == null ? context.getString(R.string.cci_nc) : shortName;
    }

    private String getMaturityDate(final BondsBM input) {
        String date = "";
        final long millis = input.getMaturityDate();
        // A value of 0 or less means no maturity date is given.
        if (millis > 0) {
            // The raw value is converted with the seconds-to-millis helper before a Date is built
            // from it.
            long dateMillis = DateFormatterUtil.convertSecondsToMillis(millis);
            Date maturityDate = DateFormatterUtil.getDate(dateMillis);
            // Formatting in UTC keeps the shown calendar date independent of the device time zone.
            TimeZone utc = TimeZone.getTimeZone("UTC");
            date = dateFormatter.format(maturityDate, utc);

            // Tablets show the date, a space and the time, while other devices show the date
            // alone.
            if (tablet) {
                final String time = timeFormatter.format(maturityDate, utc);
                date = ServiceHelper.join(date, " ", time);
            }
        }
        return date;
    }

    private String getIsin(BondsBM input) {
        final String shortName = input.getIsin();
        // This uses the same null-only fallback as the short name.
        return shortName == null ? context.getString(R.string.cci_nc) : shortName;
    }

    private String getCurrentPrice(BondsBM input) {
        String currentPrice;
        BigDecimal currentPriceBigDecimal = input.getCurrentPrice();
        if (currentPriceBigDecimal != null) {
            currentPrice = Formatter.quotesFormatter(String.valueOf(currentPriceBigDecimal));
        } else {
            currentPrice = context.getString(R.string.cci_nc);
        }
        return currentPrice;
    }

    private String getVolume(BondsBM input) {
        String volume;
        BigDecimal volumeBigDecimal = input.getVolume();
        if (volumeBigDecimal != null) {
            // Volume uses the formatter variant without decimals, while the price above uses
            // quotesFormatter.
            volume = Formatter.quotesFormatterWithoutDecimal(String.valueOf(volumeBigDecimal));
        } else {
            volume = context.getString(R.string.cci_nc);
        }
        return volume;
    }

    private String getPerfValue(BondsBM input) {
        final BigDecimal perfValue = input.getPerfValue();
        // A missing value shows cci_nc, and any present value is formatted as a percentage with
        // two decimal digits.
        if (perfValue == null) {
            return context.getString(R.string.cci_nc);
        }
        return com.melretix.cci.mobile.module.core.formatter.Formatter
                .percentageValueFormatterWithTwoDecimalDigits(perfValue.toString());
    }

    private String getPerfDate(BondsBM input) {
        String formattedDate = "";
        final Date perfDate = input.getPerfDate();
        // A missing date yields an empty string rather than cci_nc. The time is always formatted
        // but only appended on tablets.
        if (perfDate != null) {
            TimeZone utc = TimeZone.getTimeZone("UTC");
            formattedDate = dateFormatter.format(perfDate, utc);
            final String time = timeFormatter.format(perfDate, utc);

            if (tablet) {
                formattedDate = ServiceHelper.join(formattedDate, " ", time);
            }
        }
        return formattedDate;
    }

    private int getIndicatorColor(final BondsBM input) {
        BigDecimal perfValue = input.getPerfValue();
        int perfColor;
        // compareTo ignores scale, so 0.00 counts as zero and gets the neutral color. For example,
        // -0.01 gives fr_red, 0.5 gives fr_green, and null or zero gives service_home_code_color.
        if (perfValue != null && perfValue.compareTo(BigDecimal.ZERO) < 0) {
            perfColor = R.color.fr_red;
        } else if (perfValue != null && perfValue.compareTo(BigDecimal.ZERO) > 0) {
            perfColor = R.color.fr_green;
        } else {
            perfColor = R.color.service_home_code_color;
        }

        return perfColor;
    }

    private int getState(BondsBM input) {
        int state;
        BigDecimal perfValue = input.getPerfValue();
        // This uses the same sign tests as getIndicatorColor, so the state and the color always
        // agree for a given value.
        if (perfValue != null && perfValue.compareTo(BigDecimal.ZERO) < 0) {
            state = NEGATIVE_PERFORMANCE;
        } else if (perfValue != null && perfValue.compareTo(BigDecimal.ZERO) > 0) {
            state = POSITIVE_PERFORMANCE;
        } else {
            state = NO_PERFORMANCE;
        }
        return state;
    }
}
