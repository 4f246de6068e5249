/*
 * Turns security records into view models for a list of predefined indices, formatting the
 * performance percentage, the current price and the performance time. transform keeps the input
 * order and hands each record to getPredefinedWatchlistIndices. That method renders the
 * performance date in UTC with the injected DateFormatter. When a date string is produced, " | "
 * is appended to the formatted price.
 */
package com.brataza.cci.mobile.module.marketoverview.mapper;

import com.melretix.cci.mobile.module.core.formatter.Formatter;
import com.melretix.cci.mobile.module.core.service.common.utils.CurrencyFormatter;
import com.melretix.cci.mobile.module.core.utilities.CCUtils;
import com.melretix.cci.mobile.module.mdservice.model.business.response.SecurityInformation;
import com.melretix.cci.mobile.module.mdservice.transform.DateFormatter;
import com.melretix.cci.mobile.module.mdservice.transform.Transform;
import com.brataza.cci.mobile.module.marketoverview.models.PredefinedIndicesVM;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import com.melretix.service.helper.ServiceHelper;

/**
 * Mapper to convert list of SecurityInformation to list of PredefinedIndicesVM
 */
public class PredefinedIndicesVMMapper implements Transform<List<SecurityInformation>,
        List<PredefinedIndicesVM>> {

    /**
     * Used only to render the performance date, always in the UTC time zone.
     */
    public DateFormatter timeFormatter;

    public PredefinedIndicesVMMapper(DateFormatter timeFormatter) {
        this.timeFormatter = timeFormatter;
    }

    /**
     * Transforms SecurityInformation list to PredefinedIndicesVM list
     * @param securityInformations - List<SecurityInformation>
     * @return List<PredefinedIndicesVM> list of PredefinedIndicesVM
     */
    @Override
    public List<PredefinedIndicesVM> transform(List<SecurityInformation> securityInformations)
            throws Exception {
        List<PredefinedIndicesVM> predefinedWatchlistVMs = new ArrayList<>();
        // A null input gives an empty list rather than null.
        if (securityInformations != null) {
            for (SecurityInformation securityInformation : securityInformations) {
                predefinedWatchlistVMs.add(getPredefinedWatchlistIndices(securityInformation));
            }
        }
        return predefinedWatchlistVMs;
    }

    /**
     * Transforms SecurityInformation object to PredefinedIndicesVM object
     * @param securityInformation - SecurityInformation object
     * @return PredefinedIndicesVM object
     */
    private PredefinedIndicesVM getPredefinedWatchlistIndices(SecurityInformation securityInformation) {
        PredefinedIndicesVM predefinedIndicesVM = new PredefinedIndicesVM();
        predefinedIndicesVM.setMarketState(securityInformation.getState());
        predefinedIndicesVM.setShortName(securityInformation.getShortName());
        // The percentage and, below, the current price are converted with toString() without a
        // null check, so a record missing either throws NullPointerException out of transform.
        predefinedIndicesVM.setPerfSortPercent(Formatter.percentageValueFormatterWithTwoDecimalDigits(securityInformation.getPerfSortPercent().toString()));
        BigDecimal currentprice = securityInformation.getCurrentPrice();
        // Markers for no data, including "0,00" and the empty string, passed to the price
        // formatter together with the price.
        String[] regexpressions = new String[]{CCUtils.noDataAvailable(), CCUtils.noDataNADOTAvailable(), CCUtils.noDataNAAvailable(), "0,00", ""};
        Date timeStamp = securityInformation.getPerfDate();
        // A missing performance date leaves perfDate null, and the price then gets no separator.
        String performanceDate = timeStamp != null ? timeFormatter.format(timeStamp, TimeZone.getTimeZone("UTC")) : null;
        predefinedIndicesVM.setPerfDate(performanceDate);
        String currentPriceAfterFormat = CurrencyFormatter.priceValueFormatterWithDecimalDigits(currentprice.toString(), regexpressions);

        // The separator is added only for a date string that is non-null, non-empty and not "0";
        // for example, a formatted UTC time gives price P as "P | ".
        if (performanceDate != null && !performanceDate.equalsIgnoreCase("") && !performanceDate.equalsIgnoreCase("0")) {
            currentPriceAfterFormat = ServiceHelper.append(currentPriceAfterFormat, " | ");
        }

        predefinedIndicesVM.setCurrentPrice(currentPriceAfterFormat);
        predefinedIndicesVM.setIdNotation(securityInformation.getIdNotation());
        predefinedIndicesVM.setIsin(securityInformation.getIsin());
        // Stored as its string form, because the view model keeps every identifier as a String.
        predefinedIndicesVM.setIdSecurityType(String.valueOf(securityInformation.getIdSecurityType()));
        return predefinedIndicesVM;
    }
}
