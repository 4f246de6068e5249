/*
 * Turns a list of securities from the market data service into display models for the certificate
 * list, one model per entry and in the same order. Each text field falls back to the placeholder
 * given to the constructor when it is null or empty. Price and volume are formatted through
 * Formatter, and the performance date is rendered in UTC, as date and time on tablets and as date
 * only otherwise. The sign of the yearly performance is encoded as a view state that the row
 * layout can style.
 */
package com.brataza.cci.mobile.module.certificate.ui.mappers;

import com.melretix.cci.mobile.module.core.CCConfig;
import com.melretix.cci.mobile.module.core.service.common.utils.Formatter;
import com.melretix.cci.mobile.module.mdservice.model.business.response.SecurityInformation;
import com.melretix.cci.mobile.module.mdservice.transform.DateFormatter;
import com.melretix.cci.mobile.module.mdservice.transform.Transform;
import com.brataza.cci.mobile.module.certificate.ui.models.CertificateVM;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class CertificateVmListMapper implements Transform<List<SecurityInformation>, List<CertificateVM>> {

    /**
     * Shown for every missing text, price, date, volume or percentage; a missing id notation is
     * left null instead.
     */
    public String notAvailableText;

    /**
     * Used only when a security has a performance date; its output comes first and the time is
     * appended after a space.
     */
    public DateFormatter dateFormatter;

    public DateFormatter timeFormatter;

    /**
     * Nothing is checked here; a null formatter only fails once a security with a performance date
     * is mapped.
     */
    public CertificateVmListMapper(String na, DateFormatter dtFormatter, DateFormatter tmFormatter) {
        notAvailableText = na;
        dateFormatter = dtFormatter;
        timeFormatter = tmFormatter;
    }


    @Override
    public List<CertificateVM> transform(List<SecurityInformation> in) {
        List<CertificateVM> out = new ArrayList<>();
        if (in == null) {
            return out;
        }
        for (SecurityInformation security : in) {
            CertificateVM certificateVM = getCertificateVM(security);
            out.add(certificateVM);
        }
        return out;
    }

    private CertificateVM getCertificateVM(SecurityInformation securityInfo) {
        CertificateVM certificateVM;
        certificateVM = new CertificateVM();
        String shortName = securityInfo.getShortName();
        // Empty strings count as missing, so a blank short name shows the placeholder.
        if (isValidValue(shortName)) {
            certificateVM.setShortname(shortName);
        } else {
            certificateVM.setShortname(notAvailableText);
        }
        String isin = securityInfo.getIsin();
        if (isValidValue(isin)) {
            certificateVM.setIsin(isin);
        } else {
            certificateVM.setIsin(notAvailableText);
        }
        String underlyingIsin = securityInfo.getIsinUnderLying();
        if (isValidValue(underlyingIsin)) {
            certificateVM.setUnderlying(underlyingIsin);
        } else {
            certificateVM.setUnderlying(notAvailableText);
        }

        if (securityInfo.getCurrentPrice() == null) {
            certificateVM.setPrice(notAvailableText);
        } else {
            certificateVM.setPrice(Formatter.quotesStandardFormatter(securityInfo.getCurrentPrice().toString()));
        }

        Date perfDate = securityInfo.getPerfDate();
        if (securityInfo.getPerfDate() == null) {
            certificateVM.setPerfDate(notAvailableText);
        } else {
            // The zone is fixed, so an instant at 23:30 UTC shows that UTC day even on a device
            // whose local clock is already past midnight.
            TimeZone gmtZone = TimeZone.getTimeZone("UTC");
            String perfDateStr = dateFormatter.format(perfDate, gmtZone);
            String perfDateTimeStr = perfDateStr + " " + timeFormatter.format(perfDate, gmtZone);
            if (CCConfig.isTablet()) {
                certificateVM.setPerfDate(perfDateTimeStr);
            } else {
                certificateVM.setPerfDate(perfDateStr);
            }
        }
        if (securityInfo.getVolume() == null) {
            certificateVM.setVolume(notAvailableText);
        } else {
            certificateVM.setVolume(Formatter.quotesFormatterWithoutDecimal(securityInfo.getVolume().toString()));
        }

        BigDecimal perfPercent = securityInfo.getPerfPercentCurYear();
        // State 3 when the performance is missing or zero, 1 when positive, 2 when negative
        certificateVM.setTextViewState(3);
        if (perfPercent == null) {
            certificateVM.setPerfPercent(notAvailableText);
        } else {
            certificateVM.setPerfPercent(Formatter.formatString(perfPercent.toString()));
            // BigDecimal.compareTo ignores scale, so 0.00 compares equal to ZERO and keeps state
            // 3, while -0.5 gives a negative result and state 2.
            int comparedToZero = perfPercent.compareTo(BigDecimal.ZERO);
            if (comparedToZero > 0) {
                certificateVM.setTextViewState(1);
            } else if (comparedToZero < 0) {
                certificateVM.setTextViewState(2);
            }
        }
        String idNotation = securityInfo.getIdNotation();
        if (isValidValue(idNotation)) {
            certificateVM.setIdNotation(idNotation);
        } else {
            // Kept null rather than the placeholder, so the placeholder text is never handed on as
            // a notation id.
            certificateVM.setIdNotation(null);
        }
        return certificateVM;
    }

    /**
     * True only for non-null, non-empty strings; whitespace-only strings still count as valid.
     */
    private boolean isValidValue(String value) {
        if (value != null && !value.isEmpty())
            return true;
        return false;
    }

}
