/*
 * Converts short-term interest rate business items into view items, one per input element and in
 * input order; a null input gives an empty list. Each of the six term rates is cleaned by removing
 * every percent and plus sign, so the view item holds bare number text. Any rate or name that
 * fails Utils.isValidValue becomes the constructor's noDataText instead. Isin and id notation are
 * copied as they are.
 */
package com.brataza.cci.mobile.module.interestrate.vmcs.mappers;

import com.melretix.cci.mobile.module.core.service.utils.Utils;
import com.melretix.cci.mobile.module.mdservice.transform.Transform;
import com.melretix.service.model.business.response.InterestRateSourceBM;
import com.brataza.cci.mobile.module.interestrate.vmcs.models.InterestRateSourceVM;

import java.util.ArrayList;
import java.util.List;

public class InterestRateSourceVmMapper implements Transform<List<InterestRateSourceBM>, List<InterestRateSourceVM>> {
    /**
     * EMPTY is the replacement and PLUS is one of the stripped characters. Minus signs are left
     * alone, so negative rates keep their sign.
     */
    public static final String EMPTY = "";
    public static final String PLUS = "+";
    /**
     * Stored as the rate or name for any field that fails Utils.isValidValue.
     */
    public String noDataText;

    public InterestRateSourceVmMapper(String noDataText) {
        this.noDataText = noDataText;
    }

    @Override
    public List<InterestRateSourceVM> transform(List<InterestRateSourceBM> interestRateBMCs) {

        List<InterestRateSourceVM> interestRateVM = new ArrayList<>();

        // A null input maps to an empty list, never to null.
        if (interestRateBMCs != null) {
            for (InterestRateSourceBM item : interestRateBMCs) {
                interestRateVM.add(getInterestRateVM(item));
            }
        }
        return interestRateVM;
    }


    private InterestRateSourceVM getInterestRateVM(InterestRateSourceBM interestRateBM) {
        InterestRateSourceVM interestRateSourceVM = new InterestRateSourceVM();

        interestRateSourceVM.setIdNotation(interestRateBM.getIdNotation());
        interestRateSourceVM.setIsin(interestRateBM.getIsin());

        String name = interestRateBM.getName();
        if (Utils.isValidValue(name)) {
            interestRateSourceVM.setName(name);
        } else {
            interestRateSourceVM.setName(noDataText);
        }

        // For example, "+1.25%" becomes "1.25" and "-0.40%" becomes "-0.40". String.replace
        // removes every occurrence, not only a leading or trailing one. The same rule repeats for
        // the five other terms below.
        String rateOneDay = interestRateBM.getRateOneDay();
        rateOneDay = Utils.isValidValue(rateOneDay) ? rateOneDay.replace("%", EMPTY).
                replace(PLUS, EMPTY) : noDataText;
        interestRateSourceVM.setRateOneDay(rateOneDay);

        String rateOneMonth = interestRateBM.getRateOneMonth();
        rateOneMonth = Utils.isValidValue(rateOneMonth) ? rateOneMonth.replace("%", EMPTY).
                replace(PLUS, EMPTY) : noDataText;
        interestRateSourceVM.setRateOneMonth(rateOneMonth);

        String rateTwoMonth = interestRateBM.getRateTwoMonths();
        rateTwoMonth = Utils.isValidValue(rateTwoMonth) ? rateTwoMonth.replace("%", EMPTY).
                replace(PLUS, EMPTY) : noDataText;
        interestRateSourceVM.setRateTwoMonths(rateTwoMonth);

        String rateThreeMonth = interestRateBM.getRateThreeMonths();
        rateThreeMonth = Utils.isValidValue(rateThreeMonth) ? rateThreeMonth.replace("%", EMPTY).
                replace(PLUS, EMPTY) : noDataText;
        interestRateSourceVM.setRateThreeMonths(rateThreeMonth);

        String rateSixMonth = interestRateBM.getRateSixMonths();
        rateSixMonth = Utils.isValidValue(rateSixMonth) ? rateSixMonth.replace("%", EMPTY).
                replace(PLUS, EMPTY) : noDataText;
        interestRateSourceVM.setRateSixMonths(rateSixMonth);

        // The cleaned strings are the ones the short-term adapter writes into both the value and
        // arrow views of each term.
        String rateOneYear = interestRateBM.getRateOneYear();
        rateOneYear = Utils.isValidValue(rateOneYear) ? rateOneYear.replace("%", EMPTY).
                replace(PLUS, EMPTY) : noDataText;
        interestRateSourceVM.setRateOneYear(rateOneYear);
        return interestRateSourceVM;
    }

}
