/*
 * Converts a security information response into the display model, turning the date, prices and
 * percentages into ready-made strings. The two DateFormatters given to the constructor both format
 * the same performance date in UTC, one for the date text and one for the time text. The decimal
 * bounds for the performance value are read from the configuration singleton on every transform
 * call. A null response yields a null model instead of an empty one.
 */
package com.brataza.cci.mobile.module.snapshot.ui.vmcs.securityinfo.mappers;

import com.melretix.cci.mobile.module.core.configuration.Config;
import com.melretix.cci.mobile.module.core.service.common.utils.Formatter;
import com.melretix.cci.mobile.module.mdservice.model.business.response.SecurityInformation;
import com.melretix.cci.mobile.module.mdservice.transform.DateFormatter;
import com.melretix.cci.mobile.module.mdservice.transform.Transform;
import com.brataza.cci.mobile.module.snapshot.ui.vmcs.securityinfo.models.SecurityInfoVm;

import java.math.BigDecimal;
import java.util.Date;
import java.util.TimeZone;

public class SecurityInfoVmMapper implements Transform<SecurityInformation, SecurityInfoVm> {

    /**
     * Raw tradable id that marks a security as not tradable.
     */
    public static final int NONTRADABLE = 0;

    public DateFormatter dateFormatter;

    public DateFormatter timeFormatter;

    /**
     * Both formatters are stored as given, and transform calls format on each of them, so both
     * must be non-null before the first transform.
     */
    public SecurityInfoVmMapper(DateFormatter dateFormatter,
                                DateFormatter timeFormatter) {
        this.dateFormatter = dateFormatter;
        this.timeFormatter = timeFormatter;
    }

    @Override
    public SecurityInfoVm transform(SecurityInformation securityInfo) {
        SecurityInfoVm securityInfoVm = null;
        // A null response skips all mapping, and the method returns null; the caller has to handle
        // that case itself.
        if (securityInfo != null) {

            securityInfoVm = new SecurityInfoVm();
            securityInfoVm.setShortName(securityInfo.getShortName());
            Date date = securityInfo.getPerfDate();

            // Both strings are built from one Date in the fixed UTC zone, so the date and time
            // text describe the same instant whatever the device time zone is.
            String dateValue = dateFormatter.format(date, TimeZone.getTimeZone("UTC"));
            String timeValue = timeFormatter.format(date, TimeZone.getTimeZone("UTC"));

            securityInfoVm.setDate(dateValue);
            securityInfoVm.setTime(timeValue);

            securityInfoVm.setState(securityInfo.getState());
            securityInfoVm.setCountryCode(securityInfo.getCountryCode());
            securityInfoVm.setMarketVenueName(securityInfo.getMarketVenueName());

            securityInfoVm.setCurrentPrice(
                    Formatter.quotesStandardFormatter(securityInfo.getCurrentPrice().toString()));

            BigDecimal value = securityInfo.getPerfValue();
            // The minimum and maximum fraction digits for quotes come from configuration and are
            // passed as the bounds to priceValueFormatter, so changing the configuration changes
            // how the performance value is shown.
            int minimumFractionDigits = Config.getInstance().getMinDecimalPointsForQuote();

            securityInfoVm.setPerfValue(com.melretix.cci.mobile.module.core.formatter.Formatter.priceValueFormatter(value,
                    Config.getInstance().getMaxDecimalPointsForQuote(), minimumFractionDigits));
            securityInfoVm.setPerfSortPercent(com.melretix.cci.mobile.module.core.formatter.Formatter.percentageValueFormatterWithTwoDecimalDigits(securityInfo.getPerfSortPercent().toString()));
            securityInfoVm.setCurrency(securityInfo.getCurrency());

            securityInfoVm.setIsin(securityInfo.getIsin());
            securityInfoVm.setIdNotation(securityInfo.getIdNotation());
            securityInfoVm.setSecurityType(securityInfo.getIdSecurityType());
            // Any id other than NONTRADABLE counts as tradable: 0 gives false, while 1 or 2 give
            // true.
            securityInfoVm.setTradable(securityInfo.getIdIstradable() != NONTRADABLE);

        }
        return securityInfoVm;
    }

}
