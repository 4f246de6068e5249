package com.brataza.cci.mobile.module.ordermask.data;

import com.brataza.cci.tx.service.logger.Logger;

import java.math.BigDecimal;

/**
 * All inputs and results are held in static fields, so one calculation overwrites the previous one
 * and two concurrent callers would see each other's values.
 */
public class EstimatedAmountWithAccrualInterestCalculator {
    public final static String TAG = EstimatedAmountWithAccrualInterestCalculator.class.getName();
    public static BigDecimal quantity;
    public static BigDecimal divisor;
    public static BigDecimal accruedInterest;

    public static boolean isBuy;
    public static boolean isSell;
    public static BigDecimal price;
    public static BigDecimal bid;
    public static BigDecimal ask;
    public static BigDecimal limit;

    public static final int SCALE = 2;

    public static BigDecimal calculate() {
        BigDecimal finalPrice = choosePrice();
        if (quantity.compareTo(BigDecimal.ZERO) == 0) {
            // Bei Stückzahl 0 wird auch der ggf. anfallende aufgelaufene Zins nicht in die Wertermittlung einbezogen
            return BigDecimal.ZERO;
        }
        // Example: price 98.5, quantity 1000, divisor 100 gives 985.00, then the accrued interest
        // is added unrounded. The divisor is never zero here because calculateGrossAmount maps
        // zero to one.
        BigDecimal grossPrice = finalPrice.multiply(quantity).divide(divisor, SCALE, BigDecimal.ROUND_HALF_EVEN).add(accruedInterest);
        return grossPrice;
    }

    public static BigDecimal calculateGrossAmount(BigDecimal existingQuantity, BigDecimal existingAccruedInterest, BigDecimal existingDivisor,
                                                  boolean thisIsBuy, boolean thisIsSell, BigDecimal thisPrice, BigDecimal thisBid, BigDecimal thisAsk, BigDecimal thisLimit) {
        // Every field is overwritten before calculate(), so no value from an earlier call leaks
        // into this one.
        isBuy = thisIsBuy;
        isSell = thisIsSell;
        price = thisPrice;
        bid = thisBid;
        ask = thisAsk;
        limit = thisLimit;
        if (existingQuantity == null) {
            quantity = BigDecimal.ZERO;
        } else {
            quantity = existingQuantity;
        }

        // A null or zero divisor becomes one, which keeps the division in calculate() from
        // throwing.
        if ((existingDivisor == null) || existingDivisor.compareTo(BigDecimal.ZERO) == 0) {
            divisor = BigDecimal.ONE;
        } else {
            divisor = existingDivisor;
        }

        if (existingAccruedInterest == null) {
            accruedInterest = BigDecimal.ZERO;
        } else {
            accruedInterest = existingAccruedInterest;
        }

        return calculate();
    }

    /**
     * The limit always wins. Without a side, the plain price is used. For a buy the ask is used
     * and for a sell the bid; when that quote is missing, the plain price is used. If no rule
     * matches, one is returned and logged.
     */
    public static BigDecimal choosePrice() {
        if (limit != null) {
            return limit;
        }
        if (!isBuy && !isSell) {
            if (price != null) {
                return price;
            }
        }
        // When some quote is present but not the one for the chosen side, the plain price is
        // used next.
        if (bid != null || ask != null) {
            if (isBuy && (ask != null)) {
                return ask;
            }
            if (isSell && (bid != null)) {
                return bid;
            }
        }
        if (price != null) {
            return price;
        }
        Logger.d(TAG, "choosePrice: default value used, return 1");
        return BigDecimal.ONE;
    }

}
