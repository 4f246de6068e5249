/*
 * Converts long-term interest rate business items into view items for display. transform walks the
 * input in order and builds one view item per element, so a null or empty input gives an empty
 * list. Any name, date or numeric field that fails Utils.isValidValue, or cannot be parsed as a
 * number, is replaced by the noDataText given to the constructor. The last-day date is parsed from
 * the response pattern and re-rendered by the injected DateFormatter. The three numeric fields are
 * parsed as BigDecimal and formatted through Formatter.quotesFormatter.
 */
package com.brataza.cci.mobile.module.interestrate.vmcs.mappers;

import com.melretix.cci.mobile.module.core.service.common.utils.Formatter;
import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider;
import com.melretix.cci.mobile.module.core.service.utils.Utils;
import com.melretix.cci.mobile.module.mdservice.transform.DateFormatter;
import com.melretix.cci.mobile.module.mdservice.transform.Transform;
import com.melretix.formatter.date.utils.DateFormatterUtil;
import com.melretix.service.model.business.response.InterestRateLongTermBM;
import com.brataza.cci.mobile.module.interestrate.vmcs.models.InterestRateLongTermVM;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Transform object for {@link List} of {@link InterestRateLongTermBM} to
 * {@link List} of {@link InterestRateLongTermVM}
 *
 */
public class InterestRateLongTermVmMapper implements
        Transform<List<InterestRateLongTermBM>, List<InterestRateLongTermVM>> {

    /**
     * Pattern of the last-day date in the response; it is parsed with Locale.ENGLISH.
     */
    public static final String RESPONSE_DATE_FORMAT = "yyyy-MM-dd";
    public static final String TAG = InterestRateLongTermVmMapper.class.getName();
    public DateFormatter dateFormatter;
    /**
     * Shown in place of any missing name, date or number, and any number that cannot be parsed.
     */
    public String noDataText;


    public InterestRateLongTermVmMapper(String noDataText, DateFormatter dateFormatter) {
        this.noDataText = noDataText;
        this.dateFormatter = dateFormatter;
    }
    /**
     * @inheritDoc
     */
    @Override
    public List<InterestRateLongTermVM> transform(List<InterestRateLongTermBM> interestRateLTermsBM) {

        List<InterestRateLongTermVM> interestRateLongTermVM = new ArrayList<>();

        // A null input maps to an empty list, never to null.
        if (interestRateLTermsBM != null) {
            for (InterestRateLongTermBM item : interestRateLTermsBM) {
                interestRateLongTermVM.add(getInterestRateVM(item));
            }
        }
        return interestRateLongTermVM;
    }


    /**
     * Isin and id notation are copied unchecked. The name, date and three numbers fall back to
     * noDataText.
     */
    private InterestRateLongTermVM getInterestRateVM(InterestRateLongTermBM interestRateBM) {
        InterestRateLongTermVM interestRateLongTermVM = new InterestRateLongTermVM();

        interestRateLongTermVM.setIsin(interestRateBM.getIsin());
        interestRateLongTermVM.setIdNotation(interestRateBM.getIdNotation());
        String name = interestRateBM.getName();
        if (Utils.isValidValue(name)) {
            interestRateLongTermVM.setName(name);
        } else {
            interestRateLongTermVM.setName(noDataText);
        }
        String dateLastDay = interestRateBM.getDateLastDay();

        String formattedDate;
        if (Utils.isValidValue(dateLastDay)) {

            // The parsed date is formatted in the device's default time zone. A formatted result
            // that fails Utils.isValidValue also falls back to noDataText.
            Date date = DateFormatterUtil.getDate(dateLastDay, RESPONSE_DATE_FORMAT, Locale.ENGLISH);
            formattedDate = dateFormatter.format(date, TimeZone.getDefault());
            if (!Utils.isValidValue(formattedDate)) {
                formattedDate = noDataText;
            }
        }else {
            formattedDate = noDataText;
        }
        interestRateLongTermVM.setDateLastDay(formattedDate);


        interestRateLongTermVM.setPricePreviousDay(formatValidAndNumericValue(interestRateBM.getPricePreviousDay()));
        interestRateLongTermVM.setPriceLastDay(formatValidAndNumericValue(interestRateBM.getPriceLastDay()));
        interestRateLongTermVM.setChange(formatValidAndNumericValue(interestRateBM.getChange()));
        return interestRateLongTermVM;
    }

    /**
     * Returns the formatted number or noDataText. For example, "1,234.5" may pass
     * Utils.isValidValue, but BigDecimal rejects the comma and throws NumberFormatException. That
     * exception is logged and turned into noDataText, so one bad field does not stop the whole
     * list.
     */
    private String formatValidAndNumericValue(String rawValue) {
        String rateValue;
        if (Utils.isValidValue(rawValue)) {
            try {
                BigDecimal value = new BigDecimal(rawValue);
                rateValue = Formatter.quotesFormatter(value, "###,###.####", 2, 4);
            } catch (NumberFormatException nfe) {
                rateValue = noDataText;
                LogProvider.logger.e(TAG, "formatValidAndNumericValue: ", nfe);
            }
        } else {
            rateValue = noDataText;
        }
        return rateValue;
    }
}
