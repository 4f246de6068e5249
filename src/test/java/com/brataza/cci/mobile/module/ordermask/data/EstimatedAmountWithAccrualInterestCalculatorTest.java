/*
 * Checks the gross amount of a bond order with accrued interest when the quote of the order's own
 * side is missing. A buy that has only a bid and a sell that has only an ask both fall back to the
 * plain price of 98.5.
 */
package com.brataza.cci.mobile.module.ordermask.data;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The order mask's estimated gross amount for bonds with accrued interest (its fallback logs). */
@RunWith(RobolectricTestRunner.class)
public class EstimatedAmountWithAccrualInterestCalculatorTest {

    @Test
    public void withoutTheQuoteOfItsSideAnOrderUsesThePlainPrice() {
        // 98.5 * 1000 / 100 = 985.00, plus 5 accrued interest.
        BigDecimal buyWithOnlyABid = EstimatedAmountWithAccrualInterestCalculator.calculateGrossAmount(
                new BigDecimal("1000"), new BigDecimal("5"), new BigDecimal("100"),
                true, false, new BigDecimal("98.5"), new BigDecimal("98"), null, null);
        BigDecimal sellWithOnlyAnAsk = EstimatedAmountWithAccrualInterestCalculator.calculateGrossAmount(
                new BigDecimal("1000"), new BigDecimal("5"), new BigDecimal("100"),
                false, true, new BigDecimal("98.5"), null, new BigDecimal("99"), null);

        // Had the 98 bid or the 99 ask been used, the results would be 985.00 and 995.00. The
        // two-decimal scale is part of the expected value, since BigDecimal.equals compares scale.
        assertEquals(new BigDecimal("990.00"), buyWithOnlyABid);
        assertEquals(new BigDecimal("990.00"), sellWithOnlyAnAsk);
    }
}
