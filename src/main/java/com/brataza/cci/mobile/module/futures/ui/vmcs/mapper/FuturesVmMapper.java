/*
 * Converts a list of futures records into display-ready view models, one per record and in the
 * same order. transform makes the output list and passes it to getData, unless the input is null.
 * getData fills each model with formatted text, a section-header flag that depends on the previous
 * record, a performance indicator code and a chart image URL. The placeholder string given to the
 * constructor stands in for a missing description, section header or price. The date formatters
 * and the tablet flag are kept in final fields and shared by every call.
 */
package com.brataza.cci.mobile.module.futures.ui.vmcs.mapper;

import com.melretix.cci.mobile.module.core.service.common.utils.Formatter;
import com.melretix.cci.mobile.module.core.service.imaging.impl.ImageURLHelperImpl;
import com.melretix.cci.mobile.module.core.service.utils.Utils;
import com.melretix.cci.mobile.module.mdservice.transform.DateFormatter;
import com.melretix.cci.mobile.module.mdservice.transform.Transform;
import com.melretix.service.model.business.response.FuturesInfo;
import com.brataza.cci.mobile.module.futures.ui.vmcs.model.FuturesInfoVm;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * Maps FuturesInfo to FuturesInfoVm
 */
public class FuturesVmMapper implements Transform<List<FuturesInfo>, List<FuturesInfoVm>> {

    /**
     * Placeholder text used when the description is empty or the section header or price is
     * missing.
     */
    public final String strNc;
    public final DateFormatter timeFormatter;
    public final DateFormatter dateFormatter;
    /**
     * Only passed on to the identifier-description lookup, which returns the description text.
     */
    public final boolean isTablet;

    public FuturesVmMapper(String strNc, DateFormatter dateFormatter, DateFormatter timeFormatter, boolean isTablet) {
        this.strNc = strNc;
        this.dateFormatter = dateFormatter;
        this.timeFormatter = timeFormatter;
        this.isTablet = isTablet;
    }

    /***
     * Returns formatted percentage value
     * @param perfSortPercent
     * @return percenage value
     */
    private String formatPercentage(BigDecimal perfSortPercent) {
        // Formats with the "###,###.##" pattern and the space and comma characters given here,
        // leaving the rest of the output to Formatter.
        return Formatter.formatBigDecimal(perfSortPercent, ' ', ',', "###,###.##", 2, 3);
    }

    /**
     * Appends one model to futuresInfoList for each element of list, in order; every element must
     * be non-null because it is read straight away.
     */
    private void getData(List<FuturesInfo> list, List<FuturesInfoVm> futuresInfoList) {
        int indicator;
        for (int i = 0; i < list.size(); i++) {
            FuturesInfo futuresInfo = list.get(i);
            FuturesInfoVm futuresInfoVm = new FuturesInfoVm();
            futuresInfoVm.setIsin(futuresInfo.getIsin());
            futuresInfoVm.setShortName(futuresInfo.getShortName());
            String idNotation = futuresInfo.getIdNotation();
            futuresInfoVm.setIdNotation(idNotation);
            String descriptionValue = Utils.getIdentifierDescriptionForHomeCode(futuresInfo.getHomeCode(), idNotation, isTablet);
            // An empty description falls back to the placeholder.
            descriptionValue = descriptionValue.isEmpty() ? strNc : descriptionValue;
            futuresInfoVm.setDescription(descriptionValue);
            String sectionHeader = futuresInfo.getSectionHeader() == null ? strNc : futuresInfo.getSectionHeader();
            futuresInfoVm.setSectionHeader(sectionHeader);
            // A header is shown on the first row and on every row whose header differs, ignoring
            // case, from the previous record's raw header; e.g. "Energy", "ENERGY", "Metals" give
            // true, false, true, and a null previous header counts as different.
            if (i != 0) {
                FuturesInfo curInfo = list.get(i - 1);
                if (curInfo != null) {
                    if (sectionHeader.equalsIgnoreCase(curInfo.getSectionHeader())) {
                        futuresInfoVm.setShowSectionHeader(false);
                    } else {
                        futuresInfoVm.setShowSectionHeader(true);
                    }
                }
            } else {
                futuresInfoVm.setShowSectionHeader(true);
            }
            BigDecimal futuresPerfPercent = futuresInfo.getPerfSortPercent();
            if (futuresPerfPercent != null) {
                futuresInfoVm.setPerfPercent(formatPercentage(futuresPerfPercent));
                //set performance indicator
                if (futuresPerfPercent.signum() > 0) {
                    indicator = 1;
                } else if (futuresPerfPercent.signum() < 0) {
                    indicator = 2;
                } else {
                    indicator = 3;
                }
            } else {
                indicator = 3;
            }
            futuresInfoVm.setPerformanceIndicator(indicator);
            BigDecimal price = futuresInfo.getCurrentPrice();
            if (price != null) {
                futuresInfoVm.setPrice(Formatter.quotesFormatter(price));
            } else {
                futuresInfoVm.setPrice(strNc);
            }
            //format performance date and time in UTC
            Date perfDate = futuresInfo.getPerfDate();
            // Date and time are both rendered in UTC and joined by one space; with no date,
            // perfDate stays null, and likewise perfValue when no value is given.
            if (perfDate != null) {
                TimeZone tz = TimeZone.getTimeZone("UTC");
                futuresInfoVm.setPerfDate(dateFormatter.format(perfDate, tz) + " " + timeFormatter.format(perfDate, tz));
            }
            BigDecimal perfValue = futuresInfo.getPerfValue();
            if (perfValue != null) {
                futuresInfoVm.setPerfValue(Formatter.quotesFormatter(perfValue));
            }
            //set graph image url
            if (idNotation != null) {
                // With no notation the URL is set to an empty string, never left null.
                futuresInfoVm.setGraphImageUrl(ImageURLHelperImpl.getInstance().getIdmsGraphLink("ipad.small.chart", idNotation));
            } else {
                futuresInfoVm.setGraphImageUrl("");
            }
            futuresInfoList.add(futuresInfoVm);
        }
    }

    @Override
    public List<FuturesInfoVm> transform(List<FuturesInfo> futuresInfos) {
        // Never returns null: a null input gives an empty list.
        List<FuturesInfoVm> futuresInfoVmList = new ArrayList<>();
        if (futuresInfos != null) {
            getData(futuresInfos, futuresInfoVmList);
        }
        return futuresInfoVmList;
    }
}
